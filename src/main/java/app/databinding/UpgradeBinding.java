/*
 * Declares the views of an upgrade screen, a circular progress bar and percent text, plus a view
 * model variable that concrete subclasses receive through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.valmelor.colbor.ui.widget.CircularProgressBar;
import com.valmelor.colbor.viewmodel.UpgradeActivityViewModel;

public abstract class UpgradeBinding
  extends ViewDataBinding
{
  public final CircularProgressBar progressBar;
  public final AppCompatTextView percentText;
  /**
   * Not assigned by the constructor, so it holds null until something sets it.
   */
  public UpgradeActivityViewModel viewModel;
  
  public UpgradeBinding(Object bindingComponent, View root, int localFieldCount, CircularProgressBar progressBar, AppCompatTextView percentText)
  {
    super(bindingComponent, root, localFieldCount);
    this.progressBar = progressBar;
    this.percentText = percentText;
  }
  
  /**
   * Left abstract, so the subclass decides how the model is stored and when the views are
   * refreshed.
   */
  public abstract void setViewModel(UpgradeActivityViewModel viewModel);
}
