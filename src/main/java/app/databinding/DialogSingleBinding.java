/*
 * Abstract base for a single-message dialog binding: it holds the two text views and stores click
 * proxy, content and title for a concrete subclass, which must implement the three setters and
 * push the values to the views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.valmelor.colbor.ui.dialog.SingleDialog;

public abstract class DialogSingleBinding extends ViewDataBinding {
    public final AppCompatTextView firstTextView;
    public final AppCompatTextView secondTextView;
    public SingleDialog.ClickProxy mClickProxy;
    public String mContent;
    public String mTitle;

    public DialogSingleBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView firstTextView, AppCompatTextView secondTextView) {
        super(bindingComponent, root, localFieldCount);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    public abstract void setClickProxy(SingleDialog.ClickProxy clickProxy);

    public abstract void setContent(String content);

    public abstract void setTitle(String title);
}
