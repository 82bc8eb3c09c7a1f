/*
 * Binding type with no view references and one PresetValueModel slot. setPresetValue is abstract,
 * so storing and applying the model is left to a concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PresetValueBinding extends ViewDataBinding {

    // variables
    public com.valmelor.colbor.model.PresetValueModel mPresetValue;

    public PresetValueBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);

    }

    public abstract void setPresetValue(com.valmelor.colbor.model.PresetValueModel presetValue);

}
