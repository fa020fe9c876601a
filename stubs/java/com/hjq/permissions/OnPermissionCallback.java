// Stand-in for XXPermissions (com.hjq.permissions), which no registry here serves: the result of a request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** the permissions granted; all is true when every requested one was */
    void onGranted(List<String> permissions, boolean all);

    /** the permissions denied; never is true when the system won't ask again */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
