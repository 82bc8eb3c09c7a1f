package com.valmelor.colbor.utils;

import android.util.Log;

/**
 * Logs under one tag.
 */
public class LogUtil {

    private static final String TAG = "COLBOR";

    public static void i(String message) {
        Log.i(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
