/*
 * Holds one shared WeChat API handle: register creates it and stores the context, and
 * sendAuthRequest uses both to ask the WeChat app for a user-info login. register must run first,
 * since sendAuthRequest only checks appContext before calling api.
 */
package cc.orange.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatLogin {
    public static IWXAPI api;
    public static Context appContext;
    public static void register(Context context, final String appId) {
        appContext = context;
        api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
        // Registers the app id again whenever this broadcast, sent by WeChat, arrives. The receiver
        // is never unregistered.
        ContextCompat.registerReceiver(context, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                api.registerApp(appId);
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"), ContextCompat.RECEIVER_EXPORTED);
    }

    public static void sendAuthRequest() {
        // Shows a toast and sends nothing when register has not run or the WeChat app is not
        // installed.
        if (appContext == null) {
            MessageUtils.showToast("未初始化");
            return;
        }
        if (!api.isWXAppInstalled()) {
            MessageUtils.showToast("未安装微信客户端");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        // The scope asks for user profile access; the fixed state string is returned with the
        // authorization response.
        req.scope =  "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);
    }
}
