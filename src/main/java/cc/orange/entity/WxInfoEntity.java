/*
 * Holds a WeChat user profile parsed by Gson. It maps WeChat's lowercase keys, such as headimgurl,
 * to fields and keeps sex as an int.
 */
package cc.orange.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A WeChat user's profile.
 */
public class WxInfoEntity {
    @SerializedName("openid")
    private String openid;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("sex")
    private int sex;
    @SerializedName("headimgurl")
    private String headimgurl;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
