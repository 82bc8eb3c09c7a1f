/*
 * Robolectric tests of the firmware update path: the app asks an HTTP server for firmware info and
 * the file, then writes upgrade frames to a light over GATT. startServer launches the Python
 * server script once per class over files in a temporary folder and reads its base URL. reset then
 * points the colbor.firmware.url property at that URL before every test. The Light interceptor
 * answers the app's GATT writes with notifications posted to the main looper and records each
 * frame's kind and the data it accepts. Since the server replies on other threads, await
 * alternates looper idling with real sleeps.
 */
package com.valmelor.colbor.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.valmelor.colbor.Harness;
import com.valmelor.colbor.ble.DeviceDataSource;
import com.valmelor.colbor.model.DeviceModel;
import com.valmelor.colbor.model.SceneModel;
import com.valmelor.colbor.ui.dialog.GeneralDialog;
import com.valmelor.colbor.ui.dialog.LoadingDialog;
import com.valmelor.colbor.ui.dialog.ModifyFixturesDialog;
import com.valmelor.colbor.ui.widget.CircularProgressBar;
import com.valmelor.colbor.utils.SpUtil;
import com.valmelor.colbor.utils.UuidUtil;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

import app.databinding.SettingBinding;
import app.res.ViewIds;
import data.DeviceListLoader;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowToast;

