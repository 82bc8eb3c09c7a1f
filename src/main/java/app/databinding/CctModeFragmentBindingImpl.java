/*
 * Binds a camera-based CCT screen's views to values from setters and to two LiveData objects taken
 * from a MainViewModel. Each setter stores its value, ORs a dirty bit under the instance lock,
 * notifies a property id and requests a rebind. LiveData changes arrive through onFieldChange and
 * set bit 0x1 or 0x2. executeBindings() takes a snapshot of the mask and clears it, then computes
 * each expression only when its mask is set, and writes only the views that mask covers. Along the
 * way it ORs branch bits (hue sign, device or group, nonzero intensity) into its local copy, so
 * that later blocks read only the side that was chosen.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.res.DrawableResources;
import app.res.StringResources;
import app.res.ViewIds;

import com.valmelor.colbor.model.DeviceModel;
import com.valmelor.colbor.model.GroupModel;
import com.valmelor.colbor.model.MainPageModel;
import com.valmelor.colbor.ui.BindingAdapters;
import com.valmelor.colbor.viewmodel.CctModeFragmentViewModel;
import com.valmelor.colbor.viewmodel.MainViewModel;

/**
 * Binding implementation for CctModeFragmentBinding.
 * Manages UI updates and data binding for the CCT mode fragment.
 */
public class CctModeFragmentBindingImpl extends CctModeFragmentBinding {


    /**
     * Views at indices 16 to 21 carry IDs but no expressions, so they are only looked up by ID;
     * mapBindings gets 22 slots with the root at index 0.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives null for them.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.cl_cct_mode_camera, 16);
        sViewsWithIds.put(ViewIds.ll_cct_mode_camera_sb, 17);
        sViewsWithIds.put(ViewIds.cl_cct_mode_camera_cct, 18);
        sViewsWithIds.put(ViewIds.cl_cct_mode_camera_gr, 19);
        sViewsWithIds.put(ViewIds.cl_cct_mode_camera_dim, 20);
        sViewsWithIds.put(ViewIds.cl_cct_mode_camera_color, 21);
    }

    /**
     * Bits: 0x1 isDeviceOrGroup LiveData, 0x2 mainPageModel LiveData, 0x8 powerOn, 0x10
     * brightness, 0x20 maxCct, 0x40 temperature, 0x80 minCct, 0x100 saturation, 0x200 hue, 0x400
     * viewModel, 0x800 full pass. Higher bits are only set on executeBindings()'s local copy.
     */
    public long mDirtyFlags = -1L;
    /**
     * Slot 0 of the mapped bindings array, the FrameLayout root.
     */
    public final FrameLayout rootLayout;

