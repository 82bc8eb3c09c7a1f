/*
 * Binds a DeviceModel to one row of device controls: a power switch image, a locate image, a
 * brightness seek bar and an info text. setDevice stores the model, sets dirty bit 0x1 and
 * requests a rebind; invalidateAll sets bit 0x2. executeBindings takes and clears the flags under
 * the lock. If either bit is set, it reads the device properties once and pushes drawables,
 * enabled state, progress, thumb state and text to the views. mDirtyFlags is shared by all these
 * paths and guarded by synchronizing on the binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valmelor.colbor.model.DeviceModel;
import com.valmelor.colbor.ui.BindingAdapters;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.res.DrawableResources;
import app.res.ViewIds;
import androidx.appcompat.content.res.AppCompatResources;

public class DeviceDetailBindingImpl extends DeviceDetailBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the two views here are found by id. Slots 1 to 4 hold views located through their
     * binding tags, which is why the constructor clears those tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.view_line, 5);
        sViewsWithIds.put(ViewIds.img_btn_more, 6);
    }

    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    public DeviceDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public DeviceDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[6], (androidx.appcompat.widget.AppCompatImageView) bindings[2], (androidx.appcompat.widget.AppCompatImageView) bindings[1], (androidx.appcompat.widget.AppCompatSeekBar) bindings[4], (androidx.appcompat.widget.AppCompatTextView) bindings[3], (android.view.View) bindings[5]
        );
        this.switchImage.setTag(null);
        this.locateImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.brightnessSeekBar.setTag(null);
        this.deviceInfoText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means a full rebind. Together with bit 0x1 for the device, it forms the 0x3
            // mask that executeBindings tests.
            mDirtyFlags = 0x2L;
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
    public void setDevice(DeviceModel modelModel) {
        this.device = modelModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String deviceDeviceName = null;
        int deviceIntensity = 0;
        boolean deviceFindTheLight = false;
        // Read once, so every property below comes from the same model instance.
        com.valmelor.colbor.model.DeviceModel device = this.device;
        boolean deviceSelected = false;
        android.graphics.drawable.Drawable appDeviceLocateButtonImgDeviceFind = null;
        java.lang.String stringValueOfDeviceIntensity = null;
        boolean deviceIsOnOffMachine = false;
        android.graphics.drawable.Drawable appDeviceActionButtonImgDeviceOnOffViewAndroidDrawableBtn_main_switch_normalViewAndroidDrawableBtn_main_switch_selected = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null device the defaults stand: intensity 0, all flags false and name null.
            // The seek bar is then disabled at 0, and the text becomes "null  0%" because string
            // concatenation renders null as the word null.
            if (device != null) {
                // read device.selected
                deviceSelected = device.isSelected();
                // read device.onOffMachine
                deviceIsOnOffMachine = device.isOnOffMachine();
                // read device.findTheLight
                deviceFindTheLight = device.isFindTheLight();
                // read device.intensity
                deviceIntensity = device.getIntensity();
                // read device.deviceName
                deviceDeviceName = device.getDeviceName();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (deviceIsOnOffMachine) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (deviceFindTheLight) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }


            // The switch shows btn_main_switch_normal when onOffMachine is true and
            // btn_main_switch_selected when it is false. The locate image shows its selected
            // drawable only while findTheLight is true. Each drawable is resolved with the context
            // of the view that displays it.
            appDeviceActionButtonImgDeviceOnOffViewAndroidDrawableBtn_main_switch_normalViewAndroidDrawableBtn_main_switch_selected = AppCompatResources.getDrawable(this.switchImage.getContext(), deviceIsOnOffMachine ? DrawableResources.btn_main_switch_normal : DrawableResources.btn_main_switch_selected);
            appDeviceLocateButtonImgDeviceFind = AppCompatResources.getDrawable(this.locateImage.getContext(), deviceFindTheLight ? DrawableResources.btn_scene_preview_locate_selected : DrawableResources.btn_scene_preview_locate_normal);
            // device name followed by the intensity in percent
            java.lang.String DeviceDeviceName_ = deviceDeviceName + "  ";
            // For name "Desk" and intensity 80, the steps give "Desk  ", then "Desk  80", then
            // "Desk  80%".
            java.lang.String DeviceIntensity_ = DeviceDeviceName_ + deviceIntensity;
            stringValueOfDeviceIntensity = DeviceIntensity_ + "%";
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.switchImage, appDeviceActionButtonImgDeviceOnOffViewAndroidDrawableBtn_main_switch_normalViewAndroidDrawableBtn_main_switch_selected);
            ImageViewBindingAdapter.setImageDrawable(this.locateImage, appDeviceLocateButtonImgDeviceFind);
            // The seek bar accepts input only while the device reports onOffMachine. Its progress
            // is set on the next line either way.
            this.brightnessSeekBar.setEnabled(deviceIsOnOffMachine);
            SeekBarBindingAdapter.setProgress(this.brightnessSeekBar, deviceIntensity);
            BindingAdapters.showThumb(this.brightnessSeekBar, deviceSelected);
            TextViewBindingAdapter.setText(this.deviceInfoText, stringValueOfDeviceIntensity);
        }
    }
}
