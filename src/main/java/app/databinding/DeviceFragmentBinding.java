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
 * View holder for the device page, with eight action icons, three bars, a tab layout and a pager.
 * The variables are set only through the three abstract setters.
 */
public abstract class DeviceFragmentBinding extends ViewDataBinding {

    /**
     * Views are passed by position, so this parameter order must match the order of the casts in
     * the subclass constructor.
     */
    public DeviceFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.appcompat.widget.AppCompatImageView ivAction1
        , androidx.appcompat.widget.AppCompatImageView ivAction2
        , androidx.appcompat.widget.AppCompatImageView ivAction3
        , androidx.appcompat.widget.AppCompatImageView ivAction4
        , androidx.appcompat.widget.AppCompatImageView ivAction5
        , androidx.appcompat.widget.AppCompatImageView ivAction6
        , androidx.appcompat.widget.AppCompatImageView ivAction7
        , androidx.appcompat.widget.AppCompatImageView ivAction8
        , androidx.appcompat.widget.LinearLayoutCompat llBar1
        , androidx.appcompat.widget.LinearLayoutCompat llBar2
        , androidx.appcompat.widget.LinearLayoutCompat llBar3
        , com.google.android.material.tabs.TabLayout tabLayout
        , android.view.View divider
        , androidx.viewpager2.widget.ViewPager2 viewPager
        ) {
        // _localFieldCount tells the base class how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.ivAction1 = ivAction1;
        this.ivAction2 = ivAction2;
        this.ivAction3 = ivAction3;
        this.ivAction4 = ivAction4;
        this.ivAction5 = ivAction5;
        this.ivAction6 = ivAction6;
        this.ivAction7 = ivAction7;
        this.ivAction8 = ivAction8;
        this.llBar1 = llBar1;
        this.llBar2 = llBar2;
        this.llBar3 = llBar3;
        this.tabLayout = tabLayout;
        this.divider = divider;
        this.viewPager = viewPager;
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView ivAction1;
    @NonNull
    public final AppCompatImageView ivAction2;
    @NonNull
    public final AppCompatImageView ivAction3;
    @NonNull
    public final AppCompatImageView ivAction4;
    @NonNull
    public final AppCompatImageView ivAction5;
    @NonNull
    public final AppCompatImageView ivAction6;
    @NonNull
    public final AppCompatImageView ivAction7;
    @NonNull
    public final AppCompatImageView ivAction8;
    @NonNull
    public final LinearLayoutCompat llBar1;
    @NonNull
    public final LinearLayoutCompat llBar2;
    @NonNull
    public final LinearLayoutCompat llBar3;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Each of the three setters accepts null, and each has a matching public field at the end of
     * the class.
     */
    public abstract void setClickProxy(@Nullable com.valmelor.colbor.ui.fragment.DeviceFragment.ClickProxy ClickProxy);

    public abstract void setDeviceViewModel(@Nullable com.valmelor.colbor.viewmodel.DeviceFragmentViewModel DeviceViewModel);

    public abstract void setMainViewModel(@Nullable com.valmelor.colbor.viewmodel.MainViewModel MainViewModel);

    /**
     * Assigning these fields directly marks nothing dirty and requests no rebind. The setters are
     * the way to change them.
     */
    public MainViewModel mainViewModel;
    public DeviceFragmentViewModel deviceViewModel;
    public DeviceFragment.ClickProxy clickProxy;
}
