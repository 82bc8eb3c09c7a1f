/*
 * Stand-in for androidx.databinding.adapters.TextViewBindingAdapter (databinding-adapters, not
 * served by the registry), with the members the generated bindings call.
 */
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {

    /** Sets the text only when it differs, so an edited field keeps its cursor. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == null ? oldText.length() > 0 : !TextUtils.equals(text, oldText)) {
            view.setText(text);
        }
    }

    public static void setDrawableTop(TextView view, Drawable drawable) {
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        Drawable[] drawables = view.getCompoundDrawables();
        view.setCompoundDrawables(drawables[0], drawable, drawables[2], drawables[3]);
    }
}
