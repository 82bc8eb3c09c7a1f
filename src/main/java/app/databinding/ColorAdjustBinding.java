/*
 * Gives the color-adjust include a fixed set of typed view fields plus two view-model variables.
 * Concrete subclasses hand every view to the constructor once and implement the two abstract
 * setters. The parent FragmentColorBindingImpl calls those setters inside its own executeBindings
 * and then runs this binding's pending work through executeBindingsOn, so values pushed by the
 * parent are bound in the same pass.
 */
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
 * FragmentColorBindingImpl uses this type for its camera include in slot 3.
 */
public abstract class ColorAdjustBinding extends ViewDataBinding {

    /**
     * Every view field below is final and assigned exactly once in the constructor from the
     * argument of the same name, so a reference read from this binding never changes afterwards.
     */
    public final MaterialButton imageCloseButton;
    public final MaterialButton pickButton;
    public final ConstraintLayout layoutPanel;
    public final LinearLayoutCompat rowFirst;
    public final LinearLayoutCompat rowSecond;
    public final LinearLayoutCompat rowThird;
    public final ConstraintLayout layoutPreview;
    public final ImageGrabColorView pictureView;
    public final AppCompatImageButton powerButton;
    public final AppCompatImageView albumButton;
    public final AppCompatImageView mCameraColorView;
    public final AppCompatImageView cameraHint;
    public final LinearLayoutCompat cameraFrame;
    public final LinearLayoutCompat cameraFooter;
    public final PreviewView previewView;
    /**
     * The three seek bars arrive in the order hue, intensity, sat; they share one type, so a
     * subclass that passes them in another order still compiles but leaves each field pointing at
     * the wrong bar.
     */
    public final AppCompatSeekBar hueSeekBar;
    public final AppCompatSeekBar intensitySeekBar;
    public final AppCompatSeekBar satSeekBar;
    /**
     * The text views pair up by name, hueLabel with hueValue and satLabel with satValue, with
     * hueDeltaText and satDeltaText separate; labelSixth sits between the two delta texts in the
     * parameter list.
     */
    public final AppCompatTextView hueLabel;
    public final AppCompatTextView hueValue;
    public final AppCompatTextView satLabel;
    public final AppCompatTextView satValue;
    public final AppCompatTextView hueDeltaText;
    public final AppCompatTextView labelSixth;
    public final AppCompatTextView satDeltaText;
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    public final View cameraOverlay;
    /**
     * FragmentColorBindingImpl sets both of these on every full invalidation and whenever its own
     * color or main view model changes.
     */
    public ColorFragmentViewModel colorViewModel;
    public MainViewModel mainViewModel;


    /**
     * Forwards component, view and bindingFieldsCount to ViewDataBinding, then assigns the views
     * one-to-one. Many neighbouring parameters share a type, so a swapped argument compiles and
     * only shows up as the wrong view on screen.
     */
    public ColorAdjustBinding(Object component,
                              View view,
                              int bindingFieldsCount,
                              MaterialButton imageCloseButton, MaterialButton pickButton,
                              ConstraintLayout layoutPanel,
                              LinearLayoutCompat rowFirst,
                              LinearLayoutCompat rowSecond,
                              LinearLayoutCompat rowThird,
                              ConstraintLayout layoutPreview,
                              ImageGrabColorView pictureView,
                              AppCompatImageButton powerButton,
                              AppCompatImageView albumButton,
                              AppCompatImageView mCameraColorView,
                              AppCompatImageView cameraHint,
                              LinearLayoutCompat cameraFrame,
                              LinearLayoutCompat cameraFooter,
                              PreviewView previewView,
                              AppCompatSeekBar hueSeekBar,
                              AppCompatSeekBar intensitySeekBar,
                              AppCompatSeekBar satSeekBar,
                              AppCompatTextView hueLabel,
                              AppCompatTextView hueValue,
                              AppCompatTextView satLabel,
                              AppCompatTextView satValue,
                              AppCompatTextView hueDeltaText,
                              AppCompatTextView labelSixth,
                              AppCompatTextView satDeltaText,
                              View cameraOverlay) {
        super(component, view, bindingFieldsCount);
        this.imageCloseButton = imageCloseButton;
        this.pickButton = pickButton;
        this.layoutPanel = layoutPanel;
        this.rowFirst = rowFirst;
        this.rowSecond = rowSecond;
        this.rowThird = rowThird;
        this.layoutPreview = layoutPreview;
        this.pictureView = pictureView;
        this.powerButton = powerButton;
        this.albumButton = albumButton;
        this.mCameraColorView = mCameraColorView;
        this.cameraHint = cameraHint;
        this.cameraFrame = cameraFrame;
        this.cameraFooter = cameraFooter;
        this.previewView = previewView;
        this.hueSeekBar = hueSeekBar;
        this.intensitySeekBar = intensitySeekBar;
        this.satSeekBar = satSeekBar;
        this.hueLabel = hueLabel;
        this.hueValue = hueValue;
        this.satLabel = satLabel;
        this.satValue = satValue;
        this.hueDeltaText = hueDeltaText;
        this.labelSixth = labelSixth;
        this.satDeltaText = satDeltaText;
        this.cameraOverlay = cameraOverlay;
    }
    /**
     * Named setColorViewModel, unlike the setColorFragmentViewModel of the other color includes,
     * and FragmentColorBindingImpl calls it by this name.
     */
    public abstract void setColorViewModel(ColorFragmentViewModel colorViewModel);
    /**
     * FragmentColorBindingImpl calls this on its first binding pass with whatever main view model
     * it holds, which is null if none has been set yet, so implementations must accept null.
     */
    public abstract void setMainViewModel(MainViewModel mainViewModel);
}
