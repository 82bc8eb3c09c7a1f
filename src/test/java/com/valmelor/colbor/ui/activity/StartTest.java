/*
 * Covers the app's start under Robolectric: the splash hands over to MainActivity, the first-run
 * privacy dialog stores or refuses consent, and scanning lists only the current scene's lights.
 * Every test resets Harness first. The consent tests find the dialog by PrivacyPolicyDialog.TAG
 * and click views inside its dialog window.
 */
package com.valmelor.colbor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.valmelor.colbor.Harness;
import com.valmelor.colbor.ble.BleManager;
import com.valmelor.colbor.model.SceneModel;
import com.valmelor.colbor.ui.dialog.PrivacyPolicyDialog;
import com.valmelor.colbor.utils.SpUtil;

import java.util.List;

import app.res.ViewIds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: splash, main screen, first-run consent, scanning for the current scene's lights. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void reset() throws Exception {
        Harness.reset();
    }

    @Test
    public void splashOpensTheMainScreenWithTheDemoScene() {
        StartActivity splash = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The test idles 1500 ms before looking for the intent that starts MainActivity.
        Harness.idle(1500);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Harness.idle();
        List<String> texts = Harness.texts(main);
        // With no saved scene, the demo scene's three fixtures are listed on the main screen.
        assertTrue(texts.toString(), texts.containsAll(List.of("Lumora M", "Lumora B", "Lumora R")));
    }

    @Test
    public void agreeingStoresTheConsentAndTheDialogDoesNotComeBack() {
        MainActivity main = Harness.startMain().get();
        DialogFragment dialog = policyDialog(main);
        // Pressing Agree without ticking the checkbox stores no consent and leaves the dialog
        // open.
        dialog.getDialog().findViewById(ViewIds.btn_agree).performClick();
        Harness.idle();
        assertFalse(SpUtil.getBoolean(main, "sp_agree_to_the_privacy_policy", false));
        assertTrue(dialog.isAdded());

        // Once cb_agree is ticked, the same button stores consent, closes the dialog and keeps the
        // screen running.
        dialog.getDialog().findViewById(ViewIds.cb_agree).performClick();
        dialog.getDialog().findViewById(ViewIds.btn_agree).performClick();
        Harness.idle();
        assertTrue(SpUtil.getBoolean(main, "sp_agree_to_the_privacy_policy", false));
        assertFalse(dialog.isAdded());
        assertFalse(main.isFinishing());

        // A later start finds the stored consent and shows no dialog, so the lookup returns null.
        assertNull(policyDialog(Harness.startMain().get()));
    }

    @Test
    public void disagreeingClosesTheScreen() {
        MainActivity main = Harness.startMain().get();
        // Disagreeing finishes MainActivity itself, not just the dialog.
        policyDialog(main).getDialog().findViewById(ViewIds.btn_disagree).performClick();
        Harness.idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void theLightsOfTheCurrentSceneAppearWhenTheyReport() {
        // Scene 0x0102 is current, so of the two reports only the one carrying 0x0102 is listed,
        // and light 5678, sent with 0x0999, stays hidden.
        Harness.currentScene(new SceneModel(false, false, 0x0102, "Studio"));
        Harness.readyToScan();

        MainActivity main = Harness.startMain().get();
        // Scanning is already running once the main screen has started after readyToScan.
        assertTrue(BleManager.getInstance().isScanning());
        Harness.lightsReportNow(Harness.searchReport(0x0102, "1234", 3, 2, 40, 4400),
                Harness.searchReport(0x0999, "5678", 3, 2, 40, 4400));
        List<String> texts = Harness.texts(main);
        assertTrue(texts.toString(), texts.contains("1234"));
        assertFalse(texts.toString(), texts.contains("5678"));
    }

    private static DialogFragment policyDialog(MainActivity main) {
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(PrivacyPolicyDialog.TAG);
    }
}
