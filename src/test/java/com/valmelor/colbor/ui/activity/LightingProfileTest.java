/*
 * Robolectric tests of lighting-profile files. Export writes the current scene's fixture settings
 * as JSON and offers the file through a share chooser with a FileProvider URI. Import reads such a
 * file from a SEND intent, either at launch or through onNewIntent, and sends the settings to the
 * scene's reporting lights. The tests parse the exported file with Gson, and for imports they
 * compare Harness.Air frames and toasts.
 */
package com.valmelor.colbor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.valmelor.colbor.Harness;
import com.valmelor.colbor.model.LightConfigureModel;
import com.valmelor.colbor.model.LightingProfileModel;
import com.valmelor.colbor.model.SceneModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import androidx.core.content.FileProvider;

import app.res.ViewIds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Lighting profiles: a scene's settings exported as a .cblc file, and a shared file imported. */
@RunWith(RobolectricTestRunner.class)
public class LightingProfileTest {
    /** Light 1234 (1 colour, DIM at 40 %) and light 5678 (2 colours, 5600 K at 70 %), scene 0x0102. */
    private static final String[] LIGHTS_FRAMES = {
            "1e0b0201??0333341202069001000000",
            "1e0d0201??03337856020ce015bc0200",
            "1e0a0201??0333785602118000000000",
            "1e0b0201??033378560206bc02000000"};

    /**
     * Each test starts main after this, so main opens in scene Stage, 0x0102.
     */
    @Before
    public void reset() throws Exception {
        Harness.reset();
        Harness.readyToScan();
        Harness.currentScene(new SceneModel(false, false, 0x0102, "Stage"));
    }

    @Test
    public void theSceneIsExportedAsAFileHoldingEachFixturesSettings() throws Exception {
        MainActivity main = Harness.startMain().get();
        createAConfigFile(main);
        // Before any light reports, the export stops at a toast and starts nothing.
        assertEquals("There are no fixtures in this scene to export", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        lightsReport();
        createAConfigFile(main);
        // The started intent is a chooser that carries the SEND intent as its EXTRA_INTENT.
        Intent send = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.valmelor.colbor.fileprovider", uri.getAuthority());
        // The file name is the scene name followed by " lighting profile.cblc".
        assertTrue(uri.getPath(), uri.getPath().endsWith("/Stage lighting profile.cblc"));
        // The file is read back through the content resolver and parsed as a LightingProfileModel,
        // with peripherals in the order the lights reported.
        List<LightConfigureModel> peripherals = new Gson().fromJson(new InputStreamReader(
                main.getContentResolver().openInputStream(uri), StandardCharsets.UTF_8), LightingProfileModel.class).getPeripherals();
        assertEquals(2, peripherals.size());
        // For light 1234 the model, mode 1 and dim 40 are checked, with no CCT; for 5678 the 5600
        // K is checked as well.
        assertEquals(List.of(10105, 1, 40, 40411, 2, 70, 5600), List.of(peripherals.get(0).getModelID(),
                peripherals.get(0).getConfigureMode(), peripherals.get(0).getDim(), peripherals.get(1).getModelID(),
                peripherals.get(1).getConfigureMode(), peripherals.get(1).getDim(), peripherals.get(1).getCct()));
    }

    @Test
    public void aProfileSharedAtLaunchIsSentToTheScenesFixtures() throws Exception {
        MainActivity exporter = Harness.startMain().get();
        lightsReport();
        createAConfigFile(exporter);
        Intent send = shadowOf(exporter).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);

        // The harness is reset so that the second MainActivity starts afresh, with the exported
        // SEND intent carried over.
        Harness.reset();
        Harness.readyToScan();
        Harness.Air air = new Harness.Air();
        // setClass redirects the SEND intent to MainActivity, keeping its action and stream, as a
        // share into the app at launch.
        Robolectric.buildActivity(MainActivity.class, new Intent(send).setClass(Harness.app(), MainActivity.class)).setup();
        Harness.idle();
        // The lights now report dim 10 and 3200 K, so the expected frames come from the profile,
        // not from the lights' own state.
        Harness.lightsReportNow(Harness.searchReport(0x0102, "1234", 10105, 1, 10, 3200),
                Harness.searchReport(0x0102, "5678", 40411, 2, 10, 3200));
        // Gives the profile's frames two seconds of looper time to be sent.
        Harness.idle(2000);
        assertEquals(List.of(LIGHTS_FRAMES), air.frames());
    }

    @Test
    public void aFileThatIsNotAProfileIsRefused() throws Exception {
        MainActivity main = Harness.startMain().get();
        lightsReport();
        // Empty text, plain text, an object without peripherals and a list holding null must each
        // be refused.
        for (String content : new String[]{"", "not a profile", "{}", "{\"peripherals\":[null]}"}) {
            // Toasts and Air are fresh for each case, so each assertion sees only that case's
            // result; the content is used as the message to name a failing case.
            ShadowToast.reset();
            Harness.Air air = new Harness.Air();
            share(main, content);
            assertEquals(List.of(), air.frames());
            assertEquals(content, "The file is not a lighting profile", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void anHsiEffectsRandomHueIsSentAsRandom() throws Exception {
        MainActivity main = Harness.startMain().get();
        // The light reports mode 5 before the profile arrives, matching the profile entry's
        // configureMode.
        Harness.lightsReportNow(Harness.searchReport(0x0102, "5678", 40411, 5, 70, 5600));
        Harness.Air air = new Harness.Air();
        share(main, "{\"peripherals\":[{\"configureMode\":5,\"modelID\":40411,\"effectType\":3,\"rate\":3,"
                + "\"hue\":120,\"isRandomHUE\":true,\"saturation\":80,\"dim\":50}]}");
        assertEquals(List.of("1e0c0201??0333785602020303000000", "1e0a0201??0333785602130400000000",
                "1e0a0201??0333785602055000000000", "1e0b0201??033378560206f401000000"), air.frames());
    }

    /** The lights of scene 0x0102 report: 1234 (1 colour) at 40 %, 5678 (2 colours) at 70 % and 5600 K. */
    private static void lightsReport() {
        Harness.lightsReportNow(Harness.searchReport(0x0102, "1234", 10105, 1, 40, 2700),
                Harness.searchReport(0x0102, "5678", 40411, 2, 70, 5600));
    }

    /** A file with the content, shared to the running app; its frames start at once (read them next). */
    private static void share(MainActivity main, String content) throws Exception {
        // The same cache file is rewritten on each call. onNewIntent is called directly, as when a
        // file is shared to an app that is already running.
        File file = new File(main.getCacheDir(), "shared.cblc");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        }
        main.onNewIntent(new Intent(Intent.ACTION_SEND).setType("application/octet-stream").putExtra(Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(main, "com.valmelor.colbor.fileprovider", file)));
    }

    /** The scene's modify button, then "Create a config file". */
    private static void createAConfigFile(MainActivity main) {
        // Each click is followed by a 100 ms idle, so the dialog is shown before its option is
        // looked up by tag.
        main.findViewById(ViewIds.iBtnModifyScene).performClick();
        Harness.idle(100);
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("ModifySceneDialog");
        dialog.requireView().findViewById(ViewIds.cl_create_config_file).performClick();
        Harness.idle(100);
    }
}
