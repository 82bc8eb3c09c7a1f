/*
 * Image view that passes each touch event, together with a per-view start point, to
 * WithoutConflictRecyclerView.steerParent before the normal dispatch.
 */
package com.valmelor.colbor.ui.widget;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image that keeps horizontal drags from its parent, as WithoutConflictRecyclerView does.
 */
public class WithoutConflictImageView extends AppCompatImageView {
    /**
     * One instance per view, passed on every event, so steerParent can carry state across one
     * gesture.
     */
    private final PointF start = new PointF();

    public WithoutConflictImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        WithoutConflictRecyclerView.steerParent(this, event, start);
        return super.dispatchTouchEvent(event);
    }
}
