/*
 * Binds one function list item to a FunctionModel. setFunctionModel stores the model, sets dirty
 * bit 0x1 and requests a rebind. executeBindings then reads the model's gel model to tint the
 * toggle button, show the title and hide the divider after the last item. The constructor's
 * invalidateAll sets bit 0x2 so the first pass runs even before a model arrives. No observables
 * are registered, so changes inside the model reach the views only through another
 * setFunctionModel or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.res.ViewIds;

import com.google.android.material.button.MaterialButton;
import com.valmelor.colbor.model.FunctionModel;
import com.valmelor.colbor.model.IndicatingGelModel;

public class FunctionItemBindingImpl extends ItemFunctionBinding {
  @Nullable
  public static final IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 4 and 5 hold id-only views; slots 0 to 3 are the root, divider, title and toggle
    // button, giving the size of 6 passed to mapBindings.
    sViewsWithIds.put(ViewIds.cl_function_color, 4);
    sViewsWithIds.put(ViewIds.iv_grey_circle, 5);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  public long mDirtyFlags = -1L;

  public FunctionItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public FunctionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[3]
        , (ConstraintLayout) bindings[4]
        , (AppCompatImageView) bindings[5]
        , (AppCompatTextView) bindings[2]
        , (View) bindings[1]
        );
    this.toggleButton.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleView.setTag(null);
    this.divider.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is part of the 0x3 mask, so a full invalidation refreshes every bound view.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setFunctionModel(@Nullable FunctionModel FunctionModel) {
    this.mFunctionModel = FunctionModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    FunctionModel functionModel = mFunctionModel;
    // functionModel.gelModel.title
    String functionModelGelModelTitle = null;
    // functionModel.gelModel.color
    int functionModelGelModelColor = 0;
    // functionModel.gelModel.isLastItem ? View.GONE : View.VISIBLE
    int functionModelGelModelIsLastItemViewGONE = 0;

    if ((dirtyFlags & 0x3L) != 0) {
      // A null model or gel model leaves title null, color 0 and isLastItem false, so the title is
      // cleared, the tint uses color 0 and the divider stays visible.
      IndicatingGelModel functionModelGelModel = (functionModel) != (null) ? functionModel.getGelModel() : null;
      boolean functionModelGelModelIsLastItem = false;
      if ((functionModelGelModel) != (null)) {
        functionModelGelModelTitle = functionModelGelModel.getTitle();
        functionModelGelModelColor = functionModelGelModel.getColor();
        functionModelGelModelIsLastItem = functionModelGelModel.isLastItem();
      }
      if(functionModelGelModelIsLastItem) {
          // This bit and 0x4 only record the branch in the local copy.
          dirtyFlags |= 0x8L;
      }
      else {
          dirtyFlags |= 0x4L;
      }
      functionModelGelModelIsLastItemViewGONE = functionModelGelModelIsLastItem ? View.GONE : View.VISIBLE;
    }

    if ((dirtyFlags & 0x3L) != 0) {
      // setBackgroundTintList on a View needs API 21, so older builds keep their tint while the
      // title and divider are still updated.
      if (getBuildSdkInt() >= 21) {
        this.toggleButton.setBackgroundTintList(Converters.convertColorToColorStateList(functionModelGelModelColor));
      }
      TextViewBindingAdapter.setText(this.titleView, functionModelGelModelTitle);
      this.divider.setVisibility(functionModelGelModelIsLastItemViewGONE);
    }
  }
}
