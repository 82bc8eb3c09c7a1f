/*
 * Binds one effect item's text view to an EffectModel. setEffectModel stores the model and sets
 * dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings takes and clears the flags under
 * the object's lock. If either bit was set, it writes the name, a colour chosen by the selected
 * state and the matching image to that text view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valmelor.colbor.model.EffectModel;
import com.valmelor.colbor.ui.BindingAdapters;

import app.res.ColorRes;

public class EffectDetailBindingImpl
  extends EffectDetailBinding
{
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = null;
  public final ConstraintLayout rootLayout;
  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
   */
  public long mDirtyFlags = -1L;
  
  public EffectDetailBindingImpl(DataBindingComponent bindingComponent, View root)
  {
    // Two binding slots are mapped: slot 0 is the root layout and slot 1 is the name text.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  
  public EffectDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    super(bindingComponent, root, 0, (AppCompatTextView)bindings[1]);
    this.nameText.setTag(null);
    this.rootLayout = ((ConstraintLayout)bindings[0]);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    EffectModel effectModel = this.effectModel;
    long modelDirtyFlags = dirtyFlags & 0x3L;
    int image = 0;
    String name = null;
    boolean select;
    int textColor;
    if (modelDirtyFlags != 0L)
    {
      if (effectModel != null)
      {
        name = effectModel.getName();
        select = effectModel.isSelect();
      }
      else
      {
        select = false;
      }
      if (modelDirtyFlags != 0L)
      {
        // Records which image the selected state needs. 40 (0x28) includes bit 0x20, which gates
        // the selected image below, and 20 (0x14) includes bit 0x10, which gates the normal image,
        // so only one image getter is called per pass.
        if (select) {
          dirtyFlags |= 40L;
        } else {
          dirtyFlags |= 20L;
        }
      }
      // A null model counts as unselected, so it gets the silver grey colour and no name.
      textColor = ViewDataBinding.getColorFromResource(this.nameText, select ? ColorRes.coral_orange : ColorRes.silver_grey);
    }
    else
    {
      textColor = 0;
      select = false;
    }
    int normalImage = ((0x10L & dirtyFlags) != 0L) && (effectModel != null) ? effectModel.getNormalImage() : 0;
    int selectedImage = ((0x20L & dirtyFlags) != 0L) && (effectModel != null) ? effectModel.getSelectedImage() : 0;
    long bindDirtyFlags = dirtyFlags & 0x3L;
    if (bindDirtyFlags != 0L) {
      // Example: a model with isSelect false sets 0x14, so normalImage is fetched, selectedImage
      // stays 0, and image takes normalImage.
      image = select ? selectedImage : normalImage;
    }
    if (bindDirtyFlags != 0L)
    {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, name);
      this.nameText.setTextColor(textColor);
      BindingAdapters.effectImage(this.nameText, image);
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }
  
  @Override
  public void setEffectModel(EffectModel effectModel)
  {
    this.effectModel = effectModel;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }
}
