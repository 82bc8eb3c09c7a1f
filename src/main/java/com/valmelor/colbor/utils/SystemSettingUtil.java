package com.valmelor.colbor.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.location.LocationManager;

import androidx.core.location.LocationManagerCompat;

/**
 * Whether Bluetooth and location, which the scan needs, are switched on.
 */
public class SystemSettingUtil {

    public static boolean isOpenBluetooth(Context context) {
        BluetoothAdapter adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public static boolean isOpenLocation(Context context) {
        return LocationManagerCompat.isLocationEnabled((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
    }
}
