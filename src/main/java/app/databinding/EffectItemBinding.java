/*
 * Binds one EffectModel to a text view by setting its text, a selected or unselected color, and an
 * image taken from the model's normal or selected drawable. setEffectModel stores the model, sets
 * dirty bit 1 and requests a rebind, while invalidateAll sets bit 2. executeBindings later takes
 * the flags and clears them under the same lock the setters use. It then updates the views only
 * when bit 1 or bit 2 was set, so a pass with neither bit leaves the views as they were.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valmelor.colbor.model.EffectModel;
import com.valmelor.colbor.ui.BindingAdapters;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.res.ColorRes;

public class EffectItemBinding extends EffectItemBaseBinding {
    public static final IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = null;
    
    /**
     * Bit 1 means the model changed and bit 2 means a full rebind; bits 0x10 and 0x20 are only
     * added inside executeBindings to pick which image getter runs.
     */
    public long dirtyFlags;
    public final LinearLayoutCompat rootLayout;

    public EffectItemBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings fills a two-slot array from the inflated view, with slot 0 the root layout
        // and slot 1 the text view; with no id table, both are located by the layout's binding
        // tags.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, includes, viewsWithIds));
    }

    public EffectItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objectArr) {
        super(dataBindingComponent, view, 0, (AppCompatTextView) objectArr[1]);
        // The -1 marks every bit dirty until invalidateAll below narrows it to the full-rebind
        // bit, so the first rebind pass applies all three view properties.
        this.dirtyFlags = -1;
        this.effectDisplayText.setTag(null);
        this.rootLayout = (LinearLayoutCompat) objectArr[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // Only variable id 11, the same id setEffectModel reports through notifyPropertyChanged,
        // is accepted; any other id returns false so the caller knows it was not handled.
        if (11 != i) {
            return false;
        }
        setEffectModel((EffectModel) obj);
        return true;
    }

    @Override
    public void setEffectModel(EffectModel effectModel) {
        this.mEffectModel = effectModel;
        synchronized (this) {
            // Bit 1 alone is enough for executeBindings to re-read the name, selection and images.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // The local field count is 0, so nothing is observed and there is never a field change to
        // react to.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            // Because the flags are cleared under the lock, a setter that runs after this point
            // sets a fresh bit and causes another pass instead of being lost.
            this.dirtyFlags = 0L;
        }
        EffectModel effectModel = this.mEffectModel;
        long modelDirty = flags & 3L;
        int imageRes = 0;
        String name = null;
        boolean isSelect;
        int textColor;
        if (modelDirty != 0L) {
            if (effectModel != null) {
                name = effectModel.getName();
                isSelect = effectModel.isSelect();
            } else {
                isSelect = false;
            }
            if (modelDirty != 0L) {
                // Selected adds 0x28 and unselected adds 0x14, and only the 0x20 or 0x10 bit is
                // tested below, so exactly one image getter is called. Example: a model change
                // with isSelect true gives flags 0x29, so getSelectedImage runs and normalImage
                // stays 0.
                flags |= isSelect ? 40L : 20L;
            }
            // Coral orange when selected and silver grey otherwise; a null model counts as
            // unselected.
            textColor = ViewDataBinding.getColorFromResource(this.effectDisplayText, isSelect ? ColorRes.coral_orange : ColorRes.silver_grey);
        } else {
            textColor = 0;
            isSelect = false;
        }
        // With a null model, or when neither selection bit was added, both image values resolve to
        // 0.
        int normalImage = (flags & 0x10L) != 0L && effectModel != null ? effectModel.getNormalImage() : 0;
        int selectedImage = (flags & 0x20L) != 0L && effectModel != null ? effectModel.getSelectedImage() : 0;
        long bindDirty = flags & 3L;
        if (bindDirty != 0L) {
            imageRes = isSelect ? selectedImage : normalImage;
        }
        if (bindDirty != 0L) {
            TextViewBindingAdapter.setText(this.effectDisplayText, name);
            this.effectDisplayText.setTextColor(textColor);
            BindingAdapters.effectImage(this.effectDisplayText, imageRes);
        }
    }
}
