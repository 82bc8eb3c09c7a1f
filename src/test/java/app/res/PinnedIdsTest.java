package app.res;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import app.resources.DrawableIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The code reads resource ids from the holder classes: aapt2 must have put each resource there. */
@RunWith(RobolectricTestRunner.class)
public class PinnedIdsTest {
    private final Resources resources = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void holderIdsNameTheirResources() {
        assertEquals("layout/activity_start", name(LayoutIds.activity_start));
        assertEquals("style/Theme.COLBORStudio", name(StyleResources.Theme_COLBORStudio));
        assertEquals("drawable/abc_ic_ab_back_material", name(DrawableIds.abc_ic_ab_back_material));
        // holders written with hex values or without spaces around '='
        assertEquals("drawable/btn_control_gel", name(DrawableResources.btn_control_gel));
        assertEquals("dimen/dp_592", name(Dimens.dp_592));
    }

    @Test
    public void styleableAttrsArePinnedIncludingLibraryOnes() {
        assertEquals("attr/annulusColor", name(StyleableResources.CircularProgress[StyleableResources.CircularProgress_annulusColor]));
        assertEquals("attr/fontFamily", name(StyleableResources.CircularProgress[StyleableResources.CircularProgress_fontFamily]));
    }

    private String name(int id) {
        return resources.getResourceTypeName(id) + "/" + resources.getResourceEntryName(id);
    }
}
