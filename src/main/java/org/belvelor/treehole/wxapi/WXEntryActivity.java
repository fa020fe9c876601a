/*
 * Completes a WeChat sign-in. The activity hands its launching intent to the WeChat SDK, which
 * calls back onResp. A successful auth code is exchanged over HTTP for an access token and openid,
 * which are then used to fetch the user's profile. The parsed profile is posted on the default
 * EventBus before the activity closes. A non-OK result or a failed request also finishes the
 * activity.
 */
package org.belvelor.treehole.wxapi;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import cc.orange.entity.WxInfoEntity;
import cc.orange.entity.WxTokenEntity;
import cc.orange.utils.MessageUtils;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import org.belvelor.treehole.R;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    /** WeChat's sign-in host; the system property wechat.api.url points it at a stand-in. */
    private static final String WX_API = System.getProperty("wechat.api.url", "https://api.weixin.qq.com");

    private IWXAPI api;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxentry);
        // Must run before handleIntent, which needs this API instance to deliver the result.
        api = WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID",true);
        // Passing this makes the SDK route the result to onReq or onResp.
        api.handleIntent(this.getIntent(),this);
        Log.v("---->","asds1");
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        Log.v("---->222",resp.errCode+"");
        // Only success reaches the token exchange; any other code, such as a cancel or denial,
        // closes the activity at once.
        if(resp.errCode==BaseResp.ErrCode.ERR_OK){
            // The cast assumes the response came from a SendAuth request.
            String code = ((SendAuth.Resp)resp).code;
            Log.v("---->333",(code != null)+"");
            requestAccessToken(code);
        }else{
            finish();
        }
    }
    /**
     * 获取openid accessToken值用于后期操作
     * @param code 请求码
     */
    private void requestAccessToken(String code){
        // The code from the SDK is sent together with the app id and secret, and the grant type
        // tells the endpoint which exchange this is.
        String url = WX_API + "/sns/oauth2/access_token?" +
                "appid="+ "YOUR_WECHAT_APP_ID"+
                "&secret="+"YOUR_WECHAT_APP_SECRET" +
                "&code="+code+
                "&grant_type=authorization_code";

        RequestParams request = new RequestParams(url);
        // The request runs asynchronously, so onResp returns before the token arrives; the chain
        // continues in onSuccess.
        x.http().get(request,new Callback.CommonCallback<String>() {
            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String response) {
                Log.v("---->access_token1-",(response != null)+"");
                WxTokenEntity accessTokenInfo = new com.google.gson.Gson().fromJson(response,WxTokenEntity.class);
                // The token and openid from this reply feed the second request, so the profile is
                // fetched only after a successful exchange.
                requestUserInfo(accessTokenInfo.getAccessToken(),accessTokenInfo.getOpenid());
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                MessageUtils.showToast("获取token失败");
                Log.v("---->444",throwable.toString()+"");
                finish();
            }

            @Override
            public void onCancelled(Callback.CancelledException cancelledException) {
                Log.v("---->555",cancelledException.toString()+"");
            }
        });

    }

    private void requestUserInfo(String accessToken,String openid){
        // Built from the openid and access token parsed in the token step.
        String url = WX_API + "/sns/userinfo?" +
                "openid="+ openid+"&" +
                "access_token="+accessToken;

        RequestParams request = new RequestParams(url);
        x.http().get(request,new Callback.CommonCallback<String> (){
            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String response) {
                Log.v("---->ac_userinfos-",response+"");
                WxInfoEntity wxInfo = new com.google.gson.Gson().fromJson(response,WxInfoEntity.class);
                // Any subscriber to WxInfoEntity on the default bus receives the profile, because
                // the activity itself keeps no copy; finishing comes only after the post.
                EventBus.getDefault().post(wxInfo);
                finish();
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                MessageUtils.showToast("获取用户信息失败");
                finish();
            }

            @Override
            public void onCancelled(Callback.CancelledException cancelledException) {

            }
        });
    }
}
