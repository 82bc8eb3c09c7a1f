package com.valmelor.colbor.ui.widget.seekbar;

/**
 * Hears a RangeSeekBar: its values as they change, and the start and end of a drag.
 */
public interface OnRangeChangedListener {

    /**
     * The bar's values changed: min is the thumb's value, max the bar's upper end. isFromUser is
     * false when setProgress made the change.
     */
    void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
