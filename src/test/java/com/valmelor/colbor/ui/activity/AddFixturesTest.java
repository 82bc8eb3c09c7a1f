/*
 * Robolectric tests that drive the main screen's add-fixtures dialog into the scan page or the
 * new-group page, then check the frames caught by Harness.Air, the dialogs shown and what main
 * lists. Each test starts main, mostly through startInStudio, which sets the current scene first.
 * It then makes lights report through Harness and opens the chosen page with the intent main tried
 * to start. Where a result is expected, the test hands that page's result intent back to main by
 * hand, because the pages are built apart from main. The main field must be set before
 * chooseInAddFixtures runs.
 */
package com.valmelor.colbor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valmelor.colbor.Harness;
import com.valmelor.colbor.model.GroupModel;
import com.valmelor.colbor.model.SceneModel;
import com.valmelor.colbor.ui.dialog.AddFixturesDialog;
import com.valmelor.colbor.ui.dialog.SingleDialog;

import java.util.List;

import app.res.ViewIds;
import data.DeviceListLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Adding fixtures to a scene by scanning, and creating a group, from the main screen's "add
 * fixtures". Light 1234 and 5678 report through the shadow scanner; scene "Studio" is 0x0102.
 */
@RunWith(RobolectricTestRunner.class)
public class AddFixturesTest {
    /**
     * Set by startInStudio or by the demo-scene test. chooseInAddFixtures and the result checks
     * read it, so it is null until one of those has run.
     */
    private MainActivity main;

    /**
     * Runs before every test, resetting the harness first and only then making it ready to scan.
     */
    @Before
    public void reset() throws Exception {
        Harness.reset();
        Harness.readyToScan();
    }

    @Test
    public void aSelectedLightIsAddedWhenItReportsTheSceneId() throws Exception {
        startInStudio();
        Intent request = chooseInAddFixtures(ViewIds.ll_new_fixtures);
        ScanActivity scan = open(ScanActivity.class, request);
        // Both lights report 0xFFFF rather than the Studio id 0x0102, and the assertion below
        // expects both on the scan list.
        lightsReport(0xFFFF, 0xFFFF);
        Harness.idle(100);
        assertTrue(Harness.texts(scan).toString(), Harness.texts(scan).containsAll(List.of("1234", "5678")));

        // Row 0 is selected; the later report that ends the wait comes from 1234, and only 1234
        // reaches main.
        tapRow(scan, ViewIds.rv_scan_device, 0);
        // Created right before the click, so the single frame asked of it comes from the add.
        Harness.Air air = new Harness.Air();
        scan.findViewById(ViewIds.btn_add_device).performClick();
        assertEquals(List.of("1e0a0000??0313341201020100000000"), air.frames(1));
        // Sending the frame alone neither ends the page nor updates main; the add waits for a
        // light to report the scene id.
        assertFalse(scan.isFinishing());
        assertFalse(Harness.texts(main).contains("1234"));

        // 1234 now reports 0x0102, the Studio id, which is what lets the scan page finish.
        Harness.lightsReportNow(Harness.searchReport(0x0102, "1234", 3, 2, 40, 4400));
        assertTrue(scan.isFinishing());
        // 3000 ms is the wait after which the select-all test sees the failure dialog; here the
        // dialog stays absent because the report came first.
        Harness.idle(3000);
        assertNull(dialog(scan, SingleDialog.TAG));
        // The scan page was built apart from main, so its result intent is delivered to main by
        // hand, together with the original request.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, shadowOf(scan).getResultIntent());
        Harness.idle(100);
        List<String> texts = Harness.texts(main);
        assertTrue(texts.toString(), texts.contains("1234"));
        assertFalse(texts.toString(), texts.contains("5678"));
    }

