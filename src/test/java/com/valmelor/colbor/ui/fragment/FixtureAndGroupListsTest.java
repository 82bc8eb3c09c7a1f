/*
 * Drives the main screen's fixture and group lists and the drawer lists in one saved scene,
 * checking the frames sent to the lights and what is stored. startStudio saves the scene with its
 * groups before starting the activity and keeps the controller, so one test can recreate the
 * screen. A light becomes a fixture row once Harness reports it, and a Harness.Air collects the
 * frames an action sends. The helpers reach the resumed fragment of a class, its list and the open
 * dialogs, and call Harness.idle after each input so the screen and frames are up to date when
 * asserted.
 */
package com.valmelor.colbor.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.valmelor.colbor.Harness;
import com.valmelor.colbor.model.DeviceModel;
import com.valmelor.colbor.model.GroupModel;
import com.valmelor.colbor.model.SceneModel;
import com.valmelor.colbor.ui.activity.MainActivity;
import com.valmelor.colbor.ui.dialog.EditDialog;
import com.valmelor.colbor.ui.dialog.FanModeDialog;
import com.valmelor.colbor.ui.dialog.GeneralDialog;
import com.valmelor.colbor.ui.dialog.ModifyFixturesDialog;
import com.valmelor.colbor.ui.dialog.ModifyGroupDialog;
import com.valmelor.colbor.utils.SpUtil;
import com.valmelor.colbor.viewmodel.MainViewModel;

import java.util.ArrayList;
import java.util.List;

import app.databinding.MainActivityBinding;
import app.res.ViewIds;
import data.DeviceListLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The fixture and group lists of the main screen and the drawer: row controls, whole-list
 * controls and the fixture and group menus, in a saved scene (net id 0x0102, on air "0201").
 */
@RunWith(RobolectricTestRunner.class)
public class FixtureAndGroupListsTest {
    /**
     * Static so the helpers and the recreate test share it; set anew by each call of startStudio.
     */
    private static ActivityController<MainActivity> controller;

    @Before
    public void reset() throws Exception {
        Harness.reset();
    }

    @Test
    public void fixtureSwitchedOffAndItsIntensitySetSendsItsAddressAndTheValues() throws Exception {
        MainActivity main = startStudio();
        // A light at address 1234 with 40 % intensity, which the first fixture row then shows.
        Harness.lightsReportNow(Harness.searchReport(0x0102, "1234", 3, 2, 40, 4400));
        View row = rows(main, FixturesIntFragment.class).getChildAt(0);
        Harness.Air air = new Harness.Air();

        touch(row.findViewById(ViewIds.sb_int), 0.7f);
        // Waits for the intensity frame first; frames(3) below still returns it as the first of
        // three, so this call does not remove it.
        air.frames(1);
        row.findViewById(ViewIds.img_btn_switch).performLongClick();
        // intensity 70 % (700), then off (01) and intensity 0, each to address 1234
        assertEquals(List.of("1e0b0201??033334120206bc02000000", "1e0a0201??0333341202010100000000",
                "1e0b0201??0333341202060000000000"), air.frames(3));
        // The row keeps the 70 % label after switching off, and its slider is disabled.
        assertTrue(Harness.texts(row).contains("1234  70%"));
        assertFalse(row.findViewById(ViewIds.sb_int).isEnabled());
    }

    @Test
    public void allOffFromTheListSendsIntensityZeroToTheSceneAndShowsThePowerOnButton() throws Exception {
        MainActivity main = startStudio();
        Harness.lightsReportNow(Harness.searchReport(0x0102, "1234", 3, 2, 40, 4400),
                Harness.searchReport(0x0102, "5678", 3, 2, 60, 4400));
        View list = fragment(main, FixturesIntFragment.class).requireView();
        Harness.Air air = new Harness.Air();

        list.findViewById(ViewIds.ib_power_button).performClick();
        // A single frame for the whole list: where a one-light frame carries the swapped address
        // 3412, this one carries ffff.
        assertEquals(List.of("1e0b0201??8333ffff02060000000000"), air.frames(1));
        // After all-off the list shows the shutdown button in place of the power button.
        assertTrue(list.findViewById(ViewIds.ib_shutdown_button).isShown());
        RecyclerView rows = list.findViewById(ViewIds.rv_fixtures);
        for (int i = 0; i < 2; i++) {
            assertFalse(rows.getChildAt(i).findViewById(ViewIds.sb_int).isEnabled());
        }
    }