    /**
     * Maps the root and its 21 descendants into a 22-slot array, then hands it to the second
     * constructor, which casts each slot to its typed field.
     */
    public CctModeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                   View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public CctModeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                    View root, Object[] bindings) {
        // Local field count 2: index 0 is the isDeviceOrGroup LiveData and index 1 the
        // mainPageModel LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2,
                (com.google.android.material.button.MaterialButton) bindings[15],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[16],
                (androidx.appcompat.widget.LinearLayoutCompat) bindings[18],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[21],
                (androidx.appcompat.widget.LinearLayoutCompat) bindings[20],
                (androidx.appcompat.widget.LinearLayoutCompat) bindings[19],
                (androidx.appcompat.widget.AppCompatImageButton) bindings[5],
                (androidx.appcompat.widget.AppCompatImageView) bindings[13],
                (androidx.appcompat.widget.AppCompatImageView) bindings[4],
                (androidx.appcompat.widget.LinearLayoutCompat) bindings[2],
                (androidx.appcompat.widget.LinearLayoutCompat) bindings[17],
                (androidx.camera.view.PreviewView) bindings[1],
                (androidx.appcompat.widget.AppCompatSeekBar) bindings[7],
                (androidx.appcompat.widget.AppCompatSeekBar) bindings[11],
                (androidx.appcompat.widget.AppCompatSeekBar) bindings[9],
                (androidx.appcompat.widget.AppCompatTextView) bindings[6],
                (androidx.appcompat.widget.AppCompatTextView) bindings[3],
                (androidx.appcompat.widget.AppCompatTextView) bindings[14],
                (androidx.appcompat.widget.AppCompatTextView) bindings[10],
                (androidx.appcompat.widget.AppCompatTextView) bindings[8],
                (android.view.View) bindings[12]
                );
        // Clears the tag on each bound view, then setRootTag tags the root so the binding can be
        // found from it.
        this.btnPick.setTag(null);
        this.imgBtnCameraPower.setTag(null);
        this.ivFlash.setTag(null);
        this.ivFlashHue.setTag(null);
        this.hueLayout.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.previewView.setTag(null);
        this.sbCctModeCameraCct.setTag(null);
        this.sbCctModeCameraDim.setTag(null);
        this.sbCctModeCameraGr.setTag(null);
        this.tvSbValue.setTag(null);
        this.tvSeekbarValue.setTag(null);
        this.tvTitle.setTag(null);
        this.tvValue.setTag(null);
        this.tvValueHue.setTag(null);
        this.vGap.setTag(null);
        setRootTag(root);
        // Sets the full-pass bit so that the first executeBindings() fills every bound view.
        invalidateAll();
    }

    /**
     * Only field id 0, the whole-value change a LiveData reports, marks bit 0x1 and returns true.
     * Any other id returns false and schedules nothing.
     */
    private boolean onChangeDeviceOrGroup(LiveData deviceOrGroup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x2 is part of the 0xc03 selection mask, so a new page model reruns the selection block,
     * the device or group reads, the power switch image and the dim text.
     */
    private boolean onChangeMainPageModel(LiveData mainPageModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int index, Object target, int setApi) {
        // index follows the O calls in executeBindings(): 0 for isDeviceOrGroup, 1 for mainPageModel. Any other
        // index reports no change.
        switch (index) {
            case 0 : {
                return onChangeDeviceOrGroup((LiveData) target, setApi);
            }
            case 1 : {
                return onChangeMainPageModel((LiveData) target, setApi);
            }
        }
        return false;
    }

    /**
     * Bit 0x10 drives only the two CCT labels. For example, brightness 5600 gives the cct string
     * plus ": 5600K" on both tvSeekbarValue and tvTitle.
     */
    @Override
    public void setBrightness(Integer brightness) {
        this.brightnessValue = brightness;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Bit 0x40 makes the next pass treat the Integer as a color and wrap it as the background
     * drawable of ivFlash and hueLayout.
     */
    @Override
    public void setTemperature(Integer temperature) {
        this.temperatureValue = temperature;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setCctViewModel(CctModeFragmentViewModel cctViewModel) {
        // Sets no dirty bit, and executeBindings() never reads cctViewModel, so this value does not affect the
        // views bound here.
        this.cctViewModel = cctViewModel;
    }

    /**
     * Bit 0x8 recomputes the button text, the view visibilities and the enabled state of the seek
     * bars. A null value unboxes to false, which is the off case.
     */
    @Override
    public void setPowerOn(Boolean powerOn) {
        this.powerOn = powerOn;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * Bit 0x200 rebuilds the tvSbValue text. A positive hue is prefixed with "+", so 12 gives "
     * +12", while 0 or -5 give " 0" or " -5".
     */
    @Override
    public void setHue(Integer hue) {
        this.hueValue = hue;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    /**
     * Bit 0x100 sets the progress of sbCctModeCameraCct; a null value unboxes to 0.
     */
    @Override
    public void setSaturation(Integer saturation) {
        this.saturationValue = saturation;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * Bit 0x80 passes the unboxed value (0 if null) to BindingAdapters.setTextCameraGr for
     * tvValueHue.
     */
    @Override
    public void setMinCct(Integer minCct) {
        this.minCctValue = minCct;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    /**
     * Bit 0x20 sets the progress of sbCctModeCameraGr.
     */
    @Override
    public void setMaxCct(Integer maxCct) {
        this.maxCctValue = maxCct;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    /**
     * Bit 0x400 is in the 0xc03 mask, so a new view model makes the next pass fetch both LiveData
     * objects again and move the observer registrations onto them.
     */
    @Override
    public void setViewModel(MainViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the mask under the lock. A setter that runs during this pass sets bits
        // for the next pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so every block in this pass sees the same value.
        Boolean modelPowerOn = powerOn;
        Integer modelBrightnessValue = brightnessValue;
        Integer modelMaxCctValue = maxCctValue;
        Integer modelTemperatureValue = temperatureValue;
        Integer modelMinCctValue = minCctValue;
        Integer modelSaturationValue = saturationValue;
        Integer modelHueValue = hueValue;
        MainViewModel viewModel = this.viewModel;

        // Power state: button text, visibilities and seek bar availability
        long powerOnFlags = dirtyFlags & 0x808L;
        String saveColorText;
        boolean seekBarsEnabled;
        int hueLayoutVisibility;
        int powerOnVisibility;
        if (powerOnFlags != 0L) {
            // Power on shows the pick text and the camera views, hides hueLayout and disables the
            // seek bars. Power off shows the retry text and reverses each of these.
            boolean isPowerOn = ViewDataBinding.safeUnbox(modelPowerOn);
            if (powerOnFlags != 0L) {
                dirtyFlags |= isPowerOn ? 679477248L : 339738624L;
            }
            saveColorText = btnPick.getResources().getString(isPowerOn ? StringResources.pick : StringResources.retry);
            powerOnVisibility = isPowerOn ? View.VISIBLE : View.GONE;
            hueLayoutVisibility = !isPowerOn ? View.VISIBLE : View.GONE;
            seekBarsEnabled = ViewDataBinding.safeUnbox(!isPowerOn);
        } else {
            // These defaults are never written to views, because the write block below tests the
            // same 0x808 mask.
            saveColorText = null;
            seekBarsEnabled = false;
            hueLayoutVisibility = 0;
            powerOnVisibility = 0;
        }

        String seekbarCctText;
        String titleCctText;
        if ((dirtyFlags & 0x810L) != 0L) {
            String seekbarCctLabel = tvSeekbarValue.getResources().getString(StringResources.cct) + ": " + modelBrightnessValue;
            String titleCctLabel = tvTitle.getResources().getString(StringResources.cct) + ": " + modelBrightnessValue;
            seekbarCctText = seekbarCctLabel + "K";
            titleCctText = titleCctLabel + "K";
        } else {
            seekbarCctText = null;
            titleCctText = null;
        }

        // The zero defaults here are not written either, because each view write below is guarded
        // by the same mask as its value.
        int maxCctProgress = (dirtyFlags & 0x820L) != 0L ? ViewDataBinding.safeUnbox(modelMaxCctValue) : 0;
        int minCctInt;
        if ((dirtyFlags & 0x880L) != 0L) {
            minCctInt = ViewDataBinding.safeUnbox(modelMinCctValue);
        } else {
            minCctInt = 0;
        }
        int saturationProgress = (dirtyFlags & 0x900L) != 0L ? ViewDataBinding.safeUnbox(modelSaturationValue) : 0;

        long hueFlags = dirtyFlags & 0xa00L;
        boolean huePositive;
        if (hueFlags != 0L) {
            huePositive = ViewDataBinding.safeUnbox(modelHueValue) > 0;
            if (hueFlags != 0L) {
                // Sets 0x2000 for a positive hue and 0x1000 otherwise, so that only the matching
                // text variant below is built.
                if (huePositive) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        } else {
            huePositive = false;
        }

        // Whether a single device (true) or a group (false) is selected
        long selectionFlags = dirtyFlags & 0xc03L;
        boolean isDevice;
        if (selectionFlags != 0L) {
            LiveData deviceOrGroup;
            // With no view model, deviceOrGroup stays null, isDevice unboxes to false, and the
            // group branch is taken.
            if (viewModel != null) {
                deviceOrGroup = viewModel.isDeviceOrGroup();
            } else {
                deviceOrGroup = null;
            }
            // updateLiveDataRegistration gets index 0 even when the LiveData is null, matching case 0
            // in onFieldChange.
            updateLiveDataRegistration(0, deviceOrGroup);
            isDevice = ViewDataBinding.safeUnbox(deviceOrGroup != null ? (Boolean) deviceOrGroup.getValue() : null);
            if (selectionFlags != 0L) {
                if (isDevice) {
                    // 0x280000 requests the device reads (0x80000 intensity, 0x200000 on/off) and
                    // 0x140000 the group reads (0x40000, 0x100000). Either one opens the
                    // MainPageModel block below.
                    dirtyFlags |= 0x280000L;
                } else {
                    dirtyFlags |= 0x140000L;
                }
            }
        } else {
            isDevice = false;
        }

        String hueText;
        if ((dirtyFlags & 0x1000L) != 0L) {
            hueText = " " + modelHueValue;
        } else {
            hueText = null;
        }
        String huePlusText;
        if ((dirtyFlags & 0x2000L) != 0L) {
            huePlusText = " +" + modelHueValue;
        } else {
            huePlusText = null;
        }

        // The side that is not chosen keeps false and 0.
        boolean groupOn = false;
        int groupIntensity = 0;
        boolean groupIntensityNonZero = false;
        boolean deviceOn = false;
        int deviceIntensity = 0;
        boolean deviceIntensityNonZero = false;
        // Runs only after the selection block has picked a branch, so the page model is read and
        // registered only in that case.
        if ((dirtyFlags & 0x3c0000L) != 0L) {
            LiveData mainPageModel;
            if (viewModel != null) {
                mainPageModel = viewModel.getMainPageModel();
            } else {
                mainPageModel = null;
            }
            // Registering at index 1 routes later value changes to onChangeMainPageModel, which
            // sets 0x2 and so reruns the selection block.
            updateLiveDataRegistration(1, mainPageModel);
            MainPageModel pageModel;
            if (mainPageModel != null) {
                pageModel = (MainPageModel) mainPageModel.getValue();
            } else {
                pageModel = null;
            }
            if ((dirtyFlags & 0x140000L) != 0L) {
                GroupModel currentGroup;
                if (pageModel != null) {
                    currentGroup = pageModel.getCurrentGroup();
                } else {
                    currentGroup = null;
                }
                long groupIntensityFlags = dirtyFlags & 0x40000L;
                if (groupIntensityFlags != 0L) {
                    // A missing group gives intensity 0, which counts as zero and leads to a dim
                    // value of 0.
                    groupIntensity = currentGroup != null ? currentGroup.getIntensity() : 0;
                    groupIntensityNonZero = groupIntensity != 0;
                    if (groupIntensityFlags != 0L) {
                        dirtyFlags |= groupIntensityNonZero ? 32768L : 16384L;
                    }
                }
                // The group's on/off flag is read only when its bit was set by the group branch;
                // otherwise groupOn stays false.
                if ((dirtyFlags & 0x100000L) != 0L && currentGroup != null) {
                    groupOn = currentGroup.isOnOffMachine();
                }
            }
            if ((dirtyFlags & 0x280000L) != 0L) {
                DeviceModel currentDevice;
                if (pageModel != null) {
                    currentDevice = pageModel.getCurrentDevice();
                } else {
                    currentDevice = null;
                }
                // The device's on/off flag is read only when its bit is set and a device is
                // present; otherwise deviceOn is false.
                deviceOn = (dirtyFlags & 0x200000L) != 0L && currentDevice != null ? currentDevice.isOnOffMachine() : false;
                long deviceIntensityFlags = dirtyFlags & 0x80000L;
                if (deviceIntensityFlags != 0L) {
                    deviceIntensity = currentDevice != null ? currentDevice.getIntensity() : 0;
                    deviceIntensityNonZero = deviceIntensity != 0;
                    if (deviceIntensityFlags != 0L) {
                        dirtyFlags |= deviceIntensityNonZero ? 33554432L : 16777216L;
                    }
                }
            }
        }

        String sbValueText;
        if ((dirtyFlags & 0xa00L) != 0L) {
            // Picks the sign variant of the hue text. For example, hue -3 gives the cct string
            // followed by " -3K".
            String hueSuffix = !huePositive ? hueText : huePlusText;
            String sbValueLabel = tvSbValue.getResources().getString(StringResources.cct) + hueSuffix;
            sbValueText = sbValueLabel + "K";
        } else {
            sbValueText = null;
        }

        long switchFlags = dirtyFlags & 0xc03L;
        Drawable switchDrawable;
        if (switchFlags != 0L) {
            // The switch image follows the on/off flag of the selected device or group: on shows
            // btn_control_switch and off shows btn_control_switch_selected.
            boolean switchOn = isDevice ? deviceOn : groupOn;
            if (switchFlags != 0L) {
                dirtyFlags |= switchOn ? 131072L : 65536L;
            }
            switchDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(imgBtnCameraPower.getContext(), switchOn ? DrawableResources.btn_control_switch : DrawableResources.btn_control_switch_selected);
        } else {
            switchDrawable = null;
        }

        // Each intensity falls back to 0 unless it was read in this pass and is nonzero.
        if ((dirtyFlags & 0x40000L) == 0L || !groupIntensityNonZero) {
            groupIntensity = 0;
        }
        int dimValue = (dirtyFlags & 0x80000L) != 0L && deviceIntensityNonZero ? deviceIntensity : 0;
        long dimFlags = dirtyFlags & 0xc03L;
        String dimText;
        if (dimFlags != 0L) {
            // For a group, the group intensity replaces the device value. For example, group
            // intensity 40 gives dim progress 40 and the dim string plus " 40%".
            if (!isDevice) {
                dimValue = groupIntensity;
            }
            String dimLabel = tvValue.getResources().getString(StringResources.dim) + " " + dimValue;
            dimText = dimLabel + "%";
        } else {
            dimText = null;
            // Resets dimValue when the selection bits are clean. The write block below is skipped
            // in that case.
            dimValue = 0;
        }

        // Writes the power-state results: the camera views share one visibility, and the three
        // seek bars share one enabled state.
        if ((dirtyFlags & 0x808L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnPick, saveColorText);
            this.ivFlash.setVisibility(powerOnVisibility);
            this.ivFlashHue.setVisibility(powerOnVisibility);
            this.hueLayout.setVisibility(hueLayoutVisibility);
            this.previewView.setVisibility(powerOnVisibility);
            this.sbCctModeCameraCct.setEnabled(seekBarsEnabled);
            this.sbCctModeCameraDim.setEnabled(seekBarsEnabled);
            this.sbCctModeCameraGr.setEnabled(seekBarsEnabled);
            this.tvTitle.setVisibility(powerOnVisibility);
            this.vGap.setVisibility(powerOnVisibility);
        }

        // dimFlags is the 0xc03 selection mask. The switch image, dim progress and dim text
        // therefore refresh together when the view model, either LiveData or the full-pass bit
        // changes.
        if (dimFlags != 0L) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgBtnCameraPower, switchDrawable);
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.sbCctModeCameraDim, dimValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue, dimText);
        }

        if ((0x840L & dirtyFlags) != 0L) {
            // The temperature Integer is used as a color value and converted to a drawable for
            // both backgrounds.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.ivFlash, androidx.databinding.adapters.Converters.convertColorToDrawable(modelTemperatureValue));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.hueLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(modelTemperatureValue));
        }

        if ((dirtyFlags & 0x900L) != 0L) {
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.sbCctModeCameraCct, saturationProgress);
        }

        // The max CCT sets sbCctModeCameraGr progress, while the min CCT goes to the tvValueHue text
        // below.
        if ((dirtyFlags & 0x820L) != 0L) {
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.sbCctModeCameraGr, maxCctProgress);
        }

        if ((dirtyFlags & 0xa00L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSbValue, sbValueText);
        }

        if ((dirtyFlags & 0x810L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSeekbarValue, seekbarCctText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, titleCctText);
        }

        if ((dirtyFlags & 0x880L) != 0L) {
            // The unboxed minimum CCT is handed to the app's own adapter, which decides what
            // tvValueHue shows.
            BindingAdapters.setTextCameraGr(this.tvValueHue, minCctInt);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is pending. After construction, invalidateAll() leaves
            // 0x800 set until the first pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x800 is in every mask executeBindings() tests, so the first pass computes and writes every
            // expression; assigning replaces the initial -1.
            mDirtyFlags = 0x800L;
        }
        // Schedules the pass through the base class instead of running it inline.
        requestRebind();
    }
}
