/*
 * Tests BaseActivity's loading dialog through an empty subclass. After showLoading, the newest
 * dialog is showing and its image animation is running, and moving the main looper's clock forward
 * 5 s closes it.
 */
package cc.orange.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cc.orange.R;

@RunWith(RobolectricTestRunner.class)
public class LoadingDialogTest {
    /**
     * An empty subclass gives Robolectric a concrete activity to build that has BaseActivity's
     * behaviour.
     */
    public static class Screen extends BaseActivity {
    }

    /** showLoading shows layout_loading_lootom with its animation running, and closes it after 5 s. */
    @Test
    public void loadingDialogShowsItsAnimationAndClosesItself() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        screen.showLoading(screen);
        // The dialog is taken as the most recently shown one, so it must be the one showLoading
        // just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ImageView image = dialog.findViewById(R.id.iv_loading);
        // The image's drawable must be an AnimationDrawable that is already running, not merely
        // set.
        assertTrue(((AnimationDrawable) image.getDrawable()).isRunning());

        // idleFor advances the paused main looper's clock and runs every post due within those 5
        // s, including the delayed dismiss.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(dialog.isShowing());
    }
}
