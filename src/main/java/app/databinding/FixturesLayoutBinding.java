/*
 * Holds a list view and a swipe-refresh layout for a layout with no bound variables. A subclass
 * passes in the views it found and the observer slot count, and the constructor stores the two
 * views.
 */
package app.databinding;

import android.view.View;

public abstract class FixturesLayoutBinding extends androidx.databinding.ViewDataBinding {

  public final androidx.recyclerview.widget.RecyclerView mRecyclerView;

  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout mRefreshLayout;

  public FixturesLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRecyclerView = recyclerView;
    this.mRefreshLayout = refreshLayout;
  }
}
