/*
 * Plain indicator holder for a seek bar's multiple, max, minimum value, value and progress, with
 * no logic of its own.
 */
package com.valmelor.colbor.model;

import com.valmelor.colbor.model.base.BaseIndicatingModel;

public class IndicatingSeekBarModel extends BaseIndicatingModel {
    private int multiple;
    private int max;
    private int minValue;
    /**
     * value and progress are separate fields. Setting one never changes the other, and nothing
     * here ties either of them to max, minValue or multiple.
     */
    private int value;
    private int progress;

    public int getMax() {
        return max;
    }

    public int getMinValue() {
        return minValue;
    }

    public int getMultiple() {
        return multiple;
    }

    public int getProgress() {
        return progress;
    }

    public int getValue() {
        return value;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
