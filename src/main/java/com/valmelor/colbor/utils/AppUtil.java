/*
 * Wraps PackageManager lookups and activity starts. The version and installed lookups turn a
 * missing package into an empty string or false instead of an exception.
 */
package com.valmelor.colbor.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * This app's version and the companion app: installed check, launch, store page.
 */
public class AppUtil {

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The package manager reports an unknown package by throwing, which becomes an empty
            // version name here.
            return "";
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Only whether the lookup throws matters; the returned info is discarded.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void launchApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // A null intent, meaning no launch activity for the package, starts nothing.
        if (intent != null) {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Opens the app's page in the store.
     */
    public static void launchAppStore(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // FLAG_ACTIVITY_NEW_TASK lets the start work from a context that is not an activity.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
