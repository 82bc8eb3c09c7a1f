/*
 * Binds the main activity layout, which has no data variables. It only locates the root, the
 * fragment container and the bottom navigation, and its rebind pass just clears the dirty flag.
 * The static id table lets mapBindings find the two child views by id, while the root comes from
 * slot 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.res.ViewIds;

public class MainActivityBaseBindingImpl extends MainActivityBaseBinding {
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags;

    public MainActivityBaseBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Three slots: slot 0 is the root ConstraintLayout, and slots 1 and 2 come from the
        // sViewsWithIds table below.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    public MainActivityBaseBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objectArr) {
        super(dataBindingComponent, view, 0, (BottomNavigationView) objectArr[2], (FragmentContainerView) objectArr[1]);
        // invalidateAll immediately narrows the -1 to 1, which leaves one pending pass.
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) objectArr[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // No layout variables exist, so every id is reported as unhandled.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound here; clearing the flag is what makes hasPendingBindings return
            // false afterwards.
            this.mDirtyFlags = 0L;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // These slot numbers must match the array indexes the second constructor casts: slot 1 to
        // FragmentContainerView and slot 2 to BottomNavigationView.
        sparseIntArray.put(ViewIds.nav_device_list, 1);
        sparseIntArray.put(ViewIds.bottom_nav, 2);
    }
}
