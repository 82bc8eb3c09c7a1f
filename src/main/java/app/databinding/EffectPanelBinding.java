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
 * Holds the panel's views and two view-model variables. The concrete subclass supplies every view
 * and implements the setters. Every view field is final and non-null, fixed at construction.
 */
public abstract class EffectPanelBinding extends ViewDataBinding {

    // views
    @NonNull
    public final OperationBoardView operationBoardView;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final MaterialButton materialButton;
    @NonNull
    public final AppCompatTextView textView;
    @NonNull
    public final MaterialButton secondMaterialButton;
    @NonNull
    public final AppCompatImageButton imageButton;
    @NonNull
    public final AppCompatImageButton secondImageButton;
    @NonNull
    public final AppCompatImageButton thirdImageButton;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final LinearLayoutCompat linearLayout;
    @NonNull
    public final LinearLayoutCompat secondLinearLayout;
    @NonNull
    public final LinearLayoutCompat thirdLinearLayout;
    @NonNull
    public final MaterialRadioButton radioButton;
    @NonNull
    public final MaterialRadioButton secondRadioButton;
    @NonNull
    public final MaterialRadioButton thirdRadioButton;
    @NonNull
    public final MaterialRadioButton fourthRadioButton;
    @NonNull
    public final MaterialRadioButton fifthRadioButton;
    @NonNull
    public final MaterialRadioButton sixthRadioButton;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final RadioGroup secondRadioGroup;
    @NonNull
    public final RulerView rulerView;
    @NonNull
    public final WithoutConflictRecyclerView recyclerView;
    /**
     * Unlike recyclerView, thirdRecyclerView and fourthRecyclerView, this one is a plain
     * RecyclerView, so it cannot be cast to WithoutConflictRecyclerView.
     */
    @NonNull
    public final RecyclerView secondRecyclerView;
    @NonNull
    public final WithoutConflictRecyclerView thirdRecyclerView;
    @NonNull
    public final WithoutConflictRecyclerView fourthRecyclerView;
    @NonNull
    public final RangeSeekBar rangeSeekBar;
    @NonNull
    public final AppCompatTextView secondTextView;
    @NonNull
    public final AppCompatTextView thirdTextView;
    @NonNull
    public final AppCompatTextView fourthTextView;

    // variables
    @Nullable
    public EffectFragmentViewModel effectViewModel;
    @Nullable
    public MainViewModel mainViewModel;

    /**
     * The view parameters are positional and several share a type. A subclass passing them out of
     * order still compiles but wires the wrong view, so keep the order matching the fields.
     */
    public EffectPanelBinding(@Nullable Object bindingComponent,
                                  @NonNull View root, int localFieldCount,
                                  @NonNull OperationBoardView operationBoardView,
                                  @NonNull AppCompatImageView imageView,
                                  @NonNull MaterialButton materialButton,
                                  @NonNull AppCompatTextView textView,
                                  @NonNull MaterialButton secondMaterialButton,
                                  @NonNull AppCompatImageButton imageButton,
                                  @NonNull AppCompatImageButton secondImageButton,
                                  @NonNull AppCompatImageButton thirdImageButton,
                                  @NonNull ConstraintLayout constraintLayout,
                                  @NonNull LinearLayoutCompat linearLayout,
                                  @NonNull LinearLayoutCompat secondLinearLayout,
                                  @NonNull LinearLayoutCompat thirdLinearLayout,
                                  @NonNull MaterialRadioButton radioButton,
                                  @NonNull MaterialRadioButton secondRadioButton,
                                  @NonNull MaterialRadioButton thirdRadioButton,
                                  @NonNull MaterialRadioButton fourthRadioButton,
                                  @NonNull MaterialRadioButton fifthRadioButton,
                                  @NonNull MaterialRadioButton sixthRadioButton,
                                  @NonNull RadioGroup radioGroup,
                                  @NonNull RadioGroup secondRadioGroup,
                                  @NonNull RulerView rulerView,
                                  @NonNull WithoutConflictRecyclerView recyclerView,
                                  @NonNull RecyclerView secondRecyclerView,
                                  @NonNull WithoutConflictRecyclerView thirdRecyclerView,
                                  @NonNull WithoutConflictRecyclerView fourthRecyclerView,
                                  @NonNull RangeSeekBar rangeSeekBar,
                                  @NonNull AppCompatTextView secondTextView,
                                  @NonNull AppCompatTextView thirdTextView,
                                  @NonNull AppCompatTextView fourthTextView) {
        // localFieldCount is passed through unchanged. The subclass decides how many observable
        // fields it tracks.
        super(bindingComponent, root, localFieldCount);

        this.operationBoardView = operationBoardView;
        this.imageView = imageView;
        this.materialButton = materialButton;
        this.textView = textView;
        this.secondMaterialButton = secondMaterialButton;
        this.imageButton = imageButton;
        this.secondImageButton = secondImageButton;
        this.thirdImageButton = thirdImageButton;
        this.constraintLayout = constraintLayout;
        this.linearLayout = linearLayout;
        this.secondLinearLayout = secondLinearLayout;
        this.thirdLinearLayout = thirdLinearLayout;
        this.radioButton = radioButton;
        this.secondRadioButton = secondRadioButton;
        this.thirdRadioButton = thirdRadioButton;
        this.fourthRadioButton = fourthRadioButton;
        this.fifthRadioButton = fifthRadioButton;
        this.sixthRadioButton = sixthRadioButton;
        this.radioGroup = radioGroup;
        this.secondRadioGroup = secondRadioGroup;
        this.rulerView = rulerView;
        this.recyclerView = recyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.thirdRecyclerView = thirdRecyclerView;
        this.fourthRecyclerView = fourthRecyclerView;
        this.rangeSeekBar = rangeSeekBar;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
    }

    /**
     * Either view model may be null. The fields are nullable and nothing here checks them.
     */
    public abstract void setEffectViewModel(@Nullable EffectFragmentViewModel effectViewModel);

    public abstract void setMainViewModel(@Nullable MainViewModel mainViewModel);
}
