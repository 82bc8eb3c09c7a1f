/*
 * Wraps the platform BLE advertiser to broadcast a non-connectable advertisement that carries the
 * device name, the TX power level and one service UUID given as a string. startAdvertising first
 * stops any running advertisement, then starts a new one. stopAdvertising ends it through the same
 * callback. The isAdvertise flag is shared by both methods and decides whether a stop call is
 * made.
 */
package com.valmelor.colbor.ble.advertiser;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.content.Context;
import android.os.ParcelUuid;

import java.util.UUID;

@SuppressLint("MissingPermission")
public class BleAdvertiser {

    /**
     * Set when a start is requested, before the result arrives, and cleared only by
     * stopAdvertising.
     */
    private boolean isAdvertise = false;

    private BluetoothLeAdvertiser mAdvertiser;
    private AdvertiseSettings mAdvertiseSettings;

    private BleAdvertiseListener mBleAdvertiseListener;

    private final Context mContext;

    /**
     * One callback instance serves every start and stop, because the platform matches
     * stopAdvertising to the callback that started it. Results are dropped when no listener is
     * set.
     */
    private final AdvertiseCallback mAdvertiseCallback = new AdvertiseCallback() {
        @Override
        public void onStartFailure(int errorCode) {
            super.onStartFailure(errorCode);
            if (mBleAdvertiseListener != null) {
                mBleAdvertiseListener.onStartFailure(errorCode);
            }
        }

        @Override
        public void onStartSuccess(AdvertiseSettings settingsInEffect) {
            super.onStartSuccess(settingsInEffect);
            if (mBleAdvertiseListener != null) {
                mBleAdvertiseListener.onStartSuccess(settingsInEffect);
            }
        }
    };

    public BleAdvertiser(Context context) {
        mContext = context;
    }

    public boolean isAdvertise() {
        return isAdvertise;
    }

    public void setBleAdvertiseListener(BleAdvertiseListener bleAdvertiseListener) {
        mBleAdvertiseListener = bleAdvertiseListener;
    }

    /**
     * 发出广播
     *
     * @param uuid UUID
     */
    public void startAdvertising(String uuid) {
        stopAdvertising();
        if (isAdvertise) {
            return;
        }
        // The advertiser and settings are created once, on the first call that gets an advertiser.
        // Later calls reuse them.
        if (mAdvertiser == null) {
            BluetoothAdapter adapter = ((BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
            mAdvertiser = adapter.getBluetoothLeAdvertiser();
            // No LE advertiser is available, for example when Bluetooth is off. The field stays
            // null, so the next call tries again, and nothing is started or reported.
            if (mAdvertiser == null) {
                return;
            }
            // The name is set on the adapter because the advertisement data includes the device
            // name.
            adapter.setName("COLBOR");
            mAdvertiseSettings = new AdvertiseSettings.Builder()
                    .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY)
                    .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH)
                    .setConnectable(false)
                    .build();
        }
        // UUID.fromString throws IllegalArgumentException for a malformed string before the flag
        // is set, so no start is requested and the flag stays false.
        AdvertiseData advertiseData = new AdvertiseData.Builder()
                .setIncludeDeviceName(true)
                .setIncludeTxPowerLevel(true)
                .addServiceUuid(new ParcelUuid(UUID.fromString(uuid)))
                .build();
        isAdvertise = true;
        mAdvertiser.startAdvertising(mAdvertiseSettings, advertiseData, mAdvertiseCallback);
    }

    /**
     * 停止广播
     */
    public void stopAdvertising() {
        if (!isAdvertise) {
            return;
        }
        isAdvertise = false;
        mAdvertiser.stopAdvertising(mAdvertiseCallback);
    }

}
