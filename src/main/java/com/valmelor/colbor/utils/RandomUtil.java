package com.valmelor.colbor.utils;

import java.util.Random;

/**
 * Random hex strings for frame sequence bytes and new scene or group ids.
 */
public class RandomUtil {

    private static final Random RANDOM = new Random();

    /**
     * Two random hex digits per byte: hexString(1) is one byte (00..ff), hexString(2) two bytes.
     */
    public static String hexString(int bytes) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < bytes; i++) {
            builder.append(SysConvertUtil.decToHexZeros("%02x", RANDOM.nextInt(256)));
        }
        return builder.toString();
    }
}