    @Test
    public void aGroupOfTwoFixturesIsCreatedStoredAndListed() throws Exception {
        startInStudio();
        // Both lights report the Studio id, so both are listed on the new-group page.
        lightsReport(0x0102, 0x0102);
        Intent request = chooseInAddFixtures(ViewIds.ll_new_group);
        NewGroupActivity newGroup = open(NewGroupActivity.class, request);
        assertTrue(Harness.texts(newGroup).toString(), Harness.texts(newGroup).containsAll(List.of("1234", "5678")));

        newGroup.findViewById(ViewIds.llSelectAll).performClick();
        Harness.Air air = new Harness.Air();
        newGroup.findViewById(ViewIds.btnSetupGroup).performClick();
        // Reads the stored scenes straight from storage; the first scene's first group must be the
        // new one.
        GroupModel group = new DeviceListLoader().getSceneList(Harness.app()).get(0).getGroupList().get(0);
        assertEquals("Group 1", group.getGroupName());
        // Formats the id low byte first, as it appears in the frame; an id of 0x0304 gives "0403".
        String groupId = String.format("%02x%02x", group.getGroupId() & 0xFF, group.getGroupId() >> 8);
        assertEquals(List.of("1e0a0201??8313ffff03" + groupId + "00000000"), air.frames(1));
        assertTrue(newGroup.isFinishing());

        assertFalse(Harness.texts(main).contains("Group 1"));
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, shadowOf(newGroup).getResultIntent());
        Harness.idle(100);
        assertTrue(Harness.texts(main).toString(), Harness.texts(main).contains("Group 1"));
        main.findViewById(ViewIds.groupFragment).performClick();
        Harness.idle(100);
        assertTrue(Harness.texts(main).toString(), Harness.texts(main).contains("Group 1  10%"));
    }

    /**
     * "Select all" adds every light with one broadcast frame; the add waits 3 s for a light to report
     * the scene id, then tells that it failed.
     */
    @Test
    public void selectAllAddsByBroadcastAndWithoutAReportInThreeSecondsTheFailureDialogShows() throws Exception {
        startInStudio();
        lightsReport(0xFFFF, 0xFFFF);
        ScanActivity scan = open(ScanActivity.class, chooseInAddFixtures(ViewIds.ll_new_fixtures));
        scan.findViewById(ViewIds.ll_select_all).performClick();
        Harness.Air air = new Harness.Air();
        scan.findViewById(ViewIds.btn_add_device).performClick();
        assertEquals(List.of("1e0a0000??8313ffff01020100000000"), air.frames(1));
        // At 2900 ms no failure dialog exists yet; the next 100 ms, reaching 3000 ms, must bring
        // it.
        Harness.idle(2900);
        assertNull(dialog(scan, SingleDialog.TAG));
        Harness.idle(100);
        DialogFragment failed = dialog(scan, SingleDialog.TAG);
        assertTrue(Harness.texts(failed.getDialog().getWindow().getDecorView()).contains("Adding the fixtures failed"));
        assertFalse(scan.isFinishing());
    }

    /** Locate blinks the light: 100 %, 0 %, 100 %, 0 %, then its own intensity again. */
    @Test
    public void locateBlinksTheLightTwiceThenRestoresIt() throws Exception {
        startInStudio();
        lightsReport(0xFFFF, 0xFFFF);
        ScanActivity scan = open(ScanActivity.class, chooseInAddFixtures(ViewIds.ll_new_fixtures));
        // Created before the locate tap, so every blink frame is caught.
        Harness.Air air = new Harness.Air();
        ((RecyclerView) scan.findViewById(ViewIds.rv_scan_device)).getChildAt(1).findViewById(ViewIds.iv_fixtures_locate).performClick();
        // Each pass asks for tick + 1 frames before advancing 500 ms, so the five frames must come
        // one per 500 ms step rather than all at once.
        for (int tick = 0; tick < 5; tick++) {
            air.frames(tick + 1);
            Harness.idle(500);
        }
        // All five frames share this prefix and differ only in the value appended after it.
        String at = "1e0bffff??033378560206";
        assertEquals(List.of(at + "e803000000", at + "0000000000", at + "e803000000", at + "0000000000", at + "9001000000"),
                air.frames());
    }

    /** In the demo scene nothing is sent: the selection goes back to the main screen's list. */
    @Test
    public void theDemoSceneGetsTheSelectionBack() throws Exception {
        // Unlike startInStudio, this sets no current scene, and the scan page is then checked to
        // list the three Lumina fixtures.
        main = Harness.startMain().get();
        Intent request = chooseInAddFixtures(ViewIds.ll_new_fixtures);
        ScanActivity scan = open(ScanActivity.class, request);
        assertTrue(Harness.texts(scan).toString(), Harness.texts(scan).containsAll(List.of("Lumina M", "Lumina B", "Lumina R")));
        tapRow(scan, ViewIds.rv_scan_device, 1);
        Harness.Air air = new Harness.Air();
        scan.findViewById(ViewIds.btn_add_device).performClick();
        // The page finishes at once and nothing goes on air, unlike the Studio add, which waits
        // for a report.
        assertTrue(scan.isFinishing());
        assertEquals(List.of(), air.frames());

        assertFalse(Harness.texts(main).contains("Lumina B"));
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, shadowOf(scan).getResultIntent());
        Harness.idle(100);
        assertTrue(Harness.texts(main).toString(), Harness.texts(main).contains("Lumina B"));
    }

    /** With nothing selected, the scan page's button reads "Back", and neither page sends or stores anything. */
    @Test
    public void withNothingSelectedBothPagesOnlyClose() throws Exception {
        startInStudio();
        // 1234 reports the Studio id and 5678 does not; the scan page is checked for 5678 and the
        // new-group page for 1234.
        lightsReport(0x0102, 0xFFFF);
        Harness.Air air = new Harness.Air();
        ScanActivity scan = open(ScanActivity.class, chooseInAddFixtures(ViewIds.ll_new_fixtures));
        assertTrue(Harness.texts(scan).toString(), Harness.texts(scan).containsAll(List.of("5678", "Back")));
        scan.findViewById(ViewIds.btn_add_device).performClick();
        assertTrue(scan.isFinishing());
        // With no selection, the add button closes the page with RESULT_CANCELED rather than
        // RESULT_OK.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(scan).getResultCode());

        NewGroupActivity newGroup = open(NewGroupActivity.class, chooseInAddFixtures(ViewIds.ll_new_group));
        assertTrue(Harness.texts(newGroup).toString(), Harness.texts(newGroup).contains("1234"));
        newGroup.findViewById(ViewIds.btnSetupGroup).performClick();
        assertTrue(newGroup.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(newGroup).getResultCode());
        // The stored scene still has no group, so the cancelled setup stored nothing.
        assertTrue(new DeviceListLoader().getSceneList(Harness.app()).get(0).getGroupList().isEmpty());
        assertEquals(List.of(), air.frames());
    }

    /**
     * Sets the current scene before main is started, so main opens in Studio.
     */
    private void startInStudio() {
        Harness.currentScene(new SceneModel(false, false, 0x0102, "Studio"));
        main = Harness.startMain().get();
    }

    /** Light 1234 reports net id netId1234, light 5678 netId5678. */
    private static void lightsReport(int netId1234, int netId5678) {
        Harness.lightsReportNow(Harness.searchReport(netId1234, "1234", 3, 2, 40, 4400),
                Harness.searchReport(netId5678, "5678", 3, 2, 40, 4400));
    }

    /** Taps "add fixtures", then the dialog's choice; the intent it starts. */
    private Intent chooseInAddFixtures(int choice) {
        // Each click is followed by idling the looper, so the dialog is added and the start it
        // triggers is recorded. getNextStartedActivity also removes that intent from main's queue.
        main.findViewById(ViewIds.btn_navigation_add_fixtures).performClick();
        Harness.idle();
        dialog(main, AddFixturesDialog.TAG).getDialog().findViewById(choice).performClick();
        Harness.idle();
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * setup takes the page through create, start and resume with the request as its intent; the
     * 100 ms idle lets the work it posts run.
     */
    private static <T extends Activity> T open(Class<T> page, Intent request) {
        T activity = Robolectric.buildActivity(page, request).setup().get();
        Harness.idle(100);
        return activity;
    }

    /**
     * getChildAt counts only the rows laid out on screen, so row is a position among those.
     */
    private static void tapRow(Activity page, int listId, int row) {
        ((RecyclerView) page.findViewById(listId)).getChildAt(row).performClick();
        Harness.idle(100);
    }

    /**
     * Returns null when no fragment holds the tag, which the tests use to check that a dialog has
     * not shown.
     */
    private static DialogFragment dialog(FragmentActivity activity, String tag) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }
}
