/*
 * Gson maps the reply into three nested levels through the SerializedName keys. The top holds
 * code, msg and one Data object. Data holds the conversation list and totalNum, and each DataList
 * is one row. Every field has only a getter except unreadNum, which can be changed after parsing.
 */
package cc.orange.entity;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The user's conversations of one type, with the unread total over all of them.
 */
public class ChatListEntity {
    @SerializedName("code")
    private int code;
    /**
     * This is a single object rather than a list. It stays null when the key is absent, so
     * getDataList must not be reached through it unchecked.
     */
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
        @SerializedName("dataList")
        private List<DataList> dataList;
        /**
         * The server sends this total as is. Nothing here sums it from the rows in dataList.
         */
        @SerializedName("totalNum")
        private int totalNum;

        public List<DataList> getDataList() {
            return dataList;
        }

        public int getTotalNum() {
            return totalNum;
        }

        /**
         * One conversation: the other user (womanId), the newest message and how many are unread.
         */
        public static class DataList {
            @SerializedName("womanId")
            private int womanId;
            @SerializedName("name")
            private String name;
            /**
             * This key is separate from name, and both are kept exactly as sent.
             */
            @SerializedName("remarkName")
            private String remarkName;
            @SerializedName("spareStatus")
            private String spareStatus;
            @SerializedName("unreadNum")
            private int unreadNum;
            @SerializedName("headPhoto")
            private String headPhoto;
            @SerializedName("sex")
            private int sex;
            @SerializedName("chat")
            private String chat;
            @SerializedName("informationType")
            private String informationType;
            /**
             * This stays a raw string and is not parsed into a date here.
             */
            @SerializedName("createTime")
            private String createTime;

            public int getWomanId() {
                return womanId;
            }

            public String getName() {
                return name;
            }

            public String getRemarkName() {
                return remarkName;
            }

            public String getSpareStatus() {
                return spareStatus;
            }

            public int getUnreadNum() {
                return unreadNum;
            }

            public String getHeadPhoto() {
                return headPhoto;
            }

            public int getSex() {
                return sex;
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
             * This changes only this row, and totalNum is not recalculated. If a row goes from 3
             * to 0 while totalNum is 5, totalNum still reads 5 until a new reply is parsed.
             */
            public void setUnreadNum(int unreadNum) {
                this.unreadNum = unreadNum;
            }
        }
    }
}
