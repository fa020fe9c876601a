/*
 * Exercises MainActivity's third tab, MessageFragment, end to end against the test backend. Each
 * test signs in the users it needs, opens MainActivity directly and switches to the tab through
 * mineTab. It then taps rows, fills popup windows and confirms dialogs, checking both the tab's
 * views and the profile the server returns afterwards. The popup and dialog helpers use
 * Robolectric's latest-popup and latest-dialog shadows, so each acts on whatever was shown last.
 * mineTab marks the first tab's hand hints as seen before opening, and waits for the profile load
 * whenever a user is signed in.
 */
package cc.orange.mainView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.UncheckedIOException;

import app.permission.SpUtils;
import cc.orange.BackendTest;
import cc.orange.R;
import cc.orange.entity.HomeTotalNumEntity;
import cc.orange.entity.IsLoginsEntity;

/** The settings tab, MessageFragment, the third tab of MainActivity, against the backend stand-in. */
public class MessageFragmentTest extends BackendTest {
    /**
     * Both fields are set by mineTab, so every helper that reads tab needs mineTab to have run
     * earlier in the same test.
     */
    private MainActivity main;
    private View tab;

    /** MainActivity with its third tab shown, once the profile load has come back. */
    private void mineTab() throws InterruptedException {
        for (String hint : new String[]{"hand_1", "hand_2", "hand_3"}) {
            new SpUtils().put(hint, 1); // the first tab's hand hints, seen: they bob without end
        }
        // Opened with an explicit intent, so SplashActivity is skipped.
        main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.home_rel3).performClick();
        // Looked up after the tab click; get() throws NoSuchElementException if no MessageFragment
        // exists by then.
        tab = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MessageFragment).findFirst().get().getView();
        // Read once before waiting. Logged out, the condition is true at once; logged in, the wait
        // lasts until msg_text1 holds the loaded profile name.
        boolean loggedIn = new SpUtils().getBoolean("isLogin_hr", false);
        waitUntil(() -> !loggedIn || !text(R.id.msg_text1).isEmpty());
    }

    /**
     * Searches the tab's view rather than the activity, so ids that other tabs also use resolve
     * inside MessageFragment.
     */
    private String text(int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    /**
     * Always the most recently shown PopupWindow in the app, so once a second popup opens, ids are
     * looked up in that one.
     */
    private View popup(int id) {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    /**
     * Clicks the negative-slot button of the latest AlertDialog, the button these confirmations
     * proceed on, then idles the main looper so the work posted there runs before the test checks.
     */
    private static void confirmDialog() {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the whole reply, code and data, so callers can check the status code as well as
     * profile fields.
     */
    private static JsonObject info(String token) throws IOException {
        return JsonParser.parseString(call("app/user/info", token, null)).getAsJsonObject();
    }

    @Test
    public void profileIsShownAfterLogin() throws Exception {
        mineTab();
        // The version row is filled even while logged out, before any sign-in.
        assertEquals("v1.0.0", text(R.id.msg_text2));
        // signIn alone leaves the page as it was; the IsLoginsEntity post is what makes the tab
        // load the profile.
        signIn("profile");
        EventBus.getDefault().post(new IsLoginsEntity(true));
        waitUntil(() -> text(R.id.msg_text1).equals("小橙"));
        // The edit icon shows only once a profile is held.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.msg_edit_img1).getVisibility());
    }

    @Test
    public void recreatedViewRegistersAgainAndTakesTheHeaderHeight() throws Exception {
        mineTab();
        assertTitleTookTheStickyHeight(recreateView(main, MessageFragment.class));
    }

    @Test
    public void rowsThatNeedTheProfileDoNothingWithoutIt() throws Exception {
        mineTab();
        new SpUtils().put("isLogin_hr", true); // signed in elsewhere after this page's profile load failed
        // Each of these rows opens a popup when a profile is loaded; with the flag set but no
        // profile held, none may show one.
        for (int row : new int[]{R.id.msg_tet3, R.id.msg_rel5, R.id.msg_edit_img1}) {
            tab.findViewById(row).performClick();
        }
        // A null result means no popup was shown at any point in the test, not just that none is
        // showing now.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void loggedOutTapsOpenLogin() throws Exception {
        mineTab();
        // Logged out, a row that needs an account toasts and starts LoginActivity; taking that
        // intent off the queue lets the next check see only the second row's start.
        tab.findViewById(R.id.msg_rel6).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tab.findViewById(R.id.msg_rel2).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nicknameIsChanged() throws Exception {
        String token = signIn("nickname");
        mineTab();
        tab.findViewById(R.id.msg_edit_img1).performClick();
        ((TextView) popup(R.id.name_edit)).setText("  ");
        popup(R.id.name_sure).performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        ((TextView) popup(R.id.name_edit)).setText(" 新名字 ");
        popup(R.id.name_sure).performClick();
        waitUntil(() -> text(R.id.msg_text1).equals("新名字"));
        assertEquals("新名字", info(token).getAsJsonObject("data").get("name").getAsString());
    }

    @Test
    public void accountIsSetAndATakenOneRefused() throws Exception {
        // Another user takes 13900000002 first, so setting that account later must fail as already
        // taken.
        call("app/user/update", signIn("other"), "{\"userName\":\"13900000002\",\"passWord\":\"pw\"}");
        String token = signIn("account");
        mineTab();
        // Changing the password needs an account, so without one this row only toasts.
        tab.findViewById(R.id.msg_rel4).performClick();
        assertEquals("请先设置账号", ShadowToast.getTextOfLatestToast());
        tab.findViewById(R.id.msg_tet3).performClick();
        ((TextView) popup(R.id.account_edit)).setText("13900000001");
        ((TextView) popup(R.id.account_password)).setText("pw1");
        popup(R.id.account_sure).performClick();
        // Polled, because the toast comes with the server's reply rather than with the click.
        waitUntil(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13900000001", info(token).getAsJsonObject("data").get("userName").getAsString());

        tab.findViewById(R.id.msg_tet3).performClick();
        ((TextView) popup(R.id.account_edit)).setText("13900000002");
        ((TextView) popup(R.id.account_password)).setText("pw2");
        popup(R.id.account_sure).performClick();
        waitUntil(() -> "此账号已经被注册".equals(ShadowToast.getTextOfLatestToast()));
        // Confirming the taken-account notice brings the account popup back, recognised here by
        // its title text.
        popup(R.id.exists_sure).performClick();
        assertEquals("设置账号", ((TextView) popup(R.id.account_title)).getText().toString());
    }

    @Test
    public void passwordIsChanged() throws Exception {
        // The user already has an account, so msg_rel4 opens the password editor with the account
        // field disabled.
        call("app/user/update", signIn("password"), "{\"userName\":\"13900000003\",\"passWord\":\"old\"}");
        mineTab();
        tab.findViewById(R.id.msg_rel4).performClick();
        assertFalse(popup(R.id.account_edit).isEnabled());
        ((TextView) popup(R.id.account_password)).setText("new");
        popup(R.id.account_sure).performClick();
        waitUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // A login with the new password is the proof that it changed; the check expects code 0.
        String login = call("app/user/userLogin", null, "{\"userName\":\"13900000003\",\"passWord\":\"new\"}");
        assertEquals(0, JsonParser.parseString(login).getAsJsonObject().get("code").getAsInt());
    }

    /** A profile field as the stand-in holds it now. */
    private static String field(String token, String key) {
        // IOException is rethrown unchecked, so callers, including the waitUntil conditions below,
        // need no throws clause.
        try {
            return info(token).getAsJsonObject("data").get(key).getAsString();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Test
    public void messageReminderSwitchReachesTheServer() throws Exception {
        String token = signIn("remind");
        mineTab();
        ((Switch) tab.findViewById(R.id.msg_switch1)).setChecked(true);
        // Polled on the server's copy of the profile, since nothing on screen marks when the
        // request has finished.
        waitUntil(() -> field(token, "newsRemind").equals("1"));
    }

    @Test
    public void teenModeIsConfirmedThenTurnedOff() throws Exception {
        String token = signIn("teen");
        mineTab();
        Switch teen = tab.findViewById(R.id.msg_logs_switch2);
        // The first tap opens a popup whose picker_teen confirms teen mode; the second tap turns
        // it off directly, with no popup.
        tab.findViewById(R.id.msg_rel9).performClick();
        popup(R.id.picker_teen).performClick();
        settle(); // the reply and the reload it sets off
        assertTrue(teen.isChecked());
        assertEquals("1", field(token, "isTeenagers"));
        tab.findViewById(R.id.msg_rel9).performClick();
        settle();
        assertFalse(teen.isChecked());
        assertEquals("0", field(token, "isTeenagers"));
    }

    @Test
    public void clearMessagesZeroesTheBadge() throws Exception {
        signIn("clear");
        mineTab();
        // The badge belongs to MainActivity, not the tab, so clearing messages from the tab must
        // reach the activity's view as well.
        EventBus.getDefault().post(new HomeTotalNumEntity(4));
        assertEquals(View.VISIBLE, main.findViewById(R.id.item_nums_rel).getVisibility());
        tab.findViewById(R.id.msg_rel6).performClick();
        confirmDialog();
        assertEquals(View.GONE, main.findViewById(R.id.item_nums_rel).getVisibility());
        assertEquals("消息已清空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutReturnsThePageToLoggedOut() throws Exception {
        signIn("logout");
        mineTab();
        // After the confirm dialog, the tab shows its logged-out text and hides the edit icon at
        // once, and both the stored token and the login flag are cleared.
        tab.findViewById(R.id.msg_rel10).performClick();
        confirmDialog();
        assertEquals("请先登录", text(R.id.msg_text1));
        assertEquals(View.GONE, tab.findViewById(R.id.msg_edit_img1).getVisibility());
        assertEquals("", new SpUtils().getString("token_hr", ""));
        assertFalse(new SpUtils().getBoolean("isLogin_hr", true));
    }

    @Test
    public void accountDeletionFromTheEditorReturnsThePageToLoggedOut() throws Exception {
        String token = signIn("delete");
        mineTab();
        // Deletion is reached from the account editor popup; afterwards the server must reject the
        // old token with 401.
        tab.findViewById(R.id.msg_tet3).performClick();
        popup(R.id.account_delete).performClick();
        confirmDialog();
        waitUntil(() -> text(R.id.msg_text1).equals("请先登录"));
        assertEquals("账号注销成功", ShadowToast.getTextOfLatestToast());
        assertEquals(401, info(token).get("code").getAsInt());
    }

    @Test
    public void linksOpenTheirScreens() throws Exception {
        signIn("links");
        mineTab();
        // Rows and codes are paired by index; each row opens WebViewActivity with a url ending in
        // its own code.
        String[] codes = {"yonghu70", "xieyi70", "yingyong70"};
        int[] rows = {R.id.msg_rel12, R.id.msg_rel14, R.id.msg_rel15};
        for (int i = 0; i < rows.length; i++) {
            tab.findViewById(rows[i]).performClick();
            Intent web = shadowOf(main).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
            assertTrue(web.getStringExtra("url").endsWith("code=" + codes[i]));
        }
        // These two rows start native screens instead of the web page.
        tab.findViewById(R.id.msg_rel13).performClick();
        assertEquals(Conver4KFActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tab.findViewById(R.id.msg_rel8).performClick();
        assertEquals(RecycleBinActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
