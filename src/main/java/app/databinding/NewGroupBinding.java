/*
 * Holds final references to six views of a data-bound layout (an app bar, a toolbar, a save
 * button, a close image, a content container and a list) plus one mutable view-model slot. The
 * constructor forwards the binding component, the root and the observer count to ViewDataBinding,
 * then stores the views in parameter order.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class NewGroupBinding extends ViewDataBinding {

    // views
    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final com.google.android.material.button.MaterialButton saveButton;
    public final androidx.appcompat.widget.AppCompatImageView closeButton;
    public final androidx.appcompat.widget.LinearLayoutCompat contentLayout;
    public final androidx.recyclerview.widget.RecyclerView itemList;
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    // variables
    public com.valmelor.colbor.viewmodel.NewGroupViewModel mViewModel;

    public NewGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , com.google.android.material.button.MaterialButton saveButton
        , androidx.appcompat.widget.AppCompatImageView closeButton
        , androidx.appcompat.widget.LinearLayoutCompat contentLayout
        , androidx.recyclerview.widget.RecyclerView itemList
        , com.google.android.material.appbar.MaterialToolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.appBar = appBar;
        this.saveButton = saveButton;
        this.closeButton = closeButton;
        this.contentLayout = contentLayout;
        this.itemList = itemList;
        this.toolbar = toolbar;

    }

    /**
     * Abstract. mViewModel stays null until an implementing subclass or a caller assigns it.
     */
    public abstract void setViewModel(com.valmelor.colbor.viewmodel.NewGroupViewModel viewModel);

}
