/*
 * Drives LoginActivity under Robolectric and checks the outcome in toasts, view visibility,
 * SpUtils preferences and, through call, in what the server stored. Each test opens the screen,
 * clicks views by id and types into text fields. Validation toasts appear on the click itself and
 * are asserted at once. Toasts that follow a network reply arrive later, so they are polled with
 * toastIs or waitUntil.
 */
package cc.orange.mainView;

import static cc.orange.utils.LoginNotifyDialogTest.tapOpensAgreement;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import app.permission.SpUtils;
import cc.orange.BackendTest;
import cc.orange.R;
import cc.orange.entity.MsgLoginUI3Entity;
import cc.orange.http.RetrofitClient;
import cc.orange.utils.LinkSpan;

public class LoginActivityTest extends BackendTest {

    /**
     * Set by openLogin; tap, type and text all read it, so openLogin must run before any of them.
     */
    private LoginActivity login;

    private LoginActivity openLogin() {
        return login = open(LoginActivity.class, new Intent());
    }

    private void tap(int id) {
        login.findViewById(id).performClick();
    }

    private void type(int id, String text) {
        ((TextView) login.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) login.findViewById(id)).getText().toString();
    }

    private void toastIs(String text) throws InterruptedException {
        // String.valueOf turns a missing toast into the text "null" instead of throwing, so
        // polling can start before any toast exists.
        waitUntil(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void agreementToggleAndItsPrivacyLink() {
        openLogin();
        // login_img2_cicl toggles the agreement; once accepted, login_img1_cicl shows and
        // login_img3 hides.
        tap(R.id.login_img2_cicl);
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_img1_cicl).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.login_img3).getVisibility());
        Spanned agreement = (Spanned) ((TextView) login.findViewById(R.id.login_text1)).getText();
        // Spans come back in text order: index 1 is the privacy-policy link, as the title extra
        // confirms, and tapOpensAgreement then finds the user-service link by its visible text.
        LinkSpan[] links = agreement.getSpans(0, agreement.length(), LinkSpan.class);
        links[1].onClick(login.findViewById(R.id.login_text1));
        Intent web = shadowOf(login).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("隐私政策", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url").endsWith("code=yonghu70"));
        tapOpensAgreement(login, login.findViewById(R.id.login_text1), "《用户服务协议》", "服务协议");
    }

    @Test
    public void guestLoginNeedsTheAgreement() throws Exception {
        openLogin();
        // Guest login before the agreement is accepted is refused with a toast and stores no
        // token.
        tap(R.id.login_rel5);
        assertEquals("请先了解并同意用户协议", ShadowToast.getTextOfLatestToast());
        assertNull(new SpUtils().getString("token_hr", null));
        tap(R.id.login_img2_cicl);
        tap(R.id.login_rel5);
        toastIs("登录成功");
        assertTrue(new SpUtils().getBoolean("isLogin_hr", false));
        // A guest account gets a generated nickname starting with 测试, and the logins_rel_click1
        // block is hidden.
        assertTrue(text(R.id.login_edit3).startsWith("测试"));
        assertEquals(View.GONE, login.findViewById(R.id.logins_rel_click1).getVisibility());
    }

    @Test
    public void passwordLoginRefusalsAndTheAlreadyRegisteredDialog() throws Exception {
        // Setup creates the account over the API and reads its id, then has a second user send it
        // one chat. SpUtils is cleared afterwards so the app starts logged out.
        String account = call("app/user/userLogin", null, "{\"userName\":\"13800138000\",\"passWord\":\"secret\"}");
        String id = JsonParser.parseString(call("app/user/info", JsonParser.parseString(account).getAsJsonObject()
                .get("data").getAsString(), null)).getAsJsonObject().getAsJsonObject("data").get("id").getAsString();
        call("app/chat/save", signIn("writer"), "{\"womanId\":\"" + id + "\",\"chat\":\"hi\",\"type\":\"0\"}");
        new SpUtils().clear();
        // A bare FragmentActivity hosts HomeFragment so the test can see that a successful login
        // fills its chat list with the single chat saved above.
        FragmentActivity main = open(FragmentActivity.class, new Intent());
        HomeFragment chats = new HomeFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, chats).commitNow();
        openLogin();
        tap(R.id.login_txt9);
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_rel1).getVisibility());
        tap(R.id.login_img2_cicl);
        // Checks run in order: empty fields first, then the phone format ("12345" fails), and only
        // then the server.
        tap(R.id.login_txt8);
        assertEquals("请填写账号密码", ShadowToast.getTextOfLatestToast());
        type(R.id.login_edit1, "12345");
        type(R.id.login_edit2, "secret");
        tap(R.id.login_txt8);
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        type(R.id.login_edit1, "13800138000");
        tap(R.id.login_txt8);
        toastIs("登录成功");
        waitUntil(() -> ((RecyclerView) chats.getView().findViewById(R.id.home_recycler)).getAdapter().getItemCount() == 1);
        // Clearing preferences logs the app out again, so the wrong password reaches the server,
        // whose refusal opens the already-registered popup. Confirming that popup empties both
        // fields.
        new SpUtils().clear();
        type(R.id.login_edit2, "wrong");
        tap(R.id.login_txt8);
        toastIs("此账号已经被注册");
        Application app = RuntimeEnvironment.getApplication();
        PopupWindow dialog = shadowOf(app).getLatestPopupWindow();
        assertTrue(dialog.isShowing());
        dialog.getContentView().findViewById(R.id.exists_sure).performClick();
        assertEquals("", text(R.id.login_edit1));
        assertEquals("", text(R.id.login_edit2));
        assertNull(new SpUtils().getString("token_hr", null));
    }

    @Test
    public void profileSubmitRefusesMissingFieldsThenSaves() throws Exception {
        signIn("profile-" + System.nanoTime());
        openLogin();
        // Posting MsgLoginUI3Entity(true) switches to the profile page; its city field fills from
        // a lookup, and the city is also saved under url_addres.
        EventBus.getDefault().post(new MsgLoginUI3Entity(true));
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_rel6).getVisibility());
        waitUntil(() -> text(R.id.login_edit6).equals("杭州"));
        assertEquals("杭州", new SpUtils().getString("url_addres", ""));
        // Submit checks nickname, age and gender in that order, one toast per tap.
        tap(R.id.login_txt17);
        assertEquals("请填写昵称", ShadowToast.getTextOfLatestToast());
        type(R.id.login_edit3, "小橙");
        tap(R.id.login_txt17);
        assertEquals("请填写年龄", ShadowToast.getTextOfLatestToast());
        type(R.id.login_edit4, "20");
        tap(R.id.login_txt17);
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        // Picking gender through login_img1 marks login_img21 and stores avatar img_1. After
        // saving, url_sex is "1" and the activity finishes.
        tap(R.id.login_img1);
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_img21).getVisibility());
        assertEquals("img_1", new SpUtils().getString("url_hr", ""));
        tap(R.id.login_txt17);
        waitUntil(() -> login.isFinishing());
        assertEquals("1", new SpUtils().getString("url_sex", ""));
        String info = call("app/user/info", new SpUtils().getString("token_hr", ""), null);
        assertTrue(info, info.contains("\"address\":\"杭州\"") && info.contains("\"name\":\"小橙\""));
    }

    @Test
    public void cityLookupFallsBackToBeijingWhenTheServerIsUnreachable() throws Exception {
        openLogin();
        // Nothing listens on port 1 of the loopback address, so the lookup fails. initRetrofit
        // rebuilds the client so it reads the changed property. The last line restores the
        // property for later tests.
        System.setProperty("treehole.api.url", "http://127.0.0.1:1/");
        RetrofitClient.initRetrofit();
        tap(R.id.login_edit6);
        toastIs("定位失败，请重试");
        assertEquals("北京", text(R.id.login_edit6));
        assertEquals("北京", new SpUtils().getString("url_addres", ""));
        System.setProperty("treehole.api.url", backend.baseUrl());
    }
}
