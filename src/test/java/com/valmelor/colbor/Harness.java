package com.valmelor.colbor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.valmelor.colbor.ble.DeviceDataSource;
import com.valmelor.colbor.ble.advertiser.CommandManager;
import com.valmelor.colbor.ble.queue.CommandQueue;
import com.valmelor.colbor.model.SceneModel;
import com.valmelor.colbor.ui.activity.MainActivity;
import com.valmelor.colbor.utils.SpUtil;
import com.valmelor.colbor.utils.SysConvertUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;

import data.DeviceListLoader;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothLeAdvertiser;

/**
 * Test support: the phone's state the jobs need (permissions, Bluetooth, consent), the lights'
 * reports (Robolectric's shadow scanner) and the frames the app advertises (its shadow
 * advertiser). The BLE singletons and FileProvider's cache outlive a test in Robolectric's
 * sandbox, so reset() starts each test with fresh ones.
 */
public final class Harness {
    private Harness() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static BluetoothAdapter adapter() {
        return ((BluetoothManager) app().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
    }

    /** Fresh DeviceDataSource, CommandQueue and CommandManager, as in a new process. */
    public static void reset() throws Exception {
        DeviceDataSource.getInstance().shutdown();
        Object manager = field(CommandManager.class, "mInstance").get(null);
        if (manager != null) {
            ExecutorService executor = (ExecutorService) field(CommandManager.class, "mExecutor").get(manager);
            if (executor != null) executor.shutdownNow();
        }
        for (Class<?> singleton : new Class<?>[]{DeviceDataSource.class, CommandManager.class, CommandQueue.class}) {
            field(singleton, "mInstance").set(null, null);
        }
        CommandManager.getInstance();
        // FileProvider keeps each authority's folders in a static cache; each test has new folders.
        ((Map<?, ?>) field(FileProvider.class, "sCache").get(null)).clear();
    }

    /** Bluetooth permission granted, the adapter and location on, the privacy policy agreed. */
    public static void readyToScan() {
        shadowOf(app()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.ACCESS_FINE_LOCATION);
        adapter().enable();
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        SpUtil.putBoolean(app(), "sp_agree_to_the_privacy_policy", true);
    }

    /** The scene stored as the only one and chosen in the scene strip (its tab comes after the demo's). */
    public static void currentScene(SceneModel scene) {
        new DeviceListLoader().saveSceneList(app(), List.of(scene));
        SpUtil.putInt(app(), "sp_scene_tab_index", 1);
    }

    public static ActivityController<MainActivity> startMain() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A light's advertisement: its frame (from the net id on) as manufacturer data. */
    public static ScanResult report(String frameAfterLen) {
        byte[] frame = SysConvertUtil.hexStringToBytes(frameAfterLen);
        byte[] record = new byte[frame.length + 4];
        record[0] = (byte) (frame.length + 3);
        record[1] = (byte) 0xFF;
        record[2] = 0x1E;
        record[3] = (byte) frame.length;
        System.arraycopy(frame, 0, record, 4, frame.length);
        return new ScanResult(adapter().getRemoteDevice("00:11:22:33:44:55"), ScanRecord.parseFromBytes(record), -50, 0);
    }

    /**
     * A light's search report: on air little-endian net id and address, 2 colours, 80 % battery,
     * no effect, intensity in percent, the CCT, hardware 1 and firmware 3.
     */
    public static ScanResult searchReport(int netId, String address, int modelId, int colours, int intensity, int cct) {
        return report(le(netId) + "008333" + le(Integer.parseInt(address, 16)) + "01" + "0000" + le(modelId)
                + String.format("%02x", colours) + "50" + "000000" + "0000" + "00" + le(intensity * 10) + le(cct) + "0103");
    }

    private static String le(int value) {
        return String.format("%02x%02x", value & 0xFF, (value >> 8) & 0xFF);
    }

    /** The lights' reports, delivered when the app starts scanning. */
    public static void lightsReport(ScanResult... results) {
        for (ScanResult result : results) {
            shadowOf(adapter().getBluetoothLeScanner()).addScanResult(result);
        }
    }

    /** The lights' reports, delivered to the running scan now. */
    public static void lightsReportNow(ScanResult... results) {
        for (ScanCallback callback : shadowOf(adapter().getBluetoothLeScanner()).getScanCallbacks()) {
            for (ScanResult result : results) {
                callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
            }
        }
        idle();
    }

    /** A control frame to light "1234" in scene 0x0102 as it goes on air (opcode and payload in hex). */
    public static String toLight(String opcode, String payload) {
        String frame = String.format("1e%02x0201??0333341202", 9 + payload.length() / 2) + opcode + payload;
        return frame + "0".repeat(32 - frame.length());
    }

    /** A 128-bit service UUID as it goes on air (byte-reversed), in hex, the sequence byte as "??". */
    public static String onAir(UUID uuid) {
        byte[] bytes = SysConvertUtil.hexStringToBytes(uuid.toString().replace("-", ""));
        StringBuilder air = new StringBuilder();
        for (int i = 15; i >= 0; i--) {
            air.append(i == 11 ? "??" : String.format("%02x", bytes[i]));
        }
        return air.toString();
    }

    /** Records every frame the app advertises from now on (a watcher thread reads the advertiser). */
    public static final class Air {
        private final List<String> frames = new CopyOnWriteArrayList<>();
        private volatile long lastFrameAt = System.currentTimeMillis();

        public Air() {
            ShadowBluetoothLeAdvertiser advertiser = shadowOf(adapter().getBluetoothLeAdvertiser());
            AdvertiseData first = advertiser.getLastAdvertisingData();
            Thread watcher = new Thread(() -> {
                AdvertiseData last = first;
                while (true) {
                    AdvertiseData data = advertiser.getLastAdvertisingData();
                    if (data != last && data != null) {
                        last = data;
                        frames.add(onAir(data.getServiceUuids().get(0).getUuid()));
                        lastFrameAt = System.currentTimeMillis();
                    }
                    try {
                        Thread.sleep(1);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            });
            watcher.setDaemon(true);
            watcher.start();
        }

        /** Waits (main looper included) until no new frame came for 400 ms; the frames, in order. */
        public List<String> frames() throws InterruptedException {
            return frames(0);
        }

        /** As frames(), after waiting up to 3 s for at least count frames. */
        public List<String> frames(int count) throws InterruptedException {
            long start = System.currentTimeMillis();
            while (frames.size() < count && System.currentTimeMillis() - start < 3000) {
                idle();
                Thread.sleep(5);
            }
            lastFrameAt = Math.max(lastFrameAt, System.currentTimeMillis() - 300);
            while (System.currentTimeMillis() - lastFrameAt < 400) {
                idle();
                Thread.sleep(5);
            }
            return new ArrayList<>(frames);
        }
    }

    /** A content Uri of a small red PNG, or, not readable, of a cache file that is not there (the app's FileProvider). */
    public static Uri picture(boolean readable) {
        if (!readable) {
            return FileProvider.getUriForFile(app(), "com.valmelor.colbor.fileprovider", new File(app().getCacheDir(), "missing.png"));
        }
        Bitmap red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picture = Uri.parse("content://media/external/images/media/1");
        shadowOf(app().getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(png.toByteArray()));
        return picture;
    }

    /** The permissions the activity asked for last, allowed by the user. */
    public static void allowRequestedPermissions(Activity activity) {
        idle();
        ShadowActivity.PermissionsRequest ask = shadowOf(activity).getLastRequestedPermission();
        shadowOf(app()).grantPermissions(ask.requestedPermissions);
        // all PERMISSION_GRANTED (0)
        int[] granted = new int[ask.requestedPermissions.length];
        activity.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, granted);
        idle();
    }

    /** The album pick the activity started last, answered with the picture. */
    public static void answerPick(Activity activity, Uri picture) {
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
        idle();
    }

    /** The texts a view tree shows. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return texts;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
