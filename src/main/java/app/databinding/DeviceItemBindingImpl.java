/*
 * Binds a DeviceModel to a row layout. setDeviceModel stores the model, marks it dirty and asks
 * for a rebind; executeBindings later reads the device name and the find-the-light flag and pushes
 * them into the label and the image. Setter and binder share the mDirtyFlags bit set, guarded by
 * synchronized(this). Bit 0x1 means the model changed, and 0x2 means a full redraw.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valmelor.colbor.model.DeviceModel;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import app.res.DrawableResources;
import app.res.ViewIds;

public class DeviceItemBindingImpl extends DeviceItemBinding {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The view with this id fills slot 3 of the array from mapBindings, which is told there
        // are 4 slots, 0 to 3.
        sViewsWithIds.put(ViewIds.img_btn_fixtures_more,3);
    }

    public final ConstraintLayout rootLayout;

    
    public DeviceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and returns the 4-slot array that the second constructor
        // casts into the view fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    
    public DeviceItemBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // A localFieldCount of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                ,(androidx.appcompat.widget.AppCompatImageView) bindings[3]
                ,(androidx.appcompat.widget.AppCompatImageView) bindings[1]
                ,(androidx.appcompat.widget.AppCompatTextView) bindings[2]
                );
        this.imageSecond.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameLabel.setTag(null);
        setRootTag(root);
        // invalidateAll runs last, after every view field is assigned, so the first bind pass sees
        // a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. 0x2 alone still passes the 0x3 test in
            // executeBindings, so both views get redrawn.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setDeviceModel(DeviceModel deviceModel) {
        this.mDeviceModel = deviceModel;
        synchronized(this) {
            // Bit 0x1 is inside the 0x3 mask, so the next executeBindings rereads the model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock. A setDeviceModel call that arrives
            // during the pass sets fresh bits and requests another pass, so it is not lost.
            mDirtyFlags = 0;
        }
        boolean deviceModelIsFindTheLight = false;
        android.graphics.drawable.Drawable imageViewAndroidDrawableDrawableload = null;
        String deviceModelGetDeviceName = null;
        DeviceModel deviceModel = this.mDeviceModel;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null model both values keep their defaults: false picks the normal locate
            // drawable, and the label text becomes null.
            if (deviceModel != null) {
                // read deviceModel.isFindTheLight()
                deviceModelIsFindTheLight = deviceModel.isFindTheLight();
                // read deviceModel.getDeviceName()
                deviceModelGetDeviceName = deviceModel.getDeviceName();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(deviceModelIsFindTheLight) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read AppCompatResources.getDrawable(imageSecond.getContext(), deviceModel.isFindTheLight() ? DrawableResources.btn_scene_preview_locate_selected : DrawableResources.btn_scene_preview_locate_normal)
            imageViewAndroidDrawableDrawableload = AppCompatResources.getDrawable(imageSecond
.getContext(),(deviceModelIsFindTheLight) ?DrawableResources.btn_scene_preview_locate_selected:DrawableResources.btn_scene_preview_locate_normal);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: a model with isFindTheLight() true and device name Lamp shows the selected
            // locate drawable and the text Lamp.
            ImageViewBindingAdapter.setImageDrawable(this.imageSecond, imageViewAndroidDrawableDrawableload);
            TextViewBindingAdapter.setText(this.nameLabel, deviceModelGetDeviceName);
        }
    }
// dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
