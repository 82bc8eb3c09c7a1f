/*
 * Holds typed references to the four views of the add-fixtures dialog, plus two bindable
 * variables: a click proxy and a MainViewModel. A subclass passes the views into the constructor
 * and implements the two setters. The constructor forwards the binding component, the root and the
 * observed-field count to ViewDataBinding, then stores each view once.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.valmelor.colbor.ui.dialog.AddFixturesDialog;
import com.valmelor.colbor.viewmodel.MainViewModel;

public abstract class AddFixturesDialogBinding extends ViewDataBinding {

    public final AppCompatImageView imageView;
    public final LinearLayoutCompat layoutFirst;
    public final LinearLayoutCompat layoutSecond;
    public final LinearLayoutCompat layoutThird;
    /**
     * These two variables are not final, so they can change after construction. Both stay null
     * until their setters assign them.
     */
    public AddFixturesDialog.ClickProxy clickProxy;
    public MainViewModel viewModel;

    public AddFixturesDialogBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatImageView imageView, LinearLayoutCompat layoutFirst
        , LinearLayoutCompat layoutSecond, LinearLayoutCompat layoutThird) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
    }

    public abstract void setClickProxy(AddFixturesDialog.ClickProxy clickProxy);

    public abstract void setViewModel(MainViewModel viewModel);
}
