/*
 * Concrete binding for the hue/saturation dialog: it finds the layout's views, attaches one click
 * listener per button and forwards each click to the current click proxy. Construction maps the
 * views into an array, clears their binding tags and marks everything dirty, and the next
 * executeBindings pass attaches the listeners. The listeners read clickProxy only when clicked, so
 * a later setClickProxy takes effect without attaching them again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valmelor.colbor.ui.dialog.ModifyHueAndSatDialog;

import app.res.ViewIds;

import callback.BindingClickListener;

public class ModifyHueAndSatDialogBindingImpl extends ModifyHueAndSatDialogBinding implements BindingClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 marks a changed click proxy and 0x2 a full invalidation; starting at -1 sets every
     * bit, so nothing counts as bound yet.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener negativeClickListener;
    public final View.OnClickListener positiveClickListener;

    static {
        sIncludes = null;
        // Keys are view ids and values are their slots in the array from mapBindings. Slots 0, 1
        // and 2 are absent, so the root and both buttons are found by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.tv_title, 3);
        sViewsWithIds.put(ViewIds.ll_hue, 4);
        sViewsWithIds.put(ViewIds.et_hue, 5);
        sViewsWithIds.put(ViewIds.ll_sta, 6);
        sViewsWithIds.put(ViewIds.et_sta, 7);
        sViewsWithIds.put(ViewIds.view, 8);
        sViewsWithIds.put(ViewIds.view_2, 9);
    }

    public ModifyHueAndSatDialogBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size, one more than the highest index (9) used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ModifyHueAndSatDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            );
        // The buttons and the root were found through their binding tags, so those tags are
        // cleared once the views are held, and setRootTag links the root to this binding.
        this.btnNegative.setTag(null);
        this.btnPositive.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.negativeClickListener = new BindingClickListener(this, 1);
        this.positiveClickListener = new BindingClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces a pending 0x1; that loses nothing,
                // because executeBindings acts only on 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setClickProxy(@Nullable com.valmelor.colbor.ui.dialog.ModifyHueAndSatDialog.ClickProxy ClickProxy) {
        this.clickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter that runs during this pass
        // leaves a fresh flag for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only the full-invalidation bit attaches the listeners; a proxy change alone (0x1) does
        // nothing here.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnNegative.setOnClickListener(negativeClickListener);
            this.btnPositive.setOnClickListener(positiveClickListener);
        }
    }

    // source 1 is the negative button, source 2 the positive one
    @Override
    public final void onClick(int sourceId , android.view.View view) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                // Read once into a local so the null check and the call see the same proxy.
                ModifyHueAndSatDialog.ClickProxy clickProxy = this.clickProxy;
                if (clickProxy != null) {
                    clickProxy.positiveClick();
                }
            }
        } else {
            ModifyHueAndSatDialog.ClickProxy clickProxy = this.clickProxy;
            if (clickProxy != null) {
                clickProxy.negativeClick();
            }
        }
    }
}
