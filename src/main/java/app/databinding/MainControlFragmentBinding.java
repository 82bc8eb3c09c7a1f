/*
 * Binds the main control screen. It watches four LiveData sources: the CCT page model from the CCT
 * view model, and the bottom-console flag, device-or-group flag and main page model from the main
 * view model. From them it sets the title and subtitle text and the visibility of the control
 * views. Each LiveData change reaches onFieldChange(), which ORs one dirty bit, and setting either
 * view model or calling invalidateAll() sets another. executeBindings() then evaluates in a fixed
 * order: console flag, device-or-group, power state, visibility.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.res.ViewIds;

import com.valmelor.colbor.model.CctModePageModel;
import com.valmelor.colbor.model.DeviceModel;
import com.valmelor.colbor.model.GroupModel;
import com.valmelor.colbor.model.MainPageModel;
import com.valmelor.colbor.ui.widget.OperationBoardView;
import com.valmelor.colbor.ui.widget.RulerView;
import com.valmelor.colbor.ui.widget.WithoutConflictImageView;
import com.valmelor.colbor.ui.widget.WithoutConflictRecyclerView;
import com.valmelor.colbor.viewmodel.CctModeFragmentViewModel;
import com.valmelor.colbor.viewmodel.MainViewModel;

public class MainControlFragmentBinding extends CctModeBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Root FrameLayout in slot 0, found by tag rather than by id.
     */
    public final FrameLayout mboundView0;
    /**
     * Container in slot 2. Its visibility follows the same value as the function bar and the power
     * button.
     */
    public final ConstraintLayout mboundView2;
    // 0x1 deviceOrGroup, 0x2 cctModePageModel, 0x4 mainPageModel, 0x8 showBottomConsole,
    // 0x10 cct mode view model, 0x20 main view model, 0x40 invalidate all
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 9 to 14 are found by id. Slots 0 to 8 come from tags, and the constructor clears
        // those tags.
        sViewsWithIds.put(ViewIds.cl_cct_adjust, 9);
        sViewsWithIds.put(ViewIds.rv_function, 10);
        sViewsWithIds.put(ViewIds.rulerView, 11);
        sViewsWithIds.put(ViewIds.appCompatImageView2, 12);
        sViewsWithIds.put(ViewIds.rv_preset_value, 13);
        sViewsWithIds.put(ViewIds.ib_shutdown_button, 14);
    }

    public MainControlFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Fifteen slots, 0 to 14, matching the highest index cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public MainControlFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed LiveData slots, 0 to 3. These match the slot numbers
        // passed to updateLiveDataRegistration in executeBindings() and the cases in onFieldChange().
        super(bindingComponent, root, 4, (OperationBoardView) bindings[6], (AppCompatImageView) bindings[12], (ConstraintLayout) bindings[9], (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[7], (AppCompatImageButton) bindings[14], (WithoutConflictImageView) bindings[1], (LinearLayoutCompat) bindings[8], (RulerView) bindings[11], (RecyclerView) bindings[10], (WithoutConflictRecyclerView) bindings[13], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4]);
        // Clears the tags of the nine tag-found views, slots 0 to 8, across this and the following
        // lines.
        this.functionOptionBar.setTag(null);
        this.ivLeftIcon.setTag(null);
        this.ibPowerButton.setTag(null);
        this.ivNoConflict.setTag(null);
        this.linearControls.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSubtitle.setTag(null);
        setRootTag(root);
        // Starts from the invalidate-all bit so the first pass in executeBindings() evaluates every expression.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // True whenever any source or view-model bit is waiting, even if the pass would change no
        // view.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Assigns rather than ORs. 64 (0x40) is inside both masks executeBindings() tests on its inputs, 82 and 109,
     * so one pass rebinds every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 64;
        }
        requestRebind();
    }

    /**
     * Slot numbers must match those registered in executeBindings(): 0 device-or-group, 1 CCT page model, 2 main
     * page model, 3 bottom console. Any other slot returns false without marking anything dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onDeviceOrGroupChanged((androidx.lifecycle.LiveData) object, fieldId);
            case 1:
                return onCctModePageChanged((androidx.lifecycle.LiveData) object, fieldId);
            case 2:
                return onMainPageChanged((androidx.lifecycle.LiveData) object, fieldId);
            case 3:
                return onShowBottomConsoleChanged((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 sets bit 0x1 and returns true. Any other id is ignored and returns false. The
     * three handlers below follow the same rule with bits 0x2, 0x4 and 0x8.
     */
    private boolean onDeviceOrGroupChanged(androidx.lifecycle.LiveData mainViewModelDeviceOrGroup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    /**
     * Public, unlike its siblings, but it behaves the same way: fieldId 0 sets 0x2.
     */
    public final boolean onCctModePageChanged(androidx.lifecycle.LiveData cctModeModelCctModePageModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    private boolean onMainPageChanged(androidx.lifecycle.LiveData mainViewModelMainPageModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    private boolean onShowBottomConsoleChanged(androidx.lifecycle.LiveData mainViewModelIsShowBottomConsole, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setCctModeViewModel(CctModeFragmentViewModel CctModeViewModel) {
        this.cctModeViewModel = CctModeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setMainViewModel(MainViewModel mainViewModel) {
        this.mainViewModel = mainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock. A LiveData change during this pass sets fresh
        // bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every intermediate starts as null, false or 0. A missing view model or an unset LiveData
        // value therefore ends in those defaults, with a null check before each dereference.
        CctModeFragmentViewModel cctModeViewModel = this.cctModeViewModel;
        CctModePageModel cctModePageModelValue = null;
        LiveData<CctModePageModel> cctModePageModel = null;
        MainViewModel mainViewModel = this.mainViewModel;
        java.lang.Boolean mainViewModelIsShowBottomConsoleValued = null;
        GroupModel mainViewModelMainPageModelCurrentGroupModel = null;
        DeviceModel mainViewModelMainPageModelCurrentDevice = null;
        LiveData<MainPageModel> mainViewModelMainPageModel = null;
        boolean onOffS = false;
        java.lang.Boolean mainViewModelDeviceOrGroupValued = null;
        boolean onOff = false;
        boolean OnOffS = false;
        boolean onOffValueS = false;
        LiveData<java.lang.Boolean> mainViewModelIsShowBottomConsole = null;
        MainPageModel mainViewModelMainPageModelValue = null;
        LiveData<java.lang.Boolean> isDeviceOrGroup = null;
        java.lang.String cctModePageModelTitle = null;
        boolean isShowBottomConsoleValued = false;
        boolean mainViewModelDeviceOrGroupValue = false;
        int m8 = 0;
        int mainViewModelIsShowBottomConsoleBooleanValueViewVISIBLEViewGONE2 = 0;
        java.lang.String cctModePageModelSubtitle = null;
        int flag = 0;
        int mIndex = 0;
        // 82 is 0x40 | 0x10 | 0x2: invalidate-all, the CCT view model, or a CCT page change.
        if ((dirtyFlags & 82) != 0) {
            if (cctModeViewModel != null) {
                cctModePageModel = cctModeViewModel.getCctModePageModel();
            }
            // Slot 1 pairs with case 1 in onFieldChange(), which sets 0x2.
            updateLiveDataRegistration(1, cctModePageModel);
            if (cctModePageModel != null) {
                cctModePageModelValue = cctModePageModel.getValue();
            }
            // Called even when the page value is null, for example before the LiveData holds a
            // value. The view model decides what text that gives.
            if (cctModeViewModel != null) {
                cctModePageModelTitle = cctModeViewModel.getFunctionTitle(cctModePageModelValue);
                cctModePageModelSubtitle = cctModeViewModel.getFunctionValue(cctModePageModelValue);
            }
        }
        // 109 is 0x40 | 0x20 | 0x8 | 0x4 | 0x1, covering every main-view-model input. Slot 3 is
        // handled first because the console flag decides whether the other two sources are read at
        // all.
        if ((dirtyFlags & 109) != 0) {
            if (mainViewModel != null) {
                mainViewModelIsShowBottomConsole = mainViewModel.isShowBottomConsole();
            }
            updateLiveDataRegistration(3, mainViewModelIsShowBottomConsole);
            if (mainViewModelIsShowBottomConsole != null) {
                mainViewModelIsShowBottomConsoleValued = mainViewModelIsShowBottomConsole.getValue();
            }
            // safeUnbox turns a null value into false. An unset console flag therefore hides the
            // controls, as traced below.
            isShowBottomConsoleValued = safeUnbox(mainViewModelIsShowBottomConsoleValued);
            if ((dirtyFlags & 109) != 0) {
                if (isShowBottomConsoleValued) {
                    // 81920 is 65536 | 16384, and 40960 is 32768 | 8192. Only the first pair is
                    // tested below, so with the console hidden the device, page and power steps
                    // are skipped.
                    dirtyFlags |= 81920;
                } else {
                    dirtyFlags |= 40960;
                }
            }
        }
        // Runs only with the console shown. Slot 0 pairs with case 0 in onFieldChange(), which
        // sets 0x1.
        if ((dirtyFlags & 81920) != 0) {
            if (mainViewModel != null) {
                isDeviceOrGroup = mainViewModel.isDeviceOrGroup();
            }
            updateLiveDataRegistration(0, isDeviceOrGroup);
            if (isDeviceOrGroup != null) {
                mainViewModelDeviceOrGroupValued = isDeviceOrGroup.getValue();
            }
            mainViewModelDeviceOrGroupValue = safeUnbox(mainViewModelDeviceOrGroupValued);
            if ((dirtyFlags & 81920) != 0) {
                if (mainViewModelDeviceOrGroupValue) {
                    // 256 selects the current device and 128 the current group. The mask 384 below
                    // is their union.
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
        }
        if ((dirtyFlags & 384) != 0) {
            if (mainViewModel != null) {
                mainViewModelMainPageModel = mainViewModel.getMainPageModel();
            }
            // Slot 2 pairs with case 2. Any main page change sets 0x4, which lies in mask 109 and
            // reruns this whole chain.
            updateLiveDataRegistration(2, mainViewModelMainPageModel);
            if (mainViewModelMainPageModel != null) {
                mainViewModelMainPageModelValue = mainViewModelMainPageModel.getValue();
            }
            // With no page value or no current group, onOffS stays false, which counts as off. The
            // device branch behaves the same way with OnOffS.
            if ((dirtyFlags & 128) != 0) {
                if (mainViewModelMainPageModelValue != null) {
                    mainViewModelMainPageModelCurrentGroupModel = mainViewModelMainPageModelValue.getCurrentGroup();
                }
                if (mainViewModelMainPageModelCurrentGroupModel != null) {
                    onOffS = mainViewModelMainPageModelCurrentGroupModel.isOnOffMachine();
                }
            }
            if ((dirtyFlags & 256) != 0) {
                if (mainViewModelMainPageModelValue != null) {
                    mainViewModelMainPageModelCurrentDevice = mainViewModelMainPageModelValue.getCurrentDevice();
                }
                if (mainViewModelMainPageModelCurrentDevice != null) {
                    OnOffS = mainViewModelMainPageModelCurrentDevice.isOnOffMachine();
                }
            }
        }
        if ((dirtyFlags & 81920) != 0) {
            // power state of the current device, or of the current group
            if (mainViewModelDeviceOrGroupValue) {
                onOff = OnOffS;
            } else {
                onOff = onOffS;
            }
            // Both 16384 and 65536 are set together at the console step. Here flag becomes 0,
            // View.VISIBLE, when powered on, and 8, View.GONE, when off.
            if ((dirtyFlags & 16384) != 0) {
                if (onOff) {
                    dirtyFlags |= 1024;
                } else {
                    dirtyFlags |= 512;
                }
            }
            if ((dirtyFlags & 16384) != 0) {
                if (onOff) {
                    flag = 0;
                } else {
                    flag = 8;
                }
            } else {
                flag = 0;
            }
            if ((dirtyFlags & 65536) != 0) {
                // linearControls gets the opposite of the other views. With onOff true, m8 is 8
                // and it is gone. With onOff false, m8 is 0 and it is shown.
                onOffValueS = !onOff;
                if ((dirtyFlags & 65536) != 0) {
                    if (onOffValueS) {
                        dirtyFlags |= 4096;
                    } else {
                        dirtyFlags |= 2048;
                    }
                }
                if (onOffValueS) {
                    m8 = 0;
                } else {
                    m8 = 8;
                }
            }
        }
        // Example: console shown, device mode, current device on. onOff is true, flag is 0 and m8
        // is 8. mIndex 0 shows the function bar, icon, power button, no-conflict view and slot-2
        // container, while linearControls is gone. With the console hidden, both values are 8 and
        // all six views are gone.
        if ((dirtyFlags & 109) != 0) {
            if (isShowBottomConsoleValued) {
                mIndex = flag;
            } else {
                mIndex = 8;
            }
            if (isShowBottomConsoleValued) {
                mainViewModelIsShowBottomConsoleBooleanValueViewVISIBLEViewGONE2 = m8;
            } else {
                mainViewModelIsShowBottomConsoleBooleanValueViewVISIBLEViewGONE2 = 8;
            }
        }
        // Visibility is only pushed for main-view-model changes. A CCT-only change, mask 82,
        // updates the text and nothing else.
        if ((dirtyFlags & 109) != 0) {
            this.functionOptionBar.setVisibility(mIndex);
            this.ivLeftIcon.setVisibility(mIndex);
            this.ibPowerButton.setVisibility(mIndex);
            this.ivNoConflict.setVisibility(mIndex);
            this.linearControls.setVisibility(mainViewModelIsShowBottomConsoleBooleanValueViewVISIBLEViewGONE2);
            this.mboundView2.setVisibility(mIndex);
        }
        // The title and subtitle are both written together, even when only one of them changed.
        if ((dirtyFlags & 82) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, cctModePageModelTitle);
            TextViewBindingAdapter.setText(this.tvSubtitle, cctModePageModelSubtitle);
        }
    }

}
