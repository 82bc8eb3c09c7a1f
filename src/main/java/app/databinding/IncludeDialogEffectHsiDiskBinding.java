/*
 * Holds typed references to the views of a hue/saturation disk panel: a color picker disk, a grid
 * container, hue and saturation readouts, a color swatch and an add-color button. A subclass finds
 * the views and passes them in by position. Callers read them through the final fields and supply
 * an EffectHsiDialog view model and click proxy through the setters.
 */
package app.databinding;

import android.view.View;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.valmelor.colbor.ui.dialog.EffectHsiDialog;
import com.valmelor.colbor.ui.widget.ColorPickerView;
import com.valmelor.colbor.viewmodel.EffectHsiDialogViewModel;

public abstract class IncludeDialogEffectHsiDiskBinding extends ViewDataBinding {

    /**
     * Arguments go by position, and tvHue and tvSaturation share a type, so swapping them compiles
     * but shows each value in the other's slot. rootLayout is an argument and a field here,
     * whereas ModifyHueAndSatDialogBindingImpl keeps its root layout only in the subclass.
     */
    public IncludeDialogEffectHsiDiskBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageButton btnAddColor
        , android.view.View divider
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.valmelor.colbor.ui.widget.ColorPickerView diskView
        , android.widget.GridLayout diskGridContainer
        , androidx.appcompat.widget.LinearLayoutCompat llDiskSettingBox
        , androidx.appcompat.widget.AppCompatTextView tvHue
        , androidx.appcompat.widget.AppCompatTextView tvSaturation
        , com.google.android.material.imageview.ShapeableImageView ivColor
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddColor = btnAddColor;
        this.divider = divider;
        this.rootLayout = rootLayout;
        this.diskView = diskView;
        this.diskGridContainer = diskGridContainer;
        this.llDiskSettingBox = llDiskSettingBox;
        this.tvHue = tvHue;
        this.tvSaturation = tvSaturation;
        this.ivColor = ivColor;
    }

    @NonNull
    public final AppCompatImageButton btnAddColor;
    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ColorPickerView diskView;
    @NonNull
    public final GridLayout diskGridContainer;
    @NonNull
    public final LinearLayoutCompat llDiskSettingBox;
    @NonNull
    public final AppCompatTextView tvHue;
    @NonNull
    public final AppCompatTextView tvSaturation;
    @NonNull
    public final ShapeableImageView ivColor;

    /**
     * Both setters accept null, so any code that reads viewModel or clickProxy must check for null
     * before using it.
     */
    public abstract void setClickProxy(@Nullable com.valmelor.colbor.ui.dialog.EffectHsiDialog.ClickProxy ClickProxy);

    public abstract void setViewModel(@Nullable com.valmelor.colbor.viewmodel.EffectHsiDialogViewModel ViewModel);

    public EffectHsiDialogViewModel viewModel;
    public EffectHsiDialog.ClickProxy clickProxy;
}
