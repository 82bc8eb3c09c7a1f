/*
 * Drives the colour page of a 5-colour light and its group through every way of picking a colour,
 * and checks the HSI frames that reach the air. Each test resets the Harness and opens the page
 * through openColourPage, which saves a scene and group, starts MainActivity, lets light "1234"
 * report, taps the first list row and selects the colour tab. showSubPage then switches to the
 * disk or camera sub-page. A Harness.Air is made just before the action under test, and the
 * expected frames are built with hsi. Input reaches the views through synthetic touch events, and
 * Harness.idle runs the posted work after each step.
 */
package com.valmelor.colbor.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.valmelor.colbor.Harness;
import com.valmelor.colbor.model.GroupModel;
import com.valmelor.colbor.model.LightConfigureModel;
import com.valmelor.colbor.model.SceneModel;
import com.valmelor.colbor.ui.activity.MainActivity;
import com.valmelor.colbor.ui.activity.SceneJobsTest;
import com.valmelor.colbor.ui.dialog.ModifyHueAndSatDialog;
import com.valmelor.colbor.ui.widget.ColorPickerView;
import com.valmelor.colbor.utils.SpUtil;
import com.valmelor.colbor.viewmodel.MainViewModel;

import java.util.List;

import app.res.Dimens;
import app.res.ViewIds;
import data.DeviceListLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The colour page of a 5-colour light: each way of choosing a colour ends in its HSI frame. */
@RunWith(RobolectricTestRunner.class)
public class ColorFragmentTest {
    @Before
    public void reset() throws Exception {
        // Runs before every test, so nothing saved by one test reaches the next.
        Harness.reset();
    }

    @Test
    public void aHueAndSaturationFromTheSlidersAndFromTheWheelAreAdvertised() throws Exception {
        MainActivity main = openColourPage().get();
        ColorFragment page = colourPage(main);
        Harness.Air air = new Harness.Air();
        slide(functionRow(page, 0), 200);
        // This call lets the hue frame go out before the saturation slide. The assertion below
        // still expects both frames, so the Air keeps every frame heard since it was made.
        air.frames();
        slide(functionRow(page, 1), 80);
        assertEquals(List.of(hsi(200, 0, 40), hsi(200, 80, 40)), air.frames());

        showSubPage(main, ViewIds.iv_color_circle);
        air = new Harness.Air();
        // With hue 90 and saturation 50, touchWheel lands straight below the centre, halfway out,
        // and the page advertises exactly that pair at the light's 40 %.
        touchWheel(page.mBinding.mColorGrid.colorPicker, 90, 50);
        assertEquals(List.of(hsi(90, 50, 40)), air.frames());
        // what a shared lighting profile carries for this light
        LightConfigureModel profile = new ViewModelProvider(main).get(MainViewModel.class)
                .getMainPageModelValue().getCurrentDevice().getLightConfigureModel();
        // The same values must also be written into the current device's configure model, not only
        // sent.
        assertEquals(90, profile.getHue());
        assertEquals(50, profile.getSaturation());
    }

    @Test
    public void aTypedHueAndSaturationApplyAndAValueOutOfRangeIsRefused() throws Exception {
        MainActivity main = openColourPage().get();
        ColorFragment page = colourPage(main);
        showSubPage(main, ViewIds.iv_color_circle);
        Harness.Air air = new Harness.Air();
        type(page, "120", "50");
        air.frames();
        // the dialog takes hue 1..359 and saturation 0..100; a value outside goes out as 0
        type(page, "400", "60");
        air.frames();
        type(page, "30", "101");
        // 400 is above 359, so the hue goes out as 0. 101 is above 100, so the saturation goes out
        // as 0. In both cases the other value is still applied.
        assertEquals(List.of(hsi(120, 50, 40), hsi(0, 60, 40), hsi(30, 0, 40)), air.frames());
    }

