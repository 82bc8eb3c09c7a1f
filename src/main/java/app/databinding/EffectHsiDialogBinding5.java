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

/**
 * View holder for the HSI effect dialog, with a color picker, a grid, a preview image and the
 * value text. Its two variables are set through setClickProxy and setViewModel.
 */
public abstract class EffectHsiDialogBinding5 extends ViewDataBinding {

    /**
     * Views are passed by position, so this order must match the casts made in the subclass
     * constructor.
     */
    public EffectHsiDialogBinding5(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageButton btnClose
        , android.view.View divider
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.valmelor.colbor.ui.widget.ColorPickerView colorPicker
        , android.widget.GridLayout gridLayout
        , androidx.appcompat.widget.LinearLayoutCompat llContent
        , androidx.appcompat.widget.AppCompatTextView tvTitle
        , androidx.appcompat.widget.AppCompatTextView tvValue
        , com.google.android.material.imageview.ShapeableImageView ivPreview
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.divider = divider;
        this.rootLayout = rootLayout;
        this.colorPicker = colorPicker;
        this.gridLayout = gridLayout;
        this.llContent = llContent;
        this.tvTitle = tvTitle;
        this.tvValue = tvValue;
        this.ivPreview = ivPreview;
    }

    @NonNull
    public final AppCompatImageButton btnClose;
    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ColorPickerView colorPicker;
    @NonNull
    public final GridLayout gridLayout;
    @NonNull
    public final LinearLayoutCompat llContent;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final AppCompatTextView tvValue;
    @NonNull
    public final ShapeableImageView ivPreview;

    /**
     * Both setters accept null and have matching public fields below.
     */
    public abstract void setClickProxy(@Nullable com.valmelor.colbor.ui.dialog.EffectHsiDialog.ClickProxy ClickProxy);

    public abstract void setViewModel(@Nullable com.valmelor.colbor.viewmodel.EffectHsiDialogViewModel ViewModel);

    /**
     * Writing these fields directly skips the dirty flags and the rebind that a setter call leads
     * to.
     */
    public EffectHsiDialogViewModel viewModel;
    public EffectHsiDialog.ClickProxy clickProxy;
}
