package com.valmelor.colbor.utils;

/**
 * Reads bytes as unsigned values.
 */
public class DataTypeUtil {

    /**
     * Each byte as 0..255; null gives null.
     */
    public static int[] bytesToInts(byte[] bytes) {
        if (bytes == null) return null;
        int[] ints = new int[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            ints[i] = byteToInt(bytes[i]);
        }
        return ints;
    }

    public static int byteToInt(byte b) {
        return b & 0xFF;
    }
}
