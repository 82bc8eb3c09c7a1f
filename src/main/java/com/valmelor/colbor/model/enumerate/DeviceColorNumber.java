/*
 * Maps each device colour count to its int code: Single 1, Double 2, Five 5.
 */
package com.valmelor.colbor.model.enumerate;

public enum DeviceColorNumber {
    Single(1),
    Double(2),
    Five(5);

    private final int value;

    DeviceColorNumber(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
