/*
 * Builds a Context for view construction from a materialThemeOverlay style attribute.
 * createMaterialThemeContext reads the overlay id and wraps the context in a ContextThemeWrapper
 * with that theme. No wrapper is made when the id is 0 or the context is already a
 * ContextThemeWrapper on that same theme. When a wrapper is made, any android:theme or app theme
 * set in the attribute set is applied on top of it, so the view's own theme overrides the overlay.
 */
package theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import app.resources.AttrIds;

public abstract class ThemeOverlayUtils {

    public static final int[] themeAttrs = new int[] {
            android.R.attr.theme, AttrIds.theme
    };
    public static final int[] overlayAttrs = new int[] {
            AttrIds.materialThemeOverlay
    };

    public static int getThemeStyleResId(
            Context context,
            AttributeSet attributeSet) {
        TypedArray attributes = context.obtainStyledAttributes(attributeSet, themeAttrs);
        int androidThemeAttribute = attributes.getResourceId(0, 0);
        int appThemeAttribute = attributes.getResourceId(1, 0);
        attributes.recycle();
        // The android:theme value wins when both attributes are set; 0 means neither is set.
        return androidThemeAttribute == 0 ? appThemeAttribute : androidThemeAttribute;
    }

    public static int getMaterialThemeOverlayResId(
            Context context,
            AttributeSet attributeSet,
            int defStyleAttr,
            int defStyleRes) {
        TypedArray attributes =
                context.obtainStyledAttributes(attributeSet, overlayAttrs, defStyleAttr, defStyleRes);
        // Resolved from the attribute set, the default style attribute and the default style
        // resource; the result is 0 when none of them supplies the attribute.
        int attributeResId = attributes.getResourceId(0, 0);
        attributes.recycle();
        return attributeResId;
    }

    public static Context createMaterialThemeContext(
            Context context,
            AttributeSet attributeSet,
            int defStyleAttr,
            int defStyleRes) {
        int addition = getMaterialThemeOverlayResId(context, attributeSet, defStyleAttr, defStyleRes);
        // Reusing a context already wrapped with the same theme avoids stacking another identical
        // wrapper on each call.
        boolean hasThemeOverlay = context instanceof ContextThemeWrapper
                && ((ContextThemeWrapper) context).getThemeResId() == addition;
        if (addition != 0 && !hasThemeOverlay) {
            ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, addition);

            int themeStyleResId = getThemeStyleResId(context, attributeSet);
            if (themeStyleResId != 0) {
                // force = true lets values from the view's own theme replace those from the
                // overlay.
                contextThemeWrapper.getTheme().applyStyle(themeStyleResId, true);
            }
            return contextThemeWrapper;
        } else {
            return context;
        }
    }
}
