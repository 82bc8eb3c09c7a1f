package com.valmelor.colbor.utils;

import android.os.Build;

/**
 * Android version checks.
 */
public class VersioningUtil {

    /**
     * True from Android 8 (API 26), which adds connectGatt with a PHY.
     */
    public static boolean isAndroid8() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
