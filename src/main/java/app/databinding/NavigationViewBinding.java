/*
 * Declares typed view handles for a navigation screen: a scene tab strip, page tabs, a pager,
 * scene name and info labels, an add-fixtures button and five image buttons for scene and app
 * actions. A subclass finds the views and passes them in. Callers supply the MainActivity click
 * proxy and the MainViewModel through the two abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valmelor.colbor.ui.activity.MainActivity;
import com.valmelor.colbor.viewmodel.MainViewModel;

/**
 * Abstract, so a subclass must implement the two setters and the binding methods that
 * ViewDataBinding declares abstract.
 */
public abstract class NavigationViewBinding extends ViewDataBinding {

    /**
     * sceneTabLayout and tabLayout are separate views of different types. The subclass must pass
     * each in its own position.
     */
    public NavigationViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton addFixturesButton
        , com.angcyo.tablayout.DslTabLayout sceneTabLayout
        , androidx.appcompat.widget.AppCompatImageButton createSceneButton
        , androidx.appcompat.widget.AppCompatImageButton modifySceneButton
        , androidx.appcompat.widget.AppCompatImageButton nfcAddSceneButton
        , androidx.appcompat.widget.AppCompatImageButton scanQrButton
        , androidx.appcompat.widget.AppCompatImageButton settingButton
        , com.google.android.material.tabs.TabLayout tabLayout
        , androidx.appcompat.widget.AppCompatTextView sceneNameText
        , androidx.appcompat.widget.AppCompatTextView sceneInfoText
        , androidx.viewpager2.widget.ViewPager2 viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Five arguments in a row share AppCompatImageButton, and sceneNameText and sceneInfoText
        // share AppCompatTextView. Swapping any two of those in the subclass compiles and quietly
        // binds the wrong view.
        this.addFixturesButton = addFixturesButton;
        this.sceneTabLayout = sceneTabLayout;
        this.createSceneButton = createSceneButton;
        this.modifySceneButton = modifySceneButton;
        this.nfcAddSceneButton = nfcAddSceneButton;
        this.scanQrButton = scanQrButton;
        this.settingButton = settingButton;
        this.tabLayout = tabLayout;
        this.sceneNameText = sceneNameText;
        this.sceneInfoText = sceneInfoText;
        this.viewPager = viewPager;
    }

    @NonNull
    public final com.google.android.material.button.MaterialButton addFixturesButton;
    @NonNull
    public final com.angcyo.tablayout.DslTabLayout sceneTabLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton createSceneButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton modifySceneButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton nfcAddSceneButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton scanQrButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton settingButton;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView sceneNameText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView sceneInfoText;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * Both setters accept null, so anything that reads the view model or the proxy must allow for
     * its absence.
     */
    public abstract void setClickProxy(@Nullable com.valmelor.colbor.ui.activity.MainActivity.ClickProxy ClickProxy);

    public abstract void setViewModel(@Nullable com.valmelor.colbor.viewmodel.MainViewModel MainViewModel);

    /**
     * These variable fields carry an m prefix, unlike the other bindings in this package. Both are
     * plain mutable fields and may hold null.
     */
    public MainViewModel mViewModel;
    public MainActivity.ClickProxy mClickProxy;
}
