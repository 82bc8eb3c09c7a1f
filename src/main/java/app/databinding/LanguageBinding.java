/*
 * Binds a language settings layout that has no variables. The constructor maps nine views and
 * passes them to SettingsBinding. With no observed fields, onFieldChange always returns false and
 * executeBindings only clears the dirty flags, so any view state comes from other code.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

public class LanguageBinding extends SettingsBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Every view except the root is found by id, in slots 1 to 8; slot 0 is the root, whose
        // tag the constructor clears.
        sViewsWithIds.put(ViewIds.appbar, 1);
        sViewsWithIds.put(ViewIds.toolbar, 2);
        sViewsWithIds.put(ViewIds.nsv_language, 3);
        sViewsWithIds.put(ViewIds.rg_language, 4);
        sViewsWithIds.put(ViewIds.rb_btn_language_auto, 5);
        sViewsWithIds.put(ViewIds.rb_btn_language_en, 6);
        sViewsWithIds.put(ViewIds.rb_btn_language_zh, 7);
        sViewsWithIds.put(ViewIds.btn_save_language, 8);
    }

    public LanguageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public LanguageBinding(DataBindingComponent bindingComponent, View root, Object[] _bindings) {
        // A local field count of 0 means no observable field slots, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
                , (AppBarLayout) _bindings[1]
                , (MaterialButton) _bindings[8]
                , (ConstraintLayout) _bindings[0]
                , (NestedScrollView) _bindings[3]
                , (MaterialRadioButton) _bindings[5]
                , (MaterialRadioButton) _bindings[6]
                , (MaterialRadioButton) _bindings[7]
                , (RadioGroup) _bindings[4]
                , (MaterialToolbar) _bindings[2]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true, and 1 is enough to schedule one
            // empty pass.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing bound, clearing the flags is the whole pass, after which hasPendingBindings
        // returns false until the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
