/*
 * Drives the effect tab of a light's page through the real main activity under Robolectric and
 * checks the frames it sends to the light. Each test first calls openEffectPage, which reports one
 * light, opens its page from the fixture list and moves to the last tab, keeping the device page
 * in a field because the CCT/HSI switch sits there and not on the tab. A Harness.Air made just
 * before an action collects that action's frames, and the helpers call Harness.idle after each
 * input so the frames are there to read. The colour tests reach the dialog's camera and album
 * through openCameraPageOfTheColourDialog.
 */
package com.valmelor.colbor.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.valmelor.colbor.Harness;
import com.valmelor.colbor.model.HsiColorModel;
import com.valmelor.colbor.model.SceneModel;
import com.valmelor.colbor.ui.activity.MainActivity;
import com.valmelor.colbor.ui.activity.SceneJobsTest;
import com.valmelor.colbor.ui.adapter.FixturesIntRvAdapter;
import com.valmelor.colbor.ui.dialog.EffectAllDialog;
import com.valmelor.colbor.ui.dialog.EffectHsiDialog;
import com.valmelor.colbor.utils.SpUtil;
import com.valmelor.colbor.viewmodel.EffectHsiDialogViewModel;

import java.util.List;
import java.util.function.Predicate;

import app.res.ViewIds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The effect tab of a light's page: run and stop an effect, its rate, police lights, random
 * colour and the effect colour dialog, as frames to light "1234" in scene 0x0102.
 */
@RunWith(RobolectricTestRunner.class)
public class EffectFragmentTest {
    /**
     * The device page of the open light, set by openEffectPage; it is null until that method has
     * run, so every test opens the page before reaching it.
     */
    private DeviceFragment device;

    @Before
    public void reset() throws Exception {
        // Harness state is shared by all tests, so it is reset before each one.
        Harness.reset();
    }

    @Test
    public void aNamedEffectStartsOnATwoColourLightAndItsRateChanges() throws Exception {
        // Lumora R2: 2 colours, with G/M.
        EffectFragment page = openEffectPage(2, 40411);
        // Made after the page is open, so the expected list covers only the frames of choosing and
        // starting the effect.
        Harness.Air air = new Harness.Air();
        clickText(page.requireView(), "Pulsing");
        // The effect is chosen first and then started, so the start frames are those of the chosen
        // effect.
        click(page, ViewIds.btn_effect_switch);
        assertEquals(List.of(Harness.toLight("02", "000000"), Harness.toLight("02", "040100"), Harness.toLight("03", "3011"), Harness.toLight("06", "9001"),
                Harness.toLight("11", "80")), air.frames());
        // The header button reads "Stop" while the effect runs; the stop test checks that it turns
        // back to "Start".
        assertEquals("Stop", page.mBinding.headerText.getText().toString());

        // The tap lands at half the width and 85 % of the height of the operation board, which
        // brings the rate bar into use before it is tapped in its middle.
        tap(page.mBinding.operationBoard, 0.5f, 0.85f);
        tap(page.mBinding.rangeSeekBar, 0.5f, 0.5f);
        // Only the final frame of the rate change is compared; the list before it is not checked.
        assertEquals(Harness.toLight("02", "040300"), last(air.frames()));
    }

    @Test
    public void policeLightsRunInTheChosenPair() throws Exception {
        EffectFragment page = openEffectPage(5, 40409);
        // The HSI switch is shown with the default effect, so its absence below comes from
        // choosing Beacon.
        assertTrue(device.requireView().findViewById(ViewIds.iv_effect_hsi).isShown());
        click(page, ViewIds.ib_effect_expand);
        // The full effect list opens as a dialog in the tab's own child fragment manager, not in
        // the activity's.
        EffectAllDialog sheet = find(page.getChildFragmentManager(), EffectAllDialog.class);
        clickText(sheet.requireView(), "Beacon");
        // police lights have their own colours: no CCT/HSI switch
        assertFalse(device.requireView().findViewById(ViewIds.iv_effect_hsi).isShown());
        // The effect is started before the Air is made, so only the frame of choosing the red and
        // blue pair is checked.
        click(page, ViewIds.btn_effect_switch);
        Harness.Air air = new Harness.Air();
        click(page, ViewIds.rb_control_red_blue);
        assertEquals(Harness.toLight("02", "0c0103"), last(air.frames()));
    }

    @Test
    public void randomHueOnAFiveColourLightSendsTheRandomFrames() throws Exception {
        EffectFragment page = openEffectPage(5, 40409);
        // The HSI switch on the device page is turned on before the effect starts.
        device.mBinding.getRoot().findViewById(ViewIds.iv_effect_hsi).performClick();
        click(page, ViewIds.btn_effect_switch);
        // Reads and throws away the frames of starting the effect, so the list below holds only
        // those of the random-colour choice.
        new Harness.Air().frames();
        Harness.Air air = new Harness.Air();
        click(page, ViewIds.rb_color_random);
        assertEquals(List.of(Harness.toLight("13", "04"), Harness.toLight("13", "05")), air.frames());
    }

