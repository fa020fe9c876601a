/*
 * Robolectric tests for the A12 login, chat, customer-service, notice and profile screens, run
 * against the BackendStandIn that ChatScreensTest starts and stops and reusing its static helpers
 * for HTTP calls, waiting, row layout and poll timing. Before each test two fresh accounts are
 * registered straight over HTTP, and the first one's token is stored under token_hr, so every call
 * the screens make acts as that user; sticky EventBus events left by earlier tests are removed.
 * Screens opened through start are kept newest first and, after BackendTest.settle, are paused,
 * stopped and destroyed in that order in @After. Assertions check both what the screens show and
 * what the backend holds afterwards.
 */
package cc.orange.mainView;

import static cc.orange.mainView.ChatScreensTest.api;
import static cc.orange.mainView.ChatScreensTest.await;
import static cc.orange.mainView.ChatScreensTest.awaitToast;
import static cc.orange.mainView.ChatScreensTest.leaveDuringAPoll;
import static cc.orange.mainView.ChatScreensTest.row;
import static cc.orange.mainView.ChatScreensTest.sendDuringAPoll;
import static cc.orange.mainView.ChatScreensTest.shown;
import static cc.orange.utils.LoginNotifyDialogTest.tapOpensAgreement;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.permission.SpUtils;
import cc.orange.BackendTest;
import cc.orange.R;
import cc.orange.entity.HightEntity;
import cc.orange.entity.MsgLoginUI3Entity;
import cc.orange.utils.ui.DensityUtil;

