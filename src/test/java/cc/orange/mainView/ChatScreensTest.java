/*
 * Robolectric tests that open the chat, customer-service, notice, profile, block-list and home
 * screens against a BackendStandIn running for the whole class, with two fresh accounts in each
 * test. Direct HTTP calls through api act as the other user's phone or check what the backend
 * stored, while await pumps the main looper so the replies the app receives get handled. The
 * static helpers, the poll-timing checks sendDuringAPoll and leaveDuringAPoll among them, are
 * shared with A12ScreensTest. Those timing checks hold the backend's monitor to keep chosen
 * fetches unanswered while they count the running calls of RetrofitFactory's OkHttp dispatcher.
 * After each test the screens are torn down, and the test itself is unsubscribed from EventBus if
 * it subscribed.
 */
package cc.orange.mainView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.imageselector.ImageSelectorActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.xcheng.retrofit.RetrofitFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.permission.SpUtils;
import backend.BackendStandIn;
import cc.orange.BackendTest;
import cc.orange.R;
import cc.orange.entity.HightEntity;
import cc.orange.entity.HomeTotalNumEntity;
import cc.orange.entity.SuerInfosEntity;
import cc.orange.utils.ui.DensityUtil;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** The chat, customer-service, notice, profile and block-list screens against the backend stand-in, two users talking. */
@RunWith(RobolectricTestRunner.class)
public class ChatScreensTest {
    /**
     * Package-visible because A12ScreensTest reuses it through the static helpers; it is also the
     * monitor that the timing checks hold.
     */
    static BackendStandIn backend;
    /**
     * Counts up across tests so that each login registers a new userName on the class-wide
     * backend.
     */
    private static int userCount;
    private String me, peer;
    private int meId, peerId;
    /**
     * Every HomeTotalNumEntity total received while this test is subscribed, in the order they
     * arrive.
     */
    private final List<Integer> totals = new ArrayList<>();
    private final List<ActivityController<?>> started = new ArrayList<>();

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendStandIn(0);
        // Has to be in place before any screen makes a call, and is cleared again in stopBackend.
        System.setProperty("treehole.api.url", backend.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
        System.clearProperty("treehole.api.url");
    }

    @Before
    public void twoUsers() throws Exception {
        me = login("Alice");
        peer = login("Bob");
        // The ids are read back from user/info because the chat bodies and intents address users
        // by id, not by token.
        meId = api("GET", "app/user/info", me, null).getAsJsonObject("data").get("id").getAsInt();
        peerId = api("GET", "app/user/info", peer, null).getAsJsonObject("data").get("id").getAsInt();
        // The app acts as me by default; openChat switches this before it opens a chat as either
        // user.
        new SpUtils().put("token_hr", me);
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** Starts a screen; each is destroyed after the test, so that none stays subscribed to EventBus. */
    private <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        started.add(0, controller);
        return controller.get();
    }

    @After
    public void destroyScreens() throws InterruptedException {
        BackendTest.settle();
        for (ActivityController<?> controller : started) controller.pause().stop().destroy();
        // A test that subscribed itself for String or HomeTotalNumEntity events is unsubscribed
        // here, so this instance receives nothing from later tests.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    private static String login(String name) {
        String user = "u" + (++userCount);
        // Every account gets the password p, and the token comes back in data.
        return api("POST", "app/user/userLogin", null, "{\"userName\":\"" + user + "\",\"passWord\":\"p\",\"name\":\"" + name + "\"}")
                .get("data").getAsString();
    }

