/*
 * Draws a track, a progress segment from the track's start to the thumb, and a white round thumb.
 * Touch events and setProgress both go through moveThumb, which clamps the value, requests a
 * redraw and reports to the listener, with fromUser telling the two sources apart. Values and x
 * positions convert linearly over a track inset by the thumb radius on each side.
 */
package com.valmelor.colbor.ui.widget.seekbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.res.StyleableResources;

/**
 * A horizontal seek bar with one thumb (the left one) over the range rsb_min to rsb_max. Dragging
 * the thumb or calling setProgress moves it and tells the OnRangeChangedListener.
 */
public class RangeSeekBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float minValue;
    private final float maxValue;
    private final float thumbRadius;
    /**
     * Starts at minValue; moveThumb clamps each new value into the range.
     */
    private float progress;
    private OnRangeChangedListener onRangeChangedListener;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, StyleableResources.RangeSeekBar, 0, 0);
        float density = getResources().getDisplayMetrics().density;
        minValue = typedArray.getFloat(StyleableResources.RangeSeekBar_rsb_min, 0f);
        maxValue = typedArray.getFloat(StyleableResources.RangeSeekBar_rsb_max, 100f);
        progressPaint.setColor(typedArray.getColor(StyleableResources.RangeSeekBar_rsb_progress_color, Color.WHITE));
        trackPaint.setColor(typedArray.getColor(StyleableResources.RangeSeekBar_rsb_progress_default_color, Color.GRAY));
        float trackHeight = typedArray.getDimension(StyleableResources.RangeSeekBar_rsb_progress_height, 2 * density);
        // The attribute is a width, so it is halved to get the radius; the 20dp default at density
        // 2 is 40px wide, giving a 20px radius.
        thumbRadius = typedArray.getDimension(StyleableResources.RangeSeekBar_rsb_thumb_width, 20 * density) / 2;
        typedArray.recycle();
        trackPaint.setStrokeWidth(trackHeight);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(trackHeight);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        thumbPaint.setColor(Color.WHITE);
        progress = minValue;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        onRangeChangedListener = listener;
    }

    /** Moves the thumb to value, kept within the range. */
    public void setProgress(float value) {
        moveThumb(value, false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Desired height is the thumb diameter plus vertical padding; the width takes what the
        // parent's spec gives, or the suggested minimum when unspecified.
        int height = resolveSize((int) (2 * thumbRadius) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Vertical centre of the padded area, so track, progress and thumb share one line inside
        // the padding.
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float thumbX = valueToX(progress);
        canvas.drawLine(trackStart(), centerY, trackEnd(), centerY, trackPaint);
        canvas.drawLine(trackStart(), centerY, thumbX, centerY, progressPaint);
        canvas.drawCircle(thumbX, centerY, thumbRadius, thumbPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar returns false, leaving the touch unconsumed.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The drag is kept from the parent (a pager, a scrolling list) until it ends.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (onRangeChangedListener != null) {
                    onRangeChangedListener.onStartTrackingTouch(this, true);
                }
                // The thumb jumps to the touch point on down, so a tap alone changes the value.
                moveThumb(xToValue(event.getX()), true);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(xToValue(event.getX()), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Giving interception back on up or cancel lets the parent scroll again.
                getParent().requestDisallowInterceptTouchEvent(false);
                if (onRangeChangedListener != null) {
                    onRangeChangedListener.onStopTrackingTouch(this, true);
                }
                return true;
            default:
                return false;
        }
    }

    private void moveThumb(float value, boolean fromUser) {
        // Example with range 0..100: a value of 130 gives 100 and -5 gives 0.
        progress = Math.max(minValue, Math.min(maxValue, value));
        invalidate();
        if (onRangeChangedListener != null) {
            onRangeChangedListener.onRangeChanged(this, progress, maxValue, fromUser);
        }
    }

    private float trackStart() {
        // The inset keeps the whole thumb circle inside the view at both ends of the track.
        return getPaddingLeft() + thumbRadius;
    }

    private float trackEnd() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float valueToX(float value) {
        float span = maxValue - minValue;
        // Example: range 0..100, no padding, width 240, radius 20: the track runs from 20 to 220,
        // so value 25 maps to 20 + 0.25 × 200 = 70. A zero span puts the thumb at the track start.
        return trackStart() + (span == 0 ? 0 : (value - minValue) / span * (trackEnd() - trackStart()));
    }

    private float xToValue(float x) {
        float width = trackEnd() - trackStart();
        // Inverse of valueToX: with the same numbers, x 70 gives 25. Before layout the width is 0,
        // and a non-positive track width yields minValue instead of a division by zero. Touches
        // past either end give out-of-range values, which moveThumb clamps.
        return minValue + (width <= 0 ? 0 : (x - trackStart()) / width * (maxValue - minValue));
    }
}
