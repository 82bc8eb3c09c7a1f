/*
 * Holds the views of one function item (a button, a container, an icon, a title and a divider)
 * along with the FunctionModel it displays. A subclass implements setFunctionModel to store the
 * model. The constructor forwards the binding component, the root and the field count to
 * ViewDataBinding, then keeps the five view references.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.valmelor.colbor.model.FunctionModel;

public abstract class FunctionItemBinding extends ViewDataBinding {

    public final MaterialButton button;
    public final ConstraintLayout container;
    public final AppCompatImageView iconView;
    public final AppCompatTextView titleText;
    public final View divider;
    /**
     * Null until setFunctionModel assigns it.
     */
    public FunctionModel functionModel;

    public FunctionItemBinding(Object bindingComponent, View root, int localFieldCount
        , MaterialButton button, ConstraintLayout container, AppCompatImageView iconView
        , AppCompatTextView titleText, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.container = container;
        this.iconView = iconView;
        this.titleText = titleText;
        this.divider = divider;
    }

    public abstract void setFunctionModel(FunctionModel functionModel);
}
