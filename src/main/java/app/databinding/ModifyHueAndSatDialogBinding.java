/*
 * Base binding for a dialog with hue and saturation text inputs, a title, two dividers and
 * negative and positive buttons. ModifyHueAndSatDialogBindingImpl extends it, maps the views into
 * these fields and routes button clicks to the click proxy.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valmelor.colbor.ui.dialog.ModifyHueAndSatDialog;

public abstract class ModifyHueAndSatDialogBinding extends ViewDataBinding {

    /**
     * The subclass passes views picked from its mapped array by index, so the order here must
     * match its casts: btnNegative is element 1, btnPositive element 2, etHue 5 and etSaturation
     * 7.
     */
    public ModifyHueAndSatDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnNegative
        , androidx.appcompat.widget.AppCompatButton btnPositive
        , androidx.appcompat.widget.AppCompatEditText etHue
        , androidx.appcompat.widget.AppCompatEditText etSaturation
        , androidx.appcompat.widget.LinearLayoutCompat llHue
        , androidx.appcompat.widget.LinearLayoutCompat llSaturation
        , androidx.appcompat.widget.AppCompatTextView tvTitle
        , android.view.View divider1
        , android.view.View divider2
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.etHue = etHue;
        this.etSaturation = etSaturation;
        this.llHue = llHue;
        this.llSaturation = llSaturation;
        this.tvTitle = tvTitle;
        this.divider1 = divider1;
        this.divider2 = divider2;
    }

    public final androidx.appcompat.widget.AppCompatButton btnNegative;
    public final androidx.appcompat.widget.AppCompatButton btnPositive;
    public final androidx.appcompat.widget.AppCompatEditText etHue;
    public final androidx.appcompat.widget.AppCompatEditText etSaturation;
    public final androidx.appcompat.widget.LinearLayoutCompat llHue;
    public final androidx.appcompat.widget.LinearLayoutCompat llSaturation;
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;
    public final android.view.View divider1;
    public final android.view.View divider2;

    public abstract void setClickProxy(@Nullable com.valmelor.colbor.ui.dialog.ModifyHueAndSatDialog.ClickProxy ClickProxy);

    /**
     * Set by setClickProxy and read only when a click happens, so it may still be null at that
     * point; the click handler then skips the call.
     */
    public ModifyHueAndSatDialog.ClickProxy clickProxy;
}