    /** A call made straight to the stand-in, as the other user's phone or a check from outside. */
    static JsonObject api(String method, String path, String token, String json) {
        Request.Builder request = new Request.Builder().url(backend.baseUrl() + path);
        // The raw token goes in the Authorization header; with a null token the call is anonymous,
        // as userLogin needs.
        if (token != null) request.header("Authorization", token);
        // With json null no method is set and OkHttp sends a GET whatever method says, so GET
        // callers pass null; a body is sent as application/json under the given method.
        if (json != null) request.method(method, RequestBody.create(MediaType.parse("application/json"), json));
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            // Each call uses a new OkHttpClient with its own dispatcher, apart from the app's
            // client, so these calls never count in callsOnTheirWay; the call is synchronous.
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        } catch (IOException e) {
            // Rethrown unchecked so that the helper can be called inside BooleanSupplier lambdas.
            throw new UncheckedIOException(e);
        }
    }

    private JsonArray messages(String token, int other) {
        // Reads one side's history with the other user, sending type 0 and the other user's id as
        // womanId, and returns data.list.
        return api("POST", "app/chat/find", token, "{\"womanId\":\"" + other + "\",\"type\":\"0\"}")
                .getAsJsonObject("data").getAsJsonArray("list");
    }

    private void say(String from, int to, String text) {
        // The text goes into the JSON unescaped, so it must hold no quotes or backslashes.
        api("POST", "app/chat/save", from, "{\"womanId\":\"" + to + "\",\"chat\":\"" + text + "\",\"type\":\"0\"}");
    }

    /** Lets the main looper run the network replies until the condition holds. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of a 10 ms sleep plus a drain of the main looper, about five seconds;
        // idle() runs only what is due now and does not move the looper clock, so delayed posts
        // need idleFor.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more, so that a condition that never held fails the test here.
        assertTrue(condition.getAsBoolean());
    }

    static void awaitToast(String text) throws InterruptedException {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The row at the position, laid out as the list shows it. */
    static View row(RecyclerView list, int position) {
        // A fixed frame of 1080 by 4000 pixels; only positions whose rows fit inside it get a view
        // holder, and findViewHolderForAdapterPosition returns null for the others.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String shown(View row, int id) {
        TextView view = row.findViewById(id);
        // isShown needs the view and every ancestor to be visible, so a hidden side of a chat row
        // reads as null instead of its leftover text.
        return view.isShown() ? view.getText().toString() : null;
    }

    private ConversationListActivity openChat(String token, int other, String name) {
        // Sets the acting user before the screen is created, so its calls carry this token.
        new SpUtils().put("token_hr", token);
        Intent intent = new Intent().putExtra("uid", "" + other).putExtra("u_name", name)
                .putExtra("u_spare", "0").putExtra("type_t", "0");
        return start(ConversationListActivity.class, intent);
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.talk_msg_list);
    }

    @Test
    public void sentTextAppearsInTheOtherUsersConversation() throws Exception {
        ConversationListActivity chat = openChat(me, peerId, "Bob");
        // An empty chat already shows one row, so the first message lands at position 1.
        await(() -> list(chat).getAdapter().getItemCount() == 1);
        ((EditText) chat.findViewById(R.id.edit_btn)).setText("hello Bob");
        chat.findViewById(R.id.talk_send).performClick();
        // Waits on the backend itself, not on the screen, until my message is stored.
        await(() -> messages(me, peerId).size() == 1);

        // Switching token_hr to the peer lets the same app show the conversation from the other
        // side.
        ConversationListActivity other = openChat(peer, meId, "Alice");
        await(() -> list(other).getAdapter().getItemCount() == 2);
        // On the receiver's screen my text sits at position 1 on the left.
        assertEquals("hello Bob", shown(row(list(other), 1), R.id.item_msg_left_text));
        // The title shows the u_name extra.
        assertEquals("Alice", other.<TextView>findViewById(R.id.conver_list_title1).getText().toString());
    }

    @Test
    public void emojiPanelOpensUnderTheInputAndTypesIntoIt() {
        ConversationListActivity chat = openChat(me, peerId, "Bob");
        chat.findViewById(R.id.input_panel_emoji_btn).performClick();
        ViewGroup panel = chat.findViewById(R.id.conver_rel1);
        assertEquals(DensityUtil.dpToPx(230), panel.getLayoutParams().height);
        // The panel's first child is the emoji grid, and its item 0 types code point U+1F600 into
        // the input as a surrogate pair.
        shadowOf((GridView) panel.getChildAt(0)).performItemClick(0);
        assertEquals(new String(Character.toChars(0x1F600)), chat.<EditText>findViewById(R.id.edit_btn).getText().toString());
    }

    /** MediaStore's images, as the media provider answers them. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Set by the test before the provider is registered; every query returns it as the only
         * row.
         */
        static String path;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // Whatever the uri or selection, the cursor has one column,
            // MediaStore.Images.Media.DATA, holding path.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void pictureChosenInTheSelectorIsUploadedAndSent() throws Exception {
        File image = File.createTempFile("photo", ".jpg");
        // Five bytes in all; the upload is checked later by that length.
        Files.write(image.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        MediaProvider.path = image.getPath();
        // Registered under MediaStore.AUTHORITY, so the image selector's MediaStore query reaches
        // this provider.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        // Granted before the chat opens, READ_MEDIA_IMAGES by its string name.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, "android.permission.READ_MEDIA_IMAGES",
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ConversationListActivity chat = openChat(me, peerId, "Bob");
        await(() -> list(chat).getAdapter().getItemCount() == 1);

        chat.findViewById(R.id.conv_img2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = shadowOf(chat).getNextStartedActivity();
        assertEquals(ImageSelectorActivity.class.getName(), pick.getComponent().getClassName());
        // Robolectric only records the intent, so the selector is started from it here.
        ImageSelectorActivity selector = start(ImageSelectorActivity.class, pick);
        // The selector's content root is its ListView of images, filled from MediaProvider's
        // single row.
        ListView images = (ListView) ((ViewGroup) selector.findViewById(android.R.id.content)).getChildAt(0);
        shadowOf(images).performItemClick(0);
        // Hands the selector's result intent back to the chat as the result of the same pick
        // request, with RESULT_OK.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, shadowOf(selector).getResultIntent());

        await(() -> messages(me, peerId).size() == 1);
        JsonObject sent = messages(me, peerId).get(0).getAsJsonObject();
        // informationType 1 is what the picture message carries, and its chat field holds the URL
        // of the uploaded file.
        assertEquals("1", sent.get("informationType").getAsString());
        try (okhttp3.Response file = new OkHttpClient().newCall(new Request.Builder().url(sent.get("chat").getAsString()).build()).execute()) {
            // The file served at that URL must be the five bytes written above.
            assertEquals(5, file.body().bytes().length);
        }
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the save's reply polls 100 ms later
            return list(chat).getAdapter().getItemCount() == 2;
        });
        // Row 1 must show the picture view on the right side.
        assertTrue(row(list(chat), 1).findViewById(R.id.item_msg_right_pic).isShown());
    }

    @Test
    public void pollBringsInANewMessage() throws Exception {
        ConversationListActivity chat = openChat(me, peerId, "Bob");
        await(() -> list(chat).getAdapter().getItemCount() == 1);
        say(peer, meId, "first");
        // Ten seconds of main-looper time make the next poll due, and await then lets its reply be
        // handled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        await(() -> list(chat).getAdapter().getItemCount() == 2);
        say(peer, meId, "are you there?");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // A second poll must bring in the second message as well, at position 2.
        await(() -> list(chat).getAdapter().getItemCount() == 3);
        assertEquals("are you there?", shown(row(list(chat), 2), R.id.item_msg_left_text));
    }

    /** The calls on their way; while a test holds the stand-in's lock, it answers none. */
    static int callsOnTheirWay() {
        // Running calls of the OkHttp client behind RetrofitFactory.DEFAULT; the cast holds only
        // while that call factory is an OkHttpClient.
        return ((OkHttpClient) RetrofitFactory.DEFAULT.callFactory()).dispatcher().runningCallsCount();
    }

    /** Sends the text when the poll is due and starts the poll before the save's reply is handled, so the poll's fetch and the send's reload are out at once. */
    static void sendDuringAPoll(Activity chat, String text) throws InterruptedException {
        // The row count before sending, which must still hold while both fetches are out.
        int rows = list(chat).getAdapter().getItemCount();
        // Moves the system clock 10 s on so the poll counts as due, without running the looper
        // yet.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        ((EditText) chat.findViewById(R.id.edit_btn)).setText(text);
        chat.findViewById(R.id.talk_send).performClick();
        while (callsOnTheirWay() > 0) Thread.sleep(10);
        // Inside this block the poll's fetch and the send's reload both start and both stay
        // unanswered.
        synchronized (backend) {
            // 100 ms of looper time handles the save's reply and lets the due poll run, which
            // starts both fetches.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Exactly two calls: the poll's fetch and the reload.
            assertEquals(2, callsOnTheirWay());
            // Neither fetch has been answered, so the list must not have changed.
            assertEquals(rows, list(chat).getAdapter().getItemCount());
        }
        // Once the monitor is released both replies come in; callers then expect the sent text
        // exactly once.
        BackendTest.settle();
    }

    /** Leaves the screen while its next poll's fetch is out, once: its rows stay meanwhile, and no poll follows. */
    static void leaveDuringAPoll(ActivityController<?> screen) throws InterruptedException {
        RecyclerView list = list(screen.get());
        int rows = list.getAdapter().getItemCount();
        synchronized (backend) {
            // Ten seconds of looper time start the next poll, whose fetch then waits on the held
            // monitor.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            // Exactly one fetch must be out, the poll's.
            assertEquals(1, callsOnTheirWay());
            assertEquals(rows, list.getAdapter().getItemCount());
            // The screen is destroyed while that fetch is still unanswered.
            screen.pause().stop().destroy();
        }
        // Lets the held fetch complete after the screen is gone.
        BackendTest.settle();
        synchronized (backend) {
            // Another ten seconds would make a further poll due; none may start, so the count must
            // be 0.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            assertEquals(0, callsOnTheirWay());
        }
    }

    @Test
    public void textSentDuringAPollIsShownOnceAndPollingStopsOnLeaving() throws Exception {
        ConversationListActivity chat = openChat(me, peerId, "Bob");
        await(() -> list(chat).getAdapter().getItemCount() == 1);
        sendDuringAPoll(chat, "hello");
        // Two rows: the empty chat's row and hello, once.
        assertEquals(2, list(chat).getAdapter().getItemCount());
        assertEquals("hello", shown(row(list(chat), 1), R.id.item_msg_right_text));
        leaveDuringAPoll(started.remove(0));
    }

    @Test
    public void customerServiceKeepsASentMessage() throws Exception {
        Conver4KFActivity kefu = start(Conver4KFActivity.class, null);
        ((EditText) kefu.findViewById(R.id.edit_btn)).setText("my order?");
        kefu.findViewById(R.id.talk_send).performClick();
        await(() -> list(kefu).getAdapter().getItemCount() == 1);
        // A poll's worth of looper time must neither duplicate nor drop the sent row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        await(() -> list(kefu).getAdapter().getItemCount() == 1);
        assertEquals("my order?", shown(row(list(kefu), 0), R.id.item_msg_right_text));
        assertEquals("my order?", api("GET", "app/kefu/list", me, null).getAsJsonArray("data").get(0)
                .getAsJsonObject().get("text").getAsString());
    }

    @Test
    public void customerServiceKeepsItsRowsDuringAPollAndStopsPollingOnLeaving() throws Exception {
        Conver4KFActivity kefu = start(Conver4KFActivity.class, null);
        BackendTest.settle();
        ((EditText) kefu.findViewById(R.id.edit_btn)).setText("my order?");
        kefu.findViewById(R.id.talk_send).performClick();
        await(() -> list(kefu).getAdapter().getItemCount() == 1);
        leaveDuringAPoll(started.remove(0));
    }

    @Test
    public void noticePageShowsItsRow() {
        ConverNotesFActivity notes = start(ConverNotesFActivity.class, null);
        assertEquals(1, list(notes).getAdapter().getItemCount());
        assertTrue(shown(row(list(notes), 0), R.id.item_msg_notice).length() > 0);
        // The notice row has no visible right-side text.
        assertEquals(null, shown(row(list(notes), 0), R.id.item_msg_right_text));
    }

    /** The profile as the chat's menu opens it. */
    private InfoMsgActivity openProfile(ConversationListActivity chat) throws InterruptedException {
        // The chat's conve_img1 starts InfoMsgActivity, and the recorded intent is used to start
        // it here.
        chat.findViewById(R.id.conve_img1).performClick();
        Intent intent = shadowOf(chat).getNextStartedActivity();
        InfoMsgActivity info = start(InfoMsgActivity.class, intent);
        await(() -> "Bob".equals(info.<TextView>findViewById(R.id.msg_text1).getText().toString()));
        return info;
    }

    @Test
    public void blockReachesTheStandInAndClosesTheChat() throws Exception {
        ConversationListActivity chat = openChat(me, peerId, "Bob");
        InfoMsgActivity info = openProfile(chat);
        // msginfo_text1 opens the confirm dialog, whose negative button carries out the block.
        info.findViewById(R.id.msginfo_text1).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        awaitToast("拉黑成功");
        // Both the profile and the chat beneath it finish after the block.
        assertTrue(info.isFinishing() && chat.isFinishing());
        assertEquals(peerId, api("GET", "app/block/list", me, null).getAsJsonArray("data").get(0)
                .getAsJsonObject().get("blockUserId").getAsInt());
    }

    @Test
    public void reportReachesTheStandIn() throws Exception {
        InfoMsgActivity info = openProfile(openChat(me, peerId, "Bob"));
        info.findViewById(R.id.msginfo_rel2).performClick();
        // The report form is a popup window, found through the application's shadow.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.item_disc_popup_eidt1)).setText("spam");
        popup.findViewById(R.id.item_disc_popup_text2).performClick();
        awaitToast("投诉成功");
    }

    @Test
    public void clearEmptiesTheHistory() throws Exception {
        say(peer, meId, "hi");
        InfoMsgActivity info = openProfile(openChat(me, peerId, "Bob"));
        info.findViewById(R.id.msginfo_rel3).performClick();
        awaitToast("消息已清空");
        // Clearing removes only my copy: my side reads empty while the peer's side still holds hi.
        assertEquals(0, messages(me, peerId).size());
        assertEquals(1, messages(peer, meId).size());
    }

    @Test
    public void remarkIsSavedOnLeavingAndRetitlesTheChat() throws Exception {
        ConversationListActivity chat = openChat(me, peerId, "Bob");
        InfoMsgActivity info = openProfile(chat);
        ((EditText) info.findViewById(R.id.infos_msg_edit)).setText("Bob_by");
        // Leaving saves the remark, shows the toast, finishes the profile and retitles the chat
        // still open underneath.
        info.findViewById(R.id.msginfo_back).performClick();
        awaitToast("修改成功");
        assertTrue(info.isFinishing());
        assertEquals("Bob_by", chat.<TextView>findViewById(R.id.conver_list_title1).getText().toString());
        // Read with my token, the peer's detail carries the remark.
        assertEquals("Bob_by", api("GET", "app/user/detail?id=" + peerId, me, null).getAsJsonObject("data")
                .get("remarkName").getAsString());
    }

    @Test
    public void profileKeepsTheStickyHeaderHeight() throws Exception {
        // Posted sticky before the profile exists, so the profile finds the height as it starts.
        EventBus.getDefault().postSticky(new HightEntity(123));
        InfoMsgActivity info = openProfile(openChat(me, peerId, "Bob"));
        assertEquals(123, info.findViewById(R.id.msglist_title).getLayoutParams().height);
    }

    private RecyclerView blockList;
    /**
     * -1 until onRefresh has run with blockList set.
     */
    private int rowsAtRefresh = -1;

    /** The rows the block list shows as a restore posts its refresh, the list's reload still on its way. */
    @Subscribe
    public void onRefresh(String event) {
        // In this class only the restore test sets blockList, so String events delivered at other
        // times are ignored.
        if (blockList == null) return;
        blockList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        blockList.layout(0, 0, 1080, 4000);
        // getChildCount counts the row views laid out, which is what the list shows, not the
        // adapter's item count.
        rowsAtRefresh = blockList.getChildCount();
    }

    @Test
    public void blockedUserIsListedAndRestored() throws Exception {
        // Blocks the peer through the backend before the screen opens, so its first load lists one
        // row.
        api("POST", "app/block/add", me, "{\"blockUserId\":\"" + peerId + "\"}");
        RecycleBinActivity bin = start(RecycleBinActivity.class, null);
        RecyclerView blocked = bin.findViewById(R.id.recyc_rectclist);
        await(() -> blocked.getAdapter().getItemCount() == 1);
        View row = row(blocked, 0);
        assertEquals("Bob", shown(row, R.id.item_home_name));
        // Set before registering, so onRefresh measures this list when the restore's String event
        // arrives.
        blockList = blocked;
        EventBus.getDefault().register(this);
        // In the block list, this row's item_home_unread view triggers the restore.
        row.findViewById(R.id.item_home_unread).performClick();
        awaitToast("恢复成功");
        // When the refresh was posted, the restored row was already gone from the display even
        // though the reload was still out.
        assertEquals(0, rowsAtRefresh);
        // The adapter reaches zero once the reload is handled, and the backend's block list is
        // empty too.
        await(() -> blocked.getAdapter().getItemCount() == 0);
        assertEquals(0, api("GET", "app/block/list", me, null).getAsJsonArray("data").size());
    }

    /** The first tab, as MainActivity shows it. */
    private HomeFragment openHome() {
        FragmentActivity host = start(FragmentActivity.class, null);
        HomeFragment home = new HomeFragment();
        // commitNow runs the transaction at once, so the fragment's view exists when this returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        return home;
    }

    @Subscribe
    public void onTotal(HomeTotalNumEntity total) {
        totals.add(total.getTotalNum());
    }

    @Test
    public void homeListShowsAChatWithItsUnreadCountAndATapOpensIt() throws Exception {
        say(peer, meId, "hi");
        say(peer, meId, "hello?");
        // Subscribed before the fragment opens, so the first total it posts is caught.
        EventBus.getDefault().register(this);
        HomeFragment home = openHome();
        RecyclerView chats = home.getView().findViewById(R.id.home_recycler);
        // Two messages from the same peer make a single conversation row.
        await(() -> chats.getAdapter().getItemCount() == 1);
        View row = row(chats, 0);
        assertEquals("Bob", shown(row, R.id.item_home_name));
        assertEquals("hello?", shown(row, R.id.item_home_chat));
        // The unread count is 2, one per message, and exactly one total event carrying 2 has
        // arrived.
        assertEquals("2", shown(row, R.id.item_home_unread));
        assertEquals(List.of(2), totals);

        row.performClick();
        Intent open = shadowOf(home.getActivity()).getNextStartedActivity();
        assertEquals(ConversationListActivity.class.getName(), open.getComponent().getClassName());
        // The tap opens the chat with uid set to the peer's id as a string and u_name set to the
        // name shown.
        assertEquals("" + peerId, open.getStringExtra("uid"));
        assertEquals("Bob", open.getStringExtra("u_name"));
        // After the tap the unread badge is hidden once the row is laid out again.
        assertEquals(null, shown(row(chats, 0), R.id.item_home_unread));
    }

    @Test
    public void unreadTotalIsNotifiedWhenRemindersAreOn() throws Exception {
        // Reminders are switched on at the backend first.
        api("POST", "app/user/update", me, "{\"newsRemind\":\"1\"}");
        // The profile, parsed into SuerInfosEntity from user/info, is posted sticky before the
        // fragment exists, so it starts with newsRemind 1.
        EventBus.getDefault().postSticky(new Gson().fromJson(api("GET", "app/user/info", me, null), SuerInfosEntity.class));
        say(peer, meId, "hi");
        HomeFragment home = openHome();
        // With reminders on, the reminder row msg_rel2 is hidden.
        assertEquals(View.GONE, home.getView().findViewById(R.id.msg_rel2).getVisibility());
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        await(() -> shadowOf(manager).getAllNotifications().size() == 1);
        // One unread message gives one notification, whose text carries the count 1.
        assertEquals("您有1条消息提示", shadowOf(shadowOf(manager).getAllNotifications().get(0)).getContentText());
    }

    @Test
    public void reminderRowTurnsRemindersOn() throws Exception {
        // This profile still has the default newsRemind, so the reminder row is shown.
        EventBus.getDefault().postSticky(new Gson().fromJson(api("GET", "app/user/info", me, null), SuerInfosEntity.class));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        HomeFragment home = openHome();
        View reminder = home.getView().findViewById(R.id.msg_rel2);
        assertEquals(View.VISIBLE, reminder.getVisibility());
        reminder.performClick();
        awaitToast("已开启聊天消息提醒");
        // The tap has stored newsRemind 1 at the backend.
        assertEquals("1", api("GET", "app/user/info", me, null).getAsJsonObject("data").get("newsRemind").getAsString());
    }

    @Test
    public void noticeRowOpensTheNoticePage() {
        HomeFragment home = openHome();
        home.getView().findViewById(R.id.msg_rel4).performClick();
        // The notice row msg_rel4 starts ConverNotesFActivity.
        assertEquals(ConverNotesFActivity.class.getName(),
                shadowOf(home.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }
}
