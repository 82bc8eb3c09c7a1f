// Stand-in for XXPermissions (com.hjq.permissions), which Maven Central does not serve here.
package com.hjq.permissions;

/** Names of the platform permissions the app asks for. */
public final class Permission {
    public static final String CAMERA = "android.permission.CAMERA";
    public static final String READ_MEDIA_IMAGES = "android.permission.READ_MEDIA_IMAGES";
    public static final String ACCESS_FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION";

    private Permission() {
    }

    public static final class Group {
        /** The runtime Bluetooth permissions of Android 12 (SDK 31) and later. */
        public static final String[] BLUETOOTH = {
                "android.permission.BLUETOOTH_SCAN",
                "android.permission.BLUETOOTH_CONNECT",
                "android.permission.BLUETOOTH_ADVERTISE"};

        private Group() {
        }
    }
}
