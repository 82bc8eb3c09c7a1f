/*
 * Holds the views of a page made of an app bar, a toolbar and a LanguagesWebView, with no bound
 * variables. The constructor only stores the three views passed in by a subclass.
 */
package app.databinding;

import android.view.View;

public abstract class LanguagesWebPageBinding extends androidx.databinding.ViewDataBinding {

  public final com.google.android.material.appbar.AppBarLayout mAppBar;

  public final com.google.android.material.appbar.MaterialToolbar mToolbar;

  public final com.valmelor.colbor.ui.widget.LanguagesWebView mWebView;

  public LanguagesWebPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.appbar.AppBarLayout appBar,
      com.google.android.material.appbar.MaterialToolbar toolbar,
      com.valmelor.colbor.ui.widget.LanguagesWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mAppBar = appBar;
    this.mToolbar = toolbar;
    this.mWebView = webView;
  }
}
