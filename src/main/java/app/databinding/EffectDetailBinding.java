/*
 * Abstract binding that holds one text view and one nullable EffectModel variable for a layout; a
 * concrete subclass supplies setEffectModel, which is the only way offered here to change the
 * variable.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.valmelor.colbor.model.EffectModel;

public abstract class EffectDetailBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AppCompatTextView nameText;

    // variables
    @Nullable
    public EffectModel effectModel;

    /**
     * Stores the text view once; the root view and local field count are handed straight to
     * ViewDataBinding.
     */
    public EffectDetailBinding(@Nullable Object bindingComponent,
                                  @NonNull View root, int localFieldCount,
                                  @NonNull AppCompatTextView nameText) {
        super(bindingComponent, root, localFieldCount);

        this.nameText = nameText;
    }

    /**
     * Implementations take null, so the model may be cleared as well as replaced.
     */
    public abstract void setEffectModel(@Nullable EffectModel effectModel);
}
