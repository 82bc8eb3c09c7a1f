package com.valmelor.colbor.utils;

import java.util.Locale;

/**
 * Conversions between numbers, hex strings and bytes used to build and read the light frames.
 */
public class SysConvertUtil {

    /**
     * Formats a value with a hex pattern such as "%02x" or "%04x" (lower case). The pattern only
     * pads: a value wider than the field prints all its digits.
     */
    public static String decToHexZeros(String format, int value) {
        return String.format(Locale.ROOT, format, value);
    }

    /**
     * Upper-case hex digits of a value with no padding, e.g. 14 gives "E".
     */
    public static String decToHexStringUc(int value) {
        return Integer.toHexString(value).toUpperCase(Locale.ROOT);
    }

    public static int hexToDec(String hex) {
        return Integer.parseInt(hex, 16);
    }

    /**
     * Two hex digits (either case) per byte, e.g. "1E0b" gives {0x1E, 0x0B}.
     */
    public static byte[] hexStringToBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    public static String bytesToHexString(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            builder.append(decToHexZeros("%02x", b & 0xFF));
        }
        return builder.toString();
    }
}
