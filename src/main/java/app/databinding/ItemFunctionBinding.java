/*
 * Abstract base for a function list item binding. It keeps the item's toggle button, layout, grey
 * circle, title and divider views plus a `FunctionModel` field, and leaves `setFunctionModel` for
 * a subclass to apply.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.valmelor.colbor.model.FunctionModel;

public abstract class ItemFunctionBinding extends ViewDataBinding {
    public final ConstraintLayout functionLayout;
    public final AppCompatImageView greyCircleView;
    public FunctionModel mFunctionModel;
    public final MaterialButton toggleButton;
    public final AppCompatTextView titleView;
    public final View divider;

    /**
     * A subclass must pass the views in this positional order, with the button first and the
     * divider last.
     */
    public ItemFunctionBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton toggleButton, ConstraintLayout functionLayout, AppCompatImageView greyCircleView, AppCompatTextView titleView, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.toggleButton = toggleButton;
        this.functionLayout = functionLayout;
        this.greyCircleView = greyCircleView;
        this.titleView = titleView;
        this.divider = divider;
    }

    public abstract void setFunctionModel(FunctionModel functionModel);
}
