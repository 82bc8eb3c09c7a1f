/*
 * Holds the view references of a dialog layout, namely a title, a scrolling message, a checkbox,
 * two dividers and positive and negative buttons, as public final fields that are set once when
 * the binding is built.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class BaseDialogBinding
  extends ViewDataBinding
{
  public final AppCompatButton negativeButton;
  public final AppCompatButton positiveButton;
  public final MaterialCheckBox checkBox;
  public final NestedScrollView scrollView;
  public final AppCompatTextView titleText;
  public final AppCompatTextView messageText;
  public final View topDivider;
  public final View bottomDivider;
  
  /**
   * Passes the binding component, root view and local field count to ViewDataBinding unchanged,
   * then stores each view argument in the field of the same name. The caller supplies the views;
   * this class looks none of them up itself.
   */
  public BaseDialogBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton negativeButton, AppCompatButton positiveButton, MaterialCheckBox checkBox, NestedScrollView scrollView, AppCompatTextView titleText, AppCompatTextView messageText, View topDivider, View bottomDivider)
  {
    super(bindingComponent, root, localFieldCount);
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.checkBox = checkBox;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.messageText = messageText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }
}
