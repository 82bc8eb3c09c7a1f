/*
 * Holds the typed views of a dialog layout for modifying fixtures along with eight binding
 * variables. These include the main view model, title and subtitle text, three Boolean flags, a
 * click proxy from ModifyFixturesDialog and an icon resource id. Views are passed once to the
 * constructor and kept in final fields, and each variable has an abstract setter that a concrete
 * subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valmelor.colbor.ui.dialog.ModifyFixturesDialog;
import com.valmelor.colbor.viewmodel.MainViewModel;

public abstract class ModifyFixturesBinding extends ViewDataBinding {

    /**
     * layoutAdjust, layoutDisk and layoutCamera come first in the constructor, followed by
     * layoutFirst and layoutSecond. All five share one type, so argument order is the only thing
     * tying each field to its view.
     */
    public final ConstraintLayout layoutAdjust;
    public final ConstraintLayout layoutDisk;
    public final ConstraintLayout layoutCamera;
    public final ConstraintLayout layoutFirst;
    public final ConstraintLayout layoutSecond;
    public final AppCompatImageView iconFirst;
    public final AppCompatImageView iconSecond;
    public final AppCompatImageView iconThird;
    public final AppCompatImageView iconFourth;
    public final AppCompatImageView iconFifth;
    public final LinearLayoutCompat buttonBar;
    public final AppCompatTextView labelFirst;
    public final AppCompatTextView labelSecond;
    public final AppCompatTextView labelThird;
    public final AppCompatTextView labelFourth;
    public final AppCompatTextView labelFifth;
    public final AppCompatTextView labelSixth;
    public final AppCompatTextView labelSeventh;
    public final AppCompatTextView labelEighth;
    public final View dividerView;
    /**
     * Unlike the views, the variables are public and mutable; writing one directly skips its
     * setter.
     */
    public MainViewModel viewModel;
    public String subtitle;
    public String title;
    /**
     * Boxed Booleans, so each can be null as well as true or false; unboxing a null one throws
     * NullPointerException.
     */
    public Boolean enabledFlag;
    public Boolean visibleFlag;
    public Boolean selectedFlag;
    public ModifyFixturesDialog.ClickProxy clickProxy;
    /**
     * Set through setFanMode, whose parameter is named iconResId, so the setter name and the field
     * name differ. As an Integer it may also be null.
     */
    public Integer iconResId;
    /**
     * Forwards bindingComponent, view and bindingFieldsCount to ViewDataBinding and assigns the
     * twenty views one-to-one in parameter order.
     */
    public ModifyFixturesBinding(
            Object bindingComponent,
            View view,
            int bindingFieldsCount,
                                 ConstraintLayout layoutAdjust,
                                 ConstraintLayout layoutDisk,
                                 ConstraintLayout layoutCamera,
                                 ConstraintLayout layoutFirst,
                                 ConstraintLayout layoutSecond,
                                 AppCompatImageView iconFirst,
                                 AppCompatImageView iconSecond,
                                 AppCompatImageView iconThird,
                                 AppCompatImageView iconFourth,
                                 AppCompatImageView iconFifth, LinearLayoutCompat buttonBar,
                                 AppCompatTextView labelFirst,
                                 AppCompatTextView labelSecond,
                                 AppCompatTextView labelThird,
                                 AppCompatTextView labelFourth,
                                 AppCompatTextView labelFifth,
                                 AppCompatTextView labelSixth,
                                 AppCompatTextView labelSeventh,
                                 AppCompatTextView labelEighth,
                                 View dividerView) {
        super(bindingComponent, view, bindingFieldsCount);
        this.layoutAdjust = layoutAdjust;
        this.layoutDisk = layoutDisk;
        this.layoutCamera = layoutCamera;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.iconFifth = iconFifth;
        this.buttonBar = buttonBar;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;
        this.labelFourth = labelFourth;
        this.labelFifth = labelFifth;
        this.labelSixth = labelSixth;
        this.labelSeventh = labelSeventh;
        this.labelEighth = labelEighth;
        this.dividerView = dividerView;
    }

    public abstract void setViewModel(MainViewModel viewModel);
    public abstract void setSubtitle(String subtitle);
    public abstract void setTitle(String title);
    public abstract void setEnabledFlag(Boolean enabledFlag);
    public abstract void setVisibleFlag(Boolean visibleFlag);
    public abstract void setSelectedFlag(Boolean selectedFlag);
    public abstract void setClickProxy(ModifyFixturesDialog.ClickProxy clickProxy);
    public abstract void setFanMode(Integer iconResId);
}