    @Test
    public void aFavouriteColourOfTheDialogIsSentAsHueAndSaturation() throws Exception {
        // One favourite is stored as the JSON the dialog reads, hue 200 and saturation 0.5; 0xc8
        // is 200 and 0x32 is 50, the values in the expected frames.
        String favourites = new Gson().toJson(new HsiColorModel(List.of(Color.HSVToColor(new float[]{200, 0.5f, 1}))));
        // Stored before the page opens, so the dialog finds the favourite when it is shown.
        SpUtil.putString(Harness.app(), "sp_effect_hsi_dialog_color_queue", favourites);
        EffectFragment page = openEffectPage(5, 40409);
        device.mBinding.getRoot().findViewById(ViewIds.iv_effect_hsi).performClick();
        click(page, ViewIds.btn_color);
        EffectHsiDialog dialog = find(page.getChildFragmentManager(), EffectHsiDialog.class);
        Harness.Air air = new Harness.Air();
        // The favourite's grid cell is tapped at its centre, and only the confirm button sends the
        // colour.
        tap(((ViewGroup) dialog.requireDialog().findViewById(ViewIds.gridLayout)).getChildAt(1), 0.5f, 0.5f);
        dialog.requireDialog().findViewById(ViewIds.btn_confirm).performClick();
        assertEquals(List.of(Harness.toLight("04", "c800"), Harness.toLight("05", "32")), air.frames());
    }

