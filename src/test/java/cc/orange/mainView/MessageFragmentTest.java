package cc.orange.mainView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import app.permission.SpUtils;
import backend.BackendStandIn;
import cc.orange.BackendTest;
import cc.orange.R;
import cc.orange.entity.HomeTotalNumEntity;
import cc.orange.entity.IsLoginsEntity;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** The settings tab, MessageFragment, in a plain host until MainActivity is in the build, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {
    private static BackendStandIn backend;
    private ActivityController<FragmentActivity> host;
    private FragmentActivity main;
    private Integer badge;

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = new BackendStandIn(0);
        System.setProperty("treehole.api.url", backend.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @After
    public void close() throws InterruptedException {
        BackendTest.settle();
        host.pause().stop().destroy();
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** The tab shown, once the profile load has come back. */
    private void mineTab() throws InterruptedException {
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        main = host.get();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MessageFragment()).commitNow();
        boolean loggedIn = new SpUtils().getBoolean("isLogin_hr", false);
        waitUntil(() -> !loggedIn || !text(R.id.msg_text1).isEmpty());
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    /** A guest on the stand-in, signed in as the login screen leaves it. */
    private static String signIn(String openId) throws IOException {
        String reply = call("app/user/login", null, "{\"openId\":\"" + openId + "\",\"name\":\"小橙\",\"sex\":\"1\"}");
        String token = JsonParser.parseString(reply).getAsJsonObject().get("data").getAsString();
        new SpUtils().put("token_hr", token);
        new SpUtils().put("isLogin_hr", true);
        return token;
    }

    /** The stand-in called directly, as another device would. */
    private static String call(String path, String token, String json) throws IOException {
        Request.Builder request = new Request.Builder().url(backend.baseUrl() + path).header("Authorization", String.valueOf(token));
        if (json != null) {
            request.post(RequestBody.create(json, MediaType.get("application/json")));
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return response.body().string();
        }
    }

    @Subscribe
    public void onBadge(HomeTotalNumEntity entity) {
        badge = entity.getTotalNum();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private View popup(int id) {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    private static void confirmDialog() {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static JsonObject info(String token) throws IOException {
        return JsonParser.parseString(call("app/user/info", token, null)).getAsJsonObject();
    }

    @Test
    public void profileIsShownAfterLogin() throws Exception {
        mineTab();
        assertEquals("v1.0.0", text(R.id.msg_text2));
        signIn("profile");
        EventBus.getDefault().post(new IsLoginsEntity(true));
        waitUntil(() -> text(R.id.msg_text1).equals("小橙"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.msg_edit_img1).getVisibility());
    }

    @Test
    public void loggedOutTapsOpenLogin() throws Exception {
        mineTab();
        main.findViewById(R.id.msg_rel6).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.msg_rel2).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nicknameIsChanged() throws Exception {
        String token = signIn("nickname");
        mineTab();
        main.findViewById(R.id.msg_edit_img1).performClick();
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
        call("app/user/update", signIn("other"), "{\"userName\":\"13900000002\",\"passWord\":\"pw\"}");
        String token = signIn("account");
        mineTab();
        main.findViewById(R.id.msg_rel4).performClick();
        assertEquals("请先设置账号", ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.msg_tet3).performClick();
        ((TextView) popup(R.id.account_edit)).setText("13900000001");
        ((TextView) popup(R.id.account_password)).setText("pw1");
        popup(R.id.account_sure).performClick();
        waitUntil(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13900000001", info(token).getAsJsonObject("data").get("userName").getAsString());

        main.findViewById(R.id.msg_tet3).performClick();
        ((TextView) popup(R.id.account_edit)).setText("13900000002");
        ((TextView) popup(R.id.account_password)).setText("pw2");
        popup(R.id.account_sure).performClick();
        waitUntil(() -> "此账号已经被注册".equals(ShadowToast.getTextOfLatestToast()));
        popup(R.id.exists_sure).performClick();
        assertEquals("设置账号", ((TextView) popup(R.id.account_title)).getText().toString());
    }

    @Test
    public void passwordIsChanged() throws Exception {
        call("app/user/update", signIn("password"), "{\"userName\":\"13900000003\",\"passWord\":\"old\"}");
        mineTab();
        main.findViewById(R.id.msg_rel4).performClick();
        assertFalse(popup(R.id.account_edit).isEnabled());
        ((TextView) popup(R.id.account_password)).setText("new");
        popup(R.id.account_sure).performClick();
        waitUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        String login = call("app/user/userLogin", null, "{\"userName\":\"13900000003\",\"passWord\":\"new\"}");
        assertEquals(0, JsonParser.parseString(login).getAsJsonObject().get("code").getAsInt());
    }

    @Test
    public void messageReminderSwitchReachesTheServer() throws Exception {
        String token = signIn("remind");
        mineTab();
        ((Switch) main.findViewById(R.id.msg_switch1)).setChecked(true);
        waitUntil(() -> {
            try {
                return info(token).getAsJsonObject("data").get("newsRemind").getAsString().equals("1");
            } catch (IOException e) {
                return false;
            }
        });
    }

    @Test
    public void teenModeIsConfirmedThenTurnedOff() throws Exception {
        String token = signIn("teen");
        mineTab();
        Switch teen = main.findViewById(R.id.msg_logs_switch2);
        main.findViewById(R.id.msg_rel9).performClick();
        popup(R.id.picker_teen).performClick();
        waitUntil(teen::isChecked);
        assertEquals("1", info(token).getAsJsonObject("data").get("isTeenagers").getAsString());
        ShadowToast.reset();
        main.findViewById(R.id.msg_rel9).performClick();
        waitUntil(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()) && !teen.isChecked());
        assertEquals("0", info(token).getAsJsonObject("data").get("isTeenagers").getAsString());
    }

    @Test
    public void clearMessagesZeroesTheBadge() throws Exception {
        signIn("clear");
        mineTab();
        EventBus.getDefault().register(this);
        main.findViewById(R.id.msg_rel6).performClick();
        confirmDialog();
        EventBus.getDefault().unregister(this);
        assertEquals(Integer.valueOf(0), badge);
        assertEquals("消息已清空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutReturnsThePageToLoggedOut() throws Exception {
        signIn("logout");
        mineTab();
        main.findViewById(R.id.msg_rel10).performClick();
        confirmDialog();
        assertEquals("请先登录", text(R.id.msg_text1));
        assertEquals(View.GONE, main.findViewById(R.id.msg_edit_img1).getVisibility());
        assertEquals("", new SpUtils().getString("token_hr", ""));
    }

    @Test
    public void accountDeletionFromTheEditorReturnsThePageToLoggedOut() throws Exception {
        String token = signIn("delete");
        mineTab();
        main.findViewById(R.id.msg_tet3).performClick();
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
        String[] codes = {"yonghu70", "xieyi70", "yingyong70"};
        int[] rows = {R.id.msg_rel12, R.id.msg_rel14, R.id.msg_rel15};
        for (int i = 0; i < rows.length; i++) {
            main.findViewById(rows[i]).performClick();
            Intent web = shadowOf(main).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
            assertTrue(web.getStringExtra("url").endsWith("code=" + codes[i]));
        }
        main.findViewById(R.id.msg_rel13).performClick();
        assertEquals(Conver4KFActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.msg_rel8).performClick();
        assertEquals(RecycleBinActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
