// Stand-in for XXPermissions (com.hjq.permissions), which Maven Central does not serve here.
package com.hjq.permissions;

import java.util.List;

/** The answer to an XXPermissions request. */
public interface OnPermissionCallback {

    /** Some permissions were granted; all is true when every requested one was. */
    void onGranted(List<String> permissions, boolean all);

    /** Some permissions were denied; never is true when the system will not ask again. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
