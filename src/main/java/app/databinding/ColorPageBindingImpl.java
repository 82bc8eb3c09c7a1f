/*
 * Binds the color page layout to two view models. The color fragment view model drives the preview
 * background and the title and value texts, and the main view model decides which views are
 * visible. Setters and LiveData callbacks set bits in mDirtyFlags under the object lock and
 * request a rebind. executeBindings then snapshots and clears those bits, re-registers the
 * observed LiveData values and updates only the views whose inputs changed. Visibility is worked
 * out in stages: the bottom-console flag decides whether the device-or-group flag is read. That
 * flag picks the current device's or the current group's power state, and the power state chooses
 * between the console views and the scene container.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.imageview.ShapeableImageView;
import com.valmelor.colbor.model.ColorPageModel;
import com.valmelor.colbor.model.DeviceModel;
import com.valmelor.colbor.model.GroupModel;
import com.valmelor.colbor.model.MainPageModel;
import com.valmelor.colbor.viewmodel.ColorFragmentViewModel;
import com.valmelor.colbor.viewmodel.MainViewModel;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import app.res.ViewIds;

public class ColorPageBindingImpl extends ColorFragmentBinding {
    /**
     * Null because the layout has no included layouts to map.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to binding slots 10 to 19 of the 20-slot array. Slots 0 to 9 hold the views
     * that the constructor passes on or keeps as fields.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.cl_color_adjust, 10);
        sViewsWithIds.put(ViewIds.rv_function, 11);
        sViewsWithIds.put(ViewIds.gridLayout, 12);
        sViewsWithIds.put(ViewIds.cell_8, 13);
        sViewsWithIds.put(ViewIds.btnAddColor, 14);
        sViewsWithIds.put(ViewIds.btnPickAColor, 15);
        sViewsWithIds.put(ViewIds.rulerView, 16);
        sViewsWithIds.put(ViewIds.appCompatImageView2, 17);
        sViewsWithIds.put(ViewIds.rv_preset_value, 18);
        sViewsWithIds.put(ViewIds.ib_shutdown_button, 19);
    }

    /**
     * Root view from slot 0. Its tag is cleared, but executeBindings never writes to it.
     */
    public final FrameLayout mRootFrame;

    /**
     * Slot 1 view. Its background is set to the color from the color fragment view model whenever
     * a bit in the 0x58 mask is dirty.
     */
    public final ShapeableImageView mColorPreview;

    /**
     * Slot 3 container. It is shown or hidden with the same visibility as the other console views.
     */
    public final ConstraintLayout mColorAdjustRoot;

    /**
     * mapBindings scans the root into 20 slots, using the id table above and no includes. The
     * second constructor then takes the views out of that array.
     */
    public ColorPageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    public ColorPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observer slots. It matches local field ids 0 to 3, used by
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 4
                , (com.valmelor.colbor.ui.widget.OperationBoardView) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[14]
                , (com.google.android.material.button.MaterialButton) bindings[15]
                , (android.view.View) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (android.widget.GridLayout) bindings[12]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[19]
                , (com.valmelor.colbor.ui.widget.WithoutConflictImageView) bindings[2]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
                , (com.valmelor.colbor.ui.widget.RulerView) bindings[16]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (com.valmelor.colbor.ui.widget.WithoutConflictRecyclerView) bindings[18]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                );
        // The root and every view that executeBindings writes to have their tag reset to null once
        // captured.
        this.adjustBoard.setTag(null);
        this.fanModeIcon.setTag(null);
        this.primaryActionButton.setTag(null);
        this.colorPreview.setTag(null);
        this.sceneContainer.setTag(null);
        this.mRootFrame = (android.widget.FrameLayout) bindings[0];
        this.mRootFrame.setTag(null);
        this.mColorPreview = (com.google.android.material.imageview.ShapeableImageView) bindings[1];
        this.mColorPreview.setTag(null);
        this.mColorAdjustRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mColorAdjustRoot.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned. Its 0x40 bit lies in both the 0x58 and
        // the 0x67 masks, so the first pass can fill all bound views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x40 alone already opens both update groups, so any
            // pending bits would add nothing.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a change is waiting for executeBindings. This includes the
            // all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a LiveData change by observer slot: 0 is device-or-group, 1 the main page model,
        // 2 the bottom-console flag and 3 the color page model. A true result tells the base
        // binding that a rebind is needed; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onDeviceOrGroupChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onMainPageChanged((androidx.lifecycle.LiveData<com.valmelor.colbor.model.MainPageModel>) object, fieldId);
            case 2 :
                return onShowBottomConsoleChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onColorPageChanged((androidx.lifecycle.LiveData<com.valmelor.colbor.model.ColorPageModel>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x8, which is in the 0x58 mask, so the next pass recomputes the preview color and
     * both texts. Other field ids are ignored.
     */
    public final boolean onColorPageChanged(androidx.lifecycle.LiveData<com.valmelor.colbor.model.ColorPageModel> ColorPageLiveData, int fieldId) {
        switch (fieldId) {
            // 0 stands for any change of the observed value
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2 is in the 0x67 mask, so a new main page value reruns the visibility logic.
     */
    private boolean onMainPageChanged(androidx.lifecycle.LiveData<com.valmelor.colbor.model.MainPageModel> MainPageLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 is in the 0x67 mask. The console flag is the first value that logic reads.
     */
    private boolean onShowBottomConsoleChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ShowBottomConsoleLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x1 is in the 0x67 mask, so switching between device and group recomputes visibility.
     */
    private boolean onDeviceOrGroupChanged(androidx.lifecycle.LiveData<java.lang.Boolean> DeviceOrGroupLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setColorFragmentViewModel(com.valmelor.colbor.viewmodel.ColorFragmentViewModel ColorFragmentViewModel) {
        // Bit 0x10 is in the 0x58 mask but not the 0x67 one. A new color view model therefore
        // refreshes only the color preview and the texts, and that pass moves observer slot 3 onto
        // the new model's page LiveData.
        this.mColorFragmentViewModel = ColorFragmentViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setMainViewModel(com.valmelor.colbor.viewmodel.MainViewModel MainViewModel) {
        // Bit 0x20 is in the 0x67 mask only. A new main view model re-reads its LiveData values as
        // needed and recomputes visibility, while the color outputs are left alone.
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A change that arrives during this pass sets a fresh
        // bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ColorFragmentViewModel colorFragmentViewModel = mColorFragmentViewModel;
        MainViewModel mainViewModel = mMainViewModel;
        // Defaults apply when a view model or a value is missing: null texts, a color of 0 (fully
        // transparent) and false flags.
        java.lang.String colorFragmentViewModelGetFunctionTitleValue = null;
        java.lang.String colorFragmentViewModelGetFunctionValueValue = null;
        int colorFragmentViewModelGetColorValue = 0;
        boolean showBottomConsoleValue = false;
        boolean deviceOrGroupValue = false;
        boolean groupOnOffMachine = false;
        boolean deviceOnOffMachine = false;
        int poweredOnVisibility = 0;
        int poweredOffVisibility = 0;
        int consoleVisibility = 0;
        int sceneVisibility = 0;

        // the color fragment view model or its page model changed
        if ((dirtyFlags & 0x58L) != 0) {
            LiveData colorFragmentViewModelColorPageModel = null;
            if (colorFragmentViewModel != null) {
                colorFragmentViewModelColorPageModel = colorFragmentViewModel.getColorPageModel();
            }
            // Re-registering slot 3 on each pass keeps the observer on the current view model's
            // page LiveData, or drops it when there is none. Later changes then arrive through
            // onColorPageChanged.
            updateLiveDataRegistration(3, colorFragmentViewModelColorPageModel);

            ColorPageModel colorPageModelGetValue = null;
            if (colorFragmentViewModelColorPageModel != null) {
                colorPageModelGetValue = (ColorPageModel) colorFragmentViewModelColorPageModel.getValue();
            }

            // With no color view model, the texts stay null and the color stays 0, so the preview
            // gets a transparent background.
            if (colorFragmentViewModel != null) {
                colorFragmentViewModelGetFunctionTitleValue = colorFragmentViewModel.getFunctionTitle(colorPageModelGetValue);
                colorFragmentViewModelGetColorValue = colorFragmentViewModel.getColor(colorPageModelGetValue);
                colorFragmentViewModelGetFunctionValueValue = colorFragmentViewModel.getFunctionValue(colorPageModelGetValue);
            }
        }
        // The 0x67 mask covers full invalidation, a new main view model and the three main
        // LiveData slots. The console flag is read first because it decides whether anything else
        // is needed.
        if ((dirtyFlags & 0x67L) != 0) {
            LiveData mainViewModelShowBottomConsole = null;
            if (mainViewModel != null) {
                mainViewModelShowBottomConsole = mainViewModel.isShowBottomConsole();
            }
            updateLiveDataRegistration(2, mainViewModelShowBottomConsole);

            // A missing LiveData or a null value unboxes to false, which hides the console views
            // and the scene container.
            showBottomConsoleValue = safeUnbox(mainViewModelShowBottomConsole != null ? (Boolean) mainViewModelShowBottomConsole.getValue() : null);
            // The high bits are set only on this local copy. A shown console adds 0x4000 and
            // 0x10000, which open the power-state blocks below; a hidden console adds bits that
            // keep those blocks closed.
            if (showBottomConsoleValue) {
                dirtyFlags |= 0x14000L;
            } else {
                dirtyFlags |= 0xa000L;
            }
        }
        // Reached only when the console is shown. The device-or-group flag then sets 0x100 for a
        // device or 0x80 for a group, so only the needed model is read.
        if ((dirtyFlags & 0x14000L) != 0) {
            LiveData mainViewModelDeviceOrGroup = null;
            if (mainViewModel != null) {
                mainViewModelDeviceOrGroup = mainViewModel.isDeviceOrGroup();
            }
            updateLiveDataRegistration(0, mainViewModelDeviceOrGroup);

            deviceOrGroupValue = safeUnbox(mainViewModelDeviceOrGroup != null ? (Boolean) mainViewModelDeviceOrGroup.getValue() : null);
            if (deviceOrGroupValue) {
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x80L;
            }
        }
        // Exactly one branch marker leads here. Slot 1 is re-registered and the main page value is
        // read once, for whichever branch below is active.
        if ((dirtyFlags & 0x180L) != 0) {
            LiveData mainViewModelMainPageModel = null;
            if (mainViewModel != null) {
                mainViewModelMainPageModel = mainViewModel.getMainPageModel();
            }
            updateLiveDataRegistration(1, mainViewModelMainPageModel);

            MainPageModel mainPageModelGetValue = null;
            if (mainViewModelMainPageModel != null) {
                mainPageModelGetValue = (MainPageModel) mainViewModelMainPageModel.getValue();
            }

            // Group branch: a null page model or group leaves groupOnOffMachine false, so the
            // console views end up hidden and the scene container shown.
            if ((dirtyFlags & 0x80L) != 0) {
                GroupModel currentGroup = null;
                if (mainPageModelGetValue != null) {
                    currentGroup = mainPageModelGetValue.getCurrentGroup();
                }
                if (currentGroup != null) {
                    groupOnOffMachine = currentGroup.isOnOffMachine();
                }
            }
            if ((dirtyFlags & 0x100L) != 0) {
                DeviceModel currentDevice = null;
                if (mainPageModelGetValue != null) {
                    currentDevice = mainPageModelGetValue.getCurrentDevice();
                }
                if (currentDevice != null) {
                    deviceOnOffMachine = currentDevice.isOnOffMachine();
                }
            }
        }
        if ((dirtyFlags & 0x14000L) != 0) {
            // power state of the current device when one is selected, else of the current group
            boolean onOffMachine = deviceOrGroupValue ? deviceOnOffMachine : groupOnOffMachine;
            if ((dirtyFlags & 0x4000L) != 0) {
                dirtyFlags |= onOffMachine ? 0x400L : 0x200L;
            }
            // 0x4000 is set together with 0x10000 at the console check. So this yields VISIBLE
            // when powered on and GONE when off, and poweredOffVisibility below is the reverse.
            poweredOnVisibility = (dirtyFlags & 0x4000L) != 0 && !onOffMachine ? View.GONE : View.VISIBLE;
            if ((dirtyFlags & 0x10000L) != 0) {
                dirtyFlags |= onOffMachine ? 0x800L : 0x1000L;
                poweredOffVisibility = onOffMachine ? View.GONE : View.VISIBLE;
            }
        }
        // Example: with the console shown and a selected device that is powered on, poweredOn is
        // VISIBLE and poweredOff is GONE. The adjust views then appear and the scene container
        // hides; with the console hidden, both results are GONE whatever the power state.
        if ((dirtyFlags & 0x67L) != 0) {
            consoleVisibility = showBottomConsoleValue ? poweredOnVisibility : View.GONE;
            sceneVisibility = showBottomConsoleValue ? poweredOffVisibility : View.GONE;
        }

        // sceneContainer follows the powered-off result, and every other view here follows the
        // powered-on one.
        if ((dirtyFlags & 0x67L) != 0) {
            this.adjustBoard.setVisibility(consoleVisibility);
            this.fanModeIcon.setVisibility(consoleVisibility);
            this.primaryActionButton.setVisibility(consoleVisibility);
            this.colorPreview.setVisibility(consoleVisibility);
            this.sceneContainer.setVisibility(sceneVisibility);
            this.mColorAdjustRoot.setVisibility(consoleVisibility);
        }
        // Written only on full invalidation or when the color view model or its page model
        // changed, so visibility-only updates leave these views untouched.
        if ((dirtyFlags & 0x58L) != 0) {
            ViewBindingAdapter.setBackground(this.mColorPreview, Converters.convertColorToDrawable(colorFragmentViewModelGetColorValue));
            TextViewBindingAdapter.setText(this.titleText, colorFragmentViewModelGetFunctionTitleValue);
            TextViewBindingAdapter.setText(this.valueText, colorFragmentViewModelGetFunctionValueValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
