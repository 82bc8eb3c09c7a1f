/*
 * Resets the BLE singletons, initialises BleManager with the test application and keeps the shadow
 * advertiser for the checks. In the first test, a single control value is expected on air as a
 * service UUID, replaced by the all-zero UUID after 3.5 s of looper time. In the second, a queued
 * scan report is expected to yield a listed light with its parsed fields, which is removed once
 * its delete countdown runs out.
 */
package com.valmelor.colbor.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Looper;

import com.valmelor.colbor.Harness;
import com.valmelor.colbor.ble.agreement.ControlPackage;
import com.valmelor.colbor.model.DeviceModel;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothLeAdvertiser;

/** Robolectric's shadow Bluetooth stands in for the lights. */
@RunWith(RobolectricTestRunner.class)
public class BleJobsTest {
    private Application app;
    private BluetoothAdapter adapter;
    private ShadowBluetoothLeAdvertiser advertiser;

    @Before
    public void init() throws Exception {
        // The singletons survive between tests in Robolectric's sandbox, so each test starts from
        // fresh ones.
        Harness.reset();
        app = RuntimeEnvironment.getApplication();
        BleManager.getInstance().init(app);
        adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        advertiser = shadowOf(adapter.getBluetoothLeAdvertiser());
    }

    @Test
    public void controlCommandIsAdvertisedThenTheIdleUuid() throws Exception {
        // Worked: net 0x1234 goes on air as 3412 and address "abcd" as cdab. The value 50 goes out
        // as f401, i.e. 0x01f4 = 500, ten times the given value. The length byte 0b is 11.
        ControlPackage.getInstance().setSingleInt(0x1234, "abcd", 50);
        // Polls up to 100 × 20 ms = 2 s for the first frame, since CommandManager keeps an
        // executor and the frame may be advertised from another thread.
        for (int i = 0; i < 100 && advertiser.getLastAdvertisingData() == null; i++) Thread.sleep(20);

        // On air: 1E LEN NET(lo,hi) SEQ FLAGS TYPE DST(lo,hi) 02 06 value(lo,hi), zero-padded.
        assertEquals("1e0b3412??0333cdab0206f401000000", Harness.onAir(advertiser.getLastAdvertisingData().getServiceUuids().get(0).getUuid()));

        // After 3.5 s of looper time, the command's frame is expected to have been replaced by the
        // idle UUID.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals(new UUID(0, 0), advertiser.getLastAdvertisingData().getServiceUuids().get(0).getUuid());
    }

    @Test
    public void reportedLightIsListedAndRemovedWhenItStopsReporting() throws Exception {
        List<DeviceModel> added = new ArrayList<>();
        List<DeviceModel> removed = new ArrayList<>();
        DeviceDataSource.getInstance().addListener(new DataSourceListener() {
            public void addDevice(DeviceModel device) { added.add(device); }
            public void removeDevice(DeviceModel device) { removed.add(device); }
            public void updateDevice(DeviceModel device) { }
            public void addOtaDevice(DeviceModel device) { }
        });
        // net 0x0102, seq, flags, type, address 0x1234, kind 1, group 5, model 3, 2 colours,
        // battery 80, no effect, hue 240, sat 50, intensity 40.0 %, 4400 K, hw 1, fw 3
        Harness.lightsReport(Harness.report("0201aa8333" + "3412" + "01" + "0500" + "0300"
                + "02" + "50" + "000000" + "f000" + "32" + "9001" + "3011" + "0103"));
        // The shadow scanner hands the queued report to the scan callback as scanning starts.
        BleManager.getInstance().startScan();
        assertTrue(BleManager.getInstance().isScanning());

        // The test expects the listener to have seen the light already, with no waiting.
        DeviceModel light = added.get(0);
        assertEquals("1234", light.getAddress());
        assertEquals(0x0102, light.getNetworkID());
        assertEquals(3, light.getModelID());
        assertEquals(2, light.getProductColorCount());
        // Intensity goes on air in tenths of a percent: 9001 is 0x0190 = 400, read back as 40.
        // Likewise 3011 is 0x1130 = 4400 K.
        assertEquals(40, light.getIntensity());
        assertEquals(4400, light.getCct());
        assertEquals("1234", light.getDeviceName());

        light.setDeleteFlag(1); // its last report's countdown runs out at the next sweep
        // Polls the device list for up to 150 × 20 ms = 3 s while the sweep runs.
        for (int i = 0; i < 150 && DeviceDataSource.getInstance().getDeviceList().contains(light); i++) Thread.sleep(20);
        // Drains the main looper so that any removal callback queued there reaches the listener
        // before the assert.
        shadowOf(Looper.getMainLooper()).idle();
        // The list holds just this light, so it was removed exactly once.
        assertEquals(List.of(light), removed);
    }
}
