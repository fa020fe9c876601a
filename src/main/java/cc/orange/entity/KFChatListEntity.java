/*
 * Holds the reply of the customer-service chat list: an envelope code and msg, and data as a flat
 * list of messages. Each Data row has text, a sender flag and a time. text and classify also have
 * setters, so a row can be filled in locally.
 */
package cc.orange.entity;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The user's messages with customer service.
 */
public class KFChatListEntity {
    @SerializedName("code")
    private int code;
    @SerializedName("data")
    private List<Data> data;
    @SerializedName("msg")
    private String msg;

    public int getCode() {
        return code;
    }

    public List<Data> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * One message; classify 0 is from the user, any other value from customer service.
     */
    public static class Data {
        @SerializedName("text")
        private String text;
        @SerializedName("classify")
        private int classify;
        /**
         * Kept as the string the server sends, and no date parsing happens here.
         */
        @SerializedName("createTime")
        private String createTime;

        public String getText() {
            return text;
        }

        public int getClassify() {
            return classify;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setClassify(int classify) {
            this.classify = classify;
        }
    }
}
