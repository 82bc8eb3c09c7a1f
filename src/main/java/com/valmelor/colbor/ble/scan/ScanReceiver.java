/*
 * Turns two system broadcasts into callback calls. A Bluetooth state change to STATE_OFF calls
 * bluetoothClose, and a provider change calls locationClose only when SystemSettingUtil reports
 * location off. Other states and actions, turning on included, are ignored.
 */
package com.valmelor.colbor.ble.scan;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import com.valmelor.colbor.utils.SystemSettingUtil;

/**
 * Registered for BluetoothAdapter.ACTION_STATE_CHANGED and LocationManager.PROVIDERS_CHANGED_ACTION;
 * reports Bluetooth turned off and location turned off to its callback.
 */
public class ScanReceiver extends BroadcastReceiver {

    private IReceiverCallback mCallback;

    public void setCallback(IReceiverCallback callback) {
        mCallback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts that arrive before setCallback are dropped, not queued.
        if (mCallback == null) return;
        if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
            // ERROR is the default when the extra is absent, so such an intent never matches
            // STATE_OFF.
            if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR) == BluetoothAdapter.STATE_OFF) {
                mCallback.bluetoothClose();
            }
        } else if (LocationManager.PROVIDERS_CHANGED_ACTION.equals(intent.getAction())) {
            if (!SystemSettingUtil.isOpenLocation(context)) {
                mCallback.locationClose();
            }
        }
    }
}
