/*
 * Replays the reply WeChat sends after a user agrees to sign in, delivers it to WXEntryActivity
 * and checks that a login follows. The test waits for the success toast, then checks that the
 * entry screen is closing and that the openid, name and login flag were stored in preferences.
 */
package org.belvelor.treehole.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.permission.SpUtils;
import cc.orange.BackendTest;
import cc.orange.mainView.LoginActivity;

public class WXEntryActivityTest extends BackendTest {

    /** The intent WeChat sends back after the user agrees: the auth result with its sender checksum. */
    private static Intent weChatResult(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        // An errCode of 0 marks the auth as granted, so the activity takes the success path.
        resp.errCode = 0;
        resp.code = code;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp", sender = "com.tencent.mm";
        int sdkVersion = 0x28000000;
        return new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra(ConstantsAPI.SDK_VERSION, sdkVersion)
                .putExtra(ConstantsAPI.APP_PACKAGE, sender)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, sender))
                .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_SENDAUTH);
    }

    @Test
    public void weChatResultEndsInALogin() throws Exception {
        open(LoginActivity.class, new Intent());
        WXEntryActivity entry = open(WXEntryActivity.class, weChatResult("wx-code-1"));
        // Polls until the latest toast reads the login-success text. String.valueOf turns the
        // toast's CharSequence, or a missing toast, into a String that equals can compare.
        waitUntil(() -> "登录成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(entry.isFinishing());
        // The stored openid is "wx_" followed by the code, so code "wx-code-1" gives
        // "wx_wx-code-1".
        assertEquals("wx_wx-code-1", new SpUtils().getString("openid_hr", ""));
        assertEquals("微信用户", new SpUtils().getString("name_hr", ""));
        assertTrue(new SpUtils().getBoolean("isLogin_hr", false));
    }
}
