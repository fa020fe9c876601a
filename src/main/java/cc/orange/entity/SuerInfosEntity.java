/*
 * Models a JSON reply parsed with Gson: an integer code, a message and a nested Data object of
 * user details. The @SerializedName annotations give the JSON keys. Gson writes the fields
 * directly, so keys missing from the JSON leave numeric fields at 0 and object fields at null.
 * Params is an empty nested class, so the contents of the params object are dropped during
 * parsing.
 */
package cc.orange.entity;

import com.google.gson.annotations.SerializedName;

public class SuerInfosEntity {
    /**
     * An int, so a missing code reads as 0; callers cannot tell a missing code from one sent as 0.
     */
    @SerializedName("code")
    private int code;
    /**
     * Null when the key is absent or null in the JSON, so check it before reading any Data field.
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

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Gson builds this through its implicit no-argument constructor and then sets its fields by
     * name.
     */
    public static class Data {
        @SerializedName("address")
        private String address;
        /**
         * Declared as String, so Gson's String adapter also accepts a JSON number here and keeps
         * its text.
         */
        @SerializedName("age")
        private String age;
        @SerializedName("autograph")
        private String autograph;
        @SerializedName("createBy")
        private String createBy;
        @SerializedName("createTime")
        private String createTime;
        /**
         * dele is a String while isDeleted below is an int. Each maps its own JSON key, and
         * neither is derived from the other.
         */
        @SerializedName("dele")
        private String dele;
        /**
         * fsNum, gold, gzNum, level and lfNum are ints: a fractional or non-numeric JSON value
         * makes parsing fail, and an absent key gives 0.
         */
        @SerializedName("fsNum")
        private int fsNum;
        @SerializedName("gold")
        private int gold;
        @SerializedName("gzNum")
        private int gzNum;
        @SerializedName("headPhoto")
        private String headPhoto;
        /**
         * An int id; a JSON value larger than the int range makes parsing fail rather than wrap
         * around.
         */
        @SerializedName("id")
        private int id;
        @SerializedName("isDeleted")
        private int isDeleted;
        /**
         * isTeenagers, isVip and newsRemind are Strings, not booleans, so callers compare the
         * text.
         */
        @SerializedName("isTeenagers")
        private String isTeenagers;
        @SerializedName("isVip")
        private String isVip;
        @SerializedName("level")
        private int level;
        @SerializedName("lfNum")
        private int lfNum;
        @SerializedName("name")
        private String name;
        @SerializedName("newsRemind")
        private String newsRemind;
        @SerializedName("number")
        private String number;
        @SerializedName("openId")
        private String openId;
        /**
         * Always an empty object once parsed, because Params declares no fields; any keys inside
         * are ignored.
         */
        @SerializedName("params")
        private Params params;
        @SerializedName("passWord")
        private String passWord;
        @SerializedName("remark")
        private String remark;
        @SerializedName("remarkName")
        private String remarkName;
        @SerializedName("searchValue")
        private String searchValue;
        /**
         * Two keys carry sex: sex is parsed as an int, and sexs as a String. They are read
         * separately, and nothing keeps them consistent.
         */
        @SerializedName("sex")
        private int sex;
        @SerializedName("sexs")
        private String sexs;
        @SerializedName("spareStatus")
        private String spareStatus;
        @SerializedName("status")
        private String status;
        @SerializedName("updateBy")
        private String updateBy;
        @SerializedName("updateTime")
        private String updateTime;
        @SerializedName("userName")
        private String userName;
        /**
         * A double, so both integral and fractional JSON numbers parse; convert it explicitly if
         * an integer is needed.
         */
        @SerializedName("userNum")
        private double userNum;
        @SerializedName("userType")
        private String userType;
        /**
         * versionCode is an int while versionName is a String; both are filled only if the reply
         * includes them.
         */
        @SerializedName("versionCode")
        private int versionCode;
        @SerializedName("versionName")
        private String versionName;
        @SerializedName("vipEndTime")
        private String vipEndTime;

        /**
         * The getters return the stored references as they are, so String fields may be null.
         */
        public String getAddress() {
            return address;
        }

        public String getAge() {
            return age;
        }

        public String getAutograph() {
            return autograph;
        }

        public String getCreateBy() {
            return createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDele() {
            return dele;
        }

        public int getFsNum() {
            return fsNum;
        }

        public int getGold() {
            return gold;
        }

        public int getGzNum() {
            return gzNum;
        }

        public String getHeadPhoto() {
            return headPhoto;
        }

        public int getId() {
            return id;
        }

        public int getIsDeleted() {
            return isDeleted;
        }

        public String getIsTeenagers() {
            return isTeenagers;
        }

        public String getIsVip() {
            return isVip;
        }

        public int getLevel() {
            return level;
        }

        public int getLfNum() {
            return lfNum;
        }

        public String getName() {
            return name;
        }

        public String getNewsRemind() {
            return newsRemind;
        }

        public String getNumber() {
            return number;
        }

        public String getOpenId() {
            return openId;
        }

        public Params getParams() {
            return params;
        }

        public String getPassWord() {
            return passWord;
        }

        public String getRemark() {
            return remark;
        }

        public String getRemarkName() {
            return remarkName;
        }

        public String getSearchValue() {
            return searchValue;
        }

        public int getSex() {
            return sex;
        }

        public String getSexs() {
            return sexs;
        }

        public String getSpareStatus() {
            return spareStatus;
        }

        public String getStatus() {
            return status;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getUserName() {
            return userName;
        }

        public double getUserNum() {
            return userNum;
        }

        public String getUserType() {
            return userType;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getVipEndTime() {
            return vipEndTime;
        }

        /**
         * The setters assign without checks and accept null. Gson does not call them, because it
         * writes the fields directly.
         */
        public void setAddress(String address) {
            this.address = address;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public void setAutograph(String autograph) {
            this.autograph = autograph;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDele(String dele) {
            this.dele = dele;
        }

        public void setFsNum(int fsNum) {
            this.fsNum = fsNum;
        }

        public void setGold(int gold) {
            this.gold = gold;
        }

        public void setGzNum(int gzNum) {
            this.gzNum = gzNum;
        }

        public void setHeadPhoto(String headPhoto) {
            this.headPhoto = headPhoto;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsDeleted(int isDeleted) {
            this.isDeleted = isDeleted;
        }

        public void setIsTeenagers(String isTeenagers) {
            this.isTeenagers = isTeenagers;
        }

        public void setIsVip(String isVip) {
            this.isVip = isVip;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setLfNum(int lfNum) {
            this.lfNum = lfNum;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNewsRemind(String newsRemind) {
            this.newsRemind = newsRemind;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public void setParams(Params params) {
            this.params = params;
        }

        public void setPassWord(String passWord) {
            this.passWord = passWord;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setRemarkName(String remarkName) {
            this.remarkName = remarkName;
        }

        public void setSearchValue(String searchValue) {
            this.searchValue = searchValue;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setSexs(String sexs) {
            this.sexs = sexs;
        }

        public void setSpareStatus(String spareStatus) {
            this.spareStatus = spareStatus;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserNum(double userNum) {
            this.userNum = userNum;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public void setVipEndTime(String vipEndTime) {
            this.vipEndTime = vipEndTime;
        }


        /**
         * Having no fields, it can stand for any JSON object without failing, but it keeps none of
         * the values.
         */
        public static class Params {
        }
    }
}
