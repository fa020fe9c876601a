package cc.orange.utils;

import android.app.Activity;
import android.content.Context;

import java.util.List;

/**
 * 回调
 */
class RetryCallback implements e.g.a.g_2 {

    final RetryClickListener clickListener;

    RetryCallback(RetryClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void a() {
        // Without a callback nothing happens. Otherwise it gets every requested permission, not
        // only the denied ones, with never set to true.
        e.g.a.f_2 callback = clickListener.callback;
        if (callback == null) {
            return;
        }
        callback.b(clickListener.allPermissions, true);
    }

    @Override
    public void b() {
        PermissionHandler handler = clickListener.handler;
        Activity activity = clickListener.activity;
        List<String> permissions = clickListener.allPermissions;
        // Reopens the dialog, using what e.g.a.z.a returns for all requested permissions as the
        // denied list.
        handler.showPermissionDialog(activity, permissions,
                e.g.a.z.a((Context) activity, permissions), clickListener.callback);
    }
}
