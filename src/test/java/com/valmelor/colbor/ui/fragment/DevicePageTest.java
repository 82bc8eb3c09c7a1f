/*
 * Opens the device page of one reporting light, or of a saved group, and drives its CCT, gel,
 * camera and intensity pages, checking the frames built by Harness.toLight. openDevicePage and
 * openScene set up the scene, start MainActivity and tap the row. page and currentPage then find
 * the pager child and the navigation page. Each test makes a Harness.Air just before acting.
 * air.frames(n).get(i) is taken as the i-th frame since the Air was made, so each step's frame is
 * read by its place in order. The main field is set by the opening helpers and must be set before
 * currentDevice or currentPage is called.
 */
package com.valmelor.colbor.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.valmelor.colbor.Harness;
import com.valmelor.colbor.model.DeviceModel;
import com.valmelor.colbor.model.GroupModel;
import com.valmelor.colbor.model.LightConfigureModel;
import com.valmelor.colbor.model.SceneModel;
import com.valmelor.colbor.ui.activity.MainActivity;
import com.valmelor.colbor.viewmodel.MainViewModel;

import java.util.List;

import app.res.Dimens;
import app.res.ViewIds;
import data.DeviceListLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The device page of one light (scene 0x0102, address 1234, reporting 40 % at 4400 K), opened by
 * tapping its row: the CCT, gel and intensity pages and the frames they advertise.
 */
@RunWith(RobolectricTestRunner.class)
public class DevicePageTest {
    /** A 2-colour light with G/M, 2700..6500 K in steps of 100. */
    private static final int TWO_COLOUR_MODEL = 40411;

    /**
     * The activity of the current test. openDevicePage and aGroupsCctGoesToTheGroup assign it, and
     * currentDevice and currentPage read it.
     */
    private MainActivity main;

    @Before
    public void reset() throws Exception {
        Harness.reset();
    }

    @Test
    public void cctByPresetAndIntensityByRulerReachTheLight() throws Exception {
        CctModeFragment cct = (CctModeFragment) page(openDevicePage(TWO_COLOUR_MODEL, 2), 0);
        Harness.Air air = new Harness.Air();
        cct.mBinding.includeOperatingPlatform.rvPresetValue.getChildAt(1).performClick();
        // Preset row 1 sends a CCT and keeps the light's reported 40 %, which is 400 = "9001" low
        // byte first.
        assertEquals(List.of(Harness.toLight("0c", "cc10" + "9001")), air.frames(1));
        // DIM is the lowest icon on the function board.
        View board = cct.mBinding.includeOperatingPlatform.functionOptionBar;
        tap(board, board.getWidth() / 2f, board.getHeight() * 0.9f);
        // Ten ticks up from 40 % give 50 %, which is 500 = 0x01f4 = "f401".
        dragRuler(cct.mBinding.includeOperatingPlatform.colorRuler, 10);
        assertEquals(Harness.toLight("0c", "cc10" + "f401"), air.frames(2).get(1));
        // The ruler ends at 100 %.
        dragRuler(cct.mBinding.includeOperatingPlatform.colorRuler, 70);
        assertEquals(Harness.toLight("0c", "cc10" + "e803"), air.frames(3).get(2));
    }

    @Test
    public void movingGmSendsIt() throws Exception {
        CctModeFragment cct = (CctModeFragment) page(openDevicePage(TWO_COLOUR_MODEL, 2), 0);
        Harness.Air air = new Harness.Air();
        View grRow = cct.mBinding.includeOperatingPlatform.rvFunction.getChildAt(1);
        // Row 1 of the function list is the G/M slider. Its move goes out under its own opcode
        // "11", apart from the CCT frame.
        dragSeekBar(grRow.findViewById(ViewIds.sb_function), 15);
        assertEquals(List.of(Harness.toLight("11", "45")), air.frames(1));
    }

