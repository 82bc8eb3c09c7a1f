/*
 * Binds a layout holding only a tab strip and a ViewPager2, which are handed to MainTabsBinding.
 * It has no variables or observed fields, so executeBindings() just clears the dirty bits and sets
 * nothing on any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.res.ViewIds;

import com.google.android.material.tabs.TabLayout;

public class GroupTabsBinding extends MainTabsBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayoutCompat mboundView0;
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0, the root, is found without an id. Slots 1 and 2 come from these ids.
        sViewsWithIds.put(ViewIds.tabs_group, 1);
        sViewsWithIds.put(ViewIds.vp2_group, 2);
    }

    public GroupTabsBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots, 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public GroupTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TabLayout) bindings[1], (ViewPager2) bindings[2]);
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Marks a pending pass, so hasPendingBindings() reports true until executeBindings()
            // runs.
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole pass. Without it hasPendingBindings() would keep
        // returning true.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
