/*
 * Declares the abstract binding for a seek-bar function row. It holds the root, icon, seek bar,
 * title and grey-circle views and the FunctionModel that a concrete subclass binds into them.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valmelor.colbor.model.FunctionModel;

public abstract class FunctionSeekBarBinding extends ViewDataBinding {

  public final ConstraintLayout rootLayout;

  public final AppCompatImageView iconView;

  public final AppCompatSeekBar seekBar;

  public final AppCompatTextView titleView;

  public final View greyCircleView;

  /**
   * Public and null until set. setFunctionModel() is abstract, so storing the model and rebinding
   * are left to the subclass.
   */
  public FunctionModel functionModel;

  public FunctionSeekBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatImageView iconView, AppCompatSeekBar seekBar,
      AppCompatTextView titleView, View greyCircleView) {
    // Only the observable-slot count goes to the base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.seekBar = seekBar;
    this.titleView = titleView;
    this.greyCircleView = greyCircleView;
  }

  public abstract void setFunctionModel(FunctionModel functionModel);
}
