/*
 * Fan modes coded 0 Smart, 1 Quiet, 2 Performance, the same codes the fan-mode binding adapters
 * switch on.
 */
package com.valmelor.colbor.model.enumerate;

public enum FanModeType {
    SmartMode(0),
    QuietMode(1),
    PerformanceMode(2);

    private final int value;

    FanModeType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
