/*
 * Drawer layout that stops intercepting drag gestures once the start drawer is open. After the
 * first move event seen while that drawer is open, every later event of the same gesture goes to
 * the children instead of being intercepted. This lasts until the next down event starts over.
 */
package com.valmelor.colbor.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

public class DrawerLayoutCustom extends DrawerLayout {

    private boolean isIntercepted;

    public DrawerLayoutCustom(Context context){
        this(context,null);
    }

    public DrawerLayoutCustom(Context context, AttributeSet attrs){
        this(context,attrs,0);
    }

    public DrawerLayoutCustom(Context context, AttributeSet attrs, int defStyleAttr){
        super(context,attrs,defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            isIntercepted = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && isDrawerOpen(GravityCompat.START)) {
            isIntercepted = true;
        }

        if(isIntercepted){
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

}
