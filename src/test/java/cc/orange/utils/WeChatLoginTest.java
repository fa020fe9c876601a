/*
 * Registers the WeChat login helper with a test app id, then replaces its SDK object with a
 * dynamic proxy. The proxy logs each call and passes it on to the real SDK. A login request must
 * reach the SDK as a SendAuth request with the expected scope and state. The WeChat refresh
 * broadcast must make the helper hand the app id to the SDK again.
 */
package cc.orange.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {

    @Test
    public void authRequestGoesToTheSdk() {
        Application app = RuntimeEnvironment.getApplication();
        WeChatLogin.register(app, "wx_test_app");
        // The real SDK is kept so the proxy can forward every call it does not answer itself.
        IWXAPI sdk = WeChatLogin.api;
        List<Object> calls = new ArrayList<>();
        WeChatLogin.api = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    // Calls without arguments are logged by method name; all others are logged by
                    // their first argument.
                    calls.add(args == null ? method.getName() : args[0]);
                    // WeChat counts as installed here.
                    return method.getName().equals("isWXAppInstalled") ? true : method.invoke(sdk, args);
                });
        WeChatLogin.sendAuthRequest();
        // Index 1 is the second logged call; the first is expected to be the install check, logged
        // by name.
        SendAuth.Req req = (SendAuth.Req) calls.get(1);
        assertEquals("snsapi_userinfo", req.scope);
        assertEquals("wechat_sdk_demo_test", req.state);

        // After the broadcast and an idle, the third logged call must carry the app id as its
        // first argument.
        app.sendBroadcast(new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("wx_test_app", calls.get(2));
    }
}
