/*
 * Binds the about screen. It maps the layout's views into a seven-slot array, passes most of them
 * to the ToolbarHeaderBinding superclass, and on a rebind writes one line of version text into
 * tvLeft. There are no observed fields, so the only trigger is invalidateAll(), which the
 * constructor calls once. executeBindings() then takes and clears the dirty bits under the object
 * lock and sets the text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.res.StringResources;
import app.res.ViewIds;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.valmelor.colbor.utils.AppUtil;

public class AboutBinding extends ToolbarHeaderBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array. Slots 0 and 1 are absent because those
     * views, the root and tvLeft, are found without an id.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set. The constructor's invalidateAll() then narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.appbar, 2);
        sViewsWithIds.put(ViewIds.toolbar, 3);
        sViewsWithIds.put(ViewIds.appCompatImageView, 4);
        sViewsWithIds.put(ViewIds.tv_ota_update, 5);
        sViewsWithIds.put(ViewIds.appCompatTextView, 6);
    }

    public AboutBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots, 0 to 6, which matches the highest index the next constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public AboutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields is why onFieldChange() can simply return false.
        super(bindingComponent, root, 0, (ShapeableImageView) bindings[4], (AppCompatTextView) bindings[6], (AppBarLayout) bindings[2], (MaterialToolbar) bindings[3], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[5]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags of the two views found without an id once they are held in fields.
        this.mboundView0.setTag(null);
        this.tvLeft.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings() pass clears the bits.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        long dirtyFlags = 0;
        // Reads and resets the flags in one locked step. A request that arrives during the pass
        // then sets new bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The text is rebuilt only after invalidateAll() sets 0x1, not on every pass. Example: resource text R
        // and version name N give "R N", joined by one space.
        if ((dirtyFlags & 0x1) != 0) {
            TextViewBindingAdapter.setText(this.tvLeft, tvLeft.getResources().getString(StringResources.currentVersion)+" "+ AppUtil.getVersionName(getRoot().getContext()));        }
    }

}
