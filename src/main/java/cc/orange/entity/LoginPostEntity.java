package cc.orange.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of a WeChat login: the field names are the JSON keys of the user's profile.
 */
public class LoginPostEntity {
    @SerializedName("openId")
    private String openId;
    @SerializedName("name")
    private String name;
    @SerializedName("sex")
    private String sex;
    @SerializedName("headPhoto")
    private String headPhoto;

    public LoginPostEntity(String openId, String name, String sex, String headPhoto) {
        this.openId = openId;
        this.name = name;
        this.sex = sex;
        this.headPhoto = headPhoto;
    }
}