    @Test
    public void aGelOnTheRingSetsItsCct() throws Exception {
        DeviceFragment device = openDevicePage(TWO_COLOUR_MODEL, 2);
        device.mBinding.tabLayout.getTabAt(1).view.performClick();
        Harness.idle(500);
        GelFragment gel = (GelFragment) page(device, 1);
        Harness.Air air = new Harness.Air();
        // Before a gel is picked the page sends the gel row's 3000 K with its intensity.
        gel.mBinding.fixturesRecyclerView.getChildAt(2).performClick();
        // 3000 K is 0x0bb8 = "b80b", and 75 % is 750 = 0x02ee = "ee02".
        assertEquals(List.of(Harness.toLight("0c", "b80b" + "ee02")), air.frames(1));
        // The reference taken here is checked again after the gel pick. The 4200 below therefore
        // shows that the same configure model is updated, not replaced.
        LightConfigureModel configured = currentDevice().getLightConfigureModel();
        assertEquals(3000, configured.getCct());
        assertEquals(75, configured.getDim());

        gel.mBinding.recyclerView.getChildAt(0).findViewById(ViewIds.btn_color).performClick();
        Harness.idle(500);
        View ring = gel.mBinding.gelView;
        // CTB 1/2 is the third ring from the outside, in the wedge from 12 to 1:30 o'clock.
        tapRing(ring, 2.5, 292.5);
        // The gel's 4200 K is 0x1068 = "6810", and the 75 % from the row pick is kept.
        assertEquals(Harness.toLight("0c", "6810" + "ee02"), air.frames(2).get(1));
        assertEquals(View.GONE, ring.getVisibility());
        assertTrue(Harness.texts(gel.getView()).contains("CTB 1/2"));
        assertEquals(4200, configured.getCct());

        // The scene switch button leads back to the device list, which shows the current scene as
        // "@ Studio".
        device.mBinding.sceneSwitchButton.performClick();
        Harness.idle(100);
        assertTrue(currentPage() instanceof DeviceListFragment);
        assertTrue(Harness.texts(main).contains("@ Studio"));
    }

    @Test
    public void theFullCtoGelTakesTheLightToTungsten() throws Exception {
        DeviceFragment device = openDevicePage(TWO_COLOUR_MODEL, 2);
        device.mBinding.tabLayout.getTabAt(1).view.performClick();
        Harness.idle(500);
        GelFragment gel = (GelFragment) page(device, 1);
        Harness.Air air = new Harness.Air();
        gel.mBinding.recyclerView.getChildAt(0).findViewById(ViewIds.btn_color).performClick();
        Harness.idle(500);
        View ring = gel.mBinding.gelView;
        // Full CTO is the outermost ring, in the wedge from 1:30 to 3 o'clock: 3200 K.
        tapRing(ring, 0.5, 337.5);
        // No intensity row was picked first here, so the light's reported 40 % ("9001") goes with
        // the 3200 K = 0x0c80.
        assertEquals(List.of(Harness.toLight("0c", "800c" + "9001")), air.frames(1));
    }

    @Test
    public void aWarmCameraFrameGivesAWarmCctInTheLightsRange() throws Exception {
        DeviceFragment device = openDevicePage(TWO_COLOUR_MODEL, 2);
        CctModeFragment cct = (CctModeFragment) page(device, 0);
        Harness.Air air = new Harness.Air();
        pickFromCamera(device, cct, Color.rgb(255, 170, 90));
        List<String> frames = air.frames(1);
        assertEquals(1, frames.size());
        String sent = frames.get(0);
        // The CCT sits at characters 22 to 25 of the frame, low byte first, so the two byte pairs
        // are swapped before parsing.
        int picked = Integer.parseInt(sent.substring(24, 26) + sent.substring(22, 24), 16);
        assertTrue("warm, in 2700..6500 K: " + picked, picked >= 2700 && picked < 4000);
        // Apart from the picked CCT, the frame must match a plain CCT frame at 40 %.
        assertEquals(Harness.toLight("0c", sent.substring(22, 26) + "9001"), sent);

        // Fine-tuning: the CCT seek bar starts at the pick, each step is 50 K.
        SeekBar fineCct = cct.mBinding.includeCamera.sbCctModeCameraCct;
        dragSeekBar(fineCct, fineCct.getProgress() + 2);
        // Two steps of 50 K give the pick plus 100. The value is formatted and then byte-swapped
        // into the same low-first order as the frame.
        String tuned = String.format("%04x", picked + 100);
        assertEquals(Harness.toLight("0c", tuned.substring(2) + tuned.substring(0, 2) + "9001"), air.frames(2).get(1));
    }