    @Test
    public void aColourPickedByTheCameraIsSentAsHueAndSaturation() throws Exception {
        // Leaves the dialog on its camera page with the camera permission already granted.
        EffectHsiDialog sheet = openCameraPageOfTheColourDialog();
        Dialog dialog = sheet.requireDialog();
        // The first press starts the camera, so the frame handed over next is analysed.
        dialog.findViewById(ViewIds.btn_pick).performClick();
        // An 8 by 8 bitmap filled with one colour, so every pixel the analysis reads has hue 200
        // and saturation 0.5.
        Bitmap frame = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.HSVToColor(new float[]{200, 0.5f, 1}));
        ProcessCameraProvider.getInstance(Harness.app()).get().supplyFrame(frame);
        EffectHsiDialogViewModel colours = new ViewModelProvider(sheet).get(EffectHsiDialogViewModel.class);
        // Polls the view model up to 100 times with 20 ms sleeps, about two seconds in all,
        // because the frame is analysed off the main thread and only then sets the camera
        // saturation.
        for (int wait = 0; wait < 100 && colours.getCameraSat().getValue() == null; wait++) {
            Thread.sleep(20);
            Harness.idle();
        }
        // The second press stops the camera and keeps the picked colour, so confirming sends the
        // same hue and saturation frames as the favourite test.
        dialog.findViewById(ViewIds.btn_pick).performClick();
        Harness.Air air = new Harness.Air();
        dialog.findViewById(ViewIds.btn_confirm).performClick();
        assertEquals(List.of(Harness.toLight("04", "c800"), Harness.toLight("05", "32")), air.frames());
    }

    @Test
    @Config(shadows = SceneJobsTest.RealAlbumPicture.class)
    public void aPictureFromTheAlbumShowsWhenTheCameraWasNeverStarted() throws Exception {
        Dialog dialog = openCameraPageOfTheColourDialog().requireDialog();
        // the album asks to read images first, and the user allows it
        dialog.findViewById(ViewIds.iv_album).performClick();
        Harness.allowRequestedPermissions(device.requireActivity());
        Harness.answerPick(device.requireActivity(), Harness.picture(true));
        ImageView picture = dialog.findViewById(ViewIds.imageGrabColorView);
        // The picture view shows and holds a drawable even though the camera was never started.
        assertTrue(picture.isShown());
        assertNotNull(picture.getDrawable());
    }

    @Test
    @Config(shadows = SceneJobsTest.RealAlbumPicture.class)
    public void aPictureThatCannotBeReadLeavesTheCameraPageAsItWas() throws Exception {
        Dialog dialog = openCameraPageOfTheColourDialog().requireDialog();
        // The image permission is granted up front, so the album opens without asking.
        shadowOf(Harness.app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // the camera started and stopped again, then the album
        dialog.findViewById(ViewIds.btn_pick).performClick();
        dialog.findViewById(ViewIds.btn_pick).performClick();
        dialog.findViewById(ViewIds.iv_album).performClick();
        Harness.answerPick(device.requireActivity(), Harness.picture(false));
        // An unreadable picture must leave the picture view hidden, as it was after the camera
        // stopped.
        assertFalse(dialog.findViewById(ViewIds.imageGrabColorView).isShown());
    }

    @Test
    public void stoppingTheEffectSendsTheEmptyEffect() throws Exception {
        EffectFragment page = openEffectPage(2, 10122);
        click(page, ViewIds.btn_effect_switch);
        // Discards the frames of starting the effect, so only the stop frame is compared.
        new Harness.Air().frames();
        Harness.Air air = new Harness.Air();
        click(page, ViewIds.btn_effect_switch);
        // Stopping sends just this one frame, the same one that opens the start sequence in the
        // first test.
        assertEquals(List.of(Harness.toLight("02", "000000")), air.frames());
        assertEquals("Start", page.mBinding.headerText.getText().toString());
    }

    /** Opens the effect tab of light "1234" (scene 0x0102) with the given colour count and model. */
    private EffectFragment openEffectPage(int colours, int modelId) {
        // The current scene is set before the activity starts, so the light's report is matched to
        // scene 0x0102.
        Harness.currentScene(new SceneModel(false, false, 0x0102, "Studio"));
        Harness.readyToScan();
        MainActivity main = Harness.startMain().get();
        // The report's arguments are scene, address, model, colour count and two further values;
        // the light then appears as the first row of the fixture list.
        Harness.lightsReportNow(Harness.searchReport(0x0102, "1234", modelId, colours, 40, 4400));
        Harness.idle(100);
        // The fixture list is found by its adapter type, as the first shown RecyclerView whose
        // adapter is a FixturesIntRvAdapter.
        RecyclerView fixtures = (RecyclerView) find(main.getWindow().getDecorView(),
                view -> view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof FixturesIntRvAdapter);
        // Clicking the first row opens the light's device page.
        fixtures.getChildAt(0).performClick();
        Harness.idle(100);
        device = find(main.getSupportFragmentManager(), DeviceFragment.class);
        // Jumps without animation to the last page of the pager, where the effect tab sits; its
        // count comes from the adapter, so it still holds if pages are added.
        device.mBinding.viewPager.setCurrentItem(device.mBinding.viewPager.getAdapter().getItemCount() - 1, false);
        Harness.idle(100);
        // Can return null if no EffectFragment is attached; the tests would then fail at their
        // first use of the page.
        return find(device.getChildFragmentManager(), EffectFragment.class);
    }

    /** The camera page of the effect colour dialog of a 5-colour light, the camera allowed. */
    private EffectHsiDialog openCameraPageOfTheColourDialog() {
        // The camera permission is granted before the page opens, so pressing the camera icon
        // opens the camera page without a prompt.
        shadowOf(Harness.app()).grantPermissions(Manifest.permission.CAMERA);
        EffectFragment page = openEffectPage(5, 40409);
        // The HSI switch must be on before the colour button opens the HSI dialog.
        device.mBinding.getRoot().findViewById(ViewIds.iv_effect_hsi).performClick();
        click(page, ViewIds.btn_color);
        EffectHsiDialog sheet = find(page.getChildFragmentManager(), EffectHsiDialog.class);
        sheet.requireDialog().findViewById(ViewIds.iv_color_camera).performClick();
        Harness.idle();
        return sheet;
    }

    private static String last(List<String> frames) {
        // Fails with the frames listed, so an empty capture shows in the message rather than as an
        // index error.
        assertTrue(frames.toString(), !frames.isEmpty());
        return frames.get(frames.size() - 1);
    }

    /** Taps a view at the given fractions of its width and height. */
    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Fractions become pixels: 0.5 of a view 200 px wide is x = 100.
        x *= view.getWidth();
        y *= view.getHeight();
        // A down and an up at the same point 50 ms apart make a plain tap that the view handles as
        // a click or a seek-bar touch.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Harness.idle(100);
    }

    private static void click(Fragment page, int id) {
        page.requireView().findViewById(id).performClick();
        Harness.idle(100);
    }

    /** Clicks the shown text, or the list row that holds it. */
    private static void clickText(View root, String text) {
        View view = find(root, found -> found instanceof TextView && text.contentEquals(((TextView) found).getText()));
        // Climbs from the text to the first ancestor with a click listener, stopping at a direct
        // child of a RecyclerView because list rows are clicked as the row; if no shown text
        // matches, find returns null and this line fails the test.
        while (!view.hasOnClickListeners() && !(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
        Harness.idle(100);
    }

    /** The first shown view in the tree that matches. */
    private static View find(View view, Predicate<View> match) {
        // The test comes before isShown, and a view that matches but is hidden still has its
        // children searched.
        if (match.test(view) && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            // Depth first in child order, so the first match in layout order wins.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        // Depth first through every fragment and its children, returning the first instance
        // whether shown or not; null when none is attached.
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) return (T) fragment;
            T found = find(fragment.getChildFragmentManager(), type);
            if (found != null) return found;
        }
        return null;
    }
}
