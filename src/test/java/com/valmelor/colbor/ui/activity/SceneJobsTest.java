/*
 * Drives the main screen's scene drawer under Robolectric. Each test starts MainActivity through
 * Harness, then acts on it with clicks, made-up touches or activity results. It then checks the
 * scene tabs, the texts on screen, the stored scene list and the remembered tab index. The tabs
 * helper turns the tab strip into first letters with "*" on the selected tab: "D" is the demo
 * scene at index 0, and saved scenes follow in stored order. Scenes are seeded with saveScenes
 * before the activity starts. Dialog steps find fragments by tag, so a dialog must already be
 * shown before click uses it.
 */
package com.valmelor.colbor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager2.widget.ViewPager2;

import com.valmelor.colbor.Harness;
import com.valmelor.colbor.model.GroupModel;
import com.valmelor.colbor.model.SceneModel;
import com.valmelor.colbor.utils.SpUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.res.ViewIds;
import data.DeviceListLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/** Scenes in the drawer: create, switch, rename, delete, share and import by QR code. */
@RunWith(RobolectricTestRunner.class)
public class SceneJobsTest {
    /**
     * Reads and writes the saved scene list directly, so tests can seed scenes before a start and
     * check what the screen stored afterwards.
     */
    private final DeviceListLoader store = new DeviceListLoader();

    /**
     * Runs before every test, so each one begins from Harness's reset state with readyToScan
     * applied on top.
     */
    @Before
    public void reset() throws Exception {
        Harness.reset();
        Harness.readyToScan();
    }

    @Test
    public void aSceneIsCreatedRenamedAndDeleted() {
        MainActivity main = Harness.startMain().get();
        main.findViewById(ViewIds.iBtnCreateScene).performClick();
        Harness.idle(100);
        // A fresh start shows only the demo tab; creating a scene appends and selects it, so the
        // strip reads "D", "S*", where S is the first letter of "Scene 1".
        assertEquals(List.of("D", "S*"), tabs(main));
        SceneModel created = store.getSceneList(main).get(0);
        assertEquals("Scene 1", created.getSceneName());
        // The info line prints the scene id in decimal after "SSID: ", which is why the id is read
        // back from the store rather than written out.
        assertTrue(Harness.texts(main).contains("SSID: " + created.getSceneId()));
        // Index 1 is stored because the new scene sits right after the demo tab at index 0.
        assertEquals(1, SpUtil.getInt(main, "sp_scene_tab_index", 0));

        main.findViewById(ViewIds.iBtnModifyScene).performClick();
        Harness.idle(100);
        click(main, "ModifySceneDialog", ViewIds.cl_rename_scene);
        DialogFragment edit = dialog(main, "EditDialog");
        TextView name = edit.requireView().findViewById(ViewIds.et_name);
        assertEquals("Scene 1", name.getText().toString());
        // An empty name is refused with a toast and the dialog stays added, so the same field can
        // be filled again for the second try.
        name.setText("");
        click(main, "EditDialog", ViewIds.btn_positive);
        assertEquals("Please enter a name", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isAdded());
        name.setText("Kitchen");
        click(main, "EditDialog", ViewIds.btn_positive);
        assertFalse(edit.isAdded());
        // Renaming changes the tab letter from S to K, and the scene stays selected.
        assertEquals(List.of("D", "K*"), tabs(main));
        // The current scene's name is shown with an "@ " prefix.
        assertTrue(Harness.texts(main).contains("@ Kitchen"));
        assertEquals("Kitchen", store.getSceneList(main).get(0).getSceneName());

        main.findViewById(ViewIds.iBtnModifyScene).performClick();
        Harness.idle(100);
        click(main, "ModifySceneDialog", ViewIds.cl_delete_scene);
        assertTrue(Harness.texts(dialog(main, "EditDialog").requireView()).contains("Delete the scene \"Kitchen\"?"));
        click(main, "EditDialog", ViewIds.btn_positive);
        assertEquals(List.of("D*"), tabs(main));
        assertTrue(store.getSceneList(main).isEmpty());
        // Once the only saved scene is deleted, the selection falls back to the demo tab and index
        // 0 is stored; the default of -1 shows the value was really written.
        assertEquals(0, SpUtil.getInt(main, "sp_scene_tab_index", -1));
    }

