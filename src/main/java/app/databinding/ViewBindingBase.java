/*
 * Abstract ViewDataBinding with no views or variables of its own; it only forwards its constructor
 * arguments.
 */
package app.databinding;

import android.view.View;

public abstract class ViewBindingBase extends androidx.databinding.ViewDataBinding {

    public ViewBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
