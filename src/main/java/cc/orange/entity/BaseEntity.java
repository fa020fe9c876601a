package cc.orange.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A reply that carries only its code (0 = done) and message.
 */
public class BaseEntity {
    @SerializedName("code")
    private int code;
    @SerializedName("msg")
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
