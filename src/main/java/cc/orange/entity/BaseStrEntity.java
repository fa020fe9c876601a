package cc.orange.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A reply whose data is one string: the address of an uploaded file.
 */
public class BaseStrEntity {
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
