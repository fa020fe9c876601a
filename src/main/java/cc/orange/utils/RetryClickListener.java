package cc.orange.utils;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.List;

/**
 * 权限
 */
class RetryClickListener implements DialogInterface.OnClickListener {

    /**
     * These fields are package-visible so RetryCallback can read them back when it fires.
     */
    final PermissionHandler handler;
    final Activity activity;
    final List<String> deniedPermissions;
    final e.g.a.f_2 callback;
    final List<String> allPermissions;

    RetryClickListener(PermissionHandler handler, Activity activity,
                       List<String> deniedPermissions, e.g.a.f_2 callback, List<String> allPermissions) {
        this.handler = handler;
        this.activity = activity;
        this.deniedPermissions = deniedPermissions;
        this.callback = callback;
        this.allPermissions = allPermissions;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Only the denied permissions are passed on; allPermissions is kept for RetryCallback.
        e.g.a.z.a(activity, deniedPermissions, new RetryCallback(this));
    }
}
