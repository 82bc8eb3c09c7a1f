/*
 * Holds the view references and view-model slots of a data-bound layout: seventeen final view
 * fields, each handed in once through the constructor, plus two mutable view-model fields. The
 * constructor passes the binding component, the root view and the observer count straight to
 * ViewDataBinding, then stores the views. Callers read views through the public fields and attach
 * view models through the two abstract setters. Storing those view models and rebinding are left
 * to a concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ColorFragmentBinding extends ViewDataBinding {

    // views
    public final com.valmelor.colbor.ui.widget.OperationBoardView adjustBoard;
    /**
     * Every view field is final and set only by the constructor, so a reference read once stays
     * the same object for the binding's lifetime.
     */
    public final androidx.appcompat.widget.AppCompatImageView previewImage;
    public final androidx.appcompat.widget.AppCompatImageButton addColorButton;
    public final com.google.android.material.button.MaterialButton moreButton;
    public final android.view.View overlayView;
    public final androidx.constraintlayout.widget.ConstraintLayout controlPanel;
    public final androidx.appcompat.widget.AppCompatImageView fanModeIcon;
    public final android.widget.GridLayout colorCells;
    public final androidx.appcompat.widget.AppCompatImageView primaryActionButton;
    public final androidx.appcompat.widget.AppCompatImageButton secondaryActionButton;
    public final com.valmelor.colbor.ui.widget.WithoutConflictImageView colorPreview;
    public final androidx.appcompat.widget.LinearLayoutCompat sceneContainer;
    public final com.valmelor.colbor.ui.widget.RulerView adjustRuler;
    public final androidx.recyclerview.widget.RecyclerView functionList;
    public final com.valmelor.colbor.ui.widget.WithoutConflictRecyclerView presetList;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatTextView valueText;
    // variables
    public com.valmelor.colbor.viewmodel.MainViewModel mMainViewModel;
    /**
     * The view-model slots are public and mutable, and nothing in this class reads or writes them.
     * They hold null until a setter implementation or a caller assigns them.
     */
    public com.valmelor.colbor.viewmodel.ColorFragmentViewModel mColorFragmentViewModel;

    /**
     * The parameters after _localFieldCount map one-to-one, in order, onto the view fields.
     * _localFieldCount tells ViewDataBinding how many observed-field slots to reserve.
     */
    public ColorFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.valmelor.colbor.ui.widget.OperationBoardView adjustBoard
        , androidx.appcompat.widget.AppCompatImageView previewImage
        , androidx.appcompat.widget.AppCompatImageButton addColorButton
        , com.google.android.material.button.MaterialButton moreButton
        , android.view.View overlayView
        , androidx.constraintlayout.widget.ConstraintLayout controlPanel
        , androidx.appcompat.widget.AppCompatImageView fanModeIcon
        , android.widget.GridLayout colorCells
        , androidx.appcompat.widget.AppCompatImageView primaryActionButton
        , androidx.appcompat.widget.AppCompatImageButton secondaryActionButton
        , com.valmelor.colbor.ui.widget.WithoutConflictImageView colorPreview
        , androidx.appcompat.widget.LinearLayoutCompat sceneContainer
        , com.valmelor.colbor.ui.widget.RulerView adjustRuler
        , androidx.recyclerview.widget.RecyclerView functionList
        , com.valmelor.colbor.ui.widget.WithoutConflictRecyclerView presetList
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView valueText
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.adjustBoard = adjustBoard;
        this.previewImage = previewImage;
        this.addColorButton = addColorButton;
        this.moreButton = moreButton;
        this.overlayView = overlayView;
        this.controlPanel = controlPanel;
        this.fanModeIcon = fanModeIcon;
        this.colorCells = colorCells;
        this.primaryActionButton = primaryActionButton;
        this.secondaryActionButton = secondaryActionButton;
        this.colorPreview = colorPreview;
        this.sceneContainer = sceneContainer;
        this.adjustRuler = adjustRuler;
        this.functionList = functionList;
        this.presetList = presetList;
        this.titleText = titleText;
        this.valueText = valueText;

    }

    /**
     * Abstract: this class only declares the hook for attaching the activity-level view model.
     * Storing it in mMainViewModel and any rebinding belong to the implementing subclass.
     */
    public abstract void setMainViewModel(com.valmelor.colbor.viewmodel.MainViewModel mainViewModel);

    /**
     * Same contract as setMainViewModel, for the fragment's own view model.
     */
    public abstract void setColorFragmentViewModel(com.valmelor.colbor.viewmodel.ColorFragmentViewModel colorFragmentViewModel);

}
