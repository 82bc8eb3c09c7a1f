package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.materialswitch.MaterialSwitch;

/**
 * View holder for the settings page. It declares no variables and no setters, so its views change
 * only through code that holds these references.
 */
public abstract class SettingBinding extends ViewDataBinding {

    /**
     * Views are passed by position: one app bar, three item rows, two switches, a toolbar and six
     * text views, in that order.
     */
    public SettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , androidx.constraintlayout.widget.ConstraintLayout clItem1
        , androidx.constraintlayout.widget.ConstraintLayout clItem2
        , androidx.constraintlayout.widget.ConstraintLayout clItem3
        , com.google.android.material.materialswitch.MaterialSwitch swSwitch1
        , com.google.android.material.materialswitch.MaterialSwitch swSwitch2
        , com.google.android.material.appbar.MaterialToolbar toolbar
        , androidx.appcompat.widget.AppCompatTextView tvItem1
        , androidx.appcompat.widget.AppCompatTextView tvItem2
        , androidx.appcompat.widget.AppCompatTextView tvItem3
        , androidx.appcompat.widget.AppCompatTextView tvItem4
        , androidx.appcompat.widget.AppCompatTextView tvItem5
        , androidx.appcompat.widget.AppCompatTextView tvItem6
        ) {
        // _localFieldCount is the number of observable fields that the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.clItem1 = clItem1;
        this.clItem2 = clItem2;
        this.clItem3 = clItem3;
        this.swSwitch1 = swSwitch1;
        this.swSwitch2 = swSwitch2;
        this.toolbar = toolbar;
        this.tvItem1 = tvItem1;
        this.tvItem2 = tvItem2;
        this.tvItem3 = tvItem3;
        this.tvItem4 = tvItem4;
        this.tvItem5 = tvItem5;
        this.tvItem6 = tvItem6;
    }

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ConstraintLayout clItem1;
    @NonNull
    public final ConstraintLayout clItem2;
    @NonNull
    public final ConstraintLayout clItem3;
    @NonNull
    public final MaterialSwitch swSwitch1;
    @NonNull
    public final MaterialSwitch swSwitch2;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final AppCompatTextView tvItem1;
    @NonNull
    public final AppCompatTextView tvItem2;
    @NonNull
    public final AppCompatTextView tvItem3;
    @NonNull
    public final AppCompatTextView tvItem4;
    @NonNull
    public final AppCompatTextView tvItem5;
    @NonNull
    public final AppCompatTextView tvItem6;
}
