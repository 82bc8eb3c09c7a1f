/*
 * Checks the helpers the light frames are built and read with: hex formatting and parsing, byte
 * swapping, the frame suffix, the splice into a UUID string and the command queue.
 */
package com.valmelor.colbor.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.valmelor.colbor.ble.agreement.PackageManager;
import com.valmelor.colbor.ble.queue.CommandQueue;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

/** The conversions the light frames are built and read with. */
public class FrameRulesTest {

    @Test
    public void hexFieldsArePaddedLowerCaseAndWidenWhenTooBig() {
        assertEquals("05", SysConvertUtil.decToHexZeros("%02x", 5));
        assertEquals("01f4", SysConvertUtil.decToHexZeros("%04x", 500));
        // The format sets only a minimum width, so 300 needs three digits and the field widens to
        // "12c".
        assertEquals("12c", SysConvertUtil.decToHexZeros("%02x", 300));
        // ReportPackage compares the report label with "E".
        assertEquals("E", SysConvertUtil.decToHexStringUc(0x1E & 15));
        assertEquals(0xABCD, SysConvertUtil.hexToDec("abcd"));
    }

    @Test
    public void bytesAreSwappedForLittleEndianFields() {
        assertEquals("3412", SwapPositionUtil.swapSubstrings("1234"));
        // The QR code's ssid: scene 258 is 0102, swapped 0201, read back as 513.
        assertEquals(513, SysConvertUtil.hexToDec(SwapPositionUtil.swapSubstrings(SysConvertUtil.decToHexZeros("%04x", 258))));
        assertArrayEquals(new byte[]{0x78, 0x56, 0x34, 0x12}, LittleEndianUtil.intToLittleEndian(0x12345678));
        assertArrayEquals(new byte[]{0x1E, (byte) 0xAB}, SysConvertUtil.hexStringToBytes("1Eab"));
        assertEquals("1eab", SysConvertUtil.bytesToHexString(new byte[]{0x1E, (byte) 0xAB}));
    }

    @Test
    public void framesAreSplicedIntoZeroPaddedUuids() {
        // The helper appends "041E" to the given hex.
        String frame = new PackageManager().completeDataHex("0602abcd");
        assertEquals("0602abcd041E", frame);
        // The frame is left-padded with zeros to 32 hex digits and split 8-4-4-4-12.
        assertEquals("00000000-0000-0000-0000-0602abcd041E", UuidUtil.splice(frame));
        assertEquals("00010203-0405-0607-0809-0a0b0c0d0e0f", UuidUtil.splice("000102030405060708090a0b0c0d0e0f"));
        // A short input pads out to the all-zero UUID.
        assertEquals(new UUID(0, 0), UUID.fromString(UuidUtil.splice("00")));
    }

    @Test
    public void fullQueueDropsTheOldestAndOnlyTheFirstCommandStartsABurst() {
        // The queue is a single shared instance, so its listener and its maximum length stay set
        // after this test.
        CommandQueue queue = CommandQueue.getInstance();
        AtomicInteger bursts = new AtomicInteger();
        queue.setQueueListener(bursts::incrementAndGet);
        queue.setMaxLength(3);
        // Four offers into room for three push out "a", the oldest.
        for (String command : new String[]{"a", "b", "c", "d"}) queue.offer(command);
        // The listener fires on the first offer only, once for all four.
        assertEquals(1, bursts.get());
        assertEquals("b", queue.poll());
        assertEquals("c", queue.poll());
        assertEquals("d", queue.poll());
        assertNull(queue.poll());
        // Re-arming the first-add flag makes the next offer start a new burst.
        queue.setFirstAdd(true);
        queue.offer("e");
        assertEquals(2, bursts.get());
    }
}
