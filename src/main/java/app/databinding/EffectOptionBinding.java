/*
 * Abstract base for option-row bindings. It holds the start icon, end icon and title text, plus
 * five nullable inputs that subclass setters write and that the subclass rebind pass reads.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Subclasses add their own views and decide how each input changes them. EffectNfcBinding uses all
 * five.
 */
public abstract class EffectOptionBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AppCompatImageView endIcon;
    @NonNull
    public final AppCompatImageView startIcon;
    @NonNull
    public final AppCompatTextView titleText;

    // variables
    @Nullable
    public String title;
    @Nullable
    public Boolean selected;
    @Nullable
    public Boolean checked;
    @Nullable
    public Boolean loading;
    @Nullable
    public Boolean success;

    /**
     * The three shared views are fixed for the binding's lifetime. Their order here must match the
     * order the subclass passes them in.
     */
    public EffectOptionBinding(@Nullable Object bindingComponent,
                                  @NonNull View root, int localFieldCount,
                                  @NonNull AppCompatImageView endIcon,
                                  @NonNull AppCompatImageView startIcon,
                                  @NonNull AppCompatTextView titleText) {
        super(bindingComponent, root, localFieldCount);

        this.endIcon = endIcon;
        this.startIcon = startIcon;
        this.titleText = titleText;
    }

    public abstract void setLoading(@Nullable Boolean loading);

    /**
     * The parameter is named selected, and implementations store it in the selected field.
     */
    public abstract void setVisible(@Nullable Boolean selected);

    public abstract void setChecked(@Nullable Boolean checked);

    public abstract void setSuccess(@Nullable Boolean success);

    public abstract void setTitle(@Nullable String title);
}