    @Test
    public void tappingATabSwitchesTheSceneWithItsListsAndIsRemembered() {
        MainActivity main = startWithTwoLitScenes();
        // Tab 2 is Foyer, the second saved scene, because tab 0 is the demo scene and tab 1 is
        // Stage.
        tap(tab(main, 2));
        assertEquals(List.of("D", "S", "F*"), tabs(main));
        List<String> texts = Harness.texts(main);
        // Only lights whose report carries the selected scene's id are listed, so Foyer's 5678
        // shows and Stage's 1234 does not.
        assertTrue(texts.toString(), texts.contains("@ Foyer") && texts.contains("5678"));
        assertFalse(texts.toString(), texts.contains("1234"));
        ((ViewPager2) main.findViewById(ViewIds.vp2_scene)).setCurrentItem(1, false);
        // Page 1 of the scene pager lists the scene's groups; after the switch it holds Foyer's
        // Fronts and no longer Stage's Backs.
        Harness.idle(100);
        texts = Harness.texts(main);
        assertTrue(texts.toString(), texts.contains("Fronts") && !texts.contains("Backs"));

        // The tap stored index 2, and a newly started MainActivity reads it back and selects Foyer
        // again.
        assertEquals(2, SpUtil.getInt(main, "sp_scene_tab_index", 0));
        assertEquals(List.of("D", "S", "F*"), tabs(Harness.startMain().get()));
    }

    @Test
    public void draggingATabOutDeletesItsSceneButNotTheDemoScene() {
        MainActivity main = startWithTwoLitScenes();
        // Dragging the Foyer tab out of itself asks for confirmation before anything is deleted.
        drag(tab(main, 2));
        assertTrue(Harness.texts(dialog(main, "EditDialog").requireView()).contains("Delete the scene \"Foyer\"?"));
        click(main, "EditDialog", ViewIds.btn_positive);
        // With Foyer gone, Stage becomes the selected tab and its light 1234 is listed again.
        assertEquals(List.of("D", "S*"), tabs(main));
        assertEquals(1, store.getSceneList(main).size());
        List<String> texts = Harness.texts(main);
        assertTrue(texts.toString(), texts.contains("@ Stage") && texts.contains("1234"));

        // The demo tab is selected first, so the drag and the modify button both act on the demo
        // scene, which refuses each with a toast and opens no dialog.
        tap(tab(main, 0));
        drag(tab(main, 0));
        assertEquals("The demo scene cannot be deleted", ShadowToast.getTextOfLatestToast());
        assertNull(dialog(main, "EditDialog"));
        main.findViewById(ViewIds.iBtnModifyScene).performClick();
        Harness.idle(100);
        assertEquals("The demo scene cannot be edited", ShadowToast.getTextOfLatestToast());
        assertNull(dialog(main, "ModifySceneDialog"));
        // Both refusals leave the two tabs in place, with the demo scene still selected.
        assertEquals(List.of("D*", "S"), tabs(main));
    }

