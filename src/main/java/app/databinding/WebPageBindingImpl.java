/*
 * Binds a web page layout that has no variables. The constructor maps an app bar, toolbar and web
 * view by id and the root by slot 0. The flag methods only track whether a pass is pending, and
 * setVariable refuses every variable.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.valmelor.colbor.ui.widget.SupportWebView;

import app.res.ViewIds;

public class WebPageBindingImpl
  extends WebPageBinding
{
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public final ConstraintLayout rootLayout;
  public long mDirtyFlags = -1L;
  
  static
  {
    sViewsWithIds.put(ViewIds.appbar, 1);
    sViewsWithIds.put(ViewIds.toolbar, 2);
    sViewsWithIds.put(ViewIds.web_view, 3);
  }
  
  public WebPageBindingImpl(DataBindingComponent bindingComponent, View root)
  {
    // Four slots: 0 is the root, and 1 to 3 are the app bar, toolbar and web view found by
    // sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  
  public WebPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    super(bindingComponent, root, 0, (AppBarLayout)bindings[1], (MaterialToolbar)bindings[2], (SupportWebView)bindings[3]);
    this.rootLayout = ((ConstraintLayout)bindings[0]);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void executeBindings()
  {
    // With nothing to bind, a pass only clears the pending bit so that hasPendingBindings reports
    // false afterwards.
    synchronized (this)
    {
      this.mDirtyFlags = 0L;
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
      // Marks a pass as pending, so hasPendingBindings stays true until the next executeBindings.
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    // Returns false for every id, telling the caller that this layout declares no variable of that
    // id.
    return false;
  }
}
