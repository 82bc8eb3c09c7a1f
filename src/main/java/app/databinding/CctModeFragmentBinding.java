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

/**
 * Holds the views of the CCT mode screen and the variables it binds. The concrete subclass
 * implements each setter.
 */
public abstract class CctModeFragmentBinding extends ViewDataBinding {

    public final MaterialButton saveButton;
    public final ConstraintLayout brightnessLayout;
    public final LinearLayoutCompat brightnessBar;
    public final ConstraintLayout cctLayout;
    public final LinearLayoutCompat temperatureLayout;
    public final LinearLayoutCompat modeLayout;
    public final AppCompatImageButton powerButton;
    public final AppCompatImageView previewIcon;
    public final AppCompatImageView previewIconAlt;
    public final LinearLayoutCompat hueLayout;
    public final LinearLayoutCompat saturationLayout;
    public final PreviewView cameraPreview;
    public final AppCompatSeekBar brightnessSeekBar;
    public final AppCompatSeekBar temperatureSeekBar;
    public final AppCompatSeekBar hueSeekBar;
    public final AppCompatTextView brightnessText;
    public final AppCompatTextView temperatureText;
    public final AppCompatTextView hueText;
    public final AppCompatTextView saturationText;
    public final AppCompatTextView powerText;
    public final View divider;
    /**
     * Each variable here is written through the setter that has the shorter name, for example
     * setBrightness for brightnessValue and setMinCct for minCctValue.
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
     * A subclass must pass the views in exactly this order. Two parameters of the same type, such
     * as the three seek bars or the five text views, could be swapped without any compile error.
     */
    public CctModeFragmentBinding(Object bindingComponent, View root, int localFieldCount
    , MaterialButton saveButton
    , ConstraintLayout brightnessLayout
    , LinearLayoutCompat brightnessBar
    , ConstraintLayout cctLayout
    , LinearLayoutCompat temperatureLayout
    , LinearLayoutCompat modeLayout
    , AppCompatImageButton powerButton
    , AppCompatImageView previewIcon
    , AppCompatImageView previewIconAlt
    , LinearLayoutCompat hueLayout
    , LinearLayoutCompat saturationLayout
    , PreviewView cameraPreview
    , AppCompatSeekBar brightnessSeekBar
    , AppCompatSeekBar temperatureSeekBar
    , AppCompatSeekBar hueSeekBar
    , AppCompatTextView brightnessText
    , AppCompatTextView temperatureText
    , AppCompatTextView hueText
    , AppCompatTextView saturationText
    , AppCompatTextView powerText
    , View divider
    ) {
        super(bindingComponent, root, localFieldCount);
        this.saveButton = saveButton;
        this.brightnessLayout = brightnessLayout;
        this.brightnessBar = brightnessBar;
        this.cctLayout = cctLayout;
        this.temperatureLayout = temperatureLayout;
        this.modeLayout = modeLayout;
        this.powerButton = powerButton;
        this.previewIcon = previewIcon;
        this.previewIconAlt = previewIconAlt;
        this.hueLayout = hueLayout;
        this.saturationLayout = saturationLayout;
        this.cameraPreview = cameraPreview;
        this.brightnessSeekBar = brightnessSeekBar;
        this.temperatureSeekBar = temperatureSeekBar;
        this.hueSeekBar = hueSeekBar;
        this.brightnessText = brightnessText;
        this.temperatureText = temperatureText;
        this.hueText = hueText;
        this.saturationText = saturationText;
        this.powerText = powerText;
        this.divider = divider;
    }

    /**
     * The value is a boxed Integer, so null can be passed. How null is shown depends on the
     * subclass.
     */
    public abstract void setBrightness(Integer brightness);

    public abstract void setTemperature(Integer temperature);

    public abstract void setCctViewModel(CctModeFragmentViewModel cctViewModel);

    public abstract void setPowerOn(Boolean powerOn);

    public abstract void setHue(Integer hue);

    public abstract void setSaturation(Integer saturation);

    public abstract void setMinCct(Integer minCct);

    public abstract void setMaxCct(Integer maxCct);

    /**
     * Both the CCT screen's model and the shared main model are set on the same binding.
     */
    public abstract void setViewModel(MainViewModel viewModel);

}
