/*
 * Abstract binding for an edit dialog layout: the constructor passes the binding component, root
 * view and observable-field count to ViewDataBinding and keeps final references to the inflated
 * views. The five abstract setters let the implementation store the click proxy and the input,
 * cancel, confirm and scene-name strings into the public fields and schedule a rebind. Those
 * stored values are copied onto the views later, during a binding pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.valmelor.colbor.ui.dialog.EditDialog;

public abstract class EditDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View topDivider;

  /**
   * Read at click time by the implementation's onClick, so replacing it takes effect on the next
   * click without a rebind; null turns every click into a no-op.
   */
  public EditDialog.ClickProxy mClickProxy;

  public String mInputText;

  public String mCancelText;

  public String mConfirmText;

  public String mSceneName;

  /**
   * Each view argument is cast by the subclass from the array built by mapBindings; the fields are
   * final, so they cannot be replaced after construction.
   */
  public EditDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton cancelButton, AppCompatButton confirmButton, AppCompatEditText editText,
      AppCompatImageView closeButton, LinearLayoutCompat contentLayout,
      AppCompatTextView titleView, View bottomDivider, View topDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.editText = editText;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.bottomDivider = bottomDivider;
    this.topDivider = topDivider;
  }

  public abstract void setClickProxy(@Nullable EditDialog.ClickProxy clickProxy);

  /**
   * The value lands in mInputText, not in the editText view field, and reaches that view on the
   * next binding pass.
   */
  public abstract void setEditText(@Nullable String inputText);

  public abstract void setCancelText(@Nullable String cancelText);

  public abstract void setConfirmText(@Nullable String confirmText);

  public abstract void setSceneName(@Nullable String sceneName);
}
