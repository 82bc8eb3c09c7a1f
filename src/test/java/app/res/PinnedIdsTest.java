/*
 * Checks that each public static int in the holder classes equals the same-named field of the
 * generated R class for its mapped resource type. It also checks that a few ids resolve back to
 * the expected type and entry names through Resources. Holder fields with no R counterpart are
 * skipped, so the count check guards against passing with nothing compared.
 */
package app.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import app.resources.AttrIds;
import app.resources.DrawableIds;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The code reads resource ids from the holder classes: aapt2 must have put each resource there. */
@RunWith(RobolectricTestRunner.class)
public class PinnedIdsTest {
    private final Resources resources = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void everyDefinedResourceSitsAtItsHolderId() throws Exception {
        // Keys are holder classes and values the R nested class suffix; two holders share
        // "drawable", and ColorResources is checked against "array".
        Map<Class<?>, String> holders = Map.ofEntries(Map.entry(LayoutIds.class, "layout"), Map.entry(ViewIds.class, "id"),
                Map.entry(StringResources.class, "string"), Map.entry(StyleResources.class, "style"), Map.entry(Dimens.class, "dimen"),
                Map.entry(DrawableResources.class, "drawable"), Map.entry(DrawableIds.class, "drawable"), Map.entry(ColorRes.class, "color"),
                Map.entry(AnimRes.class, "anim"), Map.entry(ColorResources.class, "array"), Map.entry(AttrIds.class, "attr"));
        int checked = 0;
        for (Map.Entry<Class<?>, String> holder : holders.entrySet()) {
            for (Field field : holder.getKey().getFields()) {
                // Instance fields and non-int fields, such as arrays, are not ids and are skipped.
                if (field.getType() != int.class || !Modifier.isStatic(field.getModifiers())) continue;
                int id = field.getInt(null);
                Field generated = rField(holder.getValue(), field.getName());
                if (generated != null) {
                    assertEquals(holder.getKey().getSimpleName() + "." + field.getName(), id, generated.getInt(null));
                    checked++;
                }
            }
        }
        // If R could not be loaded, rField returns null for every field and nothing is compared;
        // requiring more than 600 matches catches that.
        assertTrue(checked > 600);
        assertEquals("layout/activity_start", name(LayoutIds.activity_start));
        assertEquals("style/Theme.COLBORStudio", name(StyleResources.Theme_COLBORStudio));
    }

    @Test
    public void styleableAttrsArePinnedIncludingLibraryOnes() {
        // The styleable index picks an attr id out of the CircularProgress array, and that id must
        // name the expected attribute, fontFamily included.
        assertEquals("attr/annulusColor", name(StyleableResources.CircularProgress[StyleableResources.CircularProgress_annulusColor]));
        assertEquals("attr/fontFamily", name(StyleableResources.CircularProgress[StyleableResources.CircularProgress_fontFamily]));
    }

    private static Field rField(String type, String name) {
        try {
            // Loads the nested class by its binary name, e.g. R$layout;
            // ReflectiveOperationException covers both a missing class and a missing field, and
            // either one gives null.
            return Class.forName("com.valmelor.colbor.R$" + type).getField(name);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /**
     * Builds "type/entry", e.g. "layout/activity_start" for LayoutIds.activity_start.
     */
    private String name(int id) {
        return resources.getResourceTypeName(id) + "/" + resources.getResourceEntryName(id);
    }
}
