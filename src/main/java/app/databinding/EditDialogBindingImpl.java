/*
 * Implements the edit dialog binding with dirty bits: each setter stores its value, ORs in its own
 * bit (confirm 0x1, input 0x2, cancel 0x4, scene name 0x8, click proxy 0x10) and requests a
 * rebind. executeBindings later takes and clears the bits under the lock and updates only views
 * whose bit, or the full-invalidation bit 0x20, is set. Missing strings fall back to resource
 * strings or to an empty text. Cancel, confirm and close clicks arrive through
 * BindingClickListener instances with source ids 2, 3 and 1 and are forwarded to the current click
 * proxy.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.BindingClickListener;
import app.res.StringResources;
import app.res.ViewIds;

import com.valmelor.colbor.ui.dialog.EditDialog;

public class EditDialogBindingImpl extends EditDialogBinding implements BindingClickListener.ClickHandler {
  @Nullable
  public static final IncludedLayouts sIncludes = null;

  /**
   * Maps views that have an id but no binding expression to slots 6 to 8; the tagged views take
   * slots 0 to 5, which gives the array size of 9 passed to mapBindings.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.ll_edit, 6);
    sViewsWithIds.put(ViewIds.view, 7);
    sViewsWithIds.put(ViewIds.view_2, 8);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View.OnClickListener cancelClickListener;

  @NonNull
  public final View.OnClickListener closeClickListener;

  @NonNull
  public final View.OnClickListener confirmClickListener;

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to 0x20, which every
   * mask in executeBindings includes.
   */
  public long mDirtyFlags = -1L;

  public EditDialogBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public EditDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatButton) bindings[4]
        , (AppCompatButton) bindings[5]
        , (AppCompatEditText) bindings[2]
        , (AppCompatImageView) bindings[3]
        , (LinearLayoutCompat) bindings[6]
        , (AppCompatTextView) bindings[1]
        , (View) bindings[7]
        , (View) bindings[8]
        );
    // Clears the tag that mapBindings used to locate each bound view.
    this.cancelButton.setTag(null);
    this.confirmButton.setTag(null);
    this.editText.setTag(null);
    this.closeButton.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    // listeners
    this.cancelClickListener = new BindingClickListener(this, 2);
    this.confirmClickListener = new BindingClickListener(this, 3);
    this.closeClickListener = new BindingClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment is enough because 0x20 alone matches every check in executeBindings, so
        // all texts and the listeners are reapplied.
        mDirtyFlags = 0x20L;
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
  public void setClickProxy(@Nullable EditDialog.ClickProxy ClickProxy) {
    this.mClickProxy = ClickProxy;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    // Bit 0x10 is tested by no block in executeBindings, because the proxy is read at click time;
    // this bit alone updates no view.
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public void setEditText(@Nullable String InputText) {
    this.mInputText = InputText;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public void setCancelText(@Nullable String CancelText) {
    this.mCancelText = CancelText;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }

  @Override
  public void setConfirmText(@Nullable String ConfirmText) {
    this.mConfirmText = ConfirmText;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
  }

  @Override
  public void setSceneName(@Nullable String SceneName) {
    this.mSceneName = SceneName;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(42);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void onClick(int sourceId, View viewArg) {
    // Each case copies mClickProxy into a local once, so a concurrent setClickProxy(null) between
    // the null check and the call cannot cause a NullPointerException.
    switch(sourceId) {
      case 2: {
        // localize variables for thread safety
        EditDialog.ClickProxy clickProxy = mClickProxy;
        boolean clickProxyJavaLangObjectNull = false;
        clickProxyJavaLangObjectNull = (clickProxy) != (null);
        if (clickProxyJavaLangObjectNull) {
          clickProxy.negativeClick();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        boolean clickProxyJavaLangObjectNull = false;
        EditDialog.ClickProxy clickProxy = mClickProxy;
        clickProxyJavaLangObjectNull = (clickProxy) != (null);
        if (clickProxyJavaLangObjectNull) {
          clickProxy.positiveClick();
        }
        break;
      }
      case 1: {
        // localize variables for thread safety
        boolean clickProxyJavaLangObjectNull = false;
        EditDialog.ClickProxy clickProxy = mClickProxy;
        clickProxyJavaLangObjectNull = (clickProxy) != (null);
        if (clickProxyJavaLangObjectNull) {
          clickProxy.closeText();
        }
        break;
      }
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the bits in one locked step means a setter called while views are being
    // updated sets fresh bits and gets its own pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    String confirmText = mConfirmText;
    String inputText = mInputText;
    String cancelText = mCancelText;
    String sceneName = mSceneName;
    boolean confirmTextNotNull = false;
    boolean inputTextNotNull = false;
    boolean cancelTextNotNull = false;
    boolean sceneNameNotNull = false;
    String titleText = null;

    // Bits above 0x20 only record which null branch was taken; they live in this local copy and
    // never reach mDirtyFlags.
    if ((dirtyFlags & 0x21L) != 0) {
      confirmTextNotNull = (confirmText) != (null);
      if(confirmTextNotNull) {
          dirtyFlags |= 0x800L;
      }
      else {
          dirtyFlags |= 0x400L;
      }
    }
    if ((dirtyFlags & 0x22L) != 0) {
      inputTextNotNull = (inputText) != (null);
      if(inputTextNotNull) {
          dirtyFlags |= 0x80L;
      }
      else {
          dirtyFlags |= 0x40L;
      }
    }
    if ((dirtyFlags & 0x24L) != 0) {
      cancelTextNotNull = (cancelText) != (null);
      if(cancelTextNotNull) {
          dirtyFlags |= 0x200L;
      }
      else {
          dirtyFlags |= 0x100L;
      }
    }
    if ((dirtyFlags & 0x28L) != 0) {
      sceneNameNotNull = (sceneName) != (null);
      if(sceneNameNotNull) {
          dirtyFlags |= 0x2000L;
      }
      else {
          dirtyFlags |= 0x1000L;
      }
    }

    // a missing text falls back to the default for its view
    if ((dirtyFlags & 0x22L) != 0) {
      if (!inputTextNotNull) {
        inputText = "";
      }
    }
    else {
      // When the input bit is clear the value is discarded, and it is never applied because the
      // setText below checks the same mask.
      inputText = null;
    }
    if ((dirtyFlags & 0x24L) != 0) {
      if (!cancelTextNotNull) {
        // Example: setCancelText(null) sets only 0x4, so cancelText becomes the cancel resource
        // string while confirmText and inputText are nulled but not applied.
        cancelText = this.cancelButton.getResources().getString(StringResources.cancel);
      }
    }
    else {
      cancelText = null;
    }
    if ((dirtyFlags & 0x21L) != 0) {
      if (!confirmTextNotNull) {
        confirmText = this.confirmButton.getResources().getString(StringResources.confirm);
      }
    }
    else {
      confirmText = null;
    }
    if ((dirtyFlags & 0x28L) != 0) {
      // The title keeps the scene name only when it is non-null and otherwise shows the
      // renameScene resource string.
      titleText = ((sceneNameNotNull) ? (sceneName) : (this.titleView.getResources().getString(StringResources.renameScene)));
    }

    if ((dirtyFlags & 0x24L) != 0) {
      TextViewBindingAdapter.setText(this.cancelButton, cancelText);
    }
    if ((dirtyFlags & 0x20L) != 0) {
      // Listeners never change, so they are attached only on a full invalidation, which the
      // constructor triggers once.
      this.cancelButton.setOnClickListener(this.cancelClickListener);
      this.confirmButton.setOnClickListener(this.confirmClickListener);
      this.closeButton.setOnClickListener(this.closeClickListener);
    }
    if ((dirtyFlags & 0x21L) != 0) {
      TextViewBindingAdapter.setText(this.confirmButton, confirmText);
    }
    if ((dirtyFlags & 0x22L) != 0) {
      TextViewBindingAdapter.setText(this.editText, inputText);
    }
    if ((dirtyFlags & 0x28L) != 0) {
      TextViewBindingAdapter.setText(this.titleView, titleText);
    }
  }
}
