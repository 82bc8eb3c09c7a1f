/*
 * Abstract binding that holds an app bar, a toolbar and a web view for a page layout. It declares
 * no variables and no setters, so a concrete subclass needs only to supply these views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.valmelor.colbor.ui.widget.SupportWebView;

public abstract class WebPageBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final SupportWebView webView;

    /**
     * Stores each view once in a final field. The root and local field count go unchanged to
     * ViewDataBinding.
     */
    public WebPageBinding(@Nullable Object bindingComponent,
                                  @NonNull View root, int localFieldCount,
                                  @NonNull AppBarLayout appBar,
                                  @NonNull MaterialToolbar toolbar,
                                  @NonNull SupportWebView webView) {
        super(bindingComponent, root, localFieldCount);

        this.appBar = appBar;
        this.toolbar = toolbar;
        this.webView = webView;
    }
}