    @Test
    public void aFavouriteIsAddedAppliedAfterARestartAndDraggedOut() throws Exception {
        ActivityController<MainActivity> first = openColourPage();
        ColorFragment page = colourPage(first.get());
        showSubPage(first.get(), ViewIds.iv_color_circle);
        touchWheel(page.mBinding.mColorGrid.colorPicker, 90, 50);
        // Stores the colour picked on the wheel as a favourite. It has to be saved, because the
        // second start below must find it.
        page.mBinding.mColorGrid.diskAddColorButton.performClick();
        first.pause().stop().destroy();

        // Stands for a restart: the first activity is destroyed and the state is reset. What the
        // page saved must outlive this reset for index 6 to hold the new colour.
        Harness.reset();
        ActivityController<MainActivity> again = openColourPage();
        page = colourPage(again.get());
        showSubPage(again.get(), ViewIds.iv_color_circle);
        // six colours are there from the first run; the new one is the seventh
        View cell = page.mBinding.mColorGrid.diskCells.getChildAt(6);
        Harness.Air air = new Harness.Air();
        // Down and up at the same point count as a tap, which applies the favourite.
        touch(cell, 10, 10, 10, 10);
        assertEquals(List.of(hsi(90, 50, 40)), air.frames());

        // Dragging from inside the cell to far off its top-left removes the favourite. The list
        // drops back to six and no longer holds HSV 90°, 0.5, 1.
        touch(cell, 10, 10, -500, -500);
        List<Integer> kept = page.getColorList();
        assertEquals(6, kept.size());
        assertFalse(kept.contains(Color.HSVToColor(new float[]{90, 0.5f, 1})));
    }

