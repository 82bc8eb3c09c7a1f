package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.valmelor.colbor.ui.activity.MainActivity;
import com.valmelor.colbor.ui.custom.DrawerLayoutCustom;
import com.valmelor.colbor.viewmodel.MainViewModel;

/**
 * Abstract binding class for the MainActivity layout.
 * This class handles the data binding for various UI components like buttons, layouts, and toolbar.
 */
public abstract class MainActivityBinding extends ViewDataBinding {

    /**
     * Constructor to initialize the binding components.
     * @param _bindingComponent The binding component.
     * @param _root The root view.
     * @param _localFieldCount The count of fields in the layout.
     * @param appBar The AppBarLayout instance.
     * @param drawerLayout The custom drawer layout.
     * @param btnMenu1 Button for menu option 1.
     * @param btnMenu2 Button for menu option 2.
     * @param btnMenu3 Button for menu option 3.
     * @param btnMenu4 Button for menu option 4.
     * @param ivLogo ImageView for the logo.
     * @param ivAvatar ImageView for the avatar.
     * @param contentLayout ConstraintLayout for the content.
     * @param fragmentContainer FragmentContainerView instance.
     * @param toolbarBinding The toolbar binding component.
     * @param toolbar The MaterialToolbar instance.
     */
    public MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, DrawerLayoutCustom drawerLayout,
                                  AppCompatImageButton btnMenu1, AppCompatImageButton btnMenu2, AppCompatImageButton btnMenu3, AppCompatImageButton btnMenu4, AppCompatImageView ivLogo,
                                  AppCompatImageView ivAvatar, ConstraintLayout contentLayout, FragmentContainerView fragmentContainer, NavigationViewBinding toolbarBinding,
                                  MaterialToolbar toolbar) {
        // The base constructor has to run first. Every view reference after it is assigned exactly
        // once, because the fields are final, so they stay fixed for the binding's lifetime. The
        // mutable viewModel and clickProxy are not set here and stay null until assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.drawerLayout = drawerLayout;
        this.btnMenu1 = btnMenu1;
        this.btnMenu2 = btnMenu2;
        this.btnMenu3 = btnMenu3;
        this.btnMenu4 = btnMenu4;
        this.ivLogo = ivLogo;
        this.ivAvatar = ivAvatar;
        this.contentLayout = contentLayout;
        // fragmentContainer is only the host view reference; nothing in this class chooses what it
        // holds.
        this.fragmentContainer = fragmentContainer;
        // toolbarBinding is a nested binding object of type NavigationViewBinding, not a view. The
        // toolbar widget is still kept as its own reference next to it.
        this.toolbarBinding = toolbarBinding;
        this.toolbar = toolbar;
    }

    /**
     * Set the click proxy for menu items.
     * @param clickProxy The ClickProxy instance.
     */
    public abstract void setClickProxy(MainActivity.ClickProxy clickProxy);

    /**
     * Set the view model for the activity binding.
     * @param viewModel The MainViewModel instance.
     */
    public abstract void setViewModel(MainViewModel viewModel);

    /** The app bar layout for the main activity. */
    public final AppBarLayout appBar;
    /** The custom drawer layout for the main activity. */
    public final DrawerLayoutCustom drawerLayout;
    /** Button for menu option 1. */
    public final AppCompatImageButton btnMenu1;
    /** Button for menu option 2. */
    public final AppCompatImageButton btnMenu2;
    /** Button for menu option 3. */
    public final AppCompatImageButton btnMenu3;
    /** Button for menu option 4. */
    public final AppCompatImageButton btnMenu4;
    /** ImageView for the app logo. */
    public final AppCompatImageView ivLogo;
    /** ImageView for the avatar. */
    public final AppCompatImageView ivAvatar;
    /** Constraint layout for the main content area. */
    public final ConstraintLayout contentLayout;
    /** Fragment container view. */
    public final FragmentContainerView fragmentContainer;
    /** The toolbar binding layout. */
    public final NavigationViewBinding toolbarBinding;
    /** The toolbar widget. */
    public final MaterialToolbar toolbar;

    /** The view model for the main activity. */
    public MainViewModel viewModel;
    /** The click proxy for menu items. */
    public MainActivity.ClickProxy clickProxy;
}
