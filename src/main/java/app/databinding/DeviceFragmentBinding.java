/*
 * Declares typed handles for a screen with CCT, color and effect switch rows, page indicator
 * images, a scene switch button, a tab bar and a pager. A subclass finds the views and passes them
 * to the constructor. Callers then read views through the final fields. They supply the main view
 * model, the fragment view model and a click proxy through the three setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.valmelor.colbor.ui.fragment.DeviceFragment;
import com.valmelor.colbor.viewmodel.DeviceFragmentViewModel;
import com.valmelor.colbor.viewmodel.MainViewModel;

/**
 * Abstract, so a subclass must implement the three setters and the binding methods that
 * ViewDataBinding declares abstract.
 */
public abstract class DeviceFragmentBinding extends ViewDataBinding {

    /**
     * Arguments are matched only by position, and eight of them share AppCompatImageView, so a
     * swapped pair compiles and quietly binds the wrong view. The color pages arrive as 0, 2, 1,
     * not in numeric order.
     */
    public DeviceFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout gelLayout
        , androidx.appcompat.widget.AppCompatImageView ivCctPage0
        , androidx.appcompat.widget.AppCompatImageView ivCctPage1
        , androidx.appcompat.widget.AppCompatImageView ivColorPage0
        , androidx.appcompat.widget.AppCompatImageView ivColorPage2
        , androidx.appcompat.widget.AppCompatImageView ivColorPage1
        , androidx.appcompat.widget.AppCompatImageView ivEffectPage0
        , androidx.appcompat.widget.AppCompatImageView ivEffectPage1
        , androidx.appcompat.widget.AppCompatImageView sceneSwitchButton
        , androidx.appcompat.widget.LinearLayoutCompat llCctSwitch
        , androidx.appcompat.widget.LinearLayoutCompat llColorSwitch
        , androidx.appcompat.widget.LinearLayoutCompat llEffectSwitch
        , com.google.android.material.tabs.TabLayout tabLayout
        , android.view.View divider
        , androidx.viewpager2.widget.ViewPager2 viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gelLayout = gelLayout;
        this.ivCctPage0 = ivCctPage0;
        this.ivCctPage1 = ivCctPage1;
        this.ivColorPage0 = ivColorPage0;
        this.ivColorPage2 = ivColorPage2;
        this.ivColorPage1 = ivColorPage1;
        this.ivEffectPage0 = ivEffectPage0;
        this.ivEffectPage1 = ivEffectPage1;
        this.sceneSwitchButton = sceneSwitchButton;
        this.llCctSwitch = llCctSwitch;
        this.llColorSwitch = llColorSwitch;
        this.llEffectSwitch = llEffectSwitch;
        this.tabLayout = tabLayout;
        this.divider = divider;
        this.viewPager = viewPager;
    }

    /**
     * Every view field is final and non-null, so a real view must be passed for each argument;
     * none can be filled in later.
     */
    @NonNull
    public final ConstraintLayout gelLayout;
    @NonNull
    public final AppCompatImageView ivCctPage0;
    @NonNull
    public final AppCompatImageView ivCctPage1;
    @NonNull
    public final AppCompatImageView ivColorPage0;
    @NonNull
    public final AppCompatImageView ivColorPage2;
    @NonNull
    public final AppCompatImageView ivColorPage1;
    @NonNull
    public final AppCompatImageView ivEffectPage0;
    @NonNull
    public final AppCompatImageView ivEffectPage1;
    @NonNull
    public final AppCompatImageView sceneSwitchButton;
    @NonNull
    public final LinearLayoutCompat llCctSwitch;
    @NonNull
    public final LinearLayoutCompat llColorSwitch;
    @NonNull
    public final LinearLayoutCompat llEffectSwitch;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * All three setters accept null, so binding code must cope with a missing proxy or view model.
     */
    public abstract void setClickProxy(@Nullable com.valmelor.colbor.ui.fragment.DeviceFragment.ClickProxy ClickProxy);

    public abstract void setDeviceFragmentViewModel(@Nullable com.valmelor.colbor.viewmodel.DeviceFragmentViewModel DeviceViewModel);

    public abstract void setMainViewModel(@Nullable com.valmelor.colbor.viewmodel.MainViewModel MainViewModel);

    /**
     * Unlike the views, these are plain mutable fields; assigning one directly bypasses its setter
     * and whatever rebind that setter performs.
     */
    public MainViewModel mainViewModel;
    public DeviceFragmentViewModel deviceViewModel;
    public DeviceFragment.ClickProxy clickProxy;
}