    @Test
    public void aOneColourLightHasTheIntensityAndEffectPages() throws Exception {
        // Model 3 with one colour gets only the intensity and effect pages.
        DeviceFragment device = openDevicePage(3, 1);
        TabLayout tabs = device.mBinding.tabLayout;
        assertEquals(2, tabs.getTabCount());
        assertEquals("Intensity", tabs.getTabAt(0).getText());
        assertEquals("Effect", tabs.getTabAt(1).getText());
        IntFragment intensity = (IntFragment) page(device, 0);
        Harness.Air air = new Harness.Air();
        // Row 2 of the intensity list is 75 %, which is sent as 750 = "ee02" and shown as "75".
        intensity.mBinding.fixtureRecyclerView.getChildAt(2).performClick();
        assertEquals(List.of(Harness.toLight("06", "ee02")), air.frames(1));
        assertTrue(Harness.texts(intensity.getView()).contains("75"));

        // Power: off sends intensity 0, on sends on and the intensity again.
        intensity.mBinding.onOffIcon.performClick();
        Harness.idle();
        assertEquals(Harness.toLight("06", "0000"), air.frames(2).get(1));
        assertEquals(View.VISIBLE, intensity.mBinding.bottomConsoleLayout.getVisibility());
        intensity.mBinding.backButton.performClick();
        // Frames 0 and 1 are the row pick and the off. The back button switches the light on, then
        // sends the kept 75 % again.
        assertEquals(List.of(Harness.toLight("01", "02"), Harness.toLight("06", "ee02")), air.frames(4).subList(2, 4));

        // The system back press, like the scene switch button, returns to the device list.
        main.getOnBackPressedDispatcher().onBackPressed();
        Harness.idle(100);
        assertTrue(currentPage() instanceof DeviceListFragment);
        assertTrue(Harness.texts(main).contains("@ Studio"));
    }

    @Test
    public void aGroupsCctGoesToTheGroup() throws Exception {
        openScene();
        // The group is saved before startMain so the groups list shows it on start.
        new DeviceListLoader().saveGroup(Harness.app(), 0x0102,
                new GroupModel(7, "Key", 2, true, true, false, false, 0, 1, 2700, 6500, 100));
        main = Harness.startMain().get();
        View groups = main.findViewById(ViewIds.groupFragment);
        groups.performClick();
        Harness.idle(100);
        rowShowing(main.getWindow().getDecorView(), "Key").performClick();
        Harness.idle(100);
        CctModeFragment cct = (CctModeFragment) page((DeviceFragment) currentPage(), 0);
        Harness.Air air = new Harness.Air();
        cct.mBinding.includeOperatingPlatform.rvPresetValue.getChildAt(1).performClick();
        assertEquals(List.of(group("0c", "cc10" + "6400")), air.frames(1));
        // A camera pick goes to the group with the group's intensity.
        pickFromCamera((DeviceFragment) currentPage(), cct, Color.WHITE);
        String sent = air.frames(2).get(1);
        // The camera CCT changes with the picture, so only its four characters are copied from the
        // frame. The group target and the "6400" suffix must match.
        assertEquals(group("0c", sent.substring(22, 26) + "6400"), sent);
    }

    /** Opens the camera sub-page, shows the camera one frame of this colour and taps Pick. */
    /** Taps the gel ring the given number of rings in from the outside, at the given angle. */
    private static void tapRing(View ring, double ringsIn, double degrees) {
        // The seven rings fill the band between the inner radius dp_59 and the outer edge less
        // dp_22. ringsIn counts ring widths in from the outer edge of that band, so 0.5 hits the
        // middle of the outermost ring and 2.5 the middle of the third. Screen y grows downward,
        // so 292.5° lies right of straight up and 337.5° just above the right.
        float radius = ring.getWidth() / 2f;
        float inner = ring.getResources().getDimension(Dimens.dp_59);
        float margin = ring.getResources().getDimension(Dimens.dp_22);
        double r = radius - margin - (radius - margin - inner) / 7 * ringsIn;
        double angle = Math.toRadians(degrees);
        tap(ring, (float) (radius + r * Math.cos(angle)), (float) (radius + r * Math.sin(angle)));
    }

    private static void pickFromCamera(DeviceFragment device, CctModeFragment cct, int colour) throws Exception {
        // Without the camera permission the camera sub-page cannot start its preview.
        shadowOf(Harness.app()).grantPermissions(Manifest.permission.CAMERA);
        // ivCctPage1 on the device page switches the CCT page to its camera sub-page.
        device.mBinding.ivCctPage1.performClick();
        Harness.idle(100);
        assertEquals(View.VISIBLE, cct.mBinding.includeCamera.getRoot().getVisibility());
        Bitmap frame = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        frame.eraseColor(colour);
        ProcessCameraProvider.getInstance(Harness.app()).get().supplyFrame(frame);
        // The analyzer runs on the page's executor and hands the CCT to the main looper.
        for (int i = 0; i < 200 && Harness.texts(cct.getView()).contains("CCT: 6500K"); i++) {
            Thread.sleep(10);
            Harness.idle();
        }
        cct.mBinding.includeCamera.btnPick.performClick();
        Harness.idle();
    }

