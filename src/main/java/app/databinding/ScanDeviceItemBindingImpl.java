/*
 * Binds one scan result row from a ScanDeviceModel. It picks a checkbox drawable by the selected
 * state, a locate drawable by the find-the-light state, and the name text from the nested
 * DeviceModel. setScanDevice or setVariable stores the model, marks bit 0x1 and requests a rebind;
 * executeBindings takes and clears the bits and, if 0x1 or the invalidateAll bit 0x2 is set, reads
 * the model and writes all three views. The model itself is not observed, so changes inside it
 * show only after the model is set again or the binding is invalidated.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import app.res.DrawableResources;

import com.valmelor.colbor.model.DeviceModel;
import com.valmelor.colbor.model.ScanDeviceModel;

public class ScanDeviceItemBindingImpl extends ScanDeviceItemBinding {


    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Both tables are null, so mapBindings finds the child views by their binding tags and
        // fills slots 1 to 3, with slot 0 the root.
        sViewsWithIds = null;
    }

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public long pendingFlags = -1;
    public ScanDeviceItemBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }

    public ScanDeviceItemBindingImpl(DataBindingComponent component,
                                   View view,
                                   Object[] bindings) {
        // Zero observable fields; slot 1 becomes mIconView, slot 3 mSelectIconView and slot 2
        // mNameText.
        super(component, view, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[1], (androidx.appcompat.widget.AppCompatImageView) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[2]);
        // Clears the tags mapBindings relied on; setRootTag then ties the root view to this
        // binding.
        this.mIconView.setTag(null);
        this.mSelectIconView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mNameText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 40 is accepted and any other id returns false; a value of the wrong
        // type for id 40 fails the cast with ClassCastException.
        if (40 == variableId) {
            setScanDevice((ScanDeviceModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setScanDevice(ScanDeviceModel ScanDevice) {
        // Null is accepted; the next pass then shows both normal drawables and no name text.
        this.mScanDevice = ScanDevice;
        synchronized(this) {
            pendingFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long pendingFlags = 0;
        synchronized(this) {
            pendingFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        ScanDeviceModel scanDevice = mScanDevice;
        String scanDeviceDeviceModelDeviceName = null;
        boolean scanDeviceIsSelected = false;
        boolean scanDeviceIsFindTheLight = false;
        Drawable scanDeviceIsSelectedDrawable = null;
        DeviceModel scanDeviceDeviceModel = null;
        Drawable scanDeviceIsFindTheLightDrawable = null;

        // 0x3 covers a new model (0x1) and full invalidation (0x2).
        if ((pendingFlags & 0x3L) != 0) {



                // With a null model all three reads are skipped, and the defaults false, null and
                // false stay in place.
                if (scanDevice != null) {
                    // read scanDevice.isSelected
                    scanDeviceIsSelected = scanDevice.isSelected();
                    // read scanDevice.deviceModel
                    scanDeviceDeviceModel = scanDevice.getDeviceModel();
                    // read scanDevice.isFindTheLight
                    scanDeviceIsFindTheLight = scanDevice.isFindTheLight();
                }
            // Bits 0x4 to 0x20 mark the chosen branch on the local copy only.
            if((pendingFlags & 0x3L) != 0) {
                if(scanDeviceIsSelected) {
                        pendingFlags |= 0x20L;
                }
                else {
                        pendingFlags |= 0x10L;
                }
            }
            if((pendingFlags & 0x3L) != 0) {
                if(scanDeviceIsFindTheLight) {
                        pendingFlags |= 0x8L;
                }
                else {
                        pendingFlags |= 0x4L;
                }
            }
                // Drawables are resolved on every pass from each view's own context. Example:
                // selected true and find-the-light false give mIconView the selected checkbox and
                // mSelectIconView the normal locate drawable.
                scanDeviceIsSelectedDrawable = AppCompatResources.getDrawable(mIconView.getContext(), scanDeviceIsSelected ? DrawableResources.btn_main_checkbox_selected : DrawableResources.btn_main_checkbox_normal);
                scanDeviceIsFindTheLightDrawable = AppCompatResources.getDrawable(mSelectIconView.getContext(), scanDeviceIsFindTheLight ? DrawableResources.btn_scene_preview_locate_selected : DrawableResources.btn_scene_preview_locate_normal);
            // A null nested DeviceModel leaves the name null, so the text view shows no text.
            if (scanDeviceDeviceModel != null) {
                // read scanDevice.deviceModel.deviceName
                scanDeviceDeviceModelDeviceName = scanDeviceDeviceModel.getDeviceName();
            }
        }
        if ((pendingFlags & 0x3L) != 0) {
            // All three writes share one mask, so the icons and the name always come from the same
            // read of the model.
            ImageViewBindingAdapter.setImageDrawable(this.mIconView, scanDeviceIsSelectedDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.mSelectIconView, scanDeviceIsFindTheLightDrawable);
            TextViewBindingAdapter.setText(this.mNameText, scanDeviceDeviceModelDeviceName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any flags with 0x2, which the 0x3 mask in executeBindings treats the same
            // as a new model.
            pendingFlags = 0x2L;
        }
        requestRebind();
    }

}
