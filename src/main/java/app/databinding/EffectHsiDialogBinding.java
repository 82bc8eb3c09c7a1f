/*
 * Declares the abstract binding for the HSI effect dialog. It keeps the confirm button, three
 * included control bindings, three icons and two containers. It also holds the view models, the
 * click proxy and four enable flags, which a concrete subclass binds. Only the four enable flags
 * have getters here, and each returns its public field as it stands.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.valmelor.colbor.ui.dialog.EffectHsiDialog;
import com.valmelor.colbor.viewmodel.EffectHsiDialogViewModel;
import com.valmelor.colbor.viewmodel.MainViewModel;

public abstract class EffectHsiDialogBinding extends ViewDataBinding {

    public final MaterialButton confirmButton;
    /**
     * These are included-layout bindings, so their own views are reached through these objects
     * rather than directly.
     */
    public final IncludeDialogEffectHsiAdjustBinding hueControl;
    public final EffectHsiDialogBindingBase saturationControl;
    public final IncludeDialogEffectHsiDiskBinding intensityControl;
    public final AppCompatImageView closeIcon;
    public final AppCompatImageView resetIcon;
    public final AppCompatImageView helpIcon;
    public final LinearLayoutCompat sectionLayout;
    public final FrameLayout rootFrame;
    /**
     * The variables are public and mutable and start null. The view fields above are final.
     */
    public MainViewModel mainViewModel;
    public EffectHsiDialogViewModel effectHsiViewModel;
    public EffectHsiDialog.ClickProxy clickProxy;
    public Boolean hueEnabled;
    public Boolean saturationEnabled;
    public Boolean intensityEnabled;
    public Boolean brightnessEnabled;

    public EffectHsiDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton confirmButton, IncludeDialogEffectHsiAdjustBinding hueControl
        , EffectHsiDialogBindingBase saturationControl, IncludeDialogEffectHsiDiskBinding intensityControl
        , AppCompatImageView closeIcon, AppCompatImageView resetIcon, AppCompatImageView helpIcon
        , LinearLayoutCompat sectionLayout, FrameLayout rootFrame) {
        // Only the observable-slot count goes to the base class. Each view reference is stored
        // once in a final field.
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.hueControl = hueControl;
        this.saturationControl = saturationControl;
        this.intensityControl = intensityControl;
        this.closeIcon = closeIcon;
        this.resetIcon = resetIcon;
        this.helpIcon = helpIcon;
        this.sectionLayout = sectionLayout;
        this.rootFrame = rootFrame;
    }

    /**
     * Abstract. The concrete subclass decides whether the value is stored and a rebind requested.
     */
    public abstract void setMainViewModel(MainViewModel mainViewModel);

    public abstract void setEffectHsiViewModel(EffectHsiDialogViewModel effectHsiViewModel);

    public abstract void setClickProxy(EffectHsiDialog.ClickProxy clickProxy);

    public abstract void setHueEnabled(Boolean hueEnabled);

    public abstract void setSaturationEnabled(Boolean saturationEnabled);

    public abstract void setIntensityEnabled(Boolean intensityEnabled);

    public abstract void setBrightnessEnabled(Boolean brightnessEnabled);

    /**
     * Returns a Boolean, not a boolean, and it is null until assigned, so callers must check
     * before unboxing.
     */
    public Boolean getBrightnessEnabled() {
        return brightnessEnabled;
    }

    public Boolean getHueEnabled() {
        return hueEnabled;
    }

    public Boolean getSaturationEnabled() {
        return saturationEnabled;
    }

    public Boolean getIntensityEnabled() {
        return intensityEnabled;
    }
}
