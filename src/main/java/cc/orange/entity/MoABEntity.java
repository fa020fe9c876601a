/*
 * Holds the reply of the IP lookup: an envelope code and msg, and a Data record with the ip,
 * province and city strings as the server sends them.
 */
package cc.orange.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The place the server finds for the caller's IP address.
 */
public class MoABEntity {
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
        @SerializedName("ip")
        private String ip;
        @SerializedName("province")
        private String province;
        @SerializedName("city")
        private String city;

        public String getIp() {
            return ip;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        @Override
        public String toString() {
            // A null field prints as the text null inside its quotes, for example ip='null'.
            return "Data{ip='" + ip + "', province='" + province + "', city='" + city + "'}";
        }
    }
}
