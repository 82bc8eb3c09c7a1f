/*
 * Binds the settings screen layout, which has no data variables. mapBindings locates the app bar,
 * the toolbar, the option texts, two option rows and their switches by id, and the rebind pass
 * only clears the dirty flag. The views are handed to the SettingBinding superclass constructor,
 * whose argument order must match the slot indexes in the static id table.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.materialswitch.MaterialSwitch;

import app.res.ViewIds;

public class SettingBindingImpl extends SettingBinding {
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public SettingBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Thirteen slots: slot 0 is the root ConstraintLayout, which has no table entry, and slots
        // 1 to 12 come from the id table in the static block.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    public SettingBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objectArr) {
        super(dataBindingComponent, view, 0, (AppBarLayout) objectArr[1], (ConstraintLayout) objectArr[9], (ConstraintLayout) objectArr[11], (ConstraintLayout) objectArr[0], (MaterialSwitch) objectArr[10], (MaterialSwitch) objectArr[12], (MaterialToolbar) objectArr[2], (AppCompatTextView) objectArr[7], (AppCompatTextView) objectArr[6], (AppCompatTextView) objectArr[8], (AppCompatTextView) objectArr[3], (AppCompatTextView) objectArr[4], (AppCompatTextView) objectArr[5]);
        // invalidateAll below replaces this with 1, which leaves exactly one pending pass.
        this.mDirtyFlags = -1;
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override 
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override 
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override 
    public boolean setVariable(int i, Object obj) {
        // No variables exist, so every id is reported as unhandled.
        return false;
    }

    @Override 
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override 
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to apply; clearing the flag makes hasPendingBindings report false.
            this.mDirtyFlags = 0L;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // These numbers are the array indexes the constructor casts; for example, slot 9 is cast
        // to ConstraintLayout and slot 10 to MaterialSwitch, so the developer environment row and
        // its switch must keep these numbers.
        sparseIntArray.put(ViewIds.appbar, 1);
        sparseIntArray.put(ViewIds.toolbar, 2);
        sparseIntArray.put(ViewIds.tv_language, 3);
        sparseIntArray.put(ViewIds.tv_privacy_policy, 4);
        sparseIntArray.put(ViewIds.tv_support, 5);
        sparseIntArray.put(ViewIds.tv_check_for_update, 6);
        sparseIntArray.put(ViewIds.tv_about, 7);
        sparseIntArray.put(ViewIds.tv_download_link, 8);
        sparseIntArray.put(ViewIds.cl_developer_environment, 9);
        sparseIntArray.put(ViewIds.sw_developer_environment, 10);
        sparseIntArray.put(ViewIds.cl_sync_all_devices_to_nfc, 11);
        sparseIntArray.put(ViewIds.sw_sync_all_devices_to_nfc, 12);
    }
}
