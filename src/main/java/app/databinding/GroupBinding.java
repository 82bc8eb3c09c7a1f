/*
 * Binds a frame layout holding a swipe-refresh layout and a recycler view. It has no binding
 * variables, so it only resolves the views into the parent's fields and tracks a single pending
 * flag that the first pass clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class GroupBinding extends FixturesLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The two ids map to binding slots 1 and 2, with slot 0 the root, giving mapBindings an
        // array of 3.
        sViewsWithIds.put(app.res.ViewIds.srl_group, 1);
        sViewsWithIds.put(app.res.ViewIds.rv_group, 2);
    }

    public final FrameLayout rootLayout;
    public long pendingFlags = -1;
    public GroupBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }

    public GroupBinding(DataBindingComponent component,
                         View view,
                         Object[] bindings) {
        // Passes 0 observable fields and hands the views to the parent as the recycler view from
        // slot 2, then the swipe-refresh layout from slot 1; a view of another type under those
        // ids makes the casts throw ClassCastException.
        super(component, view, 0, (RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[1]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change is ever handled.
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, a pass only clears the flag set by invalidateAll.
        synchronized(this) {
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
            // The flag keeps hasPendingBindings true until the first pass runs.
            pendingFlags = 0x1L;
        }
        requestRebind();
    }

}
