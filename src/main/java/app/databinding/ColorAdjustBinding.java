package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.valmelor.colbor.ui.widget.ImageGrabColorView;
import com.valmelor.colbor.viewmodel.ColorFragmentViewModel;
import com.valmelor.colbor.viewmodel.MainViewModel;

/**
 * Base for the page with the camera preview, the color grab view and three seek bars.
 * ColorFragmentBinding3 uses this type for its camera include in slot 3.
 */
public abstract class ColorAdjustBinding extends ViewDataBinding {

    public final MaterialButton buttonFirst;
    public final MaterialButton buttonSecond;
    public final ConstraintLayout layoutPanel;
    public final LinearLayoutCompat rowFirst;
    public final LinearLayoutCompat rowSecond;
    public final LinearLayoutCompat rowThird;
    public final ConstraintLayout layoutPreview;
    public final ImageGrabColorView colorGrabView;
    public final AppCompatImageButton grabButton;
    public final AppCompatImageView iconFirst;
    public final AppCompatImageView iconSecond;
    public final AppCompatImageView iconThird;
    public final LinearLayoutCompat rowFourth;
    public final LinearLayoutCompat rowFifth;
    public final PreviewView previewView;
    public final AppCompatSeekBar seekBarFirst;
    public final AppCompatSeekBar seekBarSecond;
    public final AppCompatSeekBar seekBarThird;
    public final AppCompatTextView labelFirst;
    public final AppCompatTextView labelSecond;
    public final AppCompatTextView labelThird;
    public final AppCompatTextView labelFourth;
    public final AppCompatTextView labelFifth;
    public final AppCompatTextView labelSixth;
    public final AppCompatTextView labelSeventh;
    public final View dividerView;
    /**
     * ColorFragmentBinding3 sets both of these on every full invalidation and whenever its own
     * color or main view model changes.
     */
    public ColorFragmentViewModel colorViewModel;
    public MainViewModel mainViewModel;


    public ColorAdjustBinding(Object component,
                              View view,
                              int bindingFieldsCount,
                              MaterialButton buttonFirst, MaterialButton buttonSecond,
                              ConstraintLayout layoutPanel,
                              LinearLayoutCompat rowFirst,
                              LinearLayoutCompat rowSecond,
                              LinearLayoutCompat rowThird,
                              ConstraintLayout layoutPreview,
                              ImageGrabColorView colorGrabView,
                              AppCompatImageButton grabButton,
                              AppCompatImageView iconFirst,
                              AppCompatImageView iconSecond,
                              AppCompatImageView iconThird,
                              LinearLayoutCompat rowFourth,
                              LinearLayoutCompat rowFifth,
                              PreviewView previewView,
                              AppCompatSeekBar seekBarFirst,
                              AppCompatSeekBar seekBarSecond,
                              AppCompatSeekBar seekBarThird,
                              AppCompatTextView labelFirst,
                              AppCompatTextView labelSecond,
                              AppCompatTextView labelThird,
                              AppCompatTextView labelFourth,
                              AppCompatTextView labelFifth,
                              AppCompatTextView labelSixth,
                              AppCompatTextView labelSeventh,
                              View dividerView) {
        // bindingFieldsCount sizes the table of observed local fields for the subclass.
        super(component, view, bindingFieldsCount);
        this.buttonFirst = buttonFirst;
        this.buttonSecond = buttonSecond;
        this.layoutPanel = layoutPanel;
        this.rowFirst = rowFirst;
        this.rowSecond = rowSecond;
        this.rowThird = rowThird;
        this.layoutPreview = layoutPreview;
        this.colorGrabView = colorGrabView;
        this.grabButton = grabButton;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.rowFourth = rowFourth;
        this.rowFifth = rowFifth;
        this.previewView = previewView;
        this.seekBarFirst = seekBarFirst;
        this.seekBarSecond = seekBarSecond;
        this.seekBarThird = seekBarThird;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;
        this.labelFourth = labelFourth;
        this.labelFifth = labelFifth;
        this.labelSixth = labelSixth;
        this.labelSeventh = labelSeventh;
        this.dividerView = dividerView;
    }
    /**
     * Named setColorViewModel, unlike the setColorFragmentViewModel of the other color includes,
     * and ColorFragmentBinding3 calls it by this name.
     */
    public abstract void setColorViewModel(ColorFragmentViewModel colorViewModel);
    public abstract void setMainViewModel(MainViewModel mainViewModel);
}
