package cc.orange.entity;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat's reply to an authorization code: the access token and the user's openid.
 */
public class WxTokenEntity {
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("openid")
    private String openid;

    public String getAccessToken() {
        return accessToken;
    }

    public String getOpenid() {
        return openid;
    }
}