    @Test
    public void steppingToTheNextFixtureWhenAllAreOffKeepsTheSelection() {
        MainActivity main = startStudio();
        Harness.lightsReportNow(Harness.searchReport(0x0102, "1234", 3, 2, 40, 4400),
                Harness.searchReport(0x0102, "5678", 3, 2, 60, 4400));
        fragment(main, FixturesIntFragment.class).requireView().findViewById(ViewIds.ib_power_button).performClick();
        MainViewModel model = new ViewModelProvider(main).get(MainViewModel.class);
        // The selected row is recorded while every light is off.
        int selected = model.getDeviceListItemPositionValue();
        // The same lights, in a list that fails a search that goes round them for ever.
        model.getMainPageModelValue().setDeviceList(new ArrayList<>(model.getMainPageModelValue().getDeviceList()) {
            private int reads;

            @Override
            public DeviceModel get(int index) {
                assertTrue("the search for a light that is on never ends", ++reads < 100);
                return super.get(index);
            }
        });
        model.updateDeviceOperationBoardIndex(2);
        // With no light on, the selection must stay where it was.
        assertEquals(selected, (int) model.getDeviceListItemPositionValue());
    }

    @Test
    public void fixtureRenamedAndItsFanModeSetFromTheDrawer() throws Exception {
        MainActivity main = startStudio();
        Harness.lightsReportNow(Harness.searchReport(0x0102, "1234", 3, 2, 40, 4400));
        RecyclerView drawer = rows(main, SceneFixturesFragment.class);

        click(drawer.getChildAt(0).findViewById(ViewIds.img_btn_fixtures_more));
        rename(main, ModifyFixturesDialog.class, "Key light");
        // The new name shows both in the list row with its intensity and in the drawer.
        assertTrue(Harness.texts(main).containsAll(List.of("Key light  40%", "Key light")));
        // Read back from storage, so the rename was saved and not only shown.
        assertEquals("Key light", new DeviceListLoader().loadDevices(main).get(0).getDeviceName());

        Harness.Air air = new Harness.Air();
        click(drawer.getChildAt(0).findViewById(ViewIds.img_btn_fixtures_more));
        choose(main, ModifyFixturesDialog.class, ViewIds.cl_fan_mode);
        // The fan menu item opens a second dialog, and the quiet choice sends one frame.
        dialog(main, FanModeDialog.class).findViewById(ViewIds.ll_quiet_mode).performClick();
        // fan mode (09) quiet (01) to address 1234
        assertEquals(List.of("1e0a0201??0333341202090100000000"), air.frames(1));
    }

