/*
 * Drives a control panel from four LiveData sources held by two view models: the visibility of its
 * views, plus its function title and level text. IntFragmentViewModel supplies a page model that
 * becomes the two strings. MainViewModel supplies whether the bottom console shows, whether a
 * device or a group is current, and the main page model holding the current device and group.
 * executeBindings reads these in dependency order and registers each LiveData in its own slot from
 * 0 to 3, so an emission sets the matching dirty bit through onFieldChange. The panel views show
 * when the console is shown and the current target is on; the bottom console layout shows when the
 * console is shown and the target is off.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ViewIds;

import com.valmelor.colbor.model.DeviceModel;
import com.valmelor.colbor.model.GroupModel;
import com.valmelor.colbor.model.IntPageModel;
import com.valmelor.colbor.model.MainPageModel;
import com.valmelor.colbor.ui.widget.OperationBoardView;
import com.valmelor.colbor.ui.widget.RulerView;
import com.valmelor.colbor.ui.widget.WithoutConflictImageView;
import com.valmelor.colbor.ui.widget.WithoutConflictRecyclerView;
import com.valmelor.colbor.viewmodel.IntFragmentViewModel;
import com.valmelor.colbor.viewmodel.MainViewModel;

public class IntFunctionPanelBinding extends IntFragmentBinding  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewIndexMap;
    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(ViewIds.rv_function, 9);
        viewIndexMap.put(ViewIds.rulerView, 10);
        viewIndexMap.put(ViewIds.appCompatImageView2, 11);
        viewIndexMap.put(ViewIds.rv_preset_value, 12);
        viewIndexMap.put(ViewIds.ib_shutdown_button, 13);
    }
    // views
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout rootLayout;
    // binding
    public long dirtyFlags = -1L;

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        IntFragmentViewModel fragmentViewModel = this.intFragmentViewModel;
        MainViewModel mainViewModel = this.viewModel;
        String functionName;
        String functionLevel;
        // The 0x51 mask covers bits 1, 16 and 64: a new page model value, a new fragment view
        // model, or a full rebind.
        if ((dirtyFlags & 0x51L) != 0) {
            LiveData<IntPageModel> intPageModelLiveData = null;
            if (fragmentViewModel != null) {
                intPageModelLiveData = fragmentViewModel.getIntPageModel();
            }
            // Puts the observer for this LiveData in slot 0, so a later emission reaches
            // onIntPageModelChanged.
            updateLiveDataRegistration(0, intPageModelLiveData);
            IntPageModel intPageModel = null;
            if (intPageModelLiveData != null) {
                intPageModel = intPageModelLiveData.getValue();
            }
            if (fragmentViewModel != null) {
                functionName = fragmentViewModel.getFunctionTitle(intPageModel);
                functionLevel = fragmentViewModel.getFunctionValue(intPageModel);
            } else {
                functionName = null;
                functionLevel = null;
            }
        } else {
            functionName = null;
            functionLevel = null;
        }
        // The 0x6e mask covers bits 2, 4, 8, 32 and 64. Any change on the MainViewModel side
        // therefore re-reads the console flag, which gates every step below.
        long consoleFlags = dirtyFlags & 0x6eL;
        boolean showBottomConsole;
        if (consoleFlags != 0) {
            LiveData<Boolean> showBottomConsoleLiveData = null;
            if (mainViewModel != null) {
                showBottomConsoleLiveData = mainViewModel.isShowBottomConsole();
            }
            updateLiveDataRegistration(3, showBottomConsoleLiveData);
            showBottomConsole = safeUnbox(showBottomConsoleLiveData != null ? showBottomConsoleLiveData.getValue() : null);
            if (consoleFlags != 0) {
                // A shown console adds 0x4000 and 0x10000, which enable the device-or-group read
                // and both power-state visibility values. A hidden console adds 0x2000 and 0x8000
                // instead, so the remaining MainViewModel LiveData are neither read nor registered
                // on this pass.
                dirtyFlags |= showBottomConsole ? 0x14000L : 0xa000L;
            }
        } else {
            showBottomConsole = false;
        }
        long deviceOrGroupFlags = dirtyFlags & 0x14000L;
        boolean isDeviceMode;
        if (deviceOrGroupFlags != 0) {
            LiveData<Boolean> deviceOrGroupLiveData = null;
            if (mainViewModel != null) {
                deviceOrGroupLiveData = mainViewModel.isDeviceOrGroup();
            }
            updateLiveDataRegistration(1, deviceOrGroupLiveData);
            isDeviceMode = safeUnbox(deviceOrGroupLiveData != null ? deviceOrGroupLiveData.getValue() : null);
            if (deviceOrGroupFlags != 0) {
                // Chooses which target the next block reads: 0x100 selects the current device and
                // 0x80 the current group.
                dirtyFlags |= isDeviceMode ? 0x100L : 0x80L;
            }
        } else {
            isDeviceMode = false;
        }
        boolean groupOnOff;
        boolean deviceOnOff;
        // These branch bits are only set when the console is shown. A missing main page model,
        // device or group counts as off.
        if ((dirtyFlags & 0x180L) != 0) {
            LiveData<MainPageModel> mainPageModelLiveData = null;
            if (mainViewModel != null) {
                mainPageModelLiveData = mainViewModel.getMainPageModel();
            }
            updateLiveDataRegistration(2, mainPageModelLiveData);
            MainPageModel mainPageModel = null;
            if (mainPageModelLiveData != null) {
                mainPageModel = mainPageModelLiveData.getValue();
            }
            if ((dirtyFlags & 0x80L) != 0) {
                GroupModel groupModel = null;
                if (mainPageModel != null) {
                    groupModel = mainPageModel.getCurrentGroup();
                }
                if (groupModel != null) {
                    groupOnOff = groupModel.isOnOffMachine();
                } else {
                    groupOnOff = false;
                }
            } else {
                groupOnOff = false;
            }
            if ((dirtyFlags & 0x100L) != 0) {
                DeviceModel deviceModel = null;
                if (mainPageModel != null) {
                    deviceModel = mainPageModel.getCurrentDevice();
                }
                if (deviceModel != null) {
                    deviceOnOff = deviceModel.isOnOffMachine();
                } else {
                    deviceOnOff = false;
                }
            } else {
                deviceOnOff = false;
            }
        } else {
            deviceOnOff = false;
            groupOnOff = false;
        }
        int visibleWhenOn;
        int visibleWhenOff;
        if ((dirtyFlags & 0x14000L) != 0) {
            // the current device or group decides the power state
            boolean isOn = isDeviceMode ? deviceOnOff : groupOnOff;
            if ((dirtyFlags & 0x4000L) != 0) {
                dirtyFlags |= isOn ? 1024L : 512L;
            }
            // Example: with the console shown and the target off, isOn is false, so visibleWhenOn
            // becomes 8 (View.GONE) and visibleWhenOff stays 0 (View.VISIBLE). A target that is on
            // gives the reverse.
            visibleWhenOn = (dirtyFlags & 0x4000L) != 0 && !isOn ? 8 : 0;
            long offFlags = dirtyFlags & 0x10000L;
            if (offFlags != 0) {
                boolean isOff = !isOn;
                if (offFlags != 0) {
                    dirtyFlags |= isOff ? 4096L : 2048L;
                }
                if (!isOff) {
                    visibleWhenOff = 8;
                } else {
                    visibleWhenOff = 0;
                }
            } else {
                visibleWhenOff = 0;
            }
        } else {
            visibleWhenOff = 0;
            visibleWhenOn = 0;
        }
        long visibilityFlags = dirtyFlags & 0x6eL;
        int bottomConsoleLayoutVisibility;
        int panelVisibility;
        if (visibilityFlags != 0) {
            // A hidden console gives both values 8, hiding the panel and the bottom console
            // together. A shown console lets each take the value worked out from the power state.
            bottomConsoleLayoutVisibility = showBottomConsole ? visibleWhenOff : 8;
            panelVisibility = !showBottomConsole ? 8 : visibleWhenOn;
        } else {
            bottomConsoleLayoutVisibility = 0;
            panelVisibility = 0;
        }
        if (visibilityFlags != 0) {
            this.groupIcon.setVisibility(panelVisibility);
            this.onOffIcon.setVisibility(panelVisibility);
            this.optionImage.setVisibility(panelVisibility);
            this.bottomConsoleLayout.setVisibility(bottomConsoleLayoutVisibility);
            this.contentLayout.setVisibility(panelVisibility);
            this.operationBoard.setVisibility(panelVisibility);
        }
        // The title and level are written only for the page-model bits, so MainViewModel changes
        // never touch this text.
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.groupNameText, functionName);
            TextViewBindingAdapter.setText(this.intensityText, functionLevel);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 falls inside both the 0x51 and 0x6e masks, so a single pass re-reads every
            // source.
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    /**
     * Handles an emission from slot 0 and rejects any nonzero fieldId as unhandled. Setting bit 1
     * makes the next pass recompute the two strings.
     */
    public final boolean onIntPageModelChanged(LiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }
    /**
     * This handler and the next two follow the same pattern for slots 1, 2 and 3, setting bits 2,
     * 4 and 8. Returning true is what lets ViewDataBinding schedule the rebind.
     */
    private boolean onDeviceOrGroupChanged(LiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }
    private boolean onMainPageModelChanged(LiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }
    private boolean onShowBottomConsoleChanged(LiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }
    /**
     * Dispatches on the slot number passed to updateLiveDataRegistration. The super constructor
     * reserves 4 slots, numbered 0 to 3.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onIntPageModelChanged((LiveData) object, fieldId);
            case 1:
                return onDeviceOrGroupChanged((LiveData) object, fieldId);
            case 2:
                return onMainPageModelChanged((LiveData) object, fieldId);
            case 3:
                return onShowBottomConsoleChanged((LiveData) object, fieldId);
            default:
                return false;
        }
    }
    /**
     * Bit 16 lies only in the 0x51 mask, so a new fragment view model recomputes the text but not
     * the visibility. Observers are told that variable id 18 changed.
     */
    @Override
    public void setIntFragmentViewModel(IntFragmentViewModel intFragmentViewModel) {
        this.intFragmentViewModel = intFragmentViewModel;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * Bit 32 lies only in the 0x6e mask, so a new main view model drives the visibility path.
     * Observers are told that variable id 43 changed.
     */
    @Override
    public void setMainViewModel(MainViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    /**
     * Accepts only ids 18 and 43, the same ids the setters notify. Any other id returns false,
     * reporting that the variable is not part of this layout.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        if (18 == variableId) {
            setIntFragmentViewModel((IntFragmentViewModel) variable);
        } else if (43 == variableId) {
            setMainViewModel((MainViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
    public IntFunctionPanelBinding(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots: 0 is the root layout, 1 to 8 are views found by tag, and 9 to 13 come
        // from viewIndexMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includedLayouts, viewIndexMap));
    }
    public IntFunctionPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4, (AppCompatImageView) bindings[11], (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[7], (AppCompatImageButton) bindings[13], (WithoutConflictImageView) bindings[1], (LinearLayoutCompat) bindings[8], (OperationBoardView) bindings[6], (RulerView) bindings[10], (RecyclerView) bindings[9], (WithoutConflictRecyclerView) bindings[12], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4]);
        this.groupIcon.setTag(null);
        this.onOffIcon.setTag(null);
        this.optionImage.setTag(null);
        this.bottomConsoleLayout.setTag(null);
        // The root layout and contentLayout are not passed to the super constructor, so they are
        // kept here. contentLayout, in slot 2, follows panelVisibility.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.operationBoard.setTag(null);
        this.groupNameText.setTag(null);
        this.intensityText.setTag(null);
        setRootTag(root);
        // Setting bit 64 makes the first pass read all four sources and set every view.
        invalidateAll();
    }
}
