/*
 * Helper around a DslTabLayout that adds, selects, relabels and removes square text tabs. addView
 * builds a TextView through createTextView, adds it with both sides set to the dp_48 dimension,
 * and selects it. updateView later relabels a tab by index. Both label paths show only the third
 * character of the given text, so that text must be at least three characters long.
 */
package com.valmelor.colbor.ui.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.angcyo.tablayout.DslTabLayout;
import com.angcyo.tablayout.DslTabLayoutConfig;

import androidx.core.content.ContextCompat;

import app.res.Dimens;
import app.res.DrawableResources;

public class DslTabLayoutCustom {

    private final DslTabLayout mDslTabLayout;

    public DslTabLayoutCustom(DslTabLayout dslTabLayout){
        mDslTabLayout = dslTabLayout;
    }

    private TextView createTextView(Context context, String text) {
        // The dimension is already in pixels, so setTextSize below uses COMPLEX_UNIT_PX to avoid
        // scaling it a second time.
        float textSize = context.getResources().getDimensionPixelSize(Dimens.sp_26);

        TextView textView = new TextView(context);
        textView.setText(text.substring(2, 3));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));

        Drawable drawable = ContextCompat.getDrawable(context, DrawableResources.selector_item_scenes);
        textView.setBackground(drawable);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    public void addView(Context context, String text){
        int size = (int) context.getResources().getDimension(Dimens.dp_48);
        mDslTabLayout.addView(createTextView(context, text),size, size);

        // The new tab is always the last child, so with two existing tabs the added one gets index
        // 2 and becomes current.
        int currentItem = mDslTabLayout.getChildCount() - 1;
        setCurrentItem(currentItem);
    }

    public int getCurrentItem(){
        return mDslTabLayout.getCurrentItemIndex();
    }

    public void remove(View view){
        mDslTabLayout.removeView(view);
    }

    public void setCurrentItem(int index){
        mDslTabLayout.setCurrentItem(index,true,false);
    }

    public void setTabDefaultIndex(int index) {
        mDslTabLayout.setTabDefaultIndex(index);
    }

    public void updateView(int index, String text){
        DslTabLayoutConfig tabLayoutConfig = mDslTabLayout.getTabLayoutConfig();

        if (tabLayoutConfig != null) {
            // The cast expects the child at index to be a TextView made by addView; a child of
            // another type or an out-of-range index fails here.
            TextView child = (TextView) tabLayoutConfig.getTabLayout().getChildAt(index);
            child.setText(text.substring(2, 3));
        }
    }

}
