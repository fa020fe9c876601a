package cc.orange.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The reply to a login or profile update; data is the token to send with later calls.
 */
public class LoginsEntity {
    @SerializedName("code")
    private int code;
    @SerializedName("data")
    private String data;
    @SerializedName("msg")
    private String msg;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
