/*
 * Drives MainActivity through Robolectric along the launch path a user takes. start() opens
 * SplashActivity with the package's launcher intent, requires it to finish and start MainActivity,
 * then opens the intent it started. Tests click the tab rows, move the pager and post EventBus
 * events: unread counts, a login flag and an update URL string. They then read back the pager
 * position, icon visibility, toasts, dialogs and started intents. Tests that need server data sign
 * users in and call the API through the BackendTest helpers before start(), so that data exists
 * when the screens load it.
 */
package cc.orange.mainView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonParser;

import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.time.Duration;

import app.permission.SpUtils;
import cc.orange.BackendTest;
import cc.orange.R;
import cc.orange.SplashActivity;
import cc.orange.entity.HightEntity;
import cc.orange.entity.HomeTotalNumEntity;
import cc.orange.entity.IsLoginsEntity;

/**
 * Inherits open, waitUntil, settle, signIn, call, recreateView and assertTitleTookTheStickyHeight
 * from BackendTest.
 */
public class MainActivityTest extends BackendTest {

    /** Frames come only as waitUntil advances the clock: the opening page's hand hints bob forever. */
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    /**
     * Follows the real launch: the splash runs with the launcher intent, and the intent it started
     * is reused, so MainActivity gets exactly the extras the splash sent.
     */
    private MainActivity start() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = open(SplashActivity.class, launch);
        // A splash that stays open, or that starts some other screen, fails here before any
        // MainActivity assertion runs.
        assertTrue(splash.isFinishing());
        // getNextStartedActivity takes the intent off Robolectric's queue, so later checks in the
        // same test see only newer starts.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return open(MainActivity.class, next);
    }

    /**
     * Returns the raw visibility constant, so callers compare against View.VISIBLE or View.GONE;
     * throws NullPointerException if the id is not in the activity's view tree.
     */
    private static int shown(MainActivity main, int id) {
        return main.findViewById(id).getVisibility();
    }

    @Test
    public void launcherOpensMainActivityOnTheOpeningPage() throws InterruptedException {
        MainActivity main = start();
        // Index 1 is the middle of the three pages, since home_rel1 selects 0 and home_rel3
        // selects 2, so the app opens on the middle page.
        assertEquals(1, ((ViewPager2) main.findViewById(R.id.home_framel)).getCurrentItem());
        // Polled rather than checked once, because the fragment is resumed only after the pager
        // has attached its page, which takes further looper work.
        waitUntil(() -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof TreeHoleFragment && f.isResumed()));
        assertEquals(View.VISIBLE, shown(main, R.id.home_img2_1));
        // Read back as a sticky event, so it is still held after delivery; if none was ever
        // posted, the next line fails with NullPointerException.
        HightEntity height = EventBus.getDefault().getStickyEvent(HightEntity.class);
        assertTrue(height.getHight() > 0);
    }

    @Test
    public void tabsAndSwipingSwitchPageAndIcons() {
        MainActivity main = start();
        ViewPager2 pager = main.findViewById(R.id.home_framel);
        // Each selected page shows its highlighted _1 image and hides the plain one, and leaving a
        // page hides its highlighted image again.
        main.findViewById(R.id.home_rel1).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.VISIBLE, shown(main, R.id.home_img1_1));
        assertEquals(View.GONE, shown(main, R.id.home_img1));
        main.findViewById(R.id.home_rel3).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.VISIBLE, shown(main, R.id.home_img3_1));
        assertEquals(View.GONE, shown(main, R.id.home_img1_1));
        // No tab row is clicked here, so the icon change must follow the pager's own page change.
        pager.setCurrentItem(1, false);
        assertEquals(View.VISIBLE, shown(main, R.id.home_img2_1));
        assertEquals(View.GONE, shown(main, R.id.home_img3_1));
    }

    @Test
    public void chatListOfARecreatedViewIsNotDoubled() throws Exception {
        // me signs in last, so MainActivity runs as that user and peer is the sender.
        String peer = signIn("home-peer"), me = signIn("home-me");
        String id = JsonParser.parseString(call("app/user/info", me, null)).getAsJsonObject().getAsJsonObject("data").get("id").getAsString();
        // womanId is the receiver's id taken from app/user/info, and one saved message should give
        // exactly one row in me's chat list.
        call("app/chat/save", peer, "{\"womanId\":\"" + id + "\",\"chat\":\"在吗\",\"type\":\"0\"}");
        MainActivity main = start();
        main.findViewById(R.id.home_rel1).performClick();
        // The null check covers the time before the first tab's view exists; a count of 1 shows
        // that the first load has finished.
        waitUntil(() -> main.findViewById(R.id.home_recycler) != null
                && ((RecyclerView) main.findViewById(R.id.home_recycler)).getAdapter().getItemCount() == 1);
        // The new view loads the list again while the first load's rows already exist; it must
        // still end with one row, not two.
        View view = recreateView(main, HomeFragment.class);
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); // the frame the reply waits behind
        assertEquals(1, ((RecyclerView) view.findViewById(R.id.home_recycler)).getAdapter().getItemCount());
        assertTitleTookTheStickyHeight(view);
    }

    @Test
    public void unreadBadgeShowsTheCountAndHidesAtZero() {
        MainActivity main = start();
        // A count above zero shows the badge with the number as its text; zero hides the whole
        // container, not only the text.
        EventBus.getDefault().post(new HomeTotalNumEntity(3));
        assertEquals(View.VISIBLE, shown(main, R.id.item_nums_rel));
        assertEquals("3", ((TextView) main.findViewById(R.id.item_nums)).getText().toString());
        EventBus.getDefault().post(new HomeTotalNumEntity(0));
        assertEquals(View.GONE, shown(main, R.id.item_nums_rel));
    }

    @Test
    public void loginEventIsStored() {
        start();
        // The flag is checked right after the post with no wait, so it must be written to SpUtils
        // during delivery itself.
        EventBus.getDefault().postSticky(new IsLoginsEntity(true));
        assertTrue(new SpUtils().getBoolean("isLogin_hr", false));
    }

    @Test
    public void firstBackPressAsksForASecond() {
        MainActivity main = start();
        // onKeyDown must consume the first back press by returning true, show the toast and leave
        // the activity running.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertTrue(!main.isFinishing());
    }

    @Test
    public void updateEventDownloadsTheApkAndStartsItsInstall() throws Exception {
        // Binds port 0 so the system picks a free port, and serves a 20000-byte body for any path,
        // so the download has real bytes behind a URL ending in /app.apk.
        HttpServer files = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        files.createContext("/", exchange -> {
            byte[] apk = new byte[20000];
            exchange.sendResponseHeaders(200, apk.length);
            exchange.getResponseBody().write(apk);
            exchange.close();
        });
        files.start();
        try {
            // Granted before start(), so the update flow runs with the permission already held.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
            MainActivity main = start();
            // The update event is a plain String: the prefix uploa_ followed by the download URL.
            EventBus.getDefault().post("uploa_http://127.0.0.1:" + files.getAddress().getPort() + "/app.apk");
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            assertEquals("发现新版本！请点击确定下载更新", shadowOf(dialog).getMessage().toString());
            // The download starts from the dialog's negative-slot button.
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            // Polled, since the install intent follows the finished download rather than the click
            // itself.
            waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
            Intent install = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            // Only the path suffix is checked, because the saved file's directory depends on where
            // the app stores it.
            assertTrue(install.getData().getPath().endsWith("/app.apk"));
        } finally {
            // In finally, so a failed assertion still stops the server and frees the port; stop(0)
            // stops it at once.
            files.stop(0);
        }
    }
}
