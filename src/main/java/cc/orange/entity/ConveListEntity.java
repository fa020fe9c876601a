/*
 * Holds the server's reply for one conversation: an envelope code and msg, and a Data record with
 * the message rows plus the other user's name and photo. Gson fills every field through its
 * SerializedName key. Lists.id is the only field with a setter, so every other value stays as
 * parsed.
 */
package cc.orange.entity;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The messages with one user, newest first, with that user's name and photo.
 */
public class ConveListEntity {
    /**
     * Gson matches the key strings, not the field names, so a field can be renamed safely but
     * changing a key string stops that value from being read.
     */
    @SerializedName("code")
    private int code;
    @SerializedName("data")
    private Data data;
    @SerializedName("msg")
    private String msg;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class Data {
        /**
         * Left null when the reply has no list key, because Gson does not put an empty list in
         * place of a missing one.
         */
        @SerializedName("list")
        private List<Lists> list;
        @SerializedName("name")
        private String name;
        @SerializedName("photo")
        private String photo;

        public List<Lists> getList() {
            return list;
        }

        public String getName() {
            return name;
        }

        public String getPhoto() {
            return photo;
        }

        /**
         * One message; informationType "0" is text, "1" an image address.
         */
        public static class Lists {
            @SerializedName("id")
            private int id;
            @SerializedName("sendUserId")
            private int sendUserId;
            @SerializedName("womanId")
            private int womanId;
            @SerializedName("chat")
            private String chat;
            /**
             * Kept as a String, so compare it with "0" or "1" using equals, not as a number.
             */
            @SerializedName("informationType")
            private String informationType;
            @SerializedName("createTime")
            private String createTime;

            public int getId() {
                return id;
            }

            public int getSendUserId() {
                return sendUserId;
            }

            public int getWomanId() {
                return womanId;
            }

            public String getChat() {
                return chat;
            }

            public String getInformationType() {
                return informationType;
            }

            public String getCreateTime() {
                return createTime;
            }

            /**
             * A row's id can be changed after parsing, while its sender, text, type and time stay
             * as the server sent them.
             */
            public void setId(int id) {
                this.id = id;
            }
        }
    }
}
