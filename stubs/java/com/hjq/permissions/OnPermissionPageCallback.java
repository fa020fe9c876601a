// Stand-in for XXPermissions (com.hjq.permissions), which no registry here serves: the result of the settings page.
package com.hjq.permissions;

public interface OnPermissionPageCallback {

    /** every permission asked for is granted after the page */
    void onGranted();

    /** some are still denied after the page */
    default void onDenied() {
    }
}
