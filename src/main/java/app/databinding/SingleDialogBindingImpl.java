/*
 * Binds a single-button dialog. setTitle, setContent and setClickProxy store their values, set
 * dirty bits 0x1, 0x2 and 0x4 and request a rebind. executeBindings writes the title to the first
 * text view and the content to the second, falling back to resource strings when either is null.
 * The second text view also acts as the confirm control: its one listener, attached under the
 * full-invalidation bit 0x8, forwards clicks to the current proxy's positiveClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.BindingClickListener;
import app.res.StringResources;

import com.valmelor.colbor.ui.dialog.SingleDialog;

public class SingleDialogBindingImpl extends DialogSingleBinding implements BindingClickListener.ClickHandler {
  @Nullable
  public static final IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // No id-only views exist, so mapBindings fills just the root and the two text views in its 3
    // slots.
    sViewsWithIds = null;
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View.OnClickListener confirmClickListener;

  public long mDirtyFlags = -1L;

  public SingleDialogBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public SingleDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.firstTextView.setTag(null);
    this.secondTextView.setTag(null);
    setRootTag(root);
    // listeners
    this.confirmClickListener = new BindingClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 belongs to both the 0x9 and 0xA masks and to the listener check, so a full
        // invalidation reapplies both texts and the listener.
        mDirtyFlags = 0x8L;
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
  public void setClickProxy(@Nullable SingleDialog.ClickProxy ClickProxy) {
    this.mClickProxy = ClickProxy;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    // Bit 0x4 appears in no mask in executeBindings; the proxy is read when a click arrives, not
    // during binding.
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  @Override
  public void setContent(@Nullable String Content) {
    this.mContent = Content;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void onClick(int sourceId, View viewArg) {
    // localize variables for thread safety
    boolean clickProxyJavaLangObjectNull = false;
    // sourceId is ignored because only one listener exists; the proxy is copied to a local first
    // so it cannot turn null between the check and the call.
    SingleDialog.ClickProxy clickProxy = mClickProxy;
    clickProxyJavaLangObjectNull = (clickProxy) != (null);
    if (clickProxyJavaLangObjectNull) {
      clickProxy.positiveClick();
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    String title = mTitle;
    String content = mContent;
    boolean titleJavaLangObjectNull = false;
    boolean contentJavaLangObjectNull = false;
    String secondTextViewText = null;

    // 0x9 pairs the title bit with full invalidation; bits 0x10 to 0x80 only record the null
    // branch in this local copy.
    if ((dirtyFlags & 0x9L) != 0) {
      // read title != null
      titleJavaLangObjectNull = (title) != (null);
      if(titleJavaLangObjectNull) {
          dirtyFlags |= 0x20L;
      }
      else {
          dirtyFlags |= 0x10L;
      }
    }
    if ((dirtyFlags & 0xAL) != 0) {
      // read content != null
      contentJavaLangObjectNull = (content) != (null);
      if(contentJavaLangObjectNull) {
          dirtyFlags |= 0x80L;
      }
      else {
          dirtyFlags |= 0x40L;
      }
    }

    if ((dirtyFlags & 0x9L) != 0) {
      if (!titleJavaLangObjectNull) {
        // Example: setTitle(null) sets 0x1, so the first text view shows the content resource
        // string while the second is untouched because 0xA does not match.
        title = this.firstTextView.getResources().getString(StringResources.content);
      }
    }
    else {
      title = null;
    }
    if ((dirtyFlags & 0xAL) != 0) {
      // A null content falls back to the confirm resource string.
      secondTextViewText = ((contentJavaLangObjectNull) ? (content) : (this.secondTextView.getResources().getString(StringResources.confirm)));
    }

    if ((dirtyFlags & 0x9L) != 0) {
      TextViewBindingAdapter.setText(this.firstTextView, title);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      this.secondTextView.setOnClickListener(this.confirmClickListener);
    }
    if ((dirtyFlags & 0xAL) != 0) {
      TextViewBindingAdapter.setText(this.secondTextView, secondTextViewText);
    }
  }
}