/** The second skin's login, chat, customer-service, notice and profile screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class A12ScreensTest {
    /**
     * Static so that the user names u1, u2 and so on keep counting across tests and never collide
     * on the backend, which lives for the whole class.
     */
    private static int userCount;
    private String me, peer;
    private int peerId;
    /**
     * Controllers of the screens started in this test, the most recent at index 0.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @BeforeClass
    public static void startBackend() throws Exception {
        // Sets ChatScreensTest's backend field, which its static api helper uses for every direct
        // call made here.
        ChatScreensTest.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        ChatScreensTest.stopBackend();
    }

    @Before
    public void twoUsers() {
        me = token("u" + (++userCount), "p", "Alice");
        peer = token("u" + (++userCount), "p", "Bob");
        // The peer's numeric id is what the chat intent and the chat/save bodies address.
        peerId = info(peer).get("id").getAsInt();
        new SpUtils().put("token_hr", me);
        // Otherwise a sticky event such as HightEntity would reach screens opened in later tests.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @After
    public void destroyScreens() throws InterruptedException {
        BackendTest.settle();
        // Screens are torn down newest first, so one opened on top of another is destroyed before
        // the one beneath it.
        for (ActivityController<?> controller : started) controller.pause().stop().destroy();
    }

    private <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        // Inserted at the front, so destroyScreens and leaveDuringAPoll(started.remove(0)) handle
        // the most recent screen first.
        started.add(0, controller);
        return controller.get();
    }

    private static String token(String user, String password, String name) {
        // The JSON is built by concatenation, so user, password and name must hold no quotes; a
        // userName not yet known registers an account, and its token comes back in data.
        return api("POST", "app/user/userLogin", null, "{\"userName\":\"" + user + "\",\"passWord\":\"" + password
                + "\",\"name\":\"" + name + "\"}").get("data").getAsString();
    }

    private static JsonObject info(String token) {
        // Reads the profile of whichever account owns the token and returns only its data object.
        return api("GET", "app/user/info", token, null).getAsJsonObject("data");
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        return screen.<TextView>findViewById(id).getText().toString();
    }

    private static RecyclerView list(Activity screen) {
        // Every chat-style A12 screen here, the notice page included, lists its rows in
        // talk_msg_list.
        return screen.findViewById(R.id.talk_msg_list);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void guestSignInWaitsForTheAgreement() throws Exception {
        A12LoginActivity login = start(A12LoginActivity.class, null);
        // Hands the agreement-link check to LoginNotifyDialogTest.tapOpensAgreement, passing the
        // link text and the text expected on the page it opens.
        tapOpensAgreement(login, login.findViewById(R.id.login_a12_text2), "《隐私政策》", "隐私政策");
        login.findViewById(R.id.login_a12_rel2).performClick();
        // Before login_a12_rel2 has been tapped once with img3 unticked, nobody is signed in; only
        // the toast appears.
        assertEquals("请先了解并同意用户协议", ShadowToast.getTextOfLatestToast());
        login.findViewById(R.id.icon_alogin_a2_img3).performClick();
        login.findViewById(R.id.login_a12_rel2).performClick();
        // The second tap on rel2, now after img3, signs in as a guest and stores the new token
        // under token_hr.
        awaitToast("登录成功");
        String name = info(new SpUtils().getString("token_hr", "")).get("name").getAsString();
        // The guest's generated name starts with 测试 and is echoed into login_edit3.
        assertTrue(name.startsWith("测试"));
        assertEquals(name, text(login, R.id.login_edit3));
    }

    @Test
    public void passwordSignInOffersToRetypeATakenAccount() throws Exception {
        // Registers 13800138000 with the password secret first, so the wrong password typed below
        // meets a taken account.
        token("13800138000", "secret", "Carol");
        A12LoginActivity login = start(A12LoginActivity.class, null);
        login.findViewById(R.id.login_a12_text1).performClick();
        // Tapping login_a12_text1 must reveal the password panel rel33.
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_a12_rel33).getVisibility());
        login.findViewById(R.id.icon_alogin_a2_img3).performClick();
        type(login, R.id.login_edit1, "13800138000");
        type(login, R.id.login_edit2, "guess");
        login.findViewById(R.id.login_txt8).performClick();
        awaitToast("此账号已经被注册");
        // The taken-account prompt is a popup window, and its exists_sure button must empty the
        // phone field so the number can be retyped.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.exists_sure).performClick();
        assertEquals("", text(login, R.id.login_edit1));

        type(login, R.id.login_edit1, "13900139000");
        type(login, R.id.login_edit2, "mine");
        login.findViewById(R.id.login_txt8).performClick();
        awaitToast("登录成功");
        // The token now stored belongs to the newly registered number, not to the taken one.
        assertEquals("13900139000", info(new SpUtils().getString("token_hr", "")).get("userName").getAsString());
    }

    @Test
    public void profilePanelSavesTheChosenSexAndCity() throws Exception {
        A12LoginActivity login = start(A12LoginActivity.class, null);
        // Posting MsgLoginUI3Entity(true) on EventBus is what opens the profile panel rel22 here.
        EventBus.getDefault().post(new MsgLoginUI3Entity(true));
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_a12_rel22).getVisibility());
        // The city field is filled only after setup, so the test waits for it instead of reading
        // it at once.
        await(() -> "杭州".equals(text(login, R.id.login_edit6)));
        type(login, R.id.login_edit3, "Lily");
        type(login, R.id.login_edit4, "20");
        // login_img1 picks the sex that is saved as 1, together with the head photo img_1.
        login.findViewById(R.id.login_img1).performClick();
        login.findViewById(R.id.login_txt17).performClick();
        // The screen finishing is the signal that the save went through; the backend is read only
        // after that.
        await(login::isFinishing);
        JsonObject saved = info(me);
        assertEquals(1, saved.get("sex").getAsInt());
        assertEquals("img_1", saved.get("headPhoto").getAsString());
        assertEquals("杭州", saved.get("address").getAsString());
    }

    /** The chat as the tree-hole list opens it. */
    private A12ConversationListActivity openChat() {
        // type_t is 1 for this screen, whereas ChatScreensTest opens its chat with 0; uid is the
        // peer's id as a string.
        Intent intent = new Intent().putExtra("uid", "" + peerId).putExtra("u_name", "Bob")
                .putExtra("u_spare", "0").putExtra("type_t", "1");
        return start(A12ConversationListActivity.class, intent);
    }

    @Test
    public void chatShowsTheReplyAndSendsAnAnswer() throws Exception {
        int meId = info(me).get("id").getAsInt();
        // The peer writes to me with type 1, the same type this chat is opened with.
        api("POST", "app/chat/save", peer, "{\"womanId\":\"" + meId + "\",\"chat\":\"hi\",\"type\":\"1\"}");
        A12ConversationListActivity chat = openChat();
        // Two rows: the row an empty chat already shows, and the peer's hi at position 1 on the
        // left side.
        await(() -> list(chat).getAdapter().getItemCount() == 2);
        assertEquals("hi", shown(row(list(chat), 1), R.id.item_msg_left_text));
        type(chat, R.id.edit_btn, "hello");
        chat.findViewById(R.id.talk_send).performClick();
        await(() -> {
            // Each round moves the looper clock 100 ms on, since the reload that follows a send is
            // posted with a delay and a plain idle() would never reach it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return list(chat).getAdapter().getItemCount() == 3;
        });
        // My own text lands at position 2, on the right side.
        assertEquals("hello", shown(row(list(chat), 2), R.id.item_msg_right_text));
    }

    @Test
    public void chatShowsATextSentDuringAPollOnceAndPollsOnAfterARefusalUntilLeft() throws Exception {
        A12ConversationListActivity chat = openChat();
        await(() -> list(chat).getAdapter().getItemCount() == 1);
        // The sent text must appear exactly once, although the poll's fetch and the send's reload
        // were both out when it was sent.
        sendDuringAPoll(chat, "hello");
        assertEquals(2, list(chat).getAdapter().getItemCount());
        // Deleting the peer's account makes the next poll fail with the 用户不存在 toast.
        api("POST", "app/user/delete", peer, "{}");
        // Ten seconds of looper time make the next poll due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        awaitToast("用户不存在");
        // The refused poll leaves the rows as they were.
        assertEquals("hello", shown(row(list(chat), 1), R.id.item_msg_right_text));
        // Takes this chat out of started so @After does not destroy it a second time, and checks
        // that polling goes on after the refusal and stops once the chat is gone.
        leaveDuringAPoll(started.remove(0));
    }

    @Test
    public void customerServiceKeepsASentMessage() throws Exception {
        A12ConveKFActivity kefu = start(A12ConveKFActivity.class, null);
        // The title is checked right after setup, with no wait.
        assertEquals("客服", text(kefu, R.id.msglist_title2s));
        type(kefu, R.id.edit_btn, "my order?");
        kefu.findViewById(R.id.talk_send).performClick();
        await(() -> list(kefu).getAdapter().getItemCount() == 1);
        assertEquals("my order?", shown(row(list(kefu), 0), R.id.item_msg_right_text));
        // The backend's kefu list for me must hold the same text as its first entry.
        assertEquals("my order?", api("GET", "app/kefu/list", me, null).getAsJsonArray("data").get(0)
                .getAsJsonObject().get("text").getAsString());
    }

    @Test
    public void customerServiceKeepsItsRowsDuringAPollAndStopsPollingOnLeaving() throws Exception {
        A12ConveKFActivity kefu = start(A12ConveKFActivity.class, null);
        // Lets the screen's first load finish, so the single row counted below is the sent
        // message.
        BackendTest.settle();
        type(kefu, R.id.edit_btn, "my order?");
        kefu.findViewById(R.id.talk_send).performClick();
        await(() -> list(kefu).getAdapter().getItemCount() == 1);
        // A poll due 10 s later must not drop the row while its fetch is out, and no poll may
        // follow once the screen is destroyed.
        leaveDuringAPoll(started.remove(0));
    }

    @Test
    public void customerServiceEmojiPanelOpensUnderTheInputAndBackCloses() {
        A12ConveKFActivity kefu = start(A12ConveKFActivity.class, null);
        // The screen has to be registered on EventBus by the end of setup.
        assertTrue(EventBus.getDefault().isRegistered(kefu));
        kefu.findViewById(R.id.input_panel_emoji_btn).performClick();
        // The emoji panel conver_rel1 takes a height of 230 dp converted to pixels.
        assertEquals(DensityUtil.dpToPx(230), kefu.findViewById(R.id.conver_rel1).getLayoutParams().height);
        // With the panel open, the input edit_btn sits inside concsv_rel1.
        assertSame(kefu.findViewById(R.id.concsv_rel1), kefu.findViewById(R.id.edit_btn).getParent());
        kefu.findViewById(R.id.msginfo_back).performClick();
        // The back button finishes the screen, and isFinishing turns true at once.
        assertTrue(kefu.isFinishing());
    }

    @Test
    public void noticePageShowsItsRowAndCloses() {
        A12ConverNotesFActivity notes = start(A12ConverNotesFActivity.class, null);
        assertEquals("重要通知", text(notes, R.id.msglist_title2s));
        // Row 0 carries a visible, non-empty notice text.
        assertTrue(shown(row(list(notes), 0), R.id.item_msg_notice).length() > 0);
        notes.findViewById(R.id.msginfo_back).performClick();
        assertTrue(notes.isFinishing());
    }

    /** The profile as the chat's title icon opens it. */
    private A12InfoActivity openProfile(A12ConversationListActivity chat) throws InterruptedException {
        // The title icon starts A12InfoActivity; Robolectric only records that intent, so the test
        // starts the screen from it itself.
        chat.findViewById(R.id.msginfo_img1).performClick();
        A12InfoActivity info = start(A12InfoActivity.class, shadowOf(chat).getNextStartedActivity());
        // The peer's name arrives from the backend after setup, so the test waits for it.
        await(() -> "Bob".equals(text(info, R.id.msg_text1)));
        return info;
    }

    @Test
    public void blockClosesProfileAndChat() throws Exception {
        A12ConversationListActivity chat = openChat();
        A12InfoActivity info = openProfile(chat);
        // msginfo_text1 opens a confirm dialog in which the negative button is the one that
        // blocks.
        info.findViewById(R.id.msginfo_text1).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        awaitToast("拉黑成功");
        // Blocking finishes both the profile and the chat beneath it.
        assertTrue(info.isFinishing() && chat.isFinishing());
        // The backend's block list for me then starts with the peer.
        assertEquals(peerId, api("GET", "app/block/list", me, null).getAsJsonArray("data").get(0)
                .getAsJsonObject().get("blockUserId").getAsInt());
    }

    @Test
    public void reportIsSent() throws Exception {
        A12InfoActivity info = openProfile(openChat());
        info.findViewById(R.id.msginfo_rel2).performClick();
        // The report form is a popup window on the application, so it is found through the
        // application's shadow, not the activity's.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.item_disc_popup_eidt1)).setText("spam");
        // item_disc_popup_text2 submits the reason typed into item_disc_popup_eidt1.
        popup.findViewById(R.id.item_disc_popup_text2).performClick();
        awaitToast("投诉成功");
    }

    @Test
    public void clearEmptiesMyHistory() throws Exception {
        // A message from me to the peer with type 0 gives the history something to clear.
        api("POST", "app/chat/save", me, "{\"womanId\":\"" + peerId + "\",\"chat\":\"hi\",\"type\":\"0\"}");
        A12InfoActivity info = openProfile(openChat());
        info.findViewById(R.id.msginfo_rel3).performClick();
        awaitToast("消息已清空");
        // The history read back with type 0 must now be empty.
        assertEquals(0, api("POST", "app/chat/find", me, "{\"womanId\":\"" + peerId + "\",\"type\":\"0\"}")
                .getAsJsonObject("data").getAsJsonArray("list").size());
    }

    @Test
    public void remarkIsSavedOnLeavingAndRetitlesTheChat() throws Exception {
        A12ConversationListActivity chat = openChat();
        A12InfoActivity info = openProfile(chat);
        type(info, R.id.infos_edit, "Bobby");
        // Leaving through msginfo_back saves the remark typed into infos_edit before the screen
        // finishes.
        info.findViewById(R.id.msginfo_back).performClick();
        awaitToast("修改成功");
        assertTrue(info.isFinishing());
        // The chat still open underneath now shows the remark as its title.
        assertEquals("Bobby", text(chat, R.id.msglist_title2s));
        // Read with my token, the peer's detail carries the remark as remarkName.
        assertEquals("Bobby", api("GET", "app/user/detail?id=" + peerId, me, null).getAsJsonObject("data")
                .get("remarkName").getAsString());
    }

    @Test
    public void profileKeepsTheStickyHeaderHeightAndSystemBackSavesTheRemarkFirst() throws Exception {
        // Posted sticky before the profile opens, so its header takes the height 123 as it starts.
        EventBus.getDefault().postSticky(new HightEntity(123));
        A12InfoActivity info = openProfile(openChat());
        assertEquals(123, info.findViewById(R.id.msglist_title).getLayoutParams().height);
        type(info, R.id.infos_edit, "Bobby");
        // System back must not finish the screen straight away: the remark is saved first, and the
        // screen finishes only after the save's toast.
        info.onBackPressed();
        assertFalse(info.isFinishing());
        awaitToast("修改成功");
        assertTrue(info.isFinishing());
    }
}