    private DeviceModel currentDevice() {
        // Reads the activity-scoped view model, the same one the pages update, so it sees what
        // they applied.
        return new ViewModelProvider(main).get(MainViewModel.class).getMainPageModelValue().getCurrentDevice();
    }

    private Fragment currentPage() {
        // The visible page is the primary navigation fragment of the nav host, not a direct child
        // of the activity.
        Fragment host = main.getSupportFragmentManager().findFragmentById(ViewIds.nav_host_main);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static Fragment page(DeviceFragment device, int position) {
        // ViewPager2's fragment adapter tags each page "f" followed by its item id, which here
        // equals the position.
        return device.getChildFragmentManager().findFragmentByTag("f" + position);
    }

    /** The on-air frame to group 7 of the scene. */
    private static String group(String opcode, String payload) {
        return Harness.toLight(opcode, payload).replace("03333412", "83330700");
    }

    /** A scene with one reporting light of the model and colour count; its row tapped. */
    private DeviceFragment openDevicePage(int modelId, int colours) {
        openScene();
        main = Harness.startMain().get();
        Harness.lightsReportNow(Harness.searchReport(0x0102, "1234", modelId, colours, 40, 4400));
        Harness.idle(100);
        rowShowing(main.getWindow().getDecorView(), "1234").performClick();
        Harness.idle(100);
        return (DeviceFragment) currentPage();
    }

    /** Scene 0x0102 saved and current, the phone ready to scan. */
    private static void openScene() {
        // Saves scene 0x0102 as current, so the list opens on it once the activity starts.
        Harness.currentScene(new SceneModel(false, false, 0x0102, "Studio"));
        Harness.readyToScan();
    }

    /** The innermost list row that shows the text. */
    private static View rowShowing(View view, String text) {
        // Children are searched first, so the deepest matching row is returned. A view counts only
        // if its parent is a RecyclerView and its texts contain the string. Returns null when
        // nothing matches.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View row = rowShowing(((ViewGroup) view).getChildAt(i), text);
                if (row != null) return row;
            }
        }
        boolean shows = view.getParent() instanceof RecyclerView && Harness.texts(view).toString().contains(text);
        return shows ? view : null;
    }

    private static void touch(View view, int action, float x, float y, long time) {
        // The down time is always 0 and only the event time varies, so the events of one helper
        // call form one gesture. Each event is recycled once dispatched.
        MotionEvent event = MotionEvent.obtain(0, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void tap(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y, 0);
        // The up comes 100 ms after the down, which is short enough to count as a tap.
        touch(view, MotionEvent.ACTION_UP, x, y, 100);
        Harness.idle(100);
    }

    /**
     * Drags the ruler left by whole ticks (to higher values), slowly. The ruler reports its value
     * while drawing, and Robolectric draws nothing by itself, so the test draws it once.
     */
    private static void dragRuler(View ruler, int ticks) {
        // One tick is 10 dp. Starting at x = 300, moving left by ticks × spacing raises the value
        // by that many ticks.
        float spacing = ruler.getResources().getDisplayMetrics().density * 10;
        float y = ruler.getHeight() / 2f;
        touch(ruler, MotionEvent.ACTION_DOWN, 300, y, 0);
        // A second between each pair of events keeps the drag slow, as the method comment
        // requires.
        touch(ruler, MotionEvent.ACTION_MOVE, 300 - ticks * spacing, y, 1000);
        touch(ruler, MotionEvent.ACTION_UP, 300 - ticks * spacing, y, 2000);
        ruler.draw(new Canvas(Bitmap.createBitmap(ruler.getWidth(), ruler.getHeight(), Bitmap.Config.ARGB_8888)));
        Harness.idle(100);
    }

    /** Drags a seek bar's thumb to the given progress. */
    private static void dragSeekBar(SeekBar bar, int progress) {
        float width = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        // Progress maps linearly onto the track between the paddings, and the drag starts at the
        // left padding.
        float x = bar.getPaddingLeft() + width * progress / bar.getMax();
        float y = bar.getHeight() / 2f;
        touch(bar, MotionEvent.ACTION_DOWN, bar.getPaddingLeft(), y, 0);
        touch(bar, MotionEvent.ACTION_MOVE, x, y, 100);
        touch(bar, MotionEvent.ACTION_UP, x, y, 200);
        Harness.idle(100);
    }
}
