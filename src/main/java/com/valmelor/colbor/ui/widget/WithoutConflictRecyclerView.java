/*
 * A RecyclerView for use inside a scrolling parent that watches incoming touches through an item
 * touch listener. Through steerParent it keeps the parent from intercepting while the gesture is
 * mostly horizontal. The listener only observes, so scrolling and item clicks behave as in a plain
 * RecyclerView.
 */
package com.valmelor.colbor.ui.widget;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class WithoutConflictRecyclerView extends RecyclerView {
    /**
     * Down point of the current gesture, written on ACTION_DOWN and read on each move.
     */
    private final PointF start = new PointF();

    public WithoutConflictRecyclerView(Context context) {
        this(context, null);
    }

    public WithoutConflictRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WithoutConflictRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addOnItemTouchListener(new OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // The item touch listener sees the gesture's events before the RecyclerView
                // handles them, so the parent is steered even when an item consumes the touch.
                // Returning false leaves each event to normal handling.
                steerParent(WithoutConflictRecyclerView.this, e, start);
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
    }

    /**
     * Shared by the WithoutConflict views: the parent may not intercept from the down event on,
     * and gets the gesture back once a move is more vertical than horizontal.
     */
    static void steerParent(View view, MotionEvent e, PointF start) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //记录起始点
                start.set(e.getX(), e.getY());
                view.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                //获取新的点
                float x = e.getX();
                float y = e.getY();
                //x轴的偏移量
                float dX = Math.abs(x - start.x);
                //y轴的偏移量
                float dY = Math.abs(y - start.y);
                // The comparison uses total travel from the down point, not the last step.
                // Example: 12 px across and 30 px down lets the parent intercept, and ties also go
                // to the parent. Once it intercepts, this view receives ACTION_CANCEL.
                view.getParent().requestDisallowInterceptTouchEvent(dX > dY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Releasing on both up and cancel leaves the parent free to intercept the next
                // gesture.
                view.getParent().requestDisallowInterceptTouchEvent(false);
        }
    }
}
