/*
 * Keeps a circular progress bar in step with three LiveData values of an upgrade view model:
 * progress, time, and whether the time is shown. setViewModel sets bit 0x8 and invalidateAll sets
 * 0x10. Each LiveData change reaches onFieldChange, which routes it by registration slot to a
 * handler that sets bit 0x1, 0x2 or 0x4. executeBindings snapshots and clears the flags, re-reads
 * and re-registers only the values whose masks match, and then updates only the matching progress
 * bar properties.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.valmelor.colbor.viewmodel.UpgradeActivityViewModel;

import app.res.ViewIds;

public class UpgradeProgressBindingImpl extends UpgradeBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the tips text is found by id. The progress bar in slot 1 is found through its
        // binding tag, which the constructor clears.
        sViewsWithIds.put(ViewIds.tv_upgrade_tips, 2);
    }

    public final LinearLayoutCompat mboundView0;
    public long mDirtyFlags = -1L;

    public UpgradeProgressBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public UpgradeProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The field count of 3 reserves the three observation slots that
        // updateLiveDataRegistration uses for progress, timeVisible and time.
        super(bindingComponent, root, 3, (com.valmelor.colbor.ui.widget.CircularProgressBar) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.progressBar.setTag(null);
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the one given to updateLiveDataRegistration: slot 0 is progress, 1 is
        // timeVisible and 2 is time. Any other slot is ignored.
        switch (localFieldId) {
        case 0 :
            return onProgressChanged((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        case 1 :
            return onTimeVisibleChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        case 2 :
            return onTimeChanged((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }








    @Override
    public void setViewModel(UpgradeActivityViewModel modelModel) {
        this.viewModel = modelModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    public final boolean onProgressChanged(LiveData<Integer> LiveDataInt, int fieldId) {
        // Only fieldId 0 marks the binding dirty. A true return tells the binding library that a
        // rebind is needed.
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
    public final boolean onTimeVisibleChanged(LiveData<Boolean> LiveDataBool, int fieldId) {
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
    public final boolean onTimeChanged(LiveData<Integer> LiveDataInt, int fieldId) {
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int progressInt = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelTimeInt = null;
        boolean timeVisibleBool = false;
        java.lang.Boolean timeVisibleValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelTimeVisibleBool = null;
        com.valmelor.colbor.viewmodel.UpgradeActivityViewModel viewModel = this.viewModel;
        int timeInt = 0;
        java.lang.Integer timeValue = null;
        java.lang.Integer progressInt1 = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelProgressInt = null;

        // 0x1f covers all five bits. Each inner block tests its own bit plus 0x8 and 0x10; for
        // example, 0x19 = 0x1 | 0x8 | 0x10 for progress. A progress change alone therefore skips
        // the visibility and time reads.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgressInt = viewModel.getProgress();
                    }
                    // Runs even when the LiveData is null, so the slot's registration always
                    // follows whatever the current view model returns.
                    updateLiveDataRegistration(0, viewModelProgressInt);


                    if (viewModelProgressInt != null) {
                        // read viewModel.progress.getValue()
                        progressInt1 = viewModelProgressInt.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progress.getValue())
                    progressInt = safeUnbox(progressInt1);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timeVisible
                        viewModelTimeVisibleBool = viewModel.getTimeVisible();
                    }
                    updateLiveDataRegistration(1, viewModelTimeVisibleBool);


                    if (viewModelTimeVisibleBool != null) {
                        // read viewModel.timeVisible.getValue()
                        timeVisibleValue = viewModelTimeVisibleBool.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.timeVisible.getValue())
                    timeVisibleBool = safeUnbox(timeVisibleValue);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.time
                        viewModelTimeInt = viewModel.getTime();
                    }
                    updateLiveDataRegistration(2, viewModelTimeInt);


                    if (viewModelTimeInt != null) {
                        // read viewModel.time.getValue()
                        timeValue = viewModelTimeInt.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.time.getValue())
                    timeInt = safeUnbox(timeValue);
            }
        }
        // Setters run only for properties whose mask matched. After a time change (0x4) only
        // setTime is called, while a new view model or invalidateAll (0x8, 0x10) calls all three.
        if ((dirtyFlags & 0x19L) != 0) {

            this.progressBar.setProgress(progressInt);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.progressBar.setTime(timeInt);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.progressBar.setTimeVisible(timeVisibleBool);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.progress
        flag 1 (0x2L): viewModel.timeVisible
        flag 2 (0x4L): viewModel.time
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