    /**
     * Native graphics give the drawn code real pixels, and RealAlbumPicture makes the scanner
     * decode the registered PNG instead of a blank picture.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = RealAlbumPicture.class)
    public void aSceneSharedAsAQrCodeIsImportedInAFreshInstall() throws Exception {
        // One saved scene, id 0x0102 (258 in decimal), becomes the scene that the share dialog
        // encodes.
        saveScenes(scene(0x0102, "Stage", "Backs"));
        MainActivity sharer = Harness.startMain().get();
        sharer.findViewById(ViewIds.iBtnModifyScene).performClick();
        Harness.idle(100);
        click(sharer, "ModifySceneDialog", ViewIds.cl_share_scene);
        // The share action draws its code inside the dialog tagged LoadingDialog.
        byte[] png = qrCodePng(dialog(sharer, "LoadingDialog"));

        // Clearing the "colbor" preferences and resetting Harness lets the next MainActivity start
        // with only the demo tab, as the following check confirms.
        Harness.app().getSharedPreferences("colbor", 0).edit().clear().commit();
        Harness.reset();
        Harness.readyToScan();
        MainActivity main = Harness.startMain().get();
        assertEquals(List.of("D*"), tabs(main));
        importByAlbum(main, png);
        assertEquals(List.of("D", "S*"), tabs(main));
        // The imported scene keeps its name, and its id 0x0102 is printed as 258.
        assertTrue(Harness.texts(main).containsAll(List.of("@ Stage", "SSID: 258")));
        SceneModel imported = store.getSceneList(main).get(0);
        assertEquals(0x0102, imported.getSceneId());
        assertEquals("Stage", imported.getSceneName());

        // The same code again selects the scene instead of adding it twice.
        tap(tab(main, 0));
        // Tab 0 is selected first, so the second import is seen to reselect the existing scene
        // with a toast, without adding a third tab.
        importByAlbum(main, png);
        assertEquals("The scene 258 already exists", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("D", "S*"), tabs(main));
    }

    @Test
    public void anInvalidQrTextIsRefused() {
        shadowOf(Harness.app()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = Harness.startMain().get();
        main.findViewById(ViewIds.img_btn_scan_qr).performClick();
        Harness.idle(100);
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "{\"name\":\"Stage\"}"));
        Harness.idle(100);
        assertEquals("Invalid QR code", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("D*"), tabs(main));
        assertTrue(store.getSceneList(main).isEmpty());
    }

    @Test
    public void aSceneCodeWithAnEmptyNameIsRefusedAndTheAppStillStarts() {
        shadowOf(Harness.app()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = Harness.startMain().get();
        main.findViewById(ViewIds.img_btn_scan_qr).performClick();
        Harness.idle(100);
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "{\"name\":\"\",\"ssid\":22136}"));
        Harness.idle(100);
        assertEquals("Invalid QR code", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("D*"), tabs(main));
        assertTrue(store.getSceneList(main).isEmpty());
        assertEquals(List.of("D*"), tabs(Harness.startMain().get()));
    }

    /** The framework's own MediaStore getBitmap; Robolectric's shadow returns a blank picture. */
    @Implements(MediaStore.Images.Media.class)
    public static class RealAlbumPicture {
        /**
         * Passes the call through the reflector to the framework's own static method, so the
         * bitmap is decoded from the stream registered on the content resolver.
         */
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            return reflector(MediaReflector.class).getBitmap(resolver, uri);
        }
    }

    @ForType(MediaStore.Images.Media.class)
    interface MediaReflector {
        @Static
        @Direct
        Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException;
    }

    /** The PNG of the code the share dialog draws, once its encoder has drawn it. */
    private static byte[] qrCodePng(DialogFragment dialog) throws InterruptedException {
        ImageView code = dialog.requireView().findViewById(ViewIds.ivCode);
        // The code shows up only after work posted by the dialog has run, so this polls up to 200
        // times, 10 ms apart (about two seconds); if no drawable ever appears, the cast below
        // throws.
        for (int i = 0; i < 200 && code.getDrawable() == null; i++) {
            Thread.sleep(10);
            Harness.idle();
        }
        Bitmap bitmap = ((BitmapDrawable) code.getDrawable()).getBitmap();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless and ignores the quality value, so the decoded image keeps every pixel of
        // the code.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        return png.toByteArray();
    }

    /** Scan button, then the scanner's album button; the picked picture is the PNG. */
    private static void importByAlbum(MainActivity main, byte[] png) throws InterruptedException {
        // Both permissions are granted in advance, so neither the scan button nor the album button
        // stops at a permission request.
        shadowOf(Harness.app()).grantPermissions(Manifest.permission.CAMERA, "android.permission.READ_MEDIA_IMAGES");
        main.findViewById(ViewIds.img_btn_scan_qr).performClick();
        Harness.idle(100);
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        // Robolectric only records the started intent, so the scanner activity is built and set up
        // from that captured intent.
        QRCodeScanActivity scanner = Robolectric.buildActivity(QRCodeScanActivity.class, scan.intent).setup().get();
        scanner.findViewById(ViewIds.img_btn_album).performClick();
        Harness.idle(100);
        Uri picture = Uri.parse("content://media/external/images/media/1");
        // The content resolver answers this URI with the PNG bytes, and the picked result points
        // at this URI.
        shadowOf(scanner.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(png));
        Harness.answerPick(scanner, picture);
        // Waits up to 500 rounds of 10 ms (about five seconds) for the scanner to decode the
        // picture and finish itself.
        for (int i = 0; i < 500 && !scanner.isFinishing(); i++) {
            Thread.sleep(10);
            Harness.idle();
        }
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        // The scanner's result intent is passed back to the main screen by hand, as a return from
        // the scanner would deliver it.
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        Harness.idle(100);
    }

    /** Scenes Stage (light 1234, group Backs, current) and Foyer (light 5678, group Fronts). */
    private MainActivity startWithTwoLitScenes() {
        // Stage comes first, so the index 1 stored by saveScenes makes Stage the current scene.
        saveScenes(scene(0x0102, "Stage", "Backs"), scene(0x0304, "Foyer", "Fronts"));
        MainActivity main = Harness.startMain().get();
        // Each scene's light reports with that scene's id, so only the light of the selected scene
        // is listed.
        Harness.lightsReportNow(Harness.searchReport(0x0102, "1234", 3, 2, 40, 4400),
                Harness.searchReport(0x0304, "5678", 3, 2, 40, 4400));
        return main;
    }

    /**
     * Builds a scene with one named group, whose name the group page shows while that scene is
     * current.
     */
    private static SceneModel scene(int id, String name, String group) {
        SceneModel scene = new SceneModel(false, false, id, name);
        GroupModel groupModel = new GroupModel();
        groupModel.setGroupName(group);
        scene.getGroupList().add(groupModel);
        return scene;
    }

    /** Saved scenes, the first one current. */
    private void saveScenes(SceneModel... scenes) {
        store.saveSceneList(Harness.app(), List.of(scenes));
        // Index 1 points at the first saved scene, because the demo tab takes index 0.
        SpUtil.putInt(Harness.app(), "sp_scene_tab_index", 1);
    }

    /**
     * Returns null when no fragment has the tag, which the refusal checks rely on; click
     * dereferences the result, so it needs the dialog to be showing.
     */
    private static DialogFragment dialog(MainActivity main, String tag) {
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static void click(MainActivity main, String tag, int id) {
        dialog(main, tag).requireView().findViewById(id).performClick();
        Harness.idle(100);
    }

    private static View tab(MainActivity main, int index) {
        return ((ViewGroup) main.findViewById(ViewIds.dsl_tb_scenes)).getChildAt(index);
    }

    /** The scene tabs' letters, the selected one marked "*". */
    private static List<String> tabs(MainActivity main) {
        // Every child of the strip is cast to TextView; its text is the letter and isSelected
        // marks the current tab.
        ViewGroup tabs = main.findViewById(ViewIds.dsl_tb_scenes);
        List<String> list = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            list.add(tab.getText() + (tab.isSelected() ? "*" : ""));
        }
        return list;
    }

    private static void tap(View view) {
        // A single x value produces a down and an up at the centre, with no move in between.
        touch(view, view.getWidth() / 2f);
    }

    /** Drags the tab sideways out of itself and lets go. */
    private static void drag(View view) {
        // For a tab 100 px wide, the finger goes down at 50, moves to 200 and then to 300, and
        // lifts at 300, two widths past the tab's right edge.
        touch(view, view.getWidth() / 2f, view.getWidth() * 2f, view.getWidth() * 3f);
    }

    /**
     * A finger down at the view's centre, moved to the x values (in the view) after the first,
     * then up; the events carry screen coordinates as raw ones, as on a phone.
     */
    private static void touch(View view, float... xs) {
        // The view's screen position is used to build raw coordinates, which are then offset back
        // into view space.
        int[] screen = new int[2];
        view.getLocationOnScreen(screen);
        long down = SystemClock.uptimeMillis();
        // Produces xs.length + 1 events: step 0 is the down, the last step is the up, and the
        // steps in between are moves; Math.min lets the up reuse the last x.
        for (int i = 0; i <= xs.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Every event shares one down time and is 10 ms later than the one before, so the view
            // reads the sequence as a single gesture.
            MotionEvent event = MotionEvent.obtain(down, down + 10L * i, action,
                    screen[0] + xs[Math.min(i, xs.length - 1)], screen[1] + view.getHeight() / 2f, 0);
            event.offsetLocation(-screen[0], -screen[1]);
            view.dispatchTouchEvent(event);
        }
        // Idles after the gesture so that work posted by the up, such as a dialog, has run before
        // the caller checks.
        Harness.idle(100);
    }
}
