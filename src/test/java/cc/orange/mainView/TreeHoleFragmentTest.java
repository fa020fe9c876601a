/*
 * Checks MainActivity's opening page, TreeHoleFragment, through its logged-out and signed-in
 * flows. startMain opens MainActivity and waits for the fragment's view. startSignedIn first signs
 * in a new user and waits until the page shows the profile name. onServer reads a profile field
 * back using the token the app stored. Frames are paused in every test, and the hint tests count
 * running animations to show that only one hint bobs at a time and that all stop when the activity
 * closes.
 */
package cc.orange.mainView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import app.permission.SpUtils;
import cc.orange.BackendTest;
import cc.orange.R;
import cc.orange.entity.IsLoginsEntity;

/** The opening page (TreeHoleFragment) as MainActivity shows it, with the profile that MessageFragment loads. */
public class TreeHoleFragmentTest extends BackendTest {

    /** Frames come only as waitUntil advances the clock: the opening page's hand hints bob forever. */
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    /**
     * Set by startMain; page() reads its fragments.
     */
    private MainActivity main;

    /**
     * Returns null until the pager has created TreeHoleFragment, so startMain can poll on it.
     */
    private View page() {
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TreeHoleFragment).findFirst().map(f -> f.getView()).orElse(null);
    }

    private View startMain() throws InterruptedException {
        // Opened directly, without SplashActivity.
        main = open(MainActivity.class, new Intent());
        waitUntil(() -> page() != null);
        return page();
    }

    private View startSignedIn() throws Exception {
        // nanoTime gives each call a new user name, so state saved on the server by earlier
        // sign-ins cannot carry over.
        signIn("msglist-" + System.nanoTime());
        View page = startMain();
        // The wait ends once the profile load has filled the name field; contentEquals compares
        // against the CharSequence without converting it.
        waitUntil(() -> "小橙".contentEquals(((TextView) page.findViewById(R.id.msglist_text7)).getText()));
        return page;
    }

    /**
     * Uses the token the app stored, so it reads the profile of whoever the app is signed in as.
     */
    private String onServer(String key) throws Exception {
        return com.google.gson.JsonParser.parseString(call("app/user/info", new SpUtils().getString("token_hr", ""), null))
                .getAsJsonObject().getAsJsonObject("data").get(key).getAsString();
    }

    @Test
    public void recreatedViewRegistersAgainAndTakesTheTitleHeight() throws Exception {
        startMain();
        assertTitleTookTheStickyHeight(recreateView(main, TreeHoleFragment.class));
    }

    @Test
    public void handHintsBobOneAtATimeAndStopWithThePage() throws Exception {
        View page = startSignedIn();
        EventBus.getDefault().post(new IsLoginsEntity(true)); // the hints are checked again, twice
        EventBus.getDefault().post(new IsLoginsEntity(true));
        // Even after two extra checks exactly one animation runs, so a repeated check must not
        // start a second one.
        assertEquals(1, runningAnimations());
        page.findViewById(R.id.msglist_rel31_1).performClick(); // the third hint takes the first's place
        waitUntil(() -> page.findViewById(R.id.home_hend2).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(R.id.home_hend1).getVisibility());
        assertEquals(1, runningAnimations());
        // Closing the activity must leave no animation running.
        close(main);
        assertEquals(0, runningAnimations());
    }

    @Test
    public void tapWhileLoggedOutOpensLogin() throws Exception {
        View page = startMain();
        // Logged out, the signed-in row stays hidden and tapping the notes row asks for a login
        // instead of opening the notes.
        assertEquals(View.GONE, page.findViewById(R.id.msglist_rel4).getVisibility());
        page.findViewById(R.id.msglist_rel3s_1).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signedInShowsProfileAndOpensTreeHoleAndNotes() throws Exception {
        View page = startSignedIn();
        assertEquals(View.VISIBLE, page.findViewById(R.id.msglist_rel4).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.msglist_rel3_1).getVisibility());
        // The tree hole row and the notes row each start their own screen, and opening the notes
        // marks hand_3 as seen.
        page.findViewById(R.id.msglist_rel31_2).performClick();
        assertEquals(ShellLikeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        page.findViewById(R.id.msglist_rel3s_1).performClick();
        assertEquals(FateShakeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, new SpUtils().getInt("hand_3", 0));
    }

    @Test
    public void spareStatusToggleReachesTheServerAndSwapsRows() throws Exception {
        View page = startSignedIn();
        // msglist_rel31_1 turns spare status on: the rows swap, the server holds 1 and the second
        // hint shows; msglist_rel3s_2 turns it back to 0.
        page.findViewById(R.id.msglist_rel31_1).performClick();
        waitUntil(() -> page.findViewById(R.id.msglist_rel3).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(R.id.msglist_rel3_1).getVisibility());
        assertEquals("1", onServer("spareStatus"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.home_hend2).getVisibility());
        page.findViewById(R.id.msglist_rel3s_2).performClick();
        waitUntil(() -> page.findViewById(R.id.msglist_rel3_1).getVisibility() == View.VISIBLE);
        assertEquals("0", onServer("spareStatus"));
    }

    @Test
    public void reminderRowTurnsMessageRemindersOn() throws Exception {
        View page = startSignedIn();
        // The reminder row shows while reminders are off; a toast confirms the tap, and then the
        // server value is checked.
        assertEquals(View.VISIBLE, page.findViewById(R.id.msglist_rel2).getVisibility());
        page.findViewById(R.id.msglist_rel2).performClick();
        waitUntil(() -> "已开启聊天消息提醒".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("1", onServer("newsRemind"));
    }
}
