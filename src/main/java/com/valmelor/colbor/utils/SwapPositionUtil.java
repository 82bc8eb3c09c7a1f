package com.valmelor.colbor.utils;

/**
 * Reverses the byte order of a hex string, e.g. "1234" gives "3412".
 */
public class SwapPositionUtil {

    public static String swapSubstrings(String hex) {
        StringBuilder builder = new StringBuilder();
        for (int i = hex.length() - 2; i >= 0; i -= 2) {
            builder.append(hex, i, i + 2);
        }
        return builder.toString();
    }
}
