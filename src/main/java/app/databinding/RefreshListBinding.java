/*
 * Binding type for a layout that exposes a RecyclerView and a SwipeRefreshLayout. It only stores
 * the two views passed to its constructor and declares no variables or setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RefreshListBinding extends ViewDataBinding {

    // views
    public final androidx.recyclerview.widget.RecyclerView list;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

    public RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView list
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.list = list;
        this.refreshLayout = refreshLayout;

    }

}
