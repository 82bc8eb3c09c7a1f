/*
 * Holds the views and bound variables for a camera-based CCT mode screen, as an abstract
 * ViewDataBinding base. The constructor takes each view from its caller and stores it in a public
 * final field, and it passes bindingComponent, root and localFieldCount straight to
 * ViewDataBinding. The variables are brightness, temperature, hue, saturation, a CCT range, a
 * power flag and two view models. Each is a public field paired with an abstract setter, so a
 * subclass decides what a set does and whether it triggers a rebind.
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
import com.valmelor.colbor.viewmodel.CctModeFragmentViewModel;
import com.valmelor.colbor.viewmodel.MainViewModel;

public abstract class CctModeFragmentBinding extends ViewDataBinding {

    /**
     * Each view field is final and assigned once in the constructor, so a view can never be
     * swapped later; only the state of the view it points to can change.
     */
    public final MaterialButton btnPick;
    public final ConstraintLayout brightnessLayout;
    public final LinearLayoutCompat brightnessBar;
    public final ConstraintLayout cctLayout;
    public final LinearLayoutCompat temperatureLayout;
    public final LinearLayoutCompat modeLayout;
    public final AppCompatImageButton imgBtnCameraPower;
    public final AppCompatImageView ivFlashHue;
    public final AppCompatImageView ivFlash;
    public final LinearLayoutCompat hueLayout;
    public final LinearLayoutCompat saturationLayout;
    public final PreviewView previewView;
    public final AppCompatSeekBar sbCctModeCameraCct;
    public final AppCompatSeekBar sbCctModeCameraDim;
    public final AppCompatSeekBar sbCctModeCameraGr;
    public final AppCompatTextView tvSbValue;
    public final AppCompatTextView tvTitle;
    public final AppCompatTextView tvSeekbarValue;
    public final AppCompatTextView tvValue;
    public final AppCompatTextView tvValueHue;
    public final View vGap;
    /**
     * The variable fields start null and nothing in this class assigns them; because the setters
     * are abstract, a value appears here only if a subclass or other code stores it.
     */
    public Integer brightnessValue;
    public Integer temperatureValue;
    public Integer hueValue;
    public Integer saturationValue;
    public Integer minCctValue;
    public Integer maxCctValue;
    public Boolean powerOn;
    public CctModeFragmentViewModel cctViewModel;
    public MainViewModel viewModel;

    /**
     * ViewDataBinding sizes its table of observed fields from localFieldCount. The views are
     * stored in the order received, so a caller must pass each one in its matching position; the
     * three AppCompatSeekBar and five AppCompatTextView parameters could be swapped with no type
     * error.
     */
    public CctModeFragmentBinding(Object bindingComponent, View root, int localFieldCount
    , MaterialButton btnPick
    , ConstraintLayout brightnessLayout
    , LinearLayoutCompat brightnessBar
    , ConstraintLayout cctLayout
    , LinearLayoutCompat temperatureLayout
    , LinearLayoutCompat modeLayout
    , AppCompatImageButton imgBtnCameraPower
    , AppCompatImageView ivFlashHue
    , AppCompatImageView ivFlash
    , LinearLayoutCompat hueLayout
    , LinearLayoutCompat saturationLayout
    , PreviewView previewView
    , AppCompatSeekBar sbCctModeCameraCct
    , AppCompatSeekBar sbCctModeCameraDim
    , AppCompatSeekBar sbCctModeCameraGr
    , AppCompatTextView tvSbValue
    , AppCompatTextView tvTitle
    , AppCompatTextView tvSeekbarValue
    , AppCompatTextView tvValue
    , AppCompatTextView tvValueHue
    , View vGap
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnPick = btnPick;
        this.brightnessLayout = brightnessLayout;
        this.brightnessBar = brightnessBar;
        this.cctLayout = cctLayout;
        this.temperatureLayout = temperatureLayout;
        this.modeLayout = modeLayout;
        this.imgBtnCameraPower = imgBtnCameraPower;
        this.ivFlashHue = ivFlashHue;
        this.ivFlash = ivFlash;
        this.hueLayout = hueLayout;
        this.saturationLayout = saturationLayout;
        this.previewView = previewView;
        this.sbCctModeCameraCct = sbCctModeCameraCct;
        this.sbCctModeCameraDim = sbCctModeCameraDim;
        this.sbCctModeCameraGr = sbCctModeCameraGr;
        this.tvSbValue = tvSbValue;
        this.tvTitle = tvTitle;
        this.tvSeekbarValue = tvSeekbarValue;
        this.tvValue = tvValue;
        this.tvValueHue = tvValueHue;
        this.vGap = vGap;
    }

    /**
     * Abstract: this class sets no rule for null input or for keeping the matching public field in
     * step, and both depend on the subclass.
     */
    public abstract void setBrightness(Integer brightness);

    public abstract void setTemperature(Integer temperature);

    public abstract void setCctViewModel(CctModeFragmentViewModel cctViewModel);

    public abstract void setPowerOn(Boolean powerOn);

    public abstract void setHue(Integer hue);

    public abstract void setSaturation(Integer saturation);

    public abstract void setMinCct(Integer minCct);

    public abstract void setMaxCct(Integer maxCct);

    public abstract void setViewModel(MainViewModel viewModel);

}
