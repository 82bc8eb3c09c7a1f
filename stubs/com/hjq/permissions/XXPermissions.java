// Stand-in for XXPermissions (com.hjq.permissions), which Maven Central does not serve here.
// Checks and requests go through the platform permission API.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Checks runtime permissions and requests them, calling back granted and denied. */
public final class XXPermissions {
    private final FragmentActivity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(FragmentActivity activity) {
        return new XXPermissions(activity);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.requireActivity());
    }

    public XXPermissions permission(String... permissions) {
        Collections.addAll(this.permissions, permissions);
        return this;
    }

    /** Asks the user for the permissions not yet granted, then calls back once. */
    public void request(OnPermissionCallback callback) {
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = platformPermissions(permissions);
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : platformPermissions(Arrays.asList(permissions))) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Opens the app's page in the system settings, where the user can grant by hand. */
    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }

    /**
     * The permissions as this SDK knows them: the Bluetooth runtime permissions do not exist before
     * SDK 31 (the install-time ones apply), and before SDK 33 images are read with
     * READ_EXTERNAL_STORAGE.
     */
    private static List<String> platformPermissions(List<String> permissions) {
        List<String> result = new ArrayList<>();
        for (String permission : permissions) {
            if (permission.startsWith("android.permission.BLUETOOTH_") && Build.VERSION.SDK_INT < 31) {
                continue;
            }
            if (permission.equals(Permission.READ_MEDIA_IMAGES) && Build.VERSION.SDK_INT < 33) {
                permission = "android.permission.READ_EXTERNAL_STORAGE";
            }
            result.add(permission);
        }
        return result;
    }

    /** A fragment without a view that makes the platform request and reports its answer. */
    public static final class RequestFragment extends Fragment {
        private List<String> permissions;
        private OnPermissionCallback callback;
        private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A fragment restored by the system has lost its caller, so it only removes itself.
            if (callback == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            launcher.launch(permissions.toArray(new String[0]));
        }

        private void onResult(Map<String, Boolean> result) {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean never = false;
            for (String permission : permissions) {
                if (Boolean.TRUE.equals(result.get(permission))) {
                    granted.add(permission);
                } else {
                    denied.add(permission);
                    // After a denial the system stops offering a rationale once it will not ask again.
                    never |= !shouldShowRequestPermissionRationale(permission);
                }
            }
            if (!granted.isEmpty()) {
                callback.onGranted(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                callback.onDenied(denied, never);
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
