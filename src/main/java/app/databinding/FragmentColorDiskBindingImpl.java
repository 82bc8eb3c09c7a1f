/*
 * Binds the color-disk fragment's views to two view models. ColorFragmentViewModel drives whether
 * the disk or the color grid is visible and supplies the disk function title and value.
 * MainViewModel drives the bottom console, the power on/off panels and the hue, intensity and
 * saturation labels. Setters and LiveData callbacks only set bits in mDirtyFlags and schedule a
 * rebind; executeBindings() later takes and clears those bits, re-reads only the sources whose
 * bits are set, and writes only the views those bits guard. LiveData slots are registered inside
 * executeBindings(), so a view model must be set and a pass must run before its LiveData changes
 * reach onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.res.ViewIds;
import com.valmelor.colbor.model.ColorPageModel;
import com.valmelor.colbor.model.DeviceModel;
import com.valmelor.colbor.model.GroupModel;
import com.valmelor.colbor.model.MainPageModel;
import com.valmelor.colbor.model.enumerate.BottomConsoleType;
import com.valmelor.colbor.ui.widget.ColorPickerView;
import com.valmelor.colbor.ui.widget.OperationBoardView;
import com.valmelor.colbor.ui.widget.RulerView;
import com.valmelor.colbor.ui.widget.WithoutConflictRecyclerView;
import com.valmelor.colbor.viewmodel.ColorFragmentViewModel;
import com.valmelor.colbor.viewmodel.MainViewModel;
import app.res.StringResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentColorDiskBindingImpl extends FragmentColorDiskBinding  {

    /**
     * Null because this layout has no included binding layouts; it is passed to mapBindings
     * together with sViewsWithIds.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its index in the 24-slot array that mapBindings fills, covering slots
     * 11 to 23. The constructor casts those same indices, for example slot 14 to ColorPickerView,
     * so an index changed here must change there too.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Root view at slot 0. It and diskLayout are kept as fields here because they are not among
     * the views handed to the superclass constructor.
     */
    public final FrameLayout rootFrame;
    /**
     * Slot 7; executeBindings() sets its visibility from the bottom console type.
     */
    public final ConstraintLayout diskLayout;
    // 0x1 isDeviceOrGroup, 0x2 colorPageModel, 0x4 mainPageModel, 0x8 showBottomConsole,
    // 0x10 colorFragmentViewModel, 0x20 mainViewModel, 0x40 all
    public long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.cl_color_disk, 11);
        sViewsWithIds.put(ViewIds.view_disk_color, 12);
        sViewsWithIds.put(ViewIds.ll_disk_setting_box, 13);
        sViewsWithIds.put(ViewIds.cp_view, 14);
        sViewsWithIds.put(ViewIds.btnAddColor, 15);
        sViewsWithIds.put(ViewIds.constraintLayout, 16);
        sViewsWithIds.put(ViewIds.OperationBoardView, 17);
        sViewsWithIds.put(ViewIds.ib_power_button, 18);
        sViewsWithIds.put(ViewIds.cell_8, 19);
        sViewsWithIds.put(ViewIds.rulerView, 20);
        sViewsWithIds.put(ViewIds.appCompatImageView2, 21);
        sViewsWithIds.put(ViewIds.rv_preset_value, 22);
        sViewsWithIds.put(ViewIds.ib_shutdown_button, 23);
    }

    /**
     * Resolves the inflated layout's views into a 24-slot array before delegating; 24 must exceed
     * the highest index used, 23.
     */
    public FragmentColorDiskBindingImpl(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 24, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the resolved view array, casts most slots into the superclass fields, clears the
     * layout tags of the views at slots 0 to 10, ties the root view to this binding and schedules
     * the first full pass.
     */
    public FragmentColorDiskBindingImpl(androidx.databinding.DataBindingComponent component, View view, Object[] binds) {
        // The 4 is the number of observed LiveData slots. Slots 0 to 3 must match the cases in
        // onFieldChange and the updateLiveDataRegistration calls in executeBindings().
        super(component, view, 4
                , (OperationBoardView) binds[17]
                , (androidx.appcompat.widget.AppCompatImageView) binds[21]
                , (androidx.appcompat.widget.AppCompatImageButton) binds[15]
                , (View) binds[19]
                , (ConstraintLayout) binds[11]
                , (ConstraintLayout) binds[16]
                , (ColorPickerView) binds[14]
                , (GridLayout) binds[6]
                , (androidx.appcompat.widget.AppCompatImageButton) binds[18]
                , (androidx.appcompat.widget.AppCompatImageButton) binds[23]
                , (LinearLayoutCompat) binds[13]
                , (LinearLayoutCompat) binds[4]
                , (ConstraintLayout) binds[5]
                , (LinearLayoutCompat) binds[10]
                , (RulerView) binds[20]
                , (WithoutConflictRecyclerView) binds[22]
                , (androidx.appcompat.widget.AppCompatTextView) binds[1]
                , (androidx.appcompat.widget.AppCompatTextView) binds[3]
                , (androidx.appcompat.widget.AppCompatTextView) binds[2]
                , (androidx.appcompat.widget.AppCompatTextView) binds[8]
                , (androidx.appcompat.widget.AppCompatTextView) binds[9]
                , (View) binds[12]);
        // Clears the tags that mapBindings used to find these views, which are the views at slots
        // 0 to 10.
        this.diskCells.setTag(null);
        this.llBottomConsole.setTag(null);
        this.clPowerOn.setTag(null);
        this.llPowerOff.setTag(null);
        this.rootFrame = (FrameLayout) binds[0];
        this.rootFrame.setTag(null);
        this.diskLayout = (ConstraintLayout) binds[7];
        this.diskLayout.setTag(null);
        this.tvHue.setTag(null);
        this.tvIntensity.setTag(null);
        this.tvSaturation.setTag(null);
        this.tvDiskFunctionTitle.setTag(null);
        this.tvDiskFunctionValue.setTag(null);
        setRootTag(view);
        // Narrows mDirtyFlags from its initial -1 to the all bit and schedules the first
        // executeBindings() pass, so every bound view gets its initial value.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        // Nonzero means some source changed since the last executeBindings() took the flags. The
        // same lock guards every write to mDirtyFlags.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 is the all bit 0x40, so every block in executeBindings() runs on the next pass.
            mDirtyFlags = 64;
        }
        // The flags are set before requestRebind() schedules the pass, so that pass sees them.
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int index, Object bind, int prop) {
        // index is the slot passed to updateLiveDataRegistration in executeBindings(): 0
        // isDeviceOrGroup, 1 colorPageModel, 2 mainPageModel, 3 showBottomConsole. An unknown slot
        // returns false and leaves the flags untouched.
        switch(index) {
            case 0:
                return onDeviceOrGroupChanged((LiveData) bind, prop);
            case 1:
                return onColorPageChanged((LiveData) bind, prop);
            case 2:
                return onMainPageChanged((LiveData) bind, prop);
            case 3:
                return onShowBottomConsoleChanged((LiveData) bind, prop);
        }
        return false;
    }
    /**
     * Only prop 0, the change a LiveData observer reports, sets bit 0x2; any other prop returns
     * false and marks nothing.
     */
    private boolean onColorPageChanged(LiveData bind, int prop) {
        switch (prop) {
            case 0: {
                synchronized(this) {
                    this.mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule as onColorPageChanged, for slot 0 and bit 0x1.
     */
    private boolean onDeviceOrGroupChanged(LiveData bind, int prop) {
        switch (prop) {
            case 0: {
                synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule for slot 3 and bit 0x8, which only the bottom console masks 0x6d and 0x68 test.
     */
    private boolean onShowBottomConsoleChanged(LiveData bind, int prop) {
        switch (prop) {
            case 0: {
                synchronized(this) {
                    this.mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule for slot 2 and bit 0x4, which is part of mask 0x65, so the device/group choice and
     * the main page are both re-read.
     */
    private boolean onMainPageChanged(LiveData bind, int prop) {
        switch (prop) {
            case 0: {
                synchronized(this) {
                    this.mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x10 appears only in the color-page mask 0x52. The next pass therefore re-reads
     * getColorPageModel() from the new view model and moves slot 1's registration to it, while the
     * main-view-model parts are left alone.
     */
    @Override
    public void setColorFragmentViewModel(ColorFragmentViewModel ColorFragmentViewModel) {
        this.colorFragmentViewModel = ColorFragmentViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is in the masks 0x6d, 0x65 and 0x68. The next pass re-reads isDeviceOrGroup and
     * isShowBottomConsole and, through the gating bits, getMainPageModel(), re-registering slots
     * 0, 3 and 2.
     */
    @Override
    public void setMainViewModel(MainViewModel MainViewModel) {
        this.mainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        // Copies and clears the flags in one locked step. A change arriving during this pass sets
        // bits in the field for the next pass instead of being erased when this one finishes. The
        // rest of the pass works on the local copy, which it also extends with derived bits.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Both view models are read once, so the whole pass uses the same pair even if a setter
        // runs meanwhile.
        ColorFragmentViewModel colorFragmentViewModel = this.colorFragmentViewModel;
        MainViewModel mainViewModel = this.mainViewModel;
        // 0x52 combines the all bit, colorFragmentViewModel and colorPageModel, the three sources
        // the disk views depend on.
        long colorPageDirty = mDirtyFlags & 0x52L;
        String DiskFunctionValue;
        int diskVisibility;
        int colorGridVisibility;
        String DiskFunctionTitle;
        if (colorPageDirty != 0L) {
            LiveData colorPageModel;
            if (colorFragmentViewModel != null) {
                colorPageModel = colorFragmentViewModel.getColorPageModel();
            } else {
                colorPageModel = null;
            }
            // Registering on each such pass keeps slot 1 observing the current view model's
            // LiveData; with no view model the slot is given null.
            updateLiveDataRegistration(1, colorPageModel);
            ColorPageModel getValueColor;
            if (colorPageModel != null) {
                getValueColor = (ColorPageModel) colorPageModel.getValue();
            } else {
                getValueColor = null;
            }
            BottomConsoleType bottomConsoleType;
            if (colorFragmentViewModel != null) {
                // The view model derives all three values from the page value, which is null when
                // the LiveData holds nothing.
                bottomConsoleType = colorFragmentViewModel.getBottomConsoleType(getValueColor);
                DiskFunctionTitle = colorFragmentViewModel.getDiskFunctionTitle(getValueColor);
                DiskFunctionValue = colorFragmentViewModel.getDiskFunctionValue(getValueColor);
            } else {
                DiskFunctionValue = null;
                bottomConsoleType = null;
                DiskFunctionTitle = null;
            }
            boolean UHideOrShowDisk1 = bottomConsoleType == BottomConsoleType.SeekBar;
            boolean UShowDisk2 = bottomConsoleType == BottomConsoleType.ColorGrid;
            if (colorPageDirty != 0L) {
                mDirtyFlags |= UHideOrShowDisk1 ? 68719476736L : 34359738368L;
            }
            if ((mDirtyFlags & 0x52L) != 0L) {
                mDirtyFlags |= UShowDisk2 ? 17179869184L : 8589934592L;
            }
            // Example: SeekBar gives the disk 0 (VISIBLE) and the grid 8 (GONE), and ColorGrid
            // gives the reverse. A null view model or any other type leaves both GONE.
            diskVisibility = UHideOrShowDisk1 ? 0 : 8;
            colorGridVisibility = UShowDisk2 ? 0 : 8;
        } else {
            diskVisibility = 0;
            colorGridVisibility = 0;
            DiskFunctionValue = null;
            DiskFunctionTitle = null;
        }
        boolean isDeviceOrGroupValue;
        int bottomVisibility;
        // 0x6d joins every bit the device/group choice and the bottom console depend on: all,
        // mainViewModel, showBottomConsole, mainPageModel and isDeviceOrGroup.
        if ((0x6dL & mDirtyFlags) != 0L) {
            // 0x65 leaves out showBottomConsole, so a change only to that LiveData does not
            // re-read isDeviceOrGroup or the main page.
            long deviceOrGroupDirty = mDirtyFlags & 0x65L;
            if (deviceOrGroupDirty != 0L) {
                LiveData deviceOrGroup;
                if (mainViewModel != null) {
                    deviceOrGroup = mainViewModel.isDeviceOrGroup();
                } else {
                    deviceOrGroup = null;
                }
                updateLiveDataRegistration(0, deviceOrGroup);
                // safeUnbox turns a null Boolean into false, so a missing view model or an unset
                // value selects the group path.
                isDeviceOrGroupValue = ViewDataBinding.safeUnbox(deviceOrGroup != null ? (Boolean) deviceOrGroup.getValue() : null);
                if (deviceOrGroupDirty != 0L) {
                    // The device bits 0x40000000, 0x400000, 0x4000 and 0x1000 gate the reads of
                    // the device's saturation, power state, hue and intensity below. The group
                    // bits 0x20000000, 0x200000, 0x2000 and 0x800 do the same for the group.
                    // Exactly one set is added, so only the selected source is read.
                    if (isDeviceOrGroupValue) {
                        mDirtyFlags |= 0x40405000L;
                    } else {
                        mDirtyFlags |= 0x20202800L;
                    }
                }
            } else {
                isDeviceOrGroupValue = false;
            }
            // 0x68 is all, mainViewModel and showBottomConsole; neither isDeviceOrGroup nor the
            // main page affects the console.
            long bottomConsoleDirty = mDirtyFlags & 0x68L;
            if (bottomConsoleDirty != 0L) {
                LiveData showBottomConsole;
                if (mainViewModel != null) {
                    showBottomConsole = mainViewModel.isShowBottomConsole();
                } else {
                    showBottomConsole = null;
                }
                updateLiveDataRegistration(3, showBottomConsole);
                boolean showBottomConsoleValue = ViewDataBinding.safeUnbox(showBottomConsole != null ? (Boolean) showBottomConsole.getValue() : null);
                if (bottomConsoleDirty != 0L) {
                    mDirtyFlags |= showBottomConsoleValue ? 256L : 128L;
                }
                // A null Boolean unboxes to false, so the console stays GONE (8) until the
                // LiveData holds true.
                if (!showBottomConsoleValue) {
                    bottomVisibility = 8;
                } else {
                    bottomVisibility = 0;
                }
            } else {
                bottomVisibility = 0;
            }
        } else {
            isDeviceOrGroupValue = false;
            bottomVisibility = 0;
        }
        int groupSaturation;
        boolean hasGroupSaturation;
        int groupIntensity;
        boolean hasGroupIntensity;
        boolean groupOnOffMachine;
        int groupHue;
        boolean hasGroupHue;
        int deviceHue;
        boolean hasDeviceHue;
        boolean deviceOnOffMachine;
        int deviceIntensity;
        boolean hasDeviceIntensity;
        int deviceSaturation;
        boolean hasDeviceSaturation;
        // 0x60607800 is the union of the device and group gating bits. The main page is therefore
        // read, and slot 2 registered, only on a pass where mask 0x65 was dirty.
        if ((mDirtyFlags & 0x60607800L) != 0L) {
            LiveData mainPageModel;
            if (mainViewModel != null) {
                mainPageModel = mainViewModel.getMainPageModel();
            } else {
                mainPageModel = null;
            }
            updateLiveDataRegistration(2, mainPageModel);
            MainPageModel mainPageValue;
            if (mainPageModel != null) {
                mainPageValue = (MainPageModel) mainPageModel.getValue();
            } else {
                mainPageValue = null;
            }
            // Group values are read only when the group gating bits were added, that is when
            // isDeviceOrGroupValue was false.
            if ((mDirtyFlags & 0x20202800L) != 0L) {
                GroupModel currentGroup;
                if (mainPageValue != null) {
                    currentGroup = mainPageValue.getCurrentGroup();
                } else {
                    currentGroup = null;
                }
                long saturationDirty = mDirtyFlags & 0x20000000L;
                if (saturationDirty != 0L) {
                    // A null main page value or no current group yields 0, so the matching
                    // has-flag is false.
                    if (currentGroup != null) {
                        groupSaturation = currentGroup.getSaturation();
                    } else {
                        groupSaturation = 0;
                    }
                    hasGroupSaturation = groupSaturation != 0;
                    if (saturationDirty != 0L) {
                        mDirtyFlags |= hasGroupSaturation ? 1048576L : 524288L;
                    }
                } else {
                    groupSaturation = 0;
                    hasGroupSaturation = false;
                }
                long intensityDirty = mDirtyFlags & 0x800L;
                if (intensityDirty != 0L) {
                    if (currentGroup != null) {
                        groupIntensity = currentGroup.getIntensity();
                    } else {
                        groupIntensity = 0;
                    }
                    hasGroupIntensity = groupIntensity != 0;
                    if (intensityDirty != 0L) {
                        mDirtyFlags |= hasGroupIntensity ? 1024L : 512L;
                    }
                } else {
                    groupIntensity = 0;
                    hasGroupIntensity = false;
                }
                if ((mDirtyFlags & 0x200000L) != 0L && currentGroup != null) {
                    groupOnOffMachine = currentGroup.isOnOffMachine();
                } else {
                    groupOnOffMachine = false;
                }
                long hueDirty = mDirtyFlags & 0x2000L;
                if (hueDirty != 0L) {
                    if (currentGroup != null) {
                        groupHue = currentGroup.getHue();
                    } else {
                        groupHue = 0;
                    }
                    hasGroupHue = groupHue != 0;
                    if (hueDirty != 0L) {
                        mDirtyFlags |= hasGroupHue ? 67108864L : 33554432L;
                    }
                } else {
                    groupHue = 0;
                    hasGroupHue = false;
                }
            } else {
                groupHue = 0;
                groupOnOffMachine = false;
                groupSaturation = 0;
                hasGroupSaturation = false;
                groupIntensity = 0;
                hasGroupIntensity = false;
                hasGroupHue = false;
            }
            // Mirrors the group block and runs only when isDeviceOrGroupValue was true; a null
            // current device gives 0 and false for every value.
            if ((mDirtyFlags & 0x40405000L) != 0L) {
                DeviceModel currentDevice;
                if (mainPageValue != null) {
                    currentDevice = mainPageValue.getCurrentDevice();
                } else {
                    currentDevice = null;
                }
                long hueDirty = mDirtyFlags & 0x4000L;
                if (hueDirty != 0L) {
                    if (currentDevice != null) {
                        deviceHue = currentDevice.getHue();
                    } else {
                        deviceHue = 0;
                    }
                    hasDeviceHue = deviceHue != 0;
                    if (hueDirty != 0L) {
                        mDirtyFlags |= hasDeviceHue ? 268435456L : 134217728L;
                    }
                } else {
                    deviceHue = 0;
                    hasDeviceHue = false;
                }
                // False when its gating bit is clear or no device is selected.
                deviceOnOffMachine = (mDirtyFlags & 0x400000L) != 0L && currentDevice != null ? currentDevice.isOnOffMachine() : false;
                long intensityDirty = mDirtyFlags & 0x1000L;
                if (intensityDirty != 0L) {
                    if (currentDevice != null) {
                        deviceIntensity = currentDevice.getIntensity();
                    } else {
                        deviceIntensity = 0;
                    }
                    hasDeviceIntensity = deviceIntensity != 0;
                    if (intensityDirty != 0L) {
                        mDirtyFlags |= hasDeviceIntensity ? 4294967296L : 2147483648L;
                    }
                } else {
                    deviceIntensity = 0;
                    hasDeviceIntensity = false;
                }
                long saturationDirty = mDirtyFlags & 0x40000000L;
                if (saturationDirty != 0L) {
                    if (currentDevice != null) {
                        deviceSaturation = currentDevice.getSaturation();
                    } else {
                        deviceSaturation = 0;
                    }
                    hasDeviceSaturation = deviceSaturation != 0;
                    if (saturationDirty != 0L) {
                        mDirtyFlags |= hasDeviceSaturation ? 262144L : 131072L;
                    }
                } else {
                    deviceSaturation = 0;
                    hasDeviceSaturation = false;
                }
            } else {
                deviceSaturation = 0;
                hasDeviceSaturation = false;
                deviceOnOffMachine = false;
                deviceHue = 0;
                hasDeviceHue = false;
                deviceIntensity = 0;
                hasDeviceIntensity = false;
            }
        } else {
            deviceSaturation = 0;
            groupHue = 0;
            groupOnOffMachine = false;
            hasDeviceSaturation = false;
            groupSaturation = 0;
            hasGroupSaturation = false;
            deviceOnOffMachine = false;
            deviceHue = 0;
            groupIntensity = 0;
            hasGroupIntensity = false;
            hasDeviceHue = false;
            hasGroupHue = false;
            deviceIntensity = 0;
            hasDeviceIntensity = false;
        }
        // The power panels depend on the same bits as the device/group choice, mask 0x65.
        long powerDirty = mDirtyFlags & 0x65L;
        int powerOnVisibility;
        int powerOffVisibility;
        if (powerDirty != 0L) {
            // the device's power state replaces the group's when a device is selected
            boolean onOffMachine = groupOnOffMachine;
            if (isDeviceOrGroupValue) {
                onOffMachine = deviceOnOffMachine;
            }
            if (powerDirty != 0L) {
                mDirtyFlags |= onOffMachine ? 16842752L : 8421376L;
            }
            // Example: a selected device that is on gives clPowerOn 0 (VISIBLE) and llPowerOff 8
            // (GONE). A device that is off, or no device or group at all, gives the reverse.
            powerOnVisibility = onOffMachine ? 0 : 8;
            powerOffVisibility = onOffMachine ? 8 : 0;
        } else {
            powerOnVisibility = 0;
            powerOffVisibility = 0;
        }
        // Each value is kept only if its gating bit was set this pass and it was nonzero. A zero
        // already fails its has-check and stays 0, and the values of the source not chosen stay 0.
        if ((mDirtyFlags & 0x800L) == 0L || !hasGroupIntensity) {
            groupIntensity = 0;
        }
        if ((mDirtyFlags & 0x40000000L) == 0L || !hasDeviceSaturation) {
            deviceSaturation = 0;
        }
        if ((mDirtyFlags & 0x20000000L) == 0L || !hasGroupSaturation) {
            groupSaturation = 0;
        }
        if ((mDirtyFlags & 0x2000L) == 0L || !hasGroupHue) {
            groupHue = 0;
        }
        if ((mDirtyFlags & 0x4000L) == 0L || !hasDeviceHue) {
            deviceHue = 0;
        }
        // Applies the same keep-or-zero rule to device intensity.
        int deviceIntensityValue = (mDirtyFlags & 0x1000L) != 0L && hasDeviceIntensity ? deviceIntensity : 0;
        long textDirty = mDirtyFlags & 0x65L;
        String hueText;
        String intensityText;
        String saturationText;
        if (textDirty != 0L) {
            // isDeviceOrGroupValue picks the device over the group for each label, matching the
            // power selection above.
            int shownIntensity = isDeviceOrGroupValue ? deviceIntensityValue : groupIntensity;
            int shownHue = isDeviceOrGroupValue ? deviceHue : groupHue;
            int shownSaturation = !isDeviceOrGroupValue ? groupSaturation : deviceSaturation;
            String intensityLabel = this.tvIntensity.getResources().getString(StringResources.intensity) + ": " + shownIntensity;
            hueText = this.tvHue.getResources().getString(StringResources.hue) + ": " + shownHue;
            String saturationLabel = this.tvSaturation.getResources().getString(StringResources.saturation) + ": " + shownSaturation;
            // Example: a shown intensity of 40 gives the intensity string followed by ": 40%".
            // Saturation gets the same percent suffix; hue gets none.
            intensityText = intensityLabel + "%";
            saturationText = saturationLabel + "%";
        } else {
            saturationText = null;
            hueText = null;
            intensityText = null;
        }
        // Each group of views is written only under the mask its values were computed under, so
        // defaults from skipped branches are never written to a view.
        if ((mDirtyFlags & 0x52L) != 0) {
            this.diskCells.setVisibility(colorGridVisibility);
            this.diskLayout.setVisibility(diskVisibility);
            TextViewBindingAdapter.setText(this.tvDiskFunctionTitle, DiskFunctionTitle);
            TextViewBindingAdapter.setText(this.tvDiskFunctionValue, DiskFunctionValue);
        }
        if ((mDirtyFlags & 0x68L) != 0) {
            this.llBottomConsole.setVisibility(bottomVisibility);
        }
        // textDirty is the same 0x65 mask as powerDirty, so the power panels and the three labels
        // always update together.
        if (textDirty != 0L) {
            this.clPowerOn.setVisibility(powerOnVisibility);
            this.llPowerOff.setVisibility(powerOffVisibility);
            TextViewBindingAdapter.setText(this.tvHue, hueText);
            TextViewBindingAdapter.setText(this.tvIntensity, intensityText);
            TextViewBindingAdapter.setText(this.tvSaturation, saturationText);
        }
    }
}
