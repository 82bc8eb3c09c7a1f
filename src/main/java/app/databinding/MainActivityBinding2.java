package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valmelor.colbor.ui.activity.MainActivity;
import com.valmelor.colbor.viewmodel.MainViewModel;

/**
 * View holder for the main screen, with a main button, five navigation buttons, a DslTabLayout tab
 * bar, a TabLayout, title texts and a pager.
 */
public abstract class MainActivityBinding2 extends ViewDataBinding {

    /**
     * tabBar and tabLayout are separate views of different types. The subclass must pass each in
     * its own position.
     */
    public MainActivityBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton btnMain
        , com.angcyo.tablayout.DslTabLayout tabBar
        , androidx.appcompat.widget.AppCompatImageButton btnNav1
        , androidx.appcompat.widget.AppCompatImageButton btnNav2
        , androidx.appcompat.widget.AppCompatImageButton btnNav3
        , androidx.appcompat.widget.AppCompatImageButton btnNav4
        , androidx.appcompat.widget.AppCompatImageButton btnNav5
        , com.google.android.material.tabs.TabLayout tabLayout
        , androidx.appcompat.widget.AppCompatTextView tvTitle
        , androidx.appcompat.widget.AppCompatTextView tvSubtitle
        , androidx.viewpager2.widget.ViewPager2 viewPager
        ) {
        // _localFieldCount is the number of observable fields that the subclass tracks for
        // rebinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMain = btnMain;
        this.tabBar = tabBar;
        this.btnNav1 = btnNav1;
        this.btnNav2 = btnNav2;
        this.btnNav3 = btnNav3;
        this.btnNav4 = btnNav4;
        this.btnNav5 = btnNav5;
        this.tabLayout = tabLayout;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.viewPager = viewPager;
    }

    @NonNull
    public final com.google.android.material.button.MaterialButton btnMain;
    @NonNull
    public final com.angcyo.tablayout.DslTabLayout tabBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton btnNav1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton btnNav2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton btnNav3;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton btnNav4;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton btnNav5;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSubtitle;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * Both setters accept null and store into the public fields at the end of the class.
     */
    public abstract void setClickProxy(@Nullable com.valmelor.colbor.ui.activity.MainActivity.ClickProxy ClickProxy);

    public abstract void setMainViewModel(@Nullable com.valmelor.colbor.viewmodel.MainViewModel MainViewModel);

    /**
     * Plain fields: assigning them directly notifies nothing and requests no rebind.
     */
    public MainViewModel mainViewModel;
    public MainActivity.ClickProxy clickProxy;
}
