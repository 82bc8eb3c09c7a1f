/*
 * Declares the abstract binding for the group screen. It holds thirteen final view references,
 * from the operation board and ruler to the list, swipe-refresh container and three text views. It
 * also holds the main view model and separate click and long-click proxies. A concrete subclass
 * implements the three setters and decides which layout expressions use them.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valmelor.colbor.ui.fragment.GroupIntFragment;
import com.valmelor.colbor.ui.widget.OperationBoardView;
import com.valmelor.colbor.ui.widget.RulerView;
import com.valmelor.colbor.ui.widget.WithoutConflictLinearLayout;
import com.valmelor.colbor.viewmodel.MainViewModel;

public abstract class GroupIntFragmentBinding extends ViewDataBinding {

  /**
   * Each view field is assigned only in the constructor and cannot be reassigned.
   */
  public final OperationBoardView operationBoard;

  public final AppCompatImageView logoView;

  public final AppCompatImageButton prevButton;

  public final AppCompatImageButton nextButton;

  public final LinearLayoutCompat toolbarLayout;

  public final WithoutConflictLinearLayout groupListLayout;

  public final LinearLayoutCompat footerLayout;

  public final RulerView rulerView;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefresh;

  public final AppCompatTextView titleView;

  public final AppCompatTextView valueView;

  public final AppCompatTextView subtitleView;

  /**
   * The three variables below are public, mutable and null until set.
   */
  public MainViewModel mainViewModel;

  /**
   * Long presses and taps go through separate proxy types from GroupIntFragment, each with its own
   * setter.
   */
  public GroupIntFragment.LongClickProxy longClickProxy;

  public GroupIntFragment.ClickProxy clickProxy;

  public GroupIntFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OperationBoardView operationBoard, AppCompatImageView logoView,
      AppCompatImageButton prevButton, AppCompatImageButton nextButton,
      LinearLayoutCompat toolbarLayout, WithoutConflictLinearLayout groupListLayout,
      LinearLayoutCompat footerLayout, RulerView rulerView, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefresh, AppCompatTextView titleView, AppCompatTextView valueView,
      AppCompatTextView subtitleView) {
    // Only the observable-slot count is passed to the base class. The views are stored directly.
    super(_bindingComponent, _root, _localFieldCount);
    this.operationBoard = operationBoard;
    this.logoView = logoView;
    this.prevButton = prevButton;
    this.nextButton = nextButton;
    this.toolbarLayout = toolbarLayout;
    this.groupListLayout = groupListLayout;
    this.footerLayout = footerLayout;
    this.rulerView = rulerView;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.titleView = titleView;
    this.valueView = valueView;
    this.subtitleView = subtitleView;
  }

  /**
   * Abstract. The subclass stores the value and schedules any rebind.
   */
  public abstract void setMainViewModel(MainViewModel mainViewModel);

  public abstract void setLongClickProxy(GroupIntFragment.LongClickProxy longClickProxy);

  public abstract void setClickProxy(GroupIntFragment.ClickProxy clickProxy);
}
