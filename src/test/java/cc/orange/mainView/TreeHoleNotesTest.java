/*
 * Runs the tree hole screen (ShellLikeActivity), the notes screen (FateShakeActivity) and two
 * static pages against a single BackendStandIn started for the whole class. Several users per test
 * talk to it over OkHttp. The backend's base URL is published as the treehole.api.url system
 * property. Each login creates a new account from a counter, and open writes that user's token to
 * SpUtils before building the activity, so the screen acts as that user. Every controller is kept
 * in opened and destroyed after the test's pending work settles; the waits come from
 * ChatScreensTest's await and awaitToast.
 */
package cc.orange.mainView;

import static cc.orange.mainView.ChatScreensTest.await;
import static cc.orange.mainView.ChatScreensTest.awaitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.ArrayList;
import java.util.List;

import app.permission.SpUtils;
import backend.BackendStandIn;
import cc.orange.BackendTest;
import cc.orange.R;
import cc.orange.entity.HightEntity;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** The tree hole (ShellLikeActivity), the notes (FateShakeActivity) and the two static pages, two users against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TreeHoleNotesTest {
    /**
     * One server for the whole class, so accounts and tree-hole messages from earlier tests stay
     * on it.
     */
    private static BackendStandIn backend;
    /**
     * Static, so user names stay unique across every test that shares the server.
     */
    private static int userCount;
    /**
     * Every controller this test built, destroyed in closeScreens.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendStandIn(0);
        System.setProperty("treehole.api.url", backend.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @After
    public void closeScreens() throws InterruptedException {
        // Settles first, so replies still in flight arrive before their activities are destroyed.
        BackendTest.settle();
        for (ActivityController<?> controller : opened) controller.destroy();
    }

    /** A new user's token; sex 0 is a boy, 1 a girl. */
    private static String login(String name, int sex) {
        // Each call takes the next userName from userCount: the third login in the class sends t3
        // with password p. The reply's data is returned as the token.
        return api("app/user/userLogin", null, "{\"userName\":\"t" + (++userCount) + "\",\"passWord\":\"p\",\"name\":\""
                + name + "\",\"sex\":\"" + sex + "\"}").get("data").getAsString();
    }

    private static JsonObject api(String path, String token, String json) {
        // Adds the Authorization header only when a token is given and POSTs only when there is a
        // body, so api(path, null, null) is a plain GET.
        Request.Builder request = new Request.Builder().url(backend.baseUrl() + path);
        if (token != null) request.header("Authorization", token);
        if (json != null) request.post(RequestBody.create(MediaType.parse("application/json"), json));
        // A failure of any kind, including a reply that is not JSON, becomes
        // IllegalStateException, and try-with-resources closes the response.
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String userId(String token) {
        return api("app/user/info", token, null).getAsJsonObject("data").get("id").getAsString();
    }

    private <T extends Activity> T open(Class<T> screen, String token) {
        // The token must be stored before setup(), which runs create through resume, the steps in
        // which the screen makes its first calls.
        new SpUtils().put("token_hr", token);
        ActivityController<T> controller = Robolectric.buildActivity(screen).setup();
        opened.add(controller);
        return controller.get();
    }

    private static void awaitLoaded() throws InterruptedException {
        BackendTest.settle(); // each of the screen's first calls shows the loading dialog, and the first reply hides it
    }

    private static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Null when no popup has been shown yet, so await conditions can test it without a
        // NullPointerException.
        return window == null ? null : window.getContentView();
    }

    /**
     * The same popup layout serves both throwing a message in and leaving a note: text goes into
     * its edit field, then its send text is tapped.
     */
    private static void submit(String text) {
        ((EditText) popup().findViewById(R.id.item_disc_popup_eidt1)).setText(text);
        popup().findViewById(R.id.item_disc_popup_text2).performClick();
    }

    private static RecyclerView list(Activity shell) {
        return shell.findViewById(R.id.home_recycler);
    }

    private static View row(Activity shell, int position) {
        // A RecyclerView creates view holders only during layout, so the list is measured and laid
        // out at 1080 by 4000 pixels first; without that step, findViewHolderForAdapterPosition
        // returns null.
        RecyclerView list = list(shell);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String name(Activity shell, int position) {
        return ((TextView) row(shell, position).findViewById(R.id.item_home_name)).getText().toString();
    }

    @Test
    public void messageThrownInByOneIsPickedUpByTheOtherAndListedForBoth() throws Exception {
        String alice = login("Alice", 1), bob = login("Bob", 0);
        ShellLikeActivity aliceShell = open(ShellLikeActivity.class, alice);
        // Alice throws her message in through the popup, and the toast marks the server's
        // acceptance.
        aliceShell.findViewById(R.id.shell_shellike).performClick();
        submit("anyone there?");
        awaitToast("已扔进树洞");

        ShellLikeActivity bobShell = open(ShellLikeActivity.class, bob);
        // Bob picks up, which should list Alice's message as his only row.
        bobShell.findViewById(R.id.shell_recives).performClick();
        await(() -> list(bobShell).getAdapter().getItemCount() == 1);
        // The decor view is laid out at its own size, and the first row's top must fall inside the
        // window, so the list is not pushed off screen.
        View window = bobShell.getWindow().getDecorView();
        window.measure(View.MeasureSpec.makeMeasureSpec(window.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(window.getHeight(), View.MeasureSpec.EXACTLY));
        window.layout(0, 0, window.getWidth(), window.getHeight());
        int[] at = new int[2];
        list(bobShell).getLayoutManager().findViewByPosition(0).getLocationInWindow(at);
        assertTrue(at[1] < window.getHeight());
        assertEquals("Alice", name(bobShell, 0));
        row(bobShell, 0).performClick();
        // Tapping the row opens the chat with Alice's id and type_t 1; the notes flow below sends
        // 0.
        Intent chat = shadowOf(bobShell).getNextStartedActivity();
        assertEquals(ConversationListActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(userId(alice), chat.getStringExtra("uid"));
        assertEquals("1", chat.getStringExtra("type_t"));

        // With the stored token switched back to Alice, the home_refres post makes her still-open
        // screen reload, and her list then shows Bob, who picked up her message.
        new SpUtils().put("token_hr", alice);
        EventBus.getDefault().post("home_refres");
        await(() -> list(aliceShell).getAdapter().getItemCount() == 1);
        assertEquals("Bob", name(aliceShell, 0));
    }

    @Test
    public void goingToTheFirstChatWithNoRepliesSaysNoOneAnsweredYet() throws Exception {
        ShellLikeActivity shell = open(ShellLikeActivity.class, login("Carol", 1));
        awaitLoaded();
        // With no replies yet, the go-to-chat button only toasts.
        shell.findViewById(R.id.shell_retur).performClick();
        awaitToast("暂时还没人回应你");
    }

    @Test
    public void reminderRowTurnsRemindersOnAndThenHides() throws Exception {
        String ivy = login("Ivy", 1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ShellLikeActivity shell = open(ShellLikeActivity.class, ivy);
        awaitLoaded();
        // The reminder row shows while reminders are off for this new user.
        assertEquals(View.VISIBLE, shell.findViewById(R.id.msg_rel2).getVisibility());
        shell.findViewById(R.id.msg_rel2).performClick();
        awaitToast("已开启聊天消息提醒");
        // A second screen for the same user loads reminders as on and hides the row.
        ShellLikeActivity again = open(ShellLikeActivity.class, ivy);
        await(() -> again.findViewById(R.id.msg_rel2).getVisibility() == View.GONE);
    }

    @Test
    public void reminderRowTappedBeforeTheUsersInfoStillTurnsRemindersOn() throws Exception {
        String kay = login("Kay", 1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        new SpUtils().put("token_hr", kay);
        ActivityController<ShellLikeActivity> controller = Robolectric.buildActivity(ShellLikeActivity.class).create();
        opened.add(controller);
        controller.get().findViewById(R.id.msg_rel2).performClick(); // the user's info is still on its way
        // Only now does the screen start and resume; the earlier tap must still take effect once
        // the user's info arrives.
        controller.start().resume().visible();
        awaitToast("已开启聊天消息提醒");
        assertEquals("1", api("app/user/info", kay, null).getAsJsonObject("data").get("newsRemind").getAsString());
    }

    @Test
    public void pendingRefreshDoesNotListChatsTwice() throws Exception {
        String fay = login("Fay", 1), gus = login("Gus", 0);
        // Gus throws one message in and Fay picks it up, so Fay has exactly one chat.
        api("app/hole/add", gus, "{\"sendContent\":\"hi from Gus\"}");
        api("app/hole/collect", fay, "{}");
        // EventBus delivers a sticky event when the screen registers, so this refresh lands on top
        // of the screen's own first load; it is removed right away so later tests don't receive
        // it. Both loads together must still give one row.
        EventBus.getDefault().postSticky("home_refres");
        ShellLikeActivity shell = open(ShellLikeActivity.class, fay);
        EventBus.getDefault().removeStickyEvent("home_refres");
        awaitLoaded();
        assertEquals(1, list(shell).getAdapter().getItemCount());
    }

    @Test
    public void handHintBobsOnceAndStopsWhenHiddenOrClosed() throws Exception {
        ShadowChoreographer.setPaused(true); // frames come as the clock moves: a shown hint bobs without end
        SpUtils sp = new SpUtils();
        sp.put("isLogin_hr", true);
        sp.put("hand_4", 1);
        sp.put("hand_6", 1); // the guide answered: the second hint bobs until a chat is opened
        ShellLikeActivity shell = open(ShellLikeActivity.class, login("Kim", 0));
        shell.findViewById(R.id.shell_shellike).performClick();
        submit("once more"); // its reply checks the hints again
        // After the second check, exactly one hint bobs.
        assertEquals(1, BackendTest.runningAnimations());
        api("app/hole/collect", login("Mo", 1), "{}"); // picked up, so no other test finds it
        // Opening the chat list hides the hint and stops its animation.
        shell.findViewById(R.id.shell_retur).performClick();
        assertEquals(0, BackendTest.runningAnimations());

        // With hand_5 reset, a new screen shows that hint. Its controller is taken off opened
        // before destroy, so closeScreens does not destroy it a second time, and no animation may
        // outlive it.
        sp.put("hand_5", 0);
        open(ShellLikeActivity.class, login("Lee", 1));
        opened.remove(opened.size() - 1).destroy();
        assertEquals(0, BackendTest.runningAnimations());
    }

    @Test
    public void noticeRowOpensTheNoticePageAndBackCloses() {
        ShellLikeActivity shell = open(ShellLikeActivity.class, login("Jack", 0));
        shell.findViewById(R.id.msg_rel4).performClick();
        // The notice row starts the notice page, and the back button finishes the tree hole screen
        // itself.
        assertEquals(ConverNotesFActivity.class.getName(), shadowOf(shell).getNextStartedActivity().getComponent().getClassName());
        shell.findViewById(R.id.msginfo_back).performClick();
        assertTrue(shell.isFinishing());
    }

    @Test
    public void guideOfAReturningThrowerPicksRepliesUpWhenAsked() throws Exception {
        String dan = login("Dan", 0), erin = login("Erin", 1);
        api("app/hole/add", erin, "{\"sendContent\":\"hi from Erin\"}");
        SpUtils sp = new SpUtils();
        sp.put("isLogin_hr", true);
        sp.put("hand_4", 1); // thrown in before, guide not answered yet
        sp.put("hand_5", 1); // no hint left to bounce (an endless animation)
        ShellLikeActivity shell = open(ShellLikeActivity.class, dan);
        // The guide popup appears once the screen has loaded, and guide_pick marks it as the
        // guide.
        await(() -> popup() != null && popup().findViewById(R.id.guide_pick) != null);

        // Picking from the guide fetches Erin's message and marks hand_6 as seen.
        popup().findViewById(R.id.guide_pick).performClick();
        await(() -> list(shell).getAdapter().getItemCount() == 1);
        assertEquals("Erin", name(shell, 0));
        assertEquals(1, sp.getInt("hand_6", 0));
    }

    @Test
    public void noteLeftByOneIsDrawnByTheOtherWhoseReplyOpensTheirChat() throws Exception {
        String frank = login("Frank", 0), gina = login("Gina", 1);
        SpUtils sp = new SpUtils();
        // url_sex is set before each screen opens: Frank's screen gets 0 and Gina's gets 1.
        sp.put("url_sex", "0");
        FateShakeActivity frankNotes = open(FateShakeActivity.class, frank);
        awaitLoaded();
        frankNotes.findViewById(R.id.fs_rel3).performClick();
        submit("hello from Frank");
        awaitToast("已投入纸条");

        sp.put("url_sex", "1");
        FateShakeActivity ginaNotes = open(FateShakeActivity.class, gina);
        awaitLoaded();
        // Gina draws a note; the popup shows Frank's text and name, and replying through its send
        // text opens the chat with Frank's id and type_t 0.
        ginaNotes.findViewById(R.id.fs_rel4).performClick();
        await(() -> popup().findViewById(R.id.item_disc_rel1_text3) != null);
        assertEquals("hello from Frank", ((TextView) popup().findViewById(R.id.item_disc_rel1_text3)).getText().toString());
        assertEquals("Frank", ((TextView) popup().findViewById(R.id.item_disc_rel1_text2)).getText().toString());
        popup().findViewById(R.id.item_disc_popup_text2).performClick();
        await(() -> shadowOf(ginaNotes).peekNextStartedActivity() != null);
        Intent chat = shadowOf(ginaNotes).getNextStartedActivity();
        assertEquals(ConversationListActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(userId(frank), chat.getStringExtra("uid"));
        assertEquals("0", chat.getStringExtra("type_t"));
    }

    @Test
    public void notesOfTheWrongSexAreRefused() throws Exception {
        // The sticky HightEntity is delivered during create and sets the title's height to 48; it
        // is removed afterwards so later tests don't inherit it.
        EventBus.getDefault().postSticky(new HightEntity(48));
        FateShakeActivity notes = open(FateShakeActivity.class, login("Hank", 0));
        assertEquals(48, notes.findViewById(R.id.fs_title).getLayoutParams().height);
        EventBus.getDefault().removeStickyEvent(HightEntity.class);
        awaitLoaded();
        // Both putting a note in (fs_rel5) and drawing one (fs_rel4) are refused here, each with
        // its own toast.
        notes.findViewById(R.id.fs_rel5).performClick();
        awaitToast("女生只能放女生纸条");
        notes.findViewById(R.id.fs_rel4).performClick();
        awaitToast("女生只能抽男生纸条");
    }

    @Test
    public void staticPagesCloseOnBack() {
        // Static pages are opened with no real token, since the test only checks that back closes
        // them.
        ShellNoteActivity note = open(ShellNoteActivity.class, "");
        note.findViewById(R.id.msginfo_back).performClick();
        assertTrue(note.isFinishing());
        MateActivity mate = open(MateActivity.class, "");
        mate.findViewById(R.id.mate_rel2).performClick();
        assertTrue(mate.isFinishing());
    }
}
