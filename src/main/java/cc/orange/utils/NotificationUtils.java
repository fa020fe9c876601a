/*
 * Reports whether the app's notifications are enabled, asking NotificationManagerCompat through
 * the given context.
 */
package cc.orange.utils;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public class NotificationUtils {

    /**
     * 应用通知是否打开
     */
    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
