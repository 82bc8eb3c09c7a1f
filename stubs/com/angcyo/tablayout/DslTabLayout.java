// Stand-in for DslTabLayout (com.angcyo.tablayout), which Maven Central does not serve here.
// A LinearLayout of tab children (android:orientation sets the direction) with a current item.
package com.angcyo.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Each child is a tab; the current one is selected (View.setSelected), the others are not. A tap
 * on a child that handles no touches itself selects it.
 */
public class DslTabLayout extends LinearLayout {
    private final DslTabLayoutConfig tabLayoutConfig = new DslTabLayoutConfig(this);
    private int tabDefaultIndex;

    public DslTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Selects the tab at index; an index with no child is ignored. No caller listens for the
     * selection, so notify and fromUser change nothing here.
     */
    public void setCurrentItem(int index, boolean notify, boolean fromUser) {
        if (index < 0 || index >= getChildCount()) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
    }

    /** The index of the selected tab, or -1 when none is selected. */
    public int getCurrentItemIndex() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) {
                return i;
            }
        }
        return -1;
    }

    /** The tab selected when it is added while no tab is current. */
    public void setTabDefaultIndex(int index) {
        tabDefaultIndex = index;
    }

    public DslTabLayoutConfig getTabLayoutConfig() {
        return tabLayoutConfig;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(v -> setCurrentItem(indexOfChild(v), true, true));
        child.setSelected(false);
        if (getCurrentItemIndex() < 0 && indexOfChild(child) == tabDefaultIndex) {
            setCurrentItem(tabDefaultIndex, true, false);
        }
    }
}