    /** A recreated screen (a rotation, say) brings the open rename dialog back, and it cancels. */
    @Test
    public void theRenameDialogComesBackWhenTheScreenIsRecreated() {
        MainActivity main = startStudio();
        Harness.lightsReportNow(Harness.searchReport(0x0102, "1234", 3, 2, 40, 4400));
        click(rows(main, SceneFixturesFragment.class).getChildAt(0).findViewById(ViewIds.img_btn_fixtures_more));
        choose(main, ModifyFixturesDialog.class, ViewIds.cl_rename_scene);
        // Recreates the activity; the controller now holds a new instance, so the dialog is looked
        // up in controller.get() and not in the old main.
        controller.recreate();
        Harness.idle(100);
        click(dialog(controller.get(), EditDialog.class).findViewById(ViewIds.btn_negative));
        // Cancelling must remove the dialog, so no fragment with its tag is left.
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag(EditDialog.TAG));
    }

    @Test
    public void groupRenamedInTheListAndDeletedInTheDrawerIsStoredSo() {
        MainActivity main = startStudio(group(0x0a0b, "Fronts"), group(0x0c0d, "Sides"));
        // Switches the main screen from fixtures to groups.
        click(main.findViewById(ViewIds.groupFragment));

        click(rows(main, GroupIntFragment.class).getChildAt(1).findViewById(ViewIds.img_btn_more));
        rename(main, ModifyGroupDialog.class, "Backs");
        // Group row 1 is "Sides", so the stored group at index 1 now carries the new name.
        assertEquals("Backs", storedGroups().get(1).getGroupName());

        ((ViewPager2) main.findViewById(ViewIds.vp2_scene)).setCurrentItem(1, false);
        Harness.idle(100);
        click(rows(main, SceneGroupFragment.class).getChildAt(0).findViewById(ViewIds.img_btn_group_more));
        choose(main, ModifyGroupDialog.class, ViewIds.cl_delete_scene);
        choose(main, GeneralDialog.class, ViewIds.btn_positive);
        // Deleting "Fronts" leaves only the renamed group in storage.
        assertEquals(1, storedGroups().size());
        assertEquals("Backs", storedGroups().get(0).getGroupName());
        // the group list and its console (title, intensity) now show the remaining group
        List<String> texts = Harness.texts(fragment(main, GroupIntFragment.class).requireView());
        assertEquals(List.of("Backs  10%", "Backs", "Intensity 10%", "10"), texts);
    }

    @Test
    public void groupIntensityInTheDemoSceneSendsNothing() throws Exception {
        // No scene is saved first, so the screen opens on the demo scene.
        Harness.readyToScan();
        MainActivity main = Harness.startMain().get();
        // a group made in the demo scene comes back from the new-group screen
        new ViewModelProvider(main).get(MainViewModel.class).newGroupPageResultDataProcessing(main,
                new Intent().putExtra("IS_ADD_STATE", true).putExtra("GROUP", group(0x0a0b, "Fronts")));
        click(main.findViewById(ViewIds.groupFragment));
        Harness.Air air = new Harness.Air();

        View row = rows(main, GroupIntFragment.class).getChildAt(0);
        touch(row.findViewById(ViewIds.sb_int), 0.7f);
        assertTrue(Harness.texts(row).contains("Fronts  70%"));
        // The row label follows the slider, but no frame goes on air in the demo scene.
        assertEquals(List.of(), air.frames());
    }

    @Test
    public void deletingTheOpenGroupFromItsPageLeavesTheGroupListWorking() {
        MainActivity main = startStudio(group(0x0a0b, "Fronts"), group(0x0c0d, "Sides"));
        Harness.lightsReportNow(Harness.searchReport(0x0102, "1234", 3, 2, 40, 4400),
                Harness.searchReport(0x0102, "5678", 3, 2, 40, 4400), Harness.searchReport(0x0102, "9abc", 3, 2, 40, 4400));
        // Fixture row 2 and group row 1 are moved first, so selections other than the first rows
        // exist when the group is deleted.
        touch(rows(main, FixturesIntFragment.class).getChildAt(2).findViewById(ViewIds.sb_int), 0.5f);
        click(main.findViewById(ViewIds.groupFragment));
        RecyclerView groups = rows(main, GroupIntFragment.class);
        touch(groups.getChildAt(1).findViewById(ViewIds.sb_int), 0.5f);
        // Clicking the row opens that group's page, which makes "Sides" the open group.
        click(groups.getChildAt(1));

        // fixture row 2 and group row 1 are selected; the page's menu deletes the open group
        click(((MainActivityBinding) main.mBinding).btnMenu2);
        choose(main, ModifyGroupDialog.class, ViewIds.cl_delete_scene);
        choose(main, GeneralDialog.class, ViewIds.btn_positive);
        // Back leaves the group page and returns to the group list.
        main.getOnBackPressedDispatcher().onBackPressed();
        Harness.idle(100);
        // The list and its console show the remaining group, not the deleted one.
        assertEquals(List.of("Fronts  10%", "Fronts", "Intensity 10%", "10"),
                Harness.texts(fragment(main, GroupIntFragment.class).requireView()));
    }

    /** The main screen on the saved scene "Studio" (net id 0x0102) with these groups, scanning. */
    private static MainActivity startStudio(GroupModel... groups) {
        SceneModel scene = new SceneModel(false, false, 0x0102, "Studio");
        // The groups go into the scene before it is saved, so the activity loads them at start.
        scene.getGroupList().addAll(List.of(groups));
        new DeviceListLoader().saveSceneList(Harness.app(), List.of(scene));
        // The tab index is stored before the activity starts, so it is read at start.
        SpUtil.putInt(Harness.app(), "sp_scene_tab_index", 1);
        Harness.readyToScan();
        // Kept in the static field for tests that recreate the activity.
        controller = Harness.startMain();
        return controller.get();
    }

    private static GroupModel group(int groupId, String name) {
        return new GroupModel(groupId, name, 2, false, false, false, false, 0, 0, 2700, 6500, 50);
    }

    private static List<GroupModel> storedGroups() {
        // Reads scene 0 from storage on each call, so it reflects what was saved, not what the
        // screen shows.
        return new DeviceListLoader().getSceneList(Harness.app()).get(0).getGroupList();
    }

    /** The shown fragment of this class, in the activity or nested in its fragments. */
    private static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        return find(main.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            // Only a resumed fragment counts, so of several instances of a class the shown one is
            // returned rather than one on another page.
            if (type.isInstance(fragment) && fragment.isResumed()) return type.cast(fragment);
            T inner = find(fragment.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /** The list of the shown fragment of this class, laid out. */
    private static RecyclerView rows(MainActivity main, Class<? extends Fragment> type) {
        View view = fragment(main, type).requireView();
        // Fixture fragments hold rv_fixtures and group fragments rv_group, so the second lookup
        // runs only when the first finds nothing.
        RecyclerView list = view.findViewById(ViewIds.rv_fixtures);
        if (list == null) list = view.findViewById(ViewIds.rv_group);
        // Runs pending work so the rows are laid out before callers use getChildAt.
        Harness.idle(100);
        return list;
    }

    /** The window of the open dialog of this class. */
    private static View dialog(MainActivity main, Class<? extends DialogFragment> type) {
        // Only dialogs in the activity's own fragment manager are found, not those in child
        // managers.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return ((DialogFragment) fragment).requireDialog().getWindow().getDecorView();
        }
        // Fails with the dialog's class name, so a dialog that did not open is named in the
        // report.
        throw new AssertionError(type.getSimpleName() + " is not open");
    }

    private static void click(View view) {
        view.performClick();
        Harness.idle(100);
    }

    /** Chooses this item of the open dialog of this class. */
    private static void choose(MainActivity main, Class<? extends DialogFragment> type, int item) {
        click(dialog(main, type).findViewById(item));
    }

    /** Chooses "rename" in the open fixture or group menu and confirms the new name. */
    private static void rename(MainActivity main, Class<? extends DialogFragment> menu, String name) {
        choose(main, menu, ViewIds.cl_rename_scene);
        View edit = dialog(main, EditDialog.class);
        ((EditText) edit.findViewById(ViewIds.et_name)).setText(name);
        click(edit.findViewById(ViewIds.btn_positive));
    }

    /** A user's tap on a seek bar at this fraction of its track. */
    private static void touch(View seekBar, float fraction) {
        // The x position lies on the track without the padding: width 300, padding 10 on each side
        // and fraction 0.7 give 10 + 0.7 × 280 = 206.
        float x = seekBar.getPaddingLeft() + fraction * (seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight());
        // Touches at half the height so the touch falls on the bar.
        float y = seekBar.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Harness.idle();
    }
}
