/*
 * Receives the result of the permission settings page that RetryClickListener opened, and reads
 * the original request's state from that listener. A grant reports every requested permission as
 * granted; a denial re-queries the still-denied permissions and shows the dialog again through the
 * same PermissionHandler.
 */
package cc.orange.utils;

import android.app.Activity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.OnPermissionPageCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

/**
 * 回调
 */
class RetryCallback implements OnPermissionPageCallback {

    final RetryClickListener clickListener;

    RetryCallback(RetryClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onGranted() {
        OnPermissionCallback callback = clickListener.callback;
        // Without a caller callback there is no one to tell, so the grant is dropped.
        if (callback == null) {
            return;
        }
        callback.onGranted(clickListener.allPermissions, true);
    }

    @Override
    public void onDenied() {
        PermissionHandler handler = clickListener.handler;
        Activity activity = clickListener.activity;
        List<String> permissions = clickListener.allPermissions;
        // Reopens the dialog, using what XXPermissions.getDenied returns for all requested permissions as the
        // denied list.
        handler.showPermissionDialog(activity, permissions,
                XXPermissions.getDenied(activity, permissions), clickListener.callback);
    }
}
