/*
 * Keeps the camera color screen's power button, intensity seek bar and intensity label in step
 * with a MainViewModel. Setting the view model, or a change in either of its two LiveData sources,
 * sets bits in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits
 * and reads whether a device or a group is selected. It pulls the on/off state and intensity from
 * the current device or the current group of the MainPageModel, then writes the drawable, progress
 * and text. The setters, the LiveData callbacks and executeBindings all share the flag field, and
 * every access to it holds the lock on this binding.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.valmelor.colbor.model.DeviceModel;
import com.valmelor.colbor.model.GroupModel;
import com.valmelor.colbor.model.MainPageModel;
import com.valmelor.colbor.ui.widget.ImageGrabColorView;
import com.valmelor.colbor.viewmodel.ColorFragmentViewModel;
import com.valmelor.colbor.viewmodel.MainViewModel;
import app.res.DrawableResources;
import app.res.StringResources;
import app.res.ViewIds;

public class ColorCameraFragmentBinding extends ColorAdjustBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each layout view id to its slot in the bindings array. Slots 4 to 26 are filled this
     * way; slot 0 (the root) and slots 1 to 3 are located by their binding tags instead.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.cl_color_camera, 4);
        sViewsWithIds.put(ViewIds.pv_camera, 5);
        sViewsWithIds.put(ViewIds.ll_camera_color, 6);
        sViewsWithIds.put(ViewIds.tv_camera_color_hue2, 7);
        sViewsWithIds.put(ViewIds.tv_camera_color_sat2, 8);
        sViewsWithIds.put(ViewIds.imageGrabColorView, 9);
        sViewsWithIds.put(ViewIds.iv_camera_picker_focus, 10);
        sViewsWithIds.put(ViewIds.ll_camera_sb, 11);
        sViewsWithIds.put(ViewIds.cl_camera_hue, 12);
        sViewsWithIds.put(ViewIds.tv_camera_hue, 13);
        sViewsWithIds.put(ViewIds.sb_camera_hue, 14);
        sViewsWithIds.put(ViewIds.cl_camera_sat, 15);
        sViewsWithIds.put(ViewIds.tv_camera_sat, 16);
        sViewsWithIds.put(ViewIds.sb_camera_sat, 17);
        sViewsWithIds.put(ViewIds.cl_camera_int, 18);
        sViewsWithIds.put(ViewIds.view_camera_shadow_bg, 19);
        sViewsWithIds.put(ViewIds.cl_camera_color, 20);
        sViewsWithIds.put(ViewIds.iv_camera_color, 21);
        sViewsWithIds.put(ViewIds.tv_camera_color_hue, 22);
        sViewsWithIds.put(ViewIds.tv_camera_color_sat, 23);
        sViewsWithIds.put(ViewIds.iv_album, 24);
        sViewsWithIds.put(ViewIds.btn_pick, 25);
        sViewsWithIds.put(ViewIds.btn_album, 26);
    }
    // views
    public final FrameLayout mboundView0;

    /**
     * Builds the 27-slot view array from the inflated root and passes it to the other constructor.
     */
    public ColorCameraFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 given to the superclass is the number of local observer slots, matching the two
     * LiveData sources registered as fields 0 and 1 in executeBindings. Each index is cast to the
     * view type its slot holds, so this order must match the id map and the tags.
     */
    public ColorCameraFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (MaterialButton) bindings[26]
            , (MaterialButton) bindings[25]
            , (ConstraintLayout) bindings[20]
            , (LinearLayoutCompat) bindings[12]
            , (LinearLayoutCompat) bindings[18]
            , (LinearLayoutCompat) bindings[15]
            , (ConstraintLayout) bindings[4]
            , (ImageGrabColorView) bindings[9]
            , (AppCompatImageButton) bindings[1]
            , (AppCompatImageView) bindings[24]
            , (AppCompatImageView) bindings[21]
            , (AppCompatImageView) bindings[10]
            , (LinearLayoutCompat) bindings[6]
            , (LinearLayoutCompat) bindings[11]
            , (PreviewView) bindings[5]
            , (AppCompatSeekBar) bindings[14]
            , (AppCompatSeekBar) bindings[3]
            , (AppCompatSeekBar) bindings[17]
            , (AppCompatTextView) bindings[22]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[23]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[16]
            , (View) bindings[19]
        );
        // Clears the binding tags on the tag-located views (slots 0 to 3) once they have been
        // found.
        this.powerButton.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.intensitySeekBar.setTag(null);
        this.labelSixth.setTag(null);
        // Tags the root with this binding so the binding can be looked up again from the view.
        setRootTag(root);
        // Starts with a full rebind so the first executeBindings pass fills every bound view.
        invalidateAll();
    }

    /**
     * Replaces all pending flags with the rebind-everything bit 0x20. Because 0x20 lies inside the
     * 0x33 mask, the next pass recomputes the power drawable, the progress and the label.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any flag bit is still set, that is, between a change and the next executeBindings
     * pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a LiveData change by its registration slot: slot 0 is isDeviceOrGroup and slot 1 is
     * getMainPageModel. Any other slot is ignored and reports no change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceOrGroup((LiveData) object, fieldId);
            case 1 :
                return onChangeMainPageModel((LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 when the device-or-group LiveData changes, and returning true lets the caller
     * schedule a rebind. Only field id 0 counts.
     */
    private boolean onChangeDeviceOrGroup(LiveData MainViewModelDeviceOrGroupLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 0x2 when the main page model LiveData changes. As above, only field id 0 counts.
     */
    private boolean onChangeMainPageModel(LiveData MainViewModelMainPageModelLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    /**
     * Only stores the model. No flag is set, no rebind is requested, and executeBindings does not
     * read this field, so this call by itself changes no view.
     */
    @Override
    public void setColorViewModel(ColorFragmentViewModel colorViewModel) {
        this.colorViewModel = colorViewModel;
    }

    /**
     * Sets bit 0x10, notifies listeners of property id 43 and requests a rebind, so the next pass
     * re-reads both LiveData sources from the new model.
     */
    @Override
    public void setMainViewModel(MainViewModel viewModel) {
        this.mainViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    /**
     * Works in two stages. The low bits decide which inputs to re-read. The outcome of each
     * condition is then or-ed into the local copy as higher bits (0x1000 and 0x400 for the group,
     * 0x2000 and 0x800 for the device), which later steps test to learn which values were actually
     * read.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags in one locked step. A change that arrives while views are
            // being written sets fresh bits and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable groupButtonBooleanDeviceOrGroupDeviceOnOffGrabButtonButtonControlSwitchGrabButtonButtonControlSwitchSelected = null;
        boolean groupIntensityNonZero = false;
        boolean deviceIntensityNonZero = false;
        boolean groupOnOff = false;
        MainPageModel mainPageModelValue = null;
        boolean deviceOrGroup = false;
        Boolean deviceOrGroupValue = null;
        GroupModel group = null;
        int intensityItemValueDeviceOrGroupInt1 = 0;
        int groupIn14 = 0;
        LiveData<Boolean> deviceOrGroup1 = null;
        MainViewModel mainViewModel = this.mainViewModel;
        String stringRStringIntensityIntensityItemValue = null;
        LiveData<MainPageModel> mainPageModelLiveData = null;
        DeviceModel device = null;
        boolean deviceOnOff = false;
        int intIntensityDeviceOrGroup1DeviceGroup = 0;

        // If the view model, either LiveData source, or a full rebind is dirty, every input is
        // re-read.
        if ((dirtyFlags & 0x33L) != 0) {



                if (mainViewModel != null) {
                    // read mainViewModel.isDeviceOrGroup()
                    deviceOrGroup1 = mainViewModel.isDeviceOrGroup();
                }
            // Registers this LiveData as observer slot 0, so its later changes arrive in
            // onFieldChange with localFieldId 0.
            updateLiveDataRegistration(0, deviceOrGroup1);


            if (deviceOrGroup1 != null) {
                // read mainViewModel.isDeviceOrGroup().getValue()
                deviceOrGroupValue = deviceOrGroup1.getValue();
            }


                // A null value, or no view model at all, unboxes to false, which selects the group
                // path.
                deviceOrGroup = ViewDataBinding.safeUnbox(deviceOrGroupValue);
            if ((dirtyFlags & 0x33L) != 0) {
                // The device path adds 0x2000 (read device on/off) and 0x800 (read device
                // intensity). The group path adds 0x1000 and 0x400 to read the same two values
                // from the current group.
                if(deviceOrGroup) {
                        dirtyFlags |= 0x2800L;
                }
                else {
                        dirtyFlags |= 0x1400L;
                }
            }
        }
        // One of the four path bits was just set whenever the block above ran, so the main page
        // model is read on exactly the passes that re-read the device-or-group choice.
        if ((dirtyFlags & 0x3c00L) != 0) {



                if (mainViewModel != null) {
                    // read mainViewModel.getMainPageModel()
                    mainPageModelLiveData = mainViewModel.getMainPageModel();
                }
            // Slot 1 registration; a later change to the main page model reaches
            // onChangeMainPageModel and sets 0x2.
            updateLiveDataRegistration(1, mainPageModelLiveData);


            if (mainPageModelLiveData != null) {
                // read mainViewModel.getMainPageModel().getValue()
                mainPageModelValue = mainPageModelLiveData.getValue();
            }


            if((dirtyFlags & 0x1400L) != 0) {
                if(mainPageModelValue != null) {
                    // read mainViewModel.getMainPageModel().getValue().getCurrentGroup()
                    group = mainPageModelValue.getCurrentGroup();
                }
                if((dirtyFlags & 0x400L) != 0) {
                    if(group != null) {
                        // read mainViewModel.getMainPageModel().getValue().getCurrentGroup().getIntensity()
                        groupIn14 = group.getIntensity();
                    }


                    // The zero test lets the reset step below keep a read non-zero intensity and
                    // discard anything else.
                    groupIntensityNonZero = ((groupIn14) != (0));
                    if((dirtyFlags & 0x400L) != 0) {
                        if(groupIntensityNonZero) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                }
                if ((dirtyFlags & 0x1000L) != 0) {

                    if(group != null) {
                        // read mainViewModel.getMainPageModel().getValue().getCurrentGroup().isOnOffMachine()
                        groupOnOff = group.isOnOffMachine();
                    }
                }
            }
            if ((dirtyFlags & 0x2800L) != 0) {



                    if (mainPageModelValue != null) {
                        // read mainViewModel.getMainPageModel().getValue().getCurrentDevice()
                        device = mainPageModelValue.getCurrentDevice();
                    }
                if((dirtyFlags & 0x2000L) != 0) {
                    if(device != null) {
                        // read mainViewModel.getMainPageModel().getValue().getCurrentDevice().isOnOffMachine()
                        deviceOnOff = device.isOnOffMachine();
                    }
                }
                if((dirtyFlags & 0x800L) != 0) {
                    if(device != null) {
                        // read mainViewModel.getMainPageModel().getValue().getCurrentDevice().getIntensity()
                        intIntensityDeviceOrGroup1DeviceGroup = device.getIntensity();
                    }


                    deviceIntensityNonZero = ((intIntensityDeviceOrGroup1DeviceGroup) != (0));
                    if((dirtyFlags & 0x800L) != 0) {
                        if(deviceIntensityNonZero) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                }
            }
        }
        // On the device path, the device's on/off state replaces groupOnOff, which was not read
        // there. From here on, groupOnOff holds the state of whichever target is selected.
        if ((dirtyFlags & 0x33L) != 0) {
            if(deviceOrGroup) {
                    groupOnOff = deviceOnOff;
            }
            if((dirtyFlags & 0x33L) != 0) {
                if(groupOnOff) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // On selects btn_control_switch and off selects btn_control_switch_selected. For
            // example, a selected group that is switched off shows btn_control_switch_selected.
            if(groupOnOff) {
                    groupButtonBooleanDeviceOrGroupDeviceOnOffGrabButtonButtonControlSwitchGrabButtonButtonControlSwitchSelected = androidx.appcompat.content.res.AppCompatResources.getDrawable(powerButton.getContext(), DrawableResources.btn_control_switch);
            }
            else {
                    groupButtonBooleanDeviceOrGroupDeviceOnOffGrabButtonButtonControlSwitchGrabButtonButtonControlSwitchSelected = androidx.appcompat.content.res.AppCompatResources.getDrawable(powerButton.getContext(), DrawableResources.btn_control_switch_selected);
            }
        }

        // Forces the group intensity to 0 when it was not read on this pass. A read value of 0
        // stays 0 either way.
        if((dirtyFlags & 0x400L) == 0 || !groupIntensityNonZero) {
            groupIn14 = 0;
        }
        // Same reset for the device intensity, keyed on bit 0x800.
        if((dirtyFlags & 0x800L) == 0 || !deviceIntensityNonZero) {
            intIntensityDeviceOrGroup1DeviceGroup = 0;
        }

        // Chooses the intensity of the selected target. Example: on the device path with device
        // intensity 75, the seek bar gets 75 and the label gets the intensity string, a space,
        // then "75%".
        if ((dirtyFlags & 0x33L) != 0) {
            // intensity of the current device or of the current group
            intensityItemValueDeviceOrGroupInt1 = deviceOrGroup ? intIntensityDeviceOrGroup1DeviceGroup : groupIn14;
            String intensityText = labelSixth.getResources().getString(StringResources.intensity) + " " + intensityItemValueDeviceOrGroupInt1;
            stringRStringIntensityIntensityItemValue = intensityText + "%";
        }

        // All three views are written together on any pass that re-read the inputs. A pass with
        // none of the 0x33 bits set touches no view.
        if ((dirtyFlags & 0x33L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.powerButton, groupButtonBooleanDeviceOrGroupDeviceOnOffGrabButtonButtonControlSwitchGrabButtonButtonControlSwitchSelected);
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.intensitySeekBar, intensityItemValueDeviceOrGroupInt1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelSixth, stringRStringIntensityIntensityItemValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: mainViewModel.isDeviceOrGroup()
        0x2L: mainViewModel.getMainPageModel()
        0x10L: mainViewModel
        0x20L: rebind everything
        higher bits: outcome of the conditions evaluated in executeBindings
    */
}
