/*
 * Binds a PresetValueModel to a single title text view: its text, its text color and its
 * background follow the model's title and selected state. The model is a plain variable with no
 * observer slot. A change inside it shows only after setPresetValue or invalidateAll requests
 * another pass, and executeBindings then writes all three properties.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import app.res.ColorRes;
import app.res.DrawableResources;
import androidx.appcompat.content.res.AppCompatResources;

public class PresetValueBindingImpl extends PresetValueBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * No id table is needed; mapBindings fills both slots without one.
     */
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Root view from slot 0. Only its tag is cleared.
     */
    public final androidx.appcompat.widget.LinearLayoutCompat mRootLayout;

    /**
     * Slot 1 text view that receives the title, the text color and the background.
     */
    public final androidx.appcompat.widget.AppCompatTextView mTitleText;

    public PresetValueBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public PresetValueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observer slots, since the preset model is not observed.
        super(bindingComponent, root, 0
               );
        this.mRootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTitleText = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mTitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is inside the 0x3 mask, so the first pass fills the text view.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setPresetValue(com.valmelor.colbor.model.PresetValueModel PresetValue) {
        // Bit 0x1 is in the 0x3 mask. Storing any model, even the same one again, re-renders the
        // title view on the next pass.
        this.mPresetValue = PresetValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a later setter call schedules a fresh pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String presetValueTitle = null;
        int colorGetColorFromResourceMTitleTextContextColorIntColorColorSILVER_GREYColorColorWhiteInt = 0;
        com.valmelor.colbor.model.PresetValueModel presetValue = mPresetValue;
        Drawable presetValueIsSelectedOrGetDrawableMTitleTextContextDrawableResourcesDrawableShape_preset_value_selected_bgDrawableResourcesDrawableShape_preset_value_unselected_bg = null;
        boolean presetValueIsSelected = false;

        // Either bit reruns the whole pass. With a null model the title is null and the unselected
        // look is used.
        if ((dirtyFlags & 0x3L) != 0) {



                if (presetValue != null) {
                    // read presetValue.title
                    presetValueTitle = presetValue.getTitle();
                    // read presetValue.isSelected()
                    presetValueIsSelected = presetValue.isSelected();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(presetValueIsSelected) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


            // read presetValue.isSelected() ? (@color/white) : (@color/silver_grey)
            colorGetColorFromResourceMTitleTextContextColorIntColorColorSILVER_GREYColorColorWhiteInt = ((presetValueIsSelected) ? (androidx.databinding.ViewDataBinding.getColorFromResource(mTitleText, ColorRes.white)) : (androidx.databinding.ViewDataBinding.getColorFromResource(mTitleText, ColorRes.silver_grey)));
            // read presetValue.isSelected() ? @drawable/shape_preset_value_selected_bg : @drawable/shape_preset_value_unselected_bg
            presetValueIsSelectedOrGetDrawableMTitleTextContextDrawableResourcesDrawableShape_preset_value_selected_bgDrawableResourcesDrawableShape_preset_value_unselected_bg = ((presetValueIsSelected) ? (AppCompatResources.getDrawable(mTitleText.getContext(), DrawableResources.shape_preset_value_selected_bg)) : (AppCompatResources.getDrawable(mTitleText.getContext(), DrawableResources.shape_preset_value_unselected_bg)));
        }
        // Example: a selected model gives white text on the selected background. An unselected or
        // null model gives silver grey text on the unselected background.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.mTitleText, presetValueIsSelectedOrGetDrawableMTitleTextContextDrawableResourcesDrawableShape_preset_value_selected_bgDrawableResourcesDrawableShape_preset_value_unselected_bg);
            TextViewBindingAdapter.setText(this.mTitleText, presetValueTitle);
            this.mTitleText.setTextColor(colorGetColorFromResourceMTitleTextContextColorIntColorColorSILVER_GREYColorColorWhiteInt);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