    @Test
    public void aRedPictureGivesARedHueThatTheHueBarFineTunes() throws Exception {
        shadowOf(Harness.app()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = openColourPage().get();
        ColorFragment page = colourPage(main);
        showSubPage(main, ViewIds.iv_color_camera);
        Bitmap red = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        ProcessCameraProvider.getInstance(main).get().supplyFrame(red);
        // Polls up to 100 times, 10 ms apart, because the camera frame is analysed off the main
        // looper. A pure red picture is done once the saturation label ends in " 100%".
        for (int i = 0; i < 100 && !page.mBinding.mColorToolbar.satLabel.getText().toString().endsWith(" 100%"); i++) {
            Thread.sleep(10);
            Harness.idle();
        }
        Harness.Air air = new Harness.Air();
        // Pick sends the analysed hue 0 and saturation 100. The hue bar then moves only the hue,
        // to 10, and keeps the saturation.
        page.mBinding.mColorToolbar.pickButton.performClick();
        air.frames();
        slide(page.mBinding.mColorToolbar.hueSeekBar, 10);
        assertEquals(List.of(hsi(0, 100, 40), hsi(10, 100, 40)), air.frames());
    }

    @Test
    @Config(shadows = SceneJobsTest.RealAlbumPicture.class)
    public void aPictureThatCannotBeReadKeepsTheCameraAndAReadableOneIsShown() throws Exception {
        shadowOf(Harness.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        MainActivity main = openColourPage().get();
        ColorFragment page = colourPage(main);
        showSubPage(main, ViewIds.iv_color_camera);
        page.mBinding.mColorToolbar.albumButton.performClick();
        // An unreadable picture must leave the live preview up and the picture view hidden.
        Harness.answerPick(main, Harness.picture(false));
        assertTrue(page.mBinding.mColorToolbar.previewView.isShown());
        assertFalse(page.mBinding.mColorToolbar.pictureView.isShown());

        // still not in album mode: the button opens the album again
        page.mBinding.mColorToolbar.albumButton.performClick();
        Harness.answerPick(main, Harness.picture(true));
        assertTrue(page.mBinding.mColorToolbar.pictureView.isShown());
    }

    @Test
    public void thePowerButtonsSwitchTheLightOffAndOn() throws Exception {
        MainActivity main = openColourPage().get();
        View adjust = colourPage(main).mBinding.mColorPage.getRoot();
        Harness.Air air = new Harness.Air();
        adjust.findViewById(ViewIds.ib_power_button).performClick();
        air.frames();
        adjust.findViewById(ViewIds.ib_shutdown_button).performClick();
        // off is intensity 0; on is the on command, then the light's intensity again
        assertEquals(List.of("1e0b0201??0333341202060000000000", "1e0a0201??0333341202010200000000",
                "1e0b0201??0333341202069001000000"), air.frames());
    }

    @Test
    public void theWheelOfAGroupAdvertisesTheGroupsFrameWithTheGroupsIntensity() throws Exception {
        // Opens the same colour page from the groups list, so the frames go to group 5 instead of
        // the light.
        MainActivity main = openColourPage(ViewIds.groupFragment).get();
        showSubPage(main, ViewIds.iv_color_circle);
        Harness.Air air = new Harness.Air();
        touchWheel(colourPage(main).mBinding.mColorGrid.colorPicker, 90, 50);
        // The group target with its 30 % intensity replaces the light's 40 %: 30 × 10 = 300 =
        // 0x012c goes out as "2c01".
        assertEquals(List.of(hsi("83330500", 90, 50, 30)), air.frames());
    }

    /** Opens the exact-value dialog from the disk page, types hue and saturation and confirms. */
    private static void type(ColorFragment page, String hue, String sat) {
        // The disk page's more button opens ModifyHueAndSatDialog in the page's child fragment
        // manager. The idle lets the dialog attach before it is looked up by tag.
        page.mBinding.mColorGrid.diskMoreButton.performClick();
        Harness.idle();
        DialogFragment dialog = (DialogFragment) page.getChildFragmentManager().findFragmentByTag(ModifyHueAndSatDialog.TAG);
        View view = dialog.getDialog().getWindow().getDecorView();
        ((EditText) view.findViewById(ViewIds.et_hue)).setText(hue);
        ((EditText) view.findViewById(ViewIds.et_sta)).setText(sat);
        view.findViewById(ViewIds.btn_positive).performClick();
        Harness.idle();
        // The dialog must close after confirming, even when a value is out of range, as in the
        // second test.
        assertFalse(dialog.isAdded());
    }

    /** The frame setSingleHsiMode(scene 0x0102, light "1234", hue, sat, intensity %) advertises. */
    private static String hsi(int hue, int sat, int intensity) {
        // Fixes the target to light "1234" with flags 03, so the tests give only hue, saturation
        // and intensity.
        return hsi("03333412", hue, sat, intensity);
    }

    /** An HSI frame of scene 0x0102 to a light (flags 03) or a group (flags 83) on air. */
    private static String hsi(String target, int hue, int sat, int intensity) {
        // Hue takes two bytes, low first, because it can exceed 255. Saturation takes one byte.
        // Intensity is sent in tenths of a percent, again low byte first. For example, hsi(200,
        // 80, 40) gives hue "c800", sat "50" and intensity 400 = 0x0190 = "9001". The "??" stays
        // in the expected string as written.
        return String.format("1e0e0201??%s0207%02x%02x%02x%02x%02x", target, hue & 0xFF, hue >> 8, sat,
                intensity * 10 & 0xFF, intensity * 10 >> 8);
    }

    private static ActivityController<MainActivity> openColourPage() {
        return openColourPage(ViewIds.fixturesFragment);
    }

    /**
     * A scene with a reporting 5-colour light "1234" at 40 % and a 5-colour group 5 at 30 %; the
     * first row of the fixtures or groups list tapped, the colour tab shown.
     */
    private static ActivityController<MainActivity> openColourPage(int list) {
        // Everything here is saved before startMain so the activity finds the scene and group when
        // it starts. The light's report comes only after the start.
        new DeviceListLoader().saveSceneList(Harness.app(), List.of(new SceneModel(false, false, 0x0102, "Studio")));
        // Group 5 is made 5-colour with intensity 30 and switched on, which gives the group frame
        // its 30.
        GroupModel group = new GroupModel(5, "Wall", 5, false, false, false, false, 0, 0, 2700, 6500, 100);
        group.setIntensity(30);
        group.setOnOffMachine(true);
        new DeviceListLoader().saveGroup(Harness.app(), 0x0102, group);
        // Preselects the scene tab at index 1 before the activity reads it.
        SpUtil.putInt(Harness.app(), "sp_scene_tab_index", 1);
        Harness.readyToScan();
        ActivityController<MainActivity> controller = Harness.startMain();
        MainActivity main = controller.get();
        Harness.lightsReportNow(Harness.searchReport(0x0102, "1234", 3, 5, 40, 4400));
        ((BottomNavigationView) main.findViewById(ViewIds.bottom_nav)).setSelectedItemId(list);
        Harness.idle(100);
        // The groups list lives in GroupIntFragment and the fixtures list in FixturesIntFragment,
        // so the fragment searched for follows the bottom tab chosen.
        Class<? extends Fragment> rowsPage = list == ViewIds.groupFragment ? GroupIntFragment.class : FixturesIntFragment.class;
        Fragment rows = find(main.getSupportFragmentManager().getFragments(), rowsPage);
        ((RecyclerView) rows.getView().findViewById(ViewIds.rv_fixtures)).getChildAt(0).performClick();
        Harness.idle(100);
        // Tab 2 of the device page is the colour page. The idle lets its fragment and binding come
        // up before the tests use them.
        deviceFragment(main).mBinding.tabLayout.getTabAt(2).select();
        Harness.idle(100);
        return controller;
    }

    /** Taps the device page's switch to a colour sub-page (adjust, disk or camera). */
    private static void showSubPage(MainActivity main, int switchId) {
        // The switch views belong to the device page, not to ColorFragment, so they are looked up
        // in its view.
        deviceFragment(main).getView().findViewById(switchId).performClick();
        Harness.idle(100);
    }

    private static DeviceFragment deviceFragment(MainActivity main) {
        return find(main.getSupportFragmentManager().getFragments(), DeviceFragment.class);
    }

    private static ColorFragment colourPage(MainActivity main) {
        return find(main.getSupportFragmentManager().getFragments(), ColorFragment.class);
    }

    /** The first fragment of the type among these and their children. */
    private static <T> T find(List<Fragment> fragments, Class<T> type) {
        // Depth-first: a fragment is checked before its children, and the first match wins.
        // Returns null when no fragment of the type exists.
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment)) return type.cast(fragment);
            T child = find(fragment.getChildFragmentManager().getFragments(), type);
            if (child != null) return child;
        }
        return null;
    }

    /** The slider of row i of the adjust page's function list (hue, saturation, intensity). */
    private static SeekBar functionRow(ColorFragment page, int i) {
        // Rows are taken by position in the list's current children, so they must already be laid
        // out.
        return seekBarIn(page.mBinding.mColorPage.functionList.getChildAt(i));
    }

    private static SeekBar seekBarIn(View view) {
        // Depth-first over the row's views, returning the first SeekBar found, or null if there is
        // none.
        if (view instanceof SeekBar) return (SeekBar) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SeekBar bar = seekBarIn(((ViewGroup) view).getChildAt(i));
                if (bar != null) return bar;
            }
        }
        return null;
    }

    /** A finger drags the slider's thumb from its start to the given progress. */
    private static void slide(SeekBar bar, int progress) {
        // The usable track is the width minus both paddings. Progress maps linearly onto it from
        // the left padding, which is where the drag starts.
        int track = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        float x = bar.getPaddingLeft() + track * (float) progress / bar.getMax();
        touch(bar, bar.getPaddingLeft(), bar.getHeight() / 2f, x, bar.getHeight() / 2f);
    }

    /** A finger put on the wheel where the hue and saturation lie. */
    private static void touchWheel(ColorPickerView wheel, int hue, int sat) {
        // Saturation scales the radius from the centre out to the half width less dp_28. At 100
        // the touch lands on that outer edge, and at 0 it lands on the centre.
        float radius = (wheel.getWidth() * 0.5f - wheel.getResources().getDimension(Dimens.dp_28)) * sat / 100;
        // the wheel's hue runs from 180 on the right, through 90 at the bottom, to 360 on the left
        double angle = Math.toRadians(540 - hue);
        float x = wheel.getWidth() / 2f + (float) (radius * Math.cos(angle));
        float y = wheel.getHeight() / 2f + (float) (radius * Math.sin(angle));
        touch(wheel, x, y, x, y);
    }

    /** A finger put down on the view at (x0, y0), moved to (x, y) and lifted. */
    private static void touch(View view, float x0, float y0, float x, float y) {
        // All three events share one down time and are 10 ms apart, so the view sees a single
        // gesture. The final idle runs what the lifting of the finger posts.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, x, y, 0));
        Harness.idle();
    }
}
