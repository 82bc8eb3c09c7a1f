/*
 * Abstract binding for an effect list item that exposes the item's text view and the EffectModel
 * variable, leaving setEffectModel to a subclass that stores the model and marks the binding
 * dirty.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.valmelor.colbor.model.EffectModel;

public abstract class EffectItemBaseBinding extends ViewDataBinding {
    public final AppCompatTextView effectDisplayText;
    /**
     * Read by the subclass's executeBindings; a null model is allowed and binds null text with no
     * image.
     */
    public EffectModel mEffectModel;

    public abstract void setEffectModel(EffectModel effectModel);

    public EffectItemBaseBinding(Object dataBindingComponent, View view, int i, 
                                  AppCompatTextView effectDisplayText2) {
        super(dataBindingComponent, view, i);
        this.effectDisplayText = effectDisplayText2;
    }
}
