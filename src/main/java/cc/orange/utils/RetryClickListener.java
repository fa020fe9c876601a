/*
 * Handles the dialog's button by holding the handler, activity, callback and both permission lists
 * of one denied request, so that RetryCallback can read them later.
 */
package cc.orange.utils;

import android.app.Activity;
import android.content.DialogInterface;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

/**
 * 权限
 */
class RetryClickListener implements DialogInterface.OnClickListener {

    final PermissionHandler handler;
    final Activity activity;
    final List<String> deniedPermissions;
    final OnPermissionCallback callback;
    final List<String> allPermissions;

    RetryClickListener(PermissionHandler handler, Activity activity,
                       List<String> deniedPermissions, OnPermissionCallback callback, List<String> allPermissions) {
        this.handler = handler;
        this.activity = activity;
        this.deniedPermissions = deniedPermissions;
        this.callback = callback;
        this.allPermissions = allPermissions;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed before the settings page opens; only the denied permissions go
        // to that page, while a later grant is reported against allPermissions.
        dialog.dismiss();
        XXPermissions.startPermissionActivity(activity, deniedPermissions, new RetryCallback(this));
    }
}
