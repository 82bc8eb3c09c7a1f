/*
 * Declares the view holder for the fixtures intensity screen. It holds thirteen view references
 * passed in once through the constructor, plus three bindable variables: a click proxy, a
 * long-click proxy and a MainViewModel. Subclasses implement the three setters that fill those
 * variables. The constructor only forwards the binding component, the root and the observed-field
 * count to ViewDataBinding, then stores the views.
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

import com.valmelor.colbor.ui.fragment.FixturesIntFragment;
import com.valmelor.colbor.ui.widget.OperationBoardView;
import com.valmelor.colbor.ui.widget.RulerView;
import com.valmelor.colbor.ui.widget.WithoutConflictLinearLayout;
import com.valmelor.colbor.viewmodel.MainViewModel;

public abstract class FixturesIntBinding extends ViewDataBinding {

    public final OperationBoardView operationBoard;
    public final AppCompatImageView menuImage;
    public final AppCompatImageButton addButton;
    public final AppCompatImageButton removeButton;
    public final LinearLayoutCompat topBar;
    public final WithoutConflictLinearLayout conflictLayout;
    public final LinearLayoutCompat bottomBar;
    public final RulerView ruler;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final AppCompatTextView intensityText;
    public final AppCompatTextView intensityPercentText;
    public final AppCompatTextView footerText;
    /**
     * These three variables stay null until a subclass setter assigns them, so code that reads
     * them earlier gets null.
     */
    public FixturesIntFragment.ClickProxy clickProxy;
    public FixturesIntFragment.LongClickProxy longClickProxy;
    public MainViewModel viewModel;

    /**
     * Callers must pass views in exactly this parameter order. Several parameters share a type
     * (three text views, two image buttons, three LinearLayoutCompat bars), so a swapped argument
     * would still compile but store the wrong view in a field.
     */
    public FixturesIntBinding(Object bindingComponent, View root, int localFieldCount
        , OperationBoardView operationBoard, AppCompatImageView menuImage
        , AppCompatImageButton addButton, AppCompatImageButton removeButton
        , LinearLayoutCompat topBar, WithoutConflictLinearLayout conflictLayout
        , LinearLayoutCompat bottomBar, RulerView ruler, RecyclerView recyclerView
        , SwipeRefreshLayout refreshLayout, AppCompatTextView intensityText
        , AppCompatTextView intensityPercentText, AppCompatTextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.operationBoard = operationBoard;
        this.menuImage = menuImage;
        this.addButton = addButton;
        this.removeButton = removeButton;
        this.topBar = topBar;
        this.conflictLayout = conflictLayout;
        this.bottomBar = bottomBar;
        this.ruler = ruler;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.intensityText = intensityText;
        this.intensityPercentText = intensityPercentText;
        this.footerText = footerText;
    }

    public abstract void setClickProxy(FixturesIntFragment.ClickProxy clickProxy);

    public abstract void setLongClickProxy(FixturesIntFragment.LongClickProxy longClickProxy);

    public abstract void setViewModel(MainViewModel viewModel);
}
