/*
 * Binds a layout made of a tab strip and a ViewPager2 under a LinearLayoutCompat root, handing
 * both to the TabsPagerBinding constructor. There are no data expressions, so the dirty-flag
 * methods only track whether the first rebind has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

public class FixturesTabsBindingImpl extends TabsPagerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root. The tab layout and the pager take slots 1 and 2, matching the casts
        // in the constructor and the array size of 3.
        sViewsWithIds.put(ViewIds.tabs_fixtures, 1);
        sViewsWithIds.put(ViewIds.vp2_fixtures, 2);
    }

    public final LinearLayoutCompat mboundView0;
    public long mDirtyFlags = -1L;

    public FixturesTabsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public FixturesTabsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.google.android.material.tabs.TabLayout) bindings[1], (androidx.viewpager2.widget.ViewPager2) bindings[2]);
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit so the first scheduled rebind runs; executeBindings then just
        // clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int fieldId, Object object, int fieldId1) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
