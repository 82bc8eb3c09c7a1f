/*
 * Three random-selection states, each with an explicit int code read by getValue: None 0, Selected
 * 1, Unselected 2.
 */
package com.valmelor.colbor.model.enumerate;

public enum EffectRandomType {

    EffectRandomTypeNone(0),
    EffectRandomTypeSelected(1),
    EffectRandomTypeUnselected(2);

    private final int value;

    EffectRandomType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

}
