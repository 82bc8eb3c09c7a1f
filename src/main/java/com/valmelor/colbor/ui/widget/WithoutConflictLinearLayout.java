package com.valmelor.colbor.ui.widget;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * A layout that keeps horizontal drags over it from its parent, as WithoutConflictRecyclerView does.
 */
public class WithoutConflictLinearLayout extends LinearLayoutCompat {
    private final PointF start = new PointF();

    public WithoutConflictLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        WithoutConflictRecyclerView.steerParent(this, event, start);
        return super.dispatchTouchEvent(event);
    }
}
