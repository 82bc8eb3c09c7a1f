/*
 * Binds one police-light row in a function list. From a FunctionModel it takes the police-light
 * type, which drives the colour view and the title. It also takes the seek-bar model's last-item
 * flag, which controls the divider. setFunctionModel() or invalidateAll() sets a dirty bit and
 * requests a rebind. executeBindings() then walks the model with a null check at each step and
 * updates all three views together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

import com.valmelor.colbor.model.FunctionModel;
import com.valmelor.colbor.model.IndicatingPoliceLightModel;
import com.valmelor.colbor.model.base.BaseIndicatingModel;
import com.valmelor.colbor.model.enumerate.PoliceLightType;
import com.valmelor.colbor.ui.BindingAdapters;
import com.valmelor.colbor.ui.widget.ColorAverageView;

public class FunctionPoliceLightBinding extends FunctionDetailBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slots 4 and 5 are found by id. Slots 0 to 3 are found by tag and have their tags
        // cleared in the constructor.
        sViewsWithIds.put(ViewIds.cl_function_police_light, 4);
        sViewsWithIds.put(ViewIds.iv_grey_circle, 5);
    }

    public FunctionPoliceLightBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots, 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public FunctionPoliceLightBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the casts must match the FunctionDetailBinding constructor's parameters:
        // colour view, layout, grey circle, title, divider.
        super(bindingComponent, root, 0, (ColorAverageView) bindings[3], (ConstraintLayout) bindings[4], (AppCompatImageView) bindings[5], (AppCompatTextView) bindings[2], (View) bindings[1]);
        this.colorAverageView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.vDivider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * 0x2 is invalidate-all and 0x1 is set by setFunctionModel. executeBindings() tests their union, 3, so
     * either bit rebinds the whole row.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setFunctionModel(FunctionModel functionModel) {
        // The field is written outside the lock. Only the dirty bit is guarded.
        this.functionModel = functionModel;
        synchronized(this) {
            mDirtyFlags |= 0x1;
        }
        // Tells property listeners the variable changed. requestRebind() then schedules the
        // executeBindings() pass.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works from one model even if
        // setFunctionModel() runs meanwhile.
        FunctionModel functionModel = this.functionModel;
        BaseIndicatingModel functionModelSeekBarModel = null;
        boolean functionModelSeekBarModelIsLastItem = false;
        IndicatingPoliceLightModel functionModelPoliceLightModel = null;
        PoliceLightType functionModelPoliceLightModelPoliceLightType = null;
        int m = 0;
        if ((dirtyFlags & 3) != 0) {
            // A null model leaves both sub-models null. isLastItem then stays false, so the
            // divider is shown, and the type stays null.
            if (functionModel != null) {
                functionModelSeekBarModel = functionModel.getSeekBarModel();
                functionModelPoliceLightModel = functionModel.getPoliceLightModel();
            }
            if (functionModelSeekBarModel != null) {
                functionModelSeekBarModelIsLastItem = functionModelSeekBarModel.isLastItem();
            }
            if ((dirtyFlags & 3) != 0) {
                if (functionModelSeekBarModelIsLastItem) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            if (functionModelPoliceLightModel != null) {
                functionModelPoliceLightModelPoliceLightType = functionModelPoliceLightModel.getPoliceLightType();
            }
            // the last item has no divider
            if (functionModelSeekBarModelIsLastItem) {
                // 8 is View.GONE and 0 is View.VISIBLE. Example: isLastItem true gives m = 8, and
                // the divider takes no space in the layout.
                m = 8;
            } else {
                m = 0;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // Receives a null type when the model or its police-light model is null. The adapters
            // decide how that is shown.
            BindingAdapters.policeLightColor(this.colorAverageView, functionModelPoliceLightModelPoliceLightType);
            com.valmelor.colbor.ui.BindingAdapters.policeLightTitle(this.tvName, functionModelPoliceLightModelPoliceLightType);
            // Written in the same step as colour and title, so a row reused for another model
            // never keeps a stale divider state.
            this.vDivider.setVisibility(m);
        }
    }

}
