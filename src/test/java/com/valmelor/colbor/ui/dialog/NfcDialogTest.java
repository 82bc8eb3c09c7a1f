/*
 * Tests how NfcDialog on the main screen reads and writes tags, with NFC made present and enabled
 * and a current scene 0x0102 named Studio. Tags are built here: sceneTag encodes a scene and its
 * fixtures as bytes, and appMessage wraps those bytes in the app's URI and application records.
 * tagIntent packs the message as a discovered-tag intent, which is handed to the MainActivity
 * controller's newIntent. The write test collects what is written through a proxy tag service and
 * feeds it to a second main screen through the same read path. Results are read from the texts in
 * the NFC dialog's window.
 */
package com.valmelor.colbor.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.nfc.INfcTag;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;
import android.util.Base64;

import androidx.fragment.app.DialogFragment;

import com.valmelor.colbor.Harness;
import com.valmelor.colbor.model.SceneModel;
import com.valmelor.colbor.ui.activity.MainActivity;
import com.valmelor.colbor.utils.SpUtil;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import app.res.ViewIds;
import data.DeviceListLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNfcAdapter;

/**
 * NFC tags read and written through NfcDialog in the main screen. A tag reaches the screen as the
 * foreground dispatch delivers it, through onNewIntent.
 */
@RunWith(RobolectricTestRunner.class)
public class NfcDialogTest {
    @Before
    public void reset() throws Exception {
        Harness.reset();
        // NFC is made present at the adapter and as a package feature, and the default adapter is
        // set enabled.
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(Harness.app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(Harness.app())).setEnabled(true);
        Harness.currentScene(new SceneModel(false, false, 0x0102, "Studio"));
        Harness.readyToScan();
    }

    @Test
    public void aTagCarryingASceneAddsThatScene() {
        ActivityController<MainActivity> main = Harness.startMain();
        // Both fixtures report scene 0x0304, the same id that the tag carries.
        Harness.lightsReportNow(Harness.searchReport(0x0304, "1234", 10105, 2, 40, 4400),
                Harness.searchReport(0x0304, "5678", 10105, 2, 40, 4400));
        main.get().mBinding.toolbarBinding.nfcAddSceneButton.performClick();
        Harness.idle();
        // The tag holds scene 0x0304, named Stage, with fixtures Key and Fill; reading it adds the
        // scene with a "(shared)" suffix and lists both fixture names.
        main.newIntent(tagIntent(appMessage(sceneTag(0x0304, "Stage", "Key", "Fill"))));
        Harness.idle(100);
        assertEquals(List.of("Join successful"), nfcTexts(main.get()));
        List<String> texts = Harness.texts(main.get());
        assertTrue(texts.toString(), texts.containsAll(List.of("@ Stage(shared)", "Key", "Fill")));
    }

    @Test
    public void aTagCarryingTwoFixturesAddsThemToTheCurrentScene() throws Exception {
        ActivityController<MainActivity> main = Harness.startMain();
        Harness.lightsReportNow(Harness.searchReport(0xFFFF, "1234", 10105, 2, 40, 4400),
                Harness.searchReport(0xFFFF, "5678", 10105, 2, 40, 4400));
        main.get().mBinding.toolbarBinding.addFixturesButton.performClick();
        Harness.idle();
        dialog(main.get(), AddFixturesDialog.TAG).getDialog().findViewById(ViewIds.ll_nfc_new_fixtures).performClick();
        Harness.idle();
        // Air is created just before the tag arrives, and its frames are compared right after the
        // tag is read.
        Harness.Air air = new Harness.Air();
        main.newIntent(tagIntent(appMessage(sceneTag(0x0304, "Stage", "Key", "Fill"))));
        // Join scene 0x0102, then forced join, for each fixture.
        assertEquals(List.of("1e0a0000??0313341201020100000000", "1e0a0000??0313341205020100000000",
                "1e0a0000??0313785601020100000000", "1e0a0000??0313785605020100000000"), air.frames());
        // After 2 s the dialog reports success, and after another 2 s it has closed by itself.
        Harness.idle(2000);
        assertEquals(List.of("Add successful"), nfcTexts(main.get()));
        Harness.idle(2000);
        assertNull(dialog(main.get(), NfcDialog.TAG));
    }

    @Test
    public void aTagWithoutTheAppsRecordIsRefused() {
        ActivityController<MainActivity> main = Harness.startMain();
        main.get().mBinding.toolbarBinding.nfcAddSceneButton.performClick();
        Harness.idle();
        // The message has only a URI record with a different address and no application record, so
        // reading fails.
        main.newIntent(tagIntent(new NdefMessage(NdefRecord.createUri("https://link.vendor.example/app"))));
        Harness.idle();
        assertEquals(List.of("Reading the NFC tag failed"), nfcTexts(main.get()));
    }

    @Test
    public void aTagHoldingOnlyTextIsRefused() {
        ActivityController<MainActivity> main = Harness.startMain();
        main.get().mBinding.toolbarBinding.nfcAddSceneButton.performClick();
        Harness.idle();
        // A single text record carries no app payload, and it is refused with the same failure
        // text.
        main.newIntent(tagIntent(new NdefMessage(NdefRecord.createTextRecord("en", "Stage"))));
        Harness.idle();
        assertEquals(List.of("Reading the NFC tag failed"), nfcTexts(main.get()));
    }

