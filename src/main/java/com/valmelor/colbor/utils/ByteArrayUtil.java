/*
 * Joins byte arrays end to end into one new array, in argument order, skipping null entries. For
 * example, {1,2}, null, {3} gives {1,2,3}, and no arguments gives an empty array.
 */
package com.valmelor.colbor.utils;

public class ByteArrayUtil {
    /**
     * 将多个字节数组拼接成一个字节数组。
     *
     * @param arrays 待拼接的字节数组（支持多个数组）
     * @return 拼接后的字节数组
     */
    public static byte[] concatenate(byte[]... arrays) {
        // 计算总长度
        int totalLength = 0;
        for (byte[] array : arrays) {
            // Both loops must skip the same nulls, or the copy would overrun the computed size.
            if (array != null) {
                totalLength += array.length;
            }
        }

        // 创建新的字节数组
        byte[] result = new byte[totalLength];
        int pos = 0;

        // 将每个数组复制到结果数组中
        for (byte[] array : arrays) {
            if (array != null) {
                System.arraycopy(array, 0, result, pos, array.length);
                pos += array.length;
            }
        }

        return result;
    }
}
