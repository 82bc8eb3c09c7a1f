package com.valmelor.colbor.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal drags stay in this list, while drags that are more vertical are handed back to the
 * parent.
 */
public class WithoutConflictRecyclerView extends RecyclerView {
    private float startX, startY;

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
                int action = e.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        //记录起始点
                        startX = e.getX();
                        startY = e.getY();
                        // Claims the gesture at once so the parent cannot intercept before the
                        // direction is known.
                        getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        //获取新的点
                        float x = e.getX();
                        float y = e.getY();
                        //x轴的偏移量
                        float dX = Math.abs(x - startX);
                        //y轴的偏移量
                        float dY = Math.abs(y - startY);
                        // Compares against the down point, not the previous move. Equal offsets
                        // count as vertical and go to the parent.
                        getParent().requestDisallowInterceptTouchEvent(dX > dY);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        getParent().requestDisallowInterceptTouchEvent(false);
                }
                // Returning false lets RecyclerView scroll normally; this listener only steers the
                // parent.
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
}