    /** What "sync all devices to NFC" writes is what "add a scene by NFC" reads. */
    @Test
    public void syncingAllFixturesWritesATagThatAddsTheSceneOnAnotherPhone() {
        // The sync flag is stored before the screen starts, so the modify dialog offers syncing to
        // a tag.
        SpUtil.putBoolean(Harness.app(), "sp_sync_all_devices_to_nfc", true);
        ActivityController<MainActivity> main = Harness.startMain();
        Harness.lightsReportNow(Harness.searchReport(0x0102, "1234", 10105, 2, 40, 4400));
        main.get().mBinding.toolbarBinding.modifySceneButton.performClick();
        Harness.idle();
        dialog(main.get(), ModifySceneDialog.TAG).getDialog().findViewById(ViewIds.cl_sync_all_devices_to_nfc).performClick();
        Harness.idle();
        List<NdefMessage> written = new ArrayList<>();
        // A plain TAG_DISCOVERED intent carries the writable tag; the app writes to it and the
        // dialog reports success in Chinese.
        main.newIntent(new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, writableTag(written)));
        Harness.idle();
        assertEquals(List.of("写入成功"), nfcTexts(main.get()));

        // Emptying the saved scenes and selecting the demo tab gives the second screen a state
        // without Studio.
        new DeviceListLoader().saveSceneList(Harness.app(), List.of());
        SpUtil.putInt(Harness.app(), "sp_scene_tab_index", 0);
        ActivityController<MainActivity> other = Harness.startMain();
        other.get().mBinding.toolbarBinding.nfcAddSceneButton.performClick();
        Harness.idle();
        // The first message written is read back through the add-by-NFC path, adding Studio as a
        // shared scene with its light.
        other.newIntent(tagIntent(written.get(0)));
        Harness.idle(100);
        List<String> texts = Harness.texts(other.get());
        assertTrue(texts.toString(), texts.containsAll(List.of("@ Studio(shared)", "Lumora M 1234")));
    }

    private static DialogFragment dialog(MainActivity main, String tag) {
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * The NFC dialog is shown in its own window, so texts are collected from that window's decor
     * view.
     */
    private static List<String> nfcTexts(MainActivity main) {
        return Harness.texts(dialog(main, NfcDialog.TAG).getDialog().getWindow().getDecorView());
    }

    /** The intent the foreground dispatch hands the screen for a tag holding message. */
    private static Intent tagIntent(NdefMessage message) {
        // The tag itself is a Robolectric mock, and the message travels in EXTRA_NDEF_MESSAGES.
        return new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED)
                .putExtra(NfcAdapter.EXTRA_TAG, ShadowNfcAdapter.createMockTag())
                .putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, new NdefMessage[]{message});
    }

    /** The app's tag: its URI record with the base64 payload, then its application record. */
    private static NdefMessage appMessage(byte[] payload) {
        // The payload goes into the "content" query parameter as base64 without line breaks.
        String uri = Uri.parse("vendorapp://www.vendor.example/nfc").buildUpon()
                .appendQueryParameter("content", Base64.encodeToString(payload, Base64.NO_WRAP)).build().toString();
        return new NdefMessage(NdefRecord.createUri(uri), NdefRecord.createApplicationRecord("com.valmelor.colbor"));
    }

    /** A scene tag: 01 02 length, scene id (LE), name, count, then per fixture address (LE) and name. */
    private static byte[] sceneTag(int sceneId, String name, String... fixtureNames) {
        // Example: sceneTag(0x0304, "Stage", "Key", "Fill") writes 04 03 05 and Stage, count 2,
        // then 34 12 03 Key and 78 56 04 Fill, a 22-byte body, so the tag starts 01 02 16.
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.writeBytes(new byte[]{(byte) sceneId, (byte) (sceneId >> 8), (byte) name.length()});
        body.writeBytes(name.getBytes());
        body.write(fixtureNames.length);
        // Only two addresses exist, so at most two fixture names can be given.
        int[] addresses = {0x1234, 0x5678};
        for (int i = 0; i < fixtureNames.length; i++) {
            // Lengths are char counts while getBytes writes bytes in the default charset, so they
            // agree only for single-byte names like these.
            body.writeBytes(new byte[]{(byte) addresses[i], (byte) (addresses[i] >> 8), (byte) fixtureNames[i].length()});
            body.writeBytes(fixtureNames[i].getBytes());
        }
        ByteArrayOutputStream tag = new ByteArrayOutputStream();
        tag.writeBytes(new byte[]{1, 2, (byte) body.size()});
        tag.writeBytes(body.toByteArray());
        return tag.toByteArray();
    }

    /**
     * A writable NDEF tag whose service (the phone's NFC stack) keeps what is written. Robolectric's
     * tag technologies do not connect, so the tag comes connected to NDEF.
     */
    private static Tag writableTag(List<NdefMessage> written) {
        // Each INfcTag call answers true, 0 or null according to its return type, and ndefWrite
        // also stores its message argument.
        INfcTag service = (INfcTag) Proxy.newProxyInstance(INfcTag.class.getClassLoader(), new Class<?>[]{INfcTag.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("ndefWrite")) written.add((NdefMessage) args[1]);
                    return method.getReturnType() == boolean.class ? Boolean.TRUE : method.getReturnType() == int.class ? 0 : null;
                });
        Bundle ndef = new Bundle();
        // These extras describe a read-write Type 2 NDEF tag with room for 1000 bytes.
        ndef.putInt(Ndef.EXTRA_NDEF_MAXLENGTH, 1000);
        ndef.putInt(Ndef.EXTRA_NDEF_CARDSTATE, Ndef.NDEF_MODE_READ_WRITE);
        ndef.putInt(Ndef.EXTRA_NDEF_TYPE, Ndef.TYPE_2);
        // The tag has one technology, NDEF, with the proxy as its service, and is marked connected
        // so that writes go straight to the proxy.
        Tag tag = new Tag(new byte[]{1, 2, 3, 4}, new int[]{TagTechnology.NDEF}, new Bundle[]{ndef}, 1, 0, service);
        tag.setConnectedTechnology(TagTechnology.NDEF);
        return tag;
    }
}
