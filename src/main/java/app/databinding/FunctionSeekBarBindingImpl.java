/*
 * Binds a FunctionModel to a row with a title text and a seek bar. setFunctionModel sets dirty bit
 * 0x1 and requests a rebind, invalidateAll sets bit 0x2, and executeBindings takes and clears the
 * flags under the lock. When either bit is set, it reads the model's seek bar model and lock flag,
 * then updates the bar's enabled state, maximum, progress and thumb and the title together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;
import com.valmelor.colbor.model.FunctionModel;
import com.valmelor.colbor.model.IndicatingSeekBarModel;
import com.valmelor.colbor.ui.BindingAdapters;

public class FunctionSeekBarBindingImpl extends FunctionSeekBarBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views with no bindings to slots 3 to 5 of the array that mapBindings
     * fills; slots 0 to 2 hold the bound views, whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ConstraintLayout rootLayout2;
    /**
     * Starting at -1, with every bit set, keeps hasPendingBindings true until the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(ViewIds.cl_function_seekbar, 3);
        sViewsWithIds.put(ViewIds.iv_grey_circle, 4);
        sViewsWithIds.put(ViewIds.view_line, 5);
    }

    public FunctionSeekBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public FunctionSeekBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] _bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) _bindings[3]
                , (AppCompatImageView) _bindings[4]
                , (AppCompatSeekBar) _bindings[2]
                , (AppCompatTextView) _bindings[1]
                , (View) _bindings[5]);
        this.rootLayout2 = (ConstraintLayout) _bindings[0];
        // Once mapBindings has found the views, their tags are no longer needed and are cleared;
        // setRootTag then stores this binding on the root view.
        this.rootLayout2.setTag(null);
        this.seekBar.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered and no change ever
        // needs to mark a bit here.
        return false;
    }

    @Override
    public void setFunctionModel(FunctionModel functionModel) {
        this.functionModel = functionModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing in one locked step means a setter called during this pass sets
            // fresh bits and schedules another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        FunctionModel functionModel = this.functionModel;
        String titleValue = null;
        IndicatingSeekBarModel seekBarModel = null;
        boolean lockValue;
        int maxValue;
        boolean selectValue;
        boolean enableValueNotLockValue;
        if ((dirtyFlags & 0x3L) != 0L) {
            if (functionModel != null) {
                seekBarModel = functionModel.getSeekBarModel();
                lockValue = functionModel.isLock();
            } else {
                seekBarModel = null;
                lockValue = false;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                // Bit 0x8 (locked) and bit 0x4 (unlocked) exist only in the local copy and choose
                // where the progress comes from below.
                if (lockValue) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if (seekBarModel != null) {
                maxValue = seekBarModel.getMax();
                titleValue = seekBarModel.getTitle();
                selectValue = seekBarModel.isSelect();
            } else {
                // With no seek bar model the bar gets maximum 0 and a hidden thumb, and the title
                // stays null.
                maxValue = 0;
                selectValue = false;
            }
            enableValueNotLockValue = !lockValue;
        } else {
            titleValue = null;
            lockValue = false;
            maxValue = 0;
            selectValue = false;
            enableValueNotLockValue = false;
        }
        // a locked function shows its seek bar at half of the maximum
        int maxValueDiv2 = (dirtyFlags & 0x8L) != 0L ? maxValue / 2 : 0;
        // Unlocked, the progress comes from the model. Locked, it is half the maximum by integer
        // division, so max 100 gives 50 and max 7 gives 3, whatever progress is stored.
        int progressValue = (dirtyFlags & 0x4L) != 0L && seekBarModel != null ? seekBarModel.getProgress() : 0;
        if ((dirtyFlags & 0x3L) != 0L) {
            if (lockValue) {
                progressValue = maxValueDiv2;
            }
        } else {
            progressValue = 0;
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            seekBar.setEnabled(enableValueNotLockValue);
            // The maximum is set before the progress so that a new value above the old maximum is
            // not clamped. setEnabled(!lock) stops a locked bar from being dragged.
            seekBar.setMax(maxValue);
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(seekBar, progressValue);
            BindingAdapters.showThumb(seekBar, selectValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, titleValue);
        }
    }
}
