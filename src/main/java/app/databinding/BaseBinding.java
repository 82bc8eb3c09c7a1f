/*
 * Abstract ViewDataBinding that adds no state and only forwards its three constructor arguments to
 * the superclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {
    public BaseBinding(Object dataBindingComponent, View view, int i) {
        super(dataBindingComponent, view, i);
    }
}
