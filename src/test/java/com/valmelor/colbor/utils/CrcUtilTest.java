/*
 * Checks the checksums with the standard check string "123456789", whose CRC-16/XMODEM value is
 * 0x31C3 and whose CRC-32 value is 0xCBF43926. Both CRC-32 entry points must give the same value.
 */
package com.valmelor.colbor.utils;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;

/** The firmware frames rest on these checksums: the standard check values of "123456789". */
public class CrcUtilTest {
    private static final byte[] CHECK = "123456789".getBytes(StandardCharsets.US_ASCII);

    @Test
    public void crc16XmodemOfTheCheckString() {
        assertEquals(0x31C3, CrcUtil.crc16Xmodem(CHECK, CHECK.length));
    }

    @Test
    public void crc32OfTheCheckString() {
        assertEquals(0xCBF43926, CrcUtil.endCrc32(CHECK, CHECK.length));
        assertEquals(0xCBF43926, CrcUtil.startCrc32(CHECK, CHECK.length));
    }

    @Test
    public void startCrcCoversOnlyTheLow16BitsOfTheLength() {
        // Appends 0x10000 zero bytes; the length 0x10009 keeps 9 in its low 16 bits, so the same
        // check value shows that startCrc32 reads only the first 9 bytes.
        byte[] big = Arrays.copyOf(CHECK, 0x10000 + CHECK.length);
        assertEquals(0xCBF43926, CrcUtil.startCrc32(big, big.length));
    }
}
