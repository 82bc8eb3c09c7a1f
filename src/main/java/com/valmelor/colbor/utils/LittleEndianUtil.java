package com.valmelor.colbor.utils;

/**
 * Writes an int as four bytes, lowest byte first.
 */
public class LittleEndianUtil {

    public static byte[] intToLittleEndian(int value) {
        return new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }
}
