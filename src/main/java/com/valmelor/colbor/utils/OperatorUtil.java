package com.valmelor.colbor.utils;

/**
 * Bit operations used to join and split the fields of a report.
 */
public class OperatorUtil {

    /**
     * (high << bits) | low, e.g. (0x12, 0x34, 8) gives 0x1234.
     */
    public static int firstShiftLeftOrOperation(int high, int low, int bits) {
        return (high << bits) | low;
    }

    public static int shiftRightByBitOperator(int value, int bits) {
        return value >> bits;
    }

    public static int bitwiseAndOperator(int value, int mask) {
        return value & mask;
    }
}
