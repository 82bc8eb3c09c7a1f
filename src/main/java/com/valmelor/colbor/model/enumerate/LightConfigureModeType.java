/*
 * Light configuration modes coded 0 to 5 in declaration order, so getValue equals ordinal; None is
 * 0 and the two effect modes are 4 and 5.
 */
package com.valmelor.colbor.model.enumerate;

public enum LightConfigureModeType {
    LightConfigureModeNone(0),
    LightConfigureModeDIM(1),
    LightConfigureModeCCT(2),
    LightConfigureModeHSI(3),
    LightConfigureModeCCTEffect(4),
    LightConfigureModeHSIEffect(5);

    private final int value;

    LightConfigureModeType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
