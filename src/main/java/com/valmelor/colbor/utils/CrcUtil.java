package com.valmelor.colbor.utils;

public class CrcUtil {
    /**
     * 计算 CRC16 XMODEM
     *
     * @param bytes    字节数组
     * @param dataLeng 长度
     * @return CRC16 值
     */
    public static int crc16Xmodem(byte[] bytes, int dataLeng) {
        // XMODEM variant: polynomial 0x1021, zero start, MSB first, no final XOR. dataLeng must
        // not exceed bytes.length.
        int crc = 0x0000;
        for (int i = 0; i < dataLeng; i++) {
            crc ^= (bytes[i] & 0xFF) << 8;
            for (int j = 0; j < 8; j++) {
                if ((crc & 0x8000) != 0) {
                    crc = (crc << 1) ^ 0x1021;
                } else {
                    crc <<= 1;
                }
            }
        }
        // Bits shifted above bit 15 are discarded here.
        return crc & 0xFFFF;
    }

    /**
     * 计算结束帧的 CRC32
     *
     * @param bytes         字节数组
     * @param thisFrameLeng 长度
     * @return CRC32 值
     */
    public static int endCrc32(byte[] bytes, int thisFrameLeng) {
        // Reflected CRC-32 (polynomial 0xEDB88320) starting from all ones and inverted at the end.
        int crc = 0xFFFFFFFF;
        for (int i = 0; i < thisFrameLeng; i++) {
            crc ^= bytes[i] & 0xFF;
            for (int j = 0; j < 8; j++) {
                if ((crc & 1) != 0) {//以1为掩码判断最后一位是不是为1
                    crc = (crc >>> 1) ^ 0xEDB88320;
                } else {
                    crc >>>= 1;
                }
            }
        }
        return (~crc);
    }

    /**
     * 计算起始帧的 CRC32
     *
     * @param bytes         字节数组
     * @param thisFrameLeng 长度
     * @return CRC32 值
     */
    public static int startCrc32(byte[] bytes, int thisFrameLeng) {
        // Files over 64 KiB are only partly covered. For example, 70000 & 0xFFFF = 4464 bytes, so
        // start and end CRCs then differ.
        thisFrameLeng = thisFrameLeng & 0xFFFF;//只取长度的低 16 位
        int crc = 0xFFFFFFFF;//全是1
        for (int i = 0; i < thisFrameLeng; i++) {
            crc ^= bytes[i] & 0xFF;//异或初始字节数组
            for (int j = 0; j < 8; j++) {//循环对每个字节的每一个位进行迭代计算
                if ((crc & 1) != 0) { //如果当前位是 1
                    crc = (crc >>> 1) ^ 0xEDB88320;//将当前CRC值右移一位，并与 0xEDB88320 进行异或
                } else {//如果当前位是 0，直接将CRC值右移一位
                    crc >>>= 1;
                }
            }
        }
        return (~crc);//取反得到最终的CRC值
    }
}
