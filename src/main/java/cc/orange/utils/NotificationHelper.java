/*
 * Posts a high-importance notification that shows a message count and opens SplashActivity when
 * tapped. Each call registers the "channel_01" channel with lights and vibration, builds an
 * immutable PendingIntent and posts under the fixed id 12, so a new call replaces a notification
 * that is still showing.
 */
package cc.orange.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import cc.orange.R;
import cc.orange.SplashActivity;

/**
 * 通知
 */
public class NotificationHelper {

    /**
     * Needs API 26 because NotificationChannel exists only from that level.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void showNotification(Context context, String num_str) {

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationChannel channel = new NotificationChannel("channel_01",
                "saf", NotificationManager.IMPORTANCE_HIGH);

        channel.setDescription("");
        channel.enableLights(true);
        channel.setLightColor(Color.RED);
        channel.enableVibration(true);
        // The values are millisecond durations alternating between off and on, starting with a
        // wait.
        channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500});

        manager.createNotificationChannel(channel);

        Intent intent = new Intent(context, SplashActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);

        String contentText = "您有" + num_str + "条消息提示";
        // setAutoCancel removes the notification once a tap fires its content intent.
        Notification notification = new NotificationCompat.Builder(context, "channel_01").setContentTitle("约陌同城视频交友")
                .setContentText(contentText)
                .setSubText("   消息提示")
                .setTicker("消息提示")
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.icon_app1)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .build();

        manager.notify(12, notification);
    }
}
