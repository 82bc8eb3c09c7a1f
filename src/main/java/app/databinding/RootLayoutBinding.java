/*
 * Concrete binding for a layout that has only a root ConstraintLayout and no variables. Its rebind
 * pass has nothing to update, so it only clears the dirty flag; the flag exists so that
 * hasPendingBindings reports the first pass that invalidateAll schedules from the constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RootLayoutBinding extends BaseBinding {

    /**
     * Null, so mapBindings is given no included layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts at -1 and becomes 1 in invalidateAll. Any value other than 0 means a pass is pending.
     */
    public long mDirtyFlags = -1;

    public RootLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The one-slot array holds only the root layout, at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1,
                sIncludes, sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no variables to push into views, so clearing the flag is the whole pass. After
     * this, hasPendingBindings returns false.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
                    mDirtyFlags = 1;
        }
        requestRebind();
    }

    public RootLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Passes 0 as the local field count; nothing is observed.
        super(bindingComponent, root, 0);

        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, so the flag is already set when the first rebind runs.
        invalidateAll();
    }

}
