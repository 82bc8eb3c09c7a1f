package com.valmelor.colbor.utils;

import java.util.UUID;

/**
 * Turns frame hex strings into the UUIDs that carry them.
 */
public class UuidUtil {

    /**
     * Left-pads a frame's hex string with '0' to 32 digits and writes it as a 128-bit UUID
     * (8-4-4-4-12). Android sends the UUID byte-reversed, so the frame's last byte goes first on
     * air. splice("00") gives the all-zero UUID.
     */
    public static String splice(String hex) {
        StringBuilder s = new StringBuilder(hex);
        while (s.length() < 32) {
            s.insert(0, '0');
        }
        return s.substring(0, 8) + "-" + s.substring(8, 12) + "-" + s.substring(12, 16) + "-"
                + s.substring(16, 20) + "-" + s.substring(20);
    }

    /**
     * Expands a 16-bit Bluetooth UUID such as "F000" on the Bluetooth base UUID.
     */
    public static UUID convert16To128(String uuid16) {
        return UUID.fromString("0000" + uuid16 + "-0000-1000-8000-00805F9B34FB");
    }
}
