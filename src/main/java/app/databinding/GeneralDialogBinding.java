/*
 * Holds the views of a data-bound layout with two buttons, a message text and two divider views,
 * plus a mutable click-proxy slot. The constructor forwards the component, the root and the
 * observer count to ViewDataBinding, then stores the views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class GeneralDialogBinding extends ViewDataBinding {

    // variables
    public com.valmelor.colbor.ui.dialog.GeneralDialog.ClickProxy clickProxy;
    // views
    public final androidx.appcompat.widget.AppCompatButton negativeButton;
    public final androidx.appcompat.widget.AppCompatButton positiveButton;
    public final androidx.appcompat.widget.AppCompatTextView messageText;
    public final android.view.View topDivider;
    public final android.view.View bottomDivider;

    public GeneralDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton negativeButton
        , androidx.appcompat.widget.AppCompatButton positiveButton
        , androidx.appcompat.widget.AppCompatTextView messageText
        , android.view.View topDivider
        , android.view.View bottomDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.messageText = messageText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;

    }

    /**
     * GeneralDialogBindingImpl implements this by storing the proxy and requesting a rebind. Its
     * button listeners read the field on each click, so a proxy set late or replaced still takes
     * effect.
     */
    public abstract void setClickProxy(com.valmelor.colbor.ui.dialog.GeneralDialog.ClickProxy clickProxy);

}
