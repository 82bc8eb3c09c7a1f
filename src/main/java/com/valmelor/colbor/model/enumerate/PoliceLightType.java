/*
 * Police light colour pairings coded 1 to 4; no entry has code 0.
 */
package com.valmelor.colbor.model.enumerate;

public enum PoliceLightType {
    RedWhite(1), BlueWhite(2), RedBlue(3), RedBlueWhite(4);

    private final int value;

    PoliceLightType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
