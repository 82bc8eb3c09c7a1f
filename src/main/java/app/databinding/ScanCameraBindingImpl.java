/*
 * Binding for a camera scan layout with no bound variables. mapBindings fills five slots, the root
 * plus four views found by id, and the constructor casts them into the CameraBinding fields.
 * Because nothing is observed or bound, executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

public class ScanCameraBindingImpl extends CameraBinding  {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root layout, and these ids fill slots 1 to 4, matching the 5 passed to
        // mapBindings.
        sViewsWithIds.put(ViewIds.previewView,1);
        sViewsWithIds.put(ViewIds.viewfinderView,2);
        sViewsWithIds.put(ViewIds.img_btn_back,3);
        sViewsWithIds.put(ViewIds.img_btn_album,4);
    }

    
    public ScanCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    
    public ScanCameraBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                ,(androidx.appcompat.widget.AppCompatImageButton) bindings[4]
                ,(androidx.appcompat.widget.AppCompatImageButton) bindings[3]
                ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                ,(androidx.camera.view.PreviewView) bindings[1]
                ,(com.king.view.viewfinderview.ViewfinderView) bindings[2]
                );
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // invalidateAll runs after the root tag is set, so the pending pass starts with a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 only marks a pending pass; hasPendingBindings reports true until
            // executeBindings clears it.
            mDirtyFlags = 0x1L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This always returns false, since localFieldCount is 0 and no field is registered to
        // report changes.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
// dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
