/*
 * Abstract binding for the effect editing panel. It holds the panel's views as final fields:
 * buttons, three layouts, six radio buttons in two groups, a ruler, four lists, a range seek bar
 * and its labels. It also holds two nullable view-model variables. The views are set once in the
 * constructor, and a concrete subclass supplies the setters that assign the view models and
 * trigger rebinding.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.valmelor.colbor.ui.widget.OperationBoardView;
import com.valmelor.colbor.ui.widget.RulerView;
import com.valmelor.colbor.ui.widget.WithoutConflictRecyclerView;
import com.valmelor.colbor.ui.widget.seekbar.RangeSeekBar;
import com.valmelor.colbor.viewmodel.EffectFragmentViewModel;
import com.valmelor.colbor.viewmodel.MainViewModel;

/**
 * Adds no binding logic; it only holds the view references and the variables.
 */
public abstract class EffectPanelBinding extends ViewDataBinding {

    // views
    @NonNull
    public final OperationBoardView operationBoard;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final MaterialButton confirmButton;
    @NonNull
    public final AppCompatTextView headerText;
    @NonNull
    public final MaterialButton secondMaterialButton;
    @NonNull
    public final AppCompatImageButton undoButton;
    @NonNull
    public final AppCompatImageButton redoButton;
    @NonNull
    public final AppCompatImageButton resetButton;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final LinearLayoutCompat toolbarLayout;
    @NonNull
    public final LinearLayoutCompat sizeLayout;
    @NonNull
    public final LinearLayoutCompat colorLayout;
    @NonNull
    public final MaterialRadioButton radioOne;
    @NonNull
    public final MaterialRadioButton radioTwo;
    @NonNull
    public final MaterialRadioButton thirdRadioButton;
    @NonNull
    public final MaterialRadioButton fourthRadioButton;
    @NonNull
    public final MaterialRadioButton fifthRadioButton;
    @NonNull
    public final MaterialRadioButton sixthRadioButton;
    @NonNull
    public final RadioGroup groupPrimary;
    @NonNull
    public final RadioGroup groupSecondary;
    @NonNull
    public final RulerView rulerView;
    @NonNull
    public final WithoutConflictRecyclerView effectList;
    /**
     * Unlike effectList, filterList and presetList, this one is a plain
     * RecyclerView, so it cannot be cast to WithoutConflictRecyclerView.
     */
    @NonNull
    public final RecyclerView thumbList;
    /**
     * Like effectList and presetList, this is typed as WithoutConflictRecyclerView and not as a
     * plain RecyclerView.
     */
    @NonNull
    public final WithoutConflictRecyclerView filterList;
    @NonNull
    public final WithoutConflictRecyclerView presetList;
    @NonNull
    public final RangeSeekBar rangeSeekBar;
    @NonNull
    public final AppCompatTextView valueLabel;
    @NonNull
    public final AppCompatTextView minLabel;
    @NonNull
    public final AppCompatTextView maxLabel;

    // variables
    @Nullable
    public EffectFragmentViewModel effectViewModel;
    @Nullable
    public MainViewModel mainViewModel;

    /**
     * Each argument is assigned to the field of the same name. Swapping two arguments of the same
     * type, such as the six radio buttons or the three WithoutConflictRecyclerViews, compiles
     * without error but binds the wrong views.
     */
    public EffectPanelBinding(@Nullable Object bindingComponent,
                                  @NonNull View root, int localFieldCount,
                                  @NonNull OperationBoardView operationBoard,
                                  @NonNull AppCompatImageView imageView,
                                  @NonNull MaterialButton confirmButton,
                                  @NonNull AppCompatTextView headerText,
                                  @NonNull MaterialButton secondMaterialButton,
                                  @NonNull AppCompatImageButton undoButton,
                                  @NonNull AppCompatImageButton redoButton,
                                  @NonNull AppCompatImageButton resetButton,
                                  @NonNull ConstraintLayout constraintLayout,
                                  @NonNull LinearLayoutCompat toolbarLayout,
                                  @NonNull LinearLayoutCompat sizeLayout,
                                  @NonNull LinearLayoutCompat colorLayout,
                                  @NonNull MaterialRadioButton radioOne,
                                  @NonNull MaterialRadioButton radioTwo,
                                  @NonNull MaterialRadioButton thirdRadioButton,
                                  @NonNull MaterialRadioButton fourthRadioButton,
                                  @NonNull MaterialRadioButton fifthRadioButton,
                                  @NonNull MaterialRadioButton sixthRadioButton,
                                  @NonNull RadioGroup groupPrimary,
                                  @NonNull RadioGroup groupSecondary,
                                  @NonNull RulerView rulerView,
                                  @NonNull WithoutConflictRecyclerView effectList,
                                  @NonNull RecyclerView thumbList,
                                  @NonNull WithoutConflictRecyclerView filterList,
                                  @NonNull WithoutConflictRecyclerView presetList,
                                  @NonNull RangeSeekBar rangeSeekBar,
                                  @NonNull AppCompatTextView valueLabel,
                                  @NonNull AppCompatTextView minLabel,
                                  @NonNull AppCompatTextView maxLabel) {
        // localFieldCount goes to ViewDataBinding unchanged, so this class itself tracks no
        // observable fields.
        super(bindingComponent, root, localFieldCount);

        this.operationBoard = operationBoard;
        this.imageView = imageView;
        this.confirmButton = confirmButton;
        this.headerText = headerText;
        this.secondMaterialButton = secondMaterialButton;
        this.undoButton = undoButton;
        this.redoButton = redoButton;
        this.resetButton = resetButton;
        this.constraintLayout = constraintLayout;
        this.toolbarLayout = toolbarLayout;
        this.sizeLayout = sizeLayout;
        this.colorLayout = colorLayout;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.thirdRadioButton = thirdRadioButton;
        this.fourthRadioButton = fourthRadioButton;
        this.fifthRadioButton = fifthRadioButton;
        this.sixthRadioButton = sixthRadioButton;
        this.groupPrimary = groupPrimary;
        this.groupSecondary = groupSecondary;
        this.rulerView = rulerView;
        this.effectList = effectList;
        this.thumbList = thumbList;
        this.filterList = filterList;
        this.presetList = presetList;
        this.rangeSeekBar = rangeSeekBar;
        this.valueLabel = valueLabel;
        this.minLabel = minLabel;
        this.maxLabel = maxLabel;
    }

    /**
     * Either setter accepts null to detach its view model from the panel.
     */
    public abstract void setEffectViewModel(@Nullable EffectFragmentViewModel effectViewModel);

    public abstract void setMainViewModel(@Nullable MainViewModel mainViewModel);
}
