/*
 * Binds the agreement layout, which has no data expressions. It only looks up its views and hands
 * them, cast to the expected types, to the BaseDialogBinding constructor. The id table maps each
 * view id to a slot in the array that mapBindings fills. The dirty-flag methods keep the rebind
 * protocol even though a rebind has nothing to update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

public class AgreementBindingImpl extends BaseDialogBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root, so the eight ids here take slots 1 to 8 and mapBindings is sized 9.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.tv_title, 1);
        sViewsWithIds.put(ViewIds.scrollView, 2);
        sViewsWithIds.put(ViewIds.tv_content, 3);
        sViewsWithIds.put(ViewIds.cb_agree, 4);
        sViewsWithIds.put(ViewIds.view, 5);
        sViewsWithIds.put(ViewIds.btn_disagree, 6);
        sViewsWithIds.put(ViewIds.view_2, 7);
        sViewsWithIds.put(ViewIds.btn_agree, 8);
    }

    public final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the value to 0x1.
     */
    public long mDirtyFlags = -1L;

    public AgreementBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public AgreementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatButton) bindings[6], (androidx.appcompat.widget.AppCompatButton) bindings[8], (com.google.android.material.checkbox.MaterialCheckBox) bindings[4], (androidx.core.widget.NestedScrollView) bindings[2], (androidx.appcompat.widget.AppCompatTextView) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[3], (android.view.View) bindings[5]
                , (android.view.View) bindings[7]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag attaches this binding to the root view so it can later be looked up from that
        // view.
        setRootTag(root);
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
