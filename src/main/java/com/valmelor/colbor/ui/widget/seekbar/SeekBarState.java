package com.valmelor.colbor.ui.widget.seekbar;

/**
 * Plain state holder with public, unvalidated fields, so isMin and isMax are only as accurate as
 * the code that sets them.
 */
public class SeekBarState {
    /**
     * text to display in the indicator
     */
    public String indicatorText;
    /**
     * SeekBar's progress value
     */
    public float value;
    /**
     * if the SeekBar's progress is min, the value is true, other case is false.
     */
    public boolean isMin;
    /**
     * if the SeekBar's progress is max, the value is true, other case is false.
     */
    public boolean isMax;

    @Override
    public String toString() {
        return "indicatorText: " + indicatorText + ", value: " + value + " ,isMin: " + isMin + " ,isMax: " + isMax;
    }
}