/**
 * Firmware over the air: the info query and the download go to the firmware-server stand-in
 * (stubs/firmware-server, started here on a free port), the upgrade to a light's GATT stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FirmwareUpdateTest {
    /**
     * Scene id saved in reset and put into every light report, so the lights belong to the stored
     * scene.
     */
    private static final int SCENE = 0x0102;
    /**
     * Filled in startServer with (byte) (i * 7), which wraps: i = 40 gives 280, stored as 24. The
     * upgrade test checks that the light received exactly these 500 bytes.
     */
    private static final byte[] FIRMWARE = new byte[500];
    private static Process server;
    /**
     * Base URL taken from the server's first line of output; reset restores it before every test.
     */
    private static String production;

    @ClassRule
    public static final TemporaryFolder FOLDER = new TemporaryFolder();

    /**
     * JUnit makes a new instance per test, so each test gets a fresh Light with empty kinds and
     * received.
     */
    private final Light light = new Light();

    @BeforeClass
    public static void startServer() throws Exception {
        // At the top level the 20081_1 file names end in 4 and 2, under test in 5. The tests
        // expect "4" normally and "5" only in the developer environment.
        File folder = FOLDER.getRoot();
        new File(folder, "test").mkdir();
        for (int i = 0; i < FIRMWARE.length; i++) FIRMWARE[i] = (byte) (i * 7);
        Files.write(new File(folder, "20081_1_4.hex").toPath(), FIRMWARE);
        Files.write(new File(folder, "20081_1_2.hex").toPath(), new byte[10]);
        Files.write(new File(folder, "test/20081_1_5.hex").toPath(), new byte[10]);
        // Port 0 is passed so the server picks a free port, which is why the URL must be read from
        // its output; its error stream is discarded.
        server = new ProcessBuilder("python3", "stubs/firmware-server/firmware_server.py", "--dir", folder.getPath(), "--port", "0")
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        Matcher url = Pattern.compile("(http://\\S+)").matcher(new BufferedReader(new InputStreamReader(server.getInputStream())).readLine());
        assertTrue(url.find());
        production = url.group(1);
    }

    @AfterClass
    public static void stopServer() {
        // Clearing the property keeps the URL from leaking into later test classes run in the same
        // JVM.
        System.clearProperty("colbor.firmware.url");
        server.destroy();
    }

    @Before
    public void reset() throws Exception {
        // Set in every test because the server-error test appends an x to it.
        System.setProperty("colbor.firmware.url", production);
        Harness.reset();
        new DeviceListLoader().saveSceneList(Harness.app(), List.of(new SceneModel(false, false, SCENE, "Studio")));
        SpUtil.putInt(Harness.app(), "sp_scene_tab_index", 1);
        Harness.readyToScan();
    }

    @Test
    public void aLightWithOldFirmwareIsOfferedTheNewerVersion() throws Exception {
        MainActivity main = Harness.startMain().get();
        DeviceModel device = seen(batteryLight());
        assertEquals("4", device.getOtaInfoResponseModel().getObj().getFirmwareVersion());

        List<String> menu = Harness.texts(fixtureMenu(main).getDialog().getWindow().getDecorView());
        assertTrue(menu.toString(), menu.contains("New version") && menu.contains("1.0.4"));
    }

    @Test
    public void theDeveloperEnvironmentAsksForTheTestFirmware() throws Exception {
        Harness.startMain();
        DeviceModel device = seen(batteryLight());
        Intent developer = new Intent(Harness.app(), SettingActivity.class).putExtra("DEVELOPER_ENVIRONMENT_VISIBLE", true);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, developer).setup().get();
        ((SettingBinding) settings.mBinding).switchDeveloperEnvironment.performClick();
        // Turning the developer switch on must lead to a new info query whose answer carries
        // version 5, the file found only under test.
        await(() -> "5".equals(device.getOtaInfoResponseModel().getObj().getFirmwareVersion()));
    }

    @Test
    public void firmwareUpdateSendsTheFileFrameByFrameAndFinishes() throws Exception {
        MainActivity main = Harness.startMain().get();
        seen(batteryLight());
        DialogFragment menu = fixtureMenu(main);
        menu.getDialog().findViewById(ViewIds.cl_firmware_update).performClick();
        UpgradeActivity upgrade = upgradePage(main);
        Harness.idle(2000);

        // One enter-OTA frame, one start frame, three data frames and one end frame, each answered
        // in turn.
        assertEquals(List.of("91", "01", "02", "02", "02", "03"), light.kinds);
        // The bytes the light accepted from data frames must equal the served file, so no data
        // frame was lost, repeated or altered.
        assertArrayEquals(FIRMWARE, light.received.toByteArray());
        assertEquals(100, ((CircularProgressBar) upgrade.findViewById(ViewIds.circularProgressBar)).getProgress());
        assertTrue(upgrade.isFinishing());
        assertEquals("Update successful", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNakIsRetriedAndASilentLightTimesOutToFailure() throws Exception {
        MainActivity main = Harness.startMain().get();
        // Builds a report with the scene id and model 20081, each written low byte first: 0x0102
        // becomes "0201", and 20081 (0x4E71) becomes "714e".
        ScanResult inOtaMode = Harness.report(String.format("%02x%02x008333341206%02x%02x01", SCENE & 0xFF, SCENE >> 8, 20081 & 0xFF, 20081 >> 8));
        shadowOf(inOtaMode.getDevice()).setGattConnectionInterceptor(light);
        // garble = 1 damages the first data frame, so it draws a NAK and is sent again; silentOn =
        // 3 leaves the end frame unanswered.
        light.garble = 1;
        light.silentOn = 3;
        Harness.lightsReportNow(inOtaMode);
        DialogFragment prompt = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(GeneralDialog.TAG);
        prompt.getDialog().findViewById(ViewIds.btn_positive).performClick();
        UpgradeActivity upgrade = upgradePage(main);
        Harness.idle(2000);
        // There are four data kinds instead of three because the NAKed frame was resent once; the
        // end frame was sent but got no answer.
        assertEquals(List.of("91", "01", "02", "02", "02", "02", "03"), light.kinds);
        assertFalse(upgrade.isFinishing());

        // After 8 more seconds, the app's wait for the end answer has run out and the page
        // finishes with a failure toast; at 2 s it was still open.
        Harness.idle(8000);
        assertTrue(upgrade.isFinishing());
        assertEquals("Update failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aServerErrorEndsTheWaitWithTheNetworkFailureToast() throws Exception {
        MainActivity main = Harness.startMain().get();
        seen(batteryLight());
        // The URL changes only after the device was seen, so the info query used the working
        // address and the update request uses the bad one.
        System.setProperty("colbor.firmware.url", production + "x");
        fixtureMenu(main).getDialog().findViewById(ViewIds.cl_firmware_update).performClick();
        await(() -> "Network failure".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(LoadingDialog.newInstance().isAdded());
    }

    @Test
    public void aCompanionAppModelWithOldFirmwareOpensTheStorePage() {
        MainActivity main = Harness.startMain().get();
        // Model 40409 makes main show a GeneralDialog whose positive button starts a view intent
        // for a store page.
        Harness.lightsReportNow(Harness.searchReport(SCENE, "5678", 40409, 2, 40, 4400));
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(GeneralDialog.TAG);
        dialog.getDialog().findViewById(ViewIds.btn_positive).performClick();

        Intent store = shadowOf(Harness.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.valmelor.edgemax"), store.getData());
    }

    @Test
    public void twoCompanionAppModelsInOnePassGiveOnePrompt() {
        MainActivity main = Harness.startMain().get();
        // Models 40409 and 10122 reported in one call must raise one GeneralDialog between them,
        // not one each.
        Harness.lightsReportNow(Harness.searchReport(SCENE, "5678", 40409, 2, 40, 4400),
                Harness.searchReport(SCENE, "9abc", 10122, 2, 40, 4400));
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof GeneralDialog).count());
    }

    /** A battery light (model 20081, hardware 1, firmware 3) whose GATT side is the light stand-in. */
    private ScanResult batteryLight() {
        ScanResult report = Harness.searchReport(SCENE, "1234", 20081, 2, 40, 4400);
        // Every GATT connection to this report's device is handed to light, which adds the F000
        // service and answers writes.
        shadowOf(report.getDevice()).setGattConnectionInterceptor(light);
        return report;
    }

    /** Reports the light and waits for the firmware server's answer about it. */
    private static DeviceModel seen(ScanResult report) throws InterruptedException {
        Harness.lightsReportNow(report);
        // Takes the first device in the data source's list, so it relies on this being the only
        // light reported.
        DeviceModel device = DeviceDataSource.getInstance().getDeviceList().get(0);
        await(() -> device.getOtaInfoResponseModel() != null);
        return device;
    }

    /** Opens the fixture menu of the first fixture row. */
    private static DialogFragment fixtureMenu(FragmentActivity main) {
        // Idling first lets the fixture list lay out; findViewById then returns the first
        // more-button in the view tree.
        Harness.idle(100);
        main.findViewById(ViewIds.img_btn_fixtures_more).performClick();
        Harness.idle(100);
        return (DialogFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof ModifyFixturesDialog).findFirst().orElseThrow();
    }

    /** Waits for the download and the light's OTA mode, then starts the upgrade page as main asked. */
    private static UpgradeActivity upgradePage(MainActivity main) throws InterruptedException {
        // peek leaves the intent queued so the get below can take it. Robolectric records the
        // start but does not launch the page, so it is built here from that intent.
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(UpgradeActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(UpgradeActivity.class, next).setup().get();
    }

    /** Runs the main looper (10 ms steps) while the firmware server answers on OkHttp's threads. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Runs at most 500 passes of 10 ms looper time and 5 ms real sleep, about 5 s of looper
        // time in all. The assertion after the loop fails if the condition never held.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Harness.idle(10);
            Thread.sleep(5);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * The light's GATT side (a device, so a plain stand-in): service F000 with characteristic F001.
     * It answers each frame written there by notification: enter-OTA with OTA ready (kind 06), an
     * upgrade frame with ACK (04), or NAK (05) when the frame's CRC is wrong. It keeps the data it
     * receives and checks the end frame against it.
     */
    private static final class Light implements ShadowBluetoothDevice.BluetoothGattConnectionInterceptor {
        /**
         * Hex kind of every frame written to F001, in order, recorded even when the light stays
         * silent.
         */
        final List<String> kinds = new ArrayList<>();
        final ByteArrayOutputStream received = new ByteArrayOutputStream();
        /** Data frames still to be damaged on air. */
        int garble;
        /** The upgrade frame kind (1 start, 2 data, 3 end) the light does not answer. */
        int silentOn;
        private byte[] start;
        /**
         * Answers are posted here, so they arrive only when the test idles the main looper, not
         * within the write call.
         */
        private final Handler air = new Handler(Looper.getMainLooper());

        @Override
        public void onNewGattConnection(BluetoothGatt gatt) {
            ShadowBluetoothGatt shadow = shadowOf(gatt);
            // One primary service F000 whose characteristic F001 can be written and can notify;
            // the 2902 client configuration descriptor lets the app enable notifications.
            BluetoothGattService service = new BluetoothGattService(UuidUtil.convert16To128("F000"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
            BluetoothGattCharacteristic port = new BluetoothGattCharacteristic(UuidUtil.convert16To128("F001"),
                    BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_WRITE);
            port.addDescriptor(new BluetoothGattDescriptor(UuidUtil.convert16To128("2902"), BluetoothGattDescriptor.PERMISSION_WRITE));
            service.addCharacteristic(port);
            shadow.addDiscoverableService(service);
            shadow.allowCharacteristicNotification(port);
            // The app's callback is kept and wrapped: four callbacks pass through unchanged, and
            // only writes are answered.
            BluetoothGattCallback app = shadow.getGattCallback();
            shadow.setGattCallback(new BluetoothGattCallback() {
                @Override
                public void onConnectionStateChange(BluetoothGatt g, int status, int state) {
                    app.onConnectionStateChange(g, status, state);
                }

                @Override
                public void onServicesDiscovered(BluetoothGatt g, int status) {
                    app.onServicesDiscovered(g, status);
                }

                @Override
                public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
                    app.onDescriptorWrite(g, descriptor, status);
                }

                @Override
                public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
                    app.onMtuChanged(g, mtu, status);
                }

                @Override
                public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic written, int status) {
                    // Copied because the same characteristic later takes the answer as its value.
                    byte[] frame = written.getValue().clone();
                    air.post(() -> {
                        byte[] answer = answer(frame);
                        // A null answer means no notification at all, which is how silentOn makes
                        // the app time out.
                        if (answer == null) return;
                        written.setValue(answer);
                        app.onCharacteristicChanged(g, written, answer);
                    });
                }
            });
            // The link comes up a moment later, as a light's does.
            air.postDelayed(() -> shadow.notifyConnection(gatt.getDevice().getAddress()), 100);
        }

        /** The notification for one written frame, or null when the light stays silent. */
        private byte[] answer(byte[] frame) {
            // Bytes from index 11 on are the payload. A frame whose byte 10 is 0x91 counts as
            // enter-OTA; any other frame takes its kind from the payload's first byte.
            byte[] payload = Arrays.copyOfRange(frame, 11, frame.length);
            boolean ota = (frame[10] & 0xFF) == 0x91;
            int kind = ota ? 0x91 : payload[0];
            kinds.add(String.format("%02x", kind));
            // Checked after recording, so a silent frame still appears in kinds.
            if (kind == silentOn) return null;
            boolean ok = true;
            if (kind == 1) {
                start = payload;
                // The start frame's CRC-16 covers payload bytes 5 to 16 and sits little-endian at
                // bytes 17 and 18; the received data is cleared so a repeated start begins afresh.
                ok = crc16(payload, 5, 12) == le(payload, 17, 2);
                received.reset();
            } else if (kind == 2) {
                // The data length is the little-endian pair at payload bytes 3 and 4; the data
                // follows from byte 5, with its CRC-16 right after.
                int length = le(payload, 3, 2);
                if (garble > 0) {
                    garble--;
                    // Flips the low bit of the first data byte before the check, so the CRC no
                    // longer matches and a NAK goes back.
                    payload[5] ^= 1;
                }
                // Bytes 1 and 2 must be complements, such as 0x01 and 0xFE: their XOR as
                // sign-extended bytes is -1, equal to (byte) 0xFF.
                ok = (payload[1] ^ payload[2]) == (byte) 0xFF && crc16(payload, 5, length) == le(payload, 5 + length, 2);
                if (ok) received.write(payload, 5, length);
            } else if (kind == 3) {
                CRC32 crc = new CRC32();
                crc.update(received.toByteArray());
                // CRC32 gives a long up to 2^32 - 1, so it is cast to int to match the signed int
                // that le returns for four bytes. The received size must also equal the start
                // frame's four bytes at 9.
                ok = (int) crc.getValue() == le(payload, 7, 4) && (int) crc.getValue() == le(start, 13, 4)
                        && received.size() == le(start, 9, 4);
            }
            // The answer reuses the first 12 bytes of the frame, zero-padded if shorter. It sets
            // byte 1 to 10, byte 9 to the answer kind and byte 11 to ACK or NAK.
            byte[] notification = Arrays.copyOf(frame, 12);
            notification[1] = 10;
            notification[9] = (byte) (ota ? 0x06 : 0x02);
            notification[11] = (byte) (ok ? 0x04 : 0x05);
            return notification;
        }

        private static int le(byte[] bytes, int from, int count) {
            int value = 0;
            // Reads count bytes little-endian, from the highest index down: bytes 0x34 and 0x12
            // give 0x1234.
            for (int i = count - 1; i >= 0; i--) value = value << 8 | (bytes[from + i] & 0xFF);
            return value;
        }

        /** CRC-16/XMODEM, as the light computes it. */
        private static int crc16(byte[] bytes, int from, int count) {
            // Processes bits MSB first with polynomial 0x1021 and start value 0. The int grows
            // past 16 bits, but higher bits never affect the low 16, which the final mask keeps.
            int crc = 0;
            for (int i = from; i < from + count; i++) {
                crc ^= (bytes[i] & 0xFF) << 8;
                for (int bit = 0; bit < 8; bit++) crc = (crc & 0x8000) != 0 ? crc << 1 ^ 0x1021 : crc << 1;
            }
            return crc & 0xFFFF;
        }
    }
}
