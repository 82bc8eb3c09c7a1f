/*
 * Binds a constraint-layout page that holds an app bar, a toolbar and a LanguagesWebView. It has
 * no binding variables, so it only resolves those views into the parent's fields and tracks one
 * pending flag that the first pass clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valmelor.colbor.ui.widget.LanguagesWebView;

public class WebViewBinding extends LanguagesWebPageBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids map to slots 1 to 3 with the root at 0, matching the array of 4 requested from
        // mapBindings.
        sViewsWithIds.put(app.res.ViewIds.appbar, 1);
        sViewsWithIds.put(app.res.ViewIds.toolbar, 2);
        sViewsWithIds.put(app.res.ViewIds.web_view, 3);
    }

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public long pendingFlags = -1;
    public WebViewBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }

    public WebViewBinding(DataBindingComponent component,
                           View view,
                           Object[] bindings) {
        // Passes 0 observable fields; if a view under one of the ids above has another type, the
        // casts throw ClassCastException during construction.
        super(component, view, 0, (com.google.android.material.appbar.AppBarLayout) bindings[1], (com.google.android.material.appbar.MaterialToolbar) bindings[2], (LanguagesWebView) bindings[3]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there is never a change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to evaluate, a pass only clears the flag.
            pendingFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flag keeps hasPendingBindings true until executeBindings clears it.
            pendingFlags = 0x1L;
        }
        requestRebind();
    }

}
