package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the color fragment binding. The view fields are fixed at construction; the two view
 * model variables change only through the abstract setters.
 */
public abstract class ColorFragmentBinding extends ViewDataBinding {

    // views
    public final com.valmelor.colbor.ui.widget.OperationBoardView operationBoard;
    public final androidx.appcompat.widget.AppCompatImageView previewImage;
    public final androidx.appcompat.widget.AppCompatImageButton modeButton;
    public final com.google.android.material.button.MaterialButton applyButton;
    public final android.view.View overlayView;
    public final androidx.constraintlayout.widget.ConstraintLayout controlPanel;
    public final androidx.appcompat.widget.AppCompatImageView fanModeIcon;
    public final android.widget.GridLayout colorGrid;
    public final androidx.appcompat.widget.AppCompatImageView brightnessIcon;
    public final androidx.appcompat.widget.AppCompatImageButton resetButton;
    public final com.valmelor.colbor.ui.widget.WithoutConflictImageView colorPreview;
    public final androidx.appcompat.widget.LinearLayoutCompat sceneContainer;
    public final com.valmelor.colbor.ui.widget.RulerView ruler;
    public final androidx.recyclerview.widget.RecyclerView presetList;
    public final com.valmelor.colbor.ui.widget.WithoutConflictRecyclerView colorList;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatTextView valueText;
    // variables
    public com.valmelor.colbor.viewmodel.MainViewModel viewModel;
    public com.valmelor.colbor.viewmodel.ColorFragmentViewModel colorFragmentViewModel;

    /**
     * _localFieldCount sizes the observed-field slots in ViewDataBinding. The views must arrive in
     * the order of the parameters, because the implementation fills them from its bindings array
     * by index.
     */
    public ColorFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.valmelor.colbor.ui.widget.OperationBoardView operationBoard
        , androidx.appcompat.widget.AppCompatImageView previewImage
        , androidx.appcompat.widget.AppCompatImageButton modeButton
        , com.google.android.material.button.MaterialButton applyButton
        , android.view.View overlayView
        , androidx.constraintlayout.widget.ConstraintLayout controlPanel
        , androidx.appcompat.widget.AppCompatImageView fanModeIcon
        , android.widget.GridLayout colorGrid
        , androidx.appcompat.widget.AppCompatImageView brightnessIcon
        , androidx.appcompat.widget.AppCompatImageButton resetButton
        , com.valmelor.colbor.ui.widget.WithoutConflictImageView colorPreview
        , androidx.appcompat.widget.LinearLayoutCompat sceneContainer
        , com.valmelor.colbor.ui.widget.RulerView ruler
        , androidx.recyclerview.widget.RecyclerView presetList
        , com.valmelor.colbor.ui.widget.WithoutConflictRecyclerView colorList
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView valueText
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.operationBoard = operationBoard;
        this.previewImage = previewImage;
        this.modeButton = modeButton;
        this.applyButton = applyButton;
        this.overlayView = overlayView;
        this.controlPanel = controlPanel;
        this.fanModeIcon = fanModeIcon;
        this.colorGrid = colorGrid;
        this.brightnessIcon = brightnessIcon;
        this.resetButton = resetButton;
        this.colorPreview = colorPreview;
        this.sceneContainer = sceneContainer;
        this.ruler = ruler;
        this.presetList = presetList;
        this.colorList = colorList;
        this.titleText = titleText;
        this.valueText = valueText;

    }

    /**
     * Left abstract so the concrete binding decides which views depend on this variable and when
     * to rebind.
     */
    public abstract void setViewModel(com.valmelor.colbor.viewmodel.MainViewModel viewModel);

    /**
     * Same contract as setViewModel, for the fragment's own view model.
     */
    public abstract void setColorFragmentViewModel(com.valmelor.colbor.viewmodel.ColorFragmentViewModel colorFragmentViewModel);

}
