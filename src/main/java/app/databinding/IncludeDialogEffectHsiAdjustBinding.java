/*
 * Holds the typed views of an effect adjustment panel together with two variables that concrete
 * subclasses set through the abstract setters: a dialog view model and a click proxy from
 * EffectHsiDialog. The views arrive once through the constructor and stay fixed, while the two
 * variables are public and can be replaced at any time.
 */
package app.databinding;

import android.view.View;
import android.widget.GridLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.valmelor.colbor.ui.dialog.EffectHsiDialog;
import com.valmelor.colbor.viewmodel.EffectHsiDialogViewModel;

public abstract class IncludeDialogEffectHsiAdjustBinding extends ViewDataBinding {

    public final AppCompatImageButton closeButton;
    public final View dividerView;
    public final ShapeableImageView colorPreview;
    public final LinearLayoutCompat rowFirst;
    public final LinearLayoutCompat rowSecond;
    public final GridLayout gridContainer;
    public final AppCompatSeekBar seekBarFirst;
    public final AppCompatSeekBar seekBarSecond;
    public final AppCompatTextView labelFirst;
    public final AppCompatTextView labelSecond;
    public final AppCompatTextView labelThird;
    public final AppCompatTextView labelFourth;
    /**
     * Public and non-final, so a direct write skips the setter and anything the subclass does
     * there.
     */
    public EffectHsiDialogViewModel mViewModel;
    /**
     * ClickProxy is a nested type of EffectHsiDialog, so this binding depends on that dialog class
     * at compile time.
     */
    public EffectHsiDialog.ClickProxy mClickProxy;
    /**
     * Passes bindingFieldsCount to ViewDataBinding to size its observer table. The two seek bars
     * and the four labels share types, so swapping positional arguments compiles but binds the
     * wrong view.
     */
    public IncludeDialogEffectHsiAdjustBinding(Object component,
                                         View view,
                                         int bindingFieldsCount,
                                         AppCompatImageButton closeButton,
                                         View dividerView,
                                         ShapeableImageView colorPreview,
                                         LinearLayoutCompat rowFirst,
                                         LinearLayoutCompat rowSecond,
                                         GridLayout gridContainer,
                                         AppCompatSeekBar seekBarFirst,
                                         AppCompatSeekBar seekBarSecond,
                                         AppCompatTextView labelFirst,
                                         AppCompatTextView labelSecond,
                                         AppCompatTextView labelThird,
                                         AppCompatTextView labelFourth) {
        super(component, view, bindingFieldsCount);
        this.closeButton = closeButton;
        this.dividerView = dividerView;
        this.colorPreview = colorPreview;
        this.rowFirst = rowFirst;
        this.rowSecond = rowSecond;
        this.gridContainer = gridContainer;
        this.seekBarFirst = seekBarFirst;
        this.seekBarSecond = seekBarSecond;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;
        this.labelFourth = labelFourth;
    }
    public abstract void setViewModel(EffectHsiDialogViewModel viewModel);
    public abstract void setClickProxy(EffectHsiDialog.ClickProxy clickProxy);
}
