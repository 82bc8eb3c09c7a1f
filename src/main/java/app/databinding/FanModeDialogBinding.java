/*
 * Declares the abstract binding for a fan mode dialog: four views are stored once through the
 * constructor, and a click proxy and a speed value are left for subclasses to set through the
 * abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.valmelor.colbor.ui.dialog.FanModeDialog;

public abstract class FanModeDialogBinding extends ViewDataBinding {

    public final AppCompatImageView modeIcon;
    public final LinearLayoutCompat autoModeLayout;
    public final LinearLayoutCompat manualModeLayout;
    public final LinearLayoutCompat fanSpeedLayout;
    public FanModeDialog.ClickProxy clickProxy;
    public Integer speedValue;

    public FanModeDialogBinding(Object bindingComponent, View root, int localFieldCount
    , AppCompatImageView modeIcon
    , LinearLayoutCompat autoModeLayout
    , LinearLayoutCompat manualModeLayout
    , LinearLayoutCompat fanSpeedLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.modeIcon = modeIcon;
        this.autoModeLayout = autoModeLayout;
        this.manualModeLayout = manualModeLayout;
        this.fanSpeedLayout = fanSpeedLayout;
    }

    public abstract void setClickProxy(FanModeDialog.ClickProxy clickProxy);

    /**
     * Its parameter shares the speedValue name with the field above, but this abstract declaration
     * does not itself assign that field.
     */
    public abstract void setFanModeVersion(Integer speedValue);

}
