/*
 * Declares the abstract binding for an intensity screen. Twelve views, from icons and a back
 * button to the operation board, ruler, group and fixture lists and two texts, are passed to the
 * constructor and kept in public final fields. Two view-model variables are public fields whose
 * abstract setters a subclass implements, deciding how a new value reaches the views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valmelor.colbor.ui.widget.OperationBoardView;
import com.valmelor.colbor.ui.widget.RulerView;
import com.valmelor.colbor.ui.widget.WithoutConflictImageView;
import com.valmelor.colbor.ui.widget.WithoutConflictRecyclerView;
import com.valmelor.colbor.viewmodel.IntFragmentViewModel;
import com.valmelor.colbor.viewmodel.MainViewModel;

public abstract class IntFragmentBinding extends ViewDataBinding {

    public final AppCompatImageView allGroupIcon;
    public final AppCompatImageView groupIcon;
    public final AppCompatImageView onOffIcon;
    public final AppCompatImageButton backButton;
    public final WithoutConflictImageView optionImage;
    public final LinearLayoutCompat bottomConsoleLayout;
    public final OperationBoardView operationBoard;
    public final RulerView rulerView;
    public final RecyclerView groupRecyclerView;
    public final WithoutConflictRecyclerView fixtureRecyclerView;
    public final AppCompatTextView groupNameText;
    public final AppCompatTextView intensityText;
    /**
     * Both view models start null, and no code in this class sets them.
     */
    public IntFragmentViewModel intFragmentViewModel;
    public MainViewModel viewModel;

    /**
     * Each view is stored in the field named like its parameter. A caller that swaps two arguments
     * of the same type, such as the three image views or the two texts, gets fields pointing at
     * the wrong views with no error.
     */
    public IntFragmentBinding(Object bindingComponent, View root, int localFieldCount
    , AppCompatImageView allGroupIcon
    , AppCompatImageView groupIcon
    , AppCompatImageView onOffIcon
    , AppCompatImageButton backButton
    , WithoutConflictImageView optionImage
    , LinearLayoutCompat bottomConsoleLayout
    , OperationBoardView operationBoard
    , RulerView rulerView
    , RecyclerView groupRecyclerView
    , WithoutConflictRecyclerView fixtureRecyclerView
    , AppCompatTextView groupNameText
    , AppCompatTextView intensityText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.allGroupIcon = allGroupIcon;
        this.groupIcon = groupIcon;
        this.onOffIcon = onOffIcon;
        this.backButton = backButton;
        this.optionImage = optionImage;
        this.bottomConsoleLayout = bottomConsoleLayout;
        this.operationBoard = operationBoard;
        this.rulerView = rulerView;
        this.groupRecyclerView = groupRecyclerView;
        this.fixtureRecyclerView = fixtureRecyclerView;
        this.groupNameText = groupNameText;
        this.intensityText = intensityText;
    }

    /**
     * Abstract: null handling and rebinding are left to the subclass.
     */
    public abstract void setIntFragmentViewModel(IntFragmentViewModel intFragmentViewModel);

    public abstract void setMainViewModel(MainViewModel mainViewModel);

}
