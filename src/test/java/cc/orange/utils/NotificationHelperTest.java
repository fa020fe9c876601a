/*
 * Posts a notification with a count of three and reads it back from the shadow notification
 * manager under id 12. It checks the text, the channel, and that a tap opens the splash activity
 * through an immutable PendingIntent.
 */
package cc.orange.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationHelperTest {

    @Test
    public void postsTheCountWithATapThatOpensSplash() {
        Context context = RuntimeEnvironment.getApplication();

        NotificationHelper.showNotification(context, "3");

        // The id 12 must match the one the helper posts under, or getNotification returns null and
        // the next line fails.
        Notification notification = shadowOf(context.getSystemService(NotificationManager.class)).getNotification(12);
        assertEquals("您有3条消息提示", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("channel_01", notification.getChannelId());
        assertEquals("cc.orange.SplashActivity",
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        // Masking with FLAG_IMMUTABLE gives non-zero only if that bit was set when the
        // PendingIntent was built.
        assertNotEquals(0, shadowOf(notification.contentIntent).getFlags() & PendingIntent.FLAG_IMMUTABLE);
    }
}
