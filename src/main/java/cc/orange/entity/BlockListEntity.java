/*
 * Gson fills this reply from JSON through the SerializedName keys: code and msg give the outcome,
 * and data holds one Data entry for each blocked user. Fields are read only through getters, and a
 * key missing from the JSON leaves ints at 0 and the list or strings null.
 */
package cc.orange.entity;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The users the caller has blocked.
 */
public class BlockListEntity {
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

    public static class Data {
        /**
         * This is parsed as an int, so a JSON value that is not an integer makes parsing fail.
         */
        @SerializedName("blockUserId")
        private int blockUserId;
        @SerializedName("name")
        private String name;
        @SerializedName("headPhoto")
        private String headPhoto;
        @SerializedName("sex")
        private int sex;
        @SerializedName("spareStatus")
        private String spareStatus;

        public int getBlockUserId() {
            return blockUserId;
        }

        public String getName() {
            return name;
        }

        public String getHeadPhoto() {
            return headPhoto;
        }

        public int getSex() {
            return sex;
        }

        public String getSpareStatus() {
            return spareStatus;
        }
    }
}
