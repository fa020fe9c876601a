/*
 * Collects eleven optional String fields describing a user, with plain getters and setters. Every
 * field starts as null. The field names match the JSON keys of the same fields in
 * SuerInfosEntity.Data, but sex is a String here while Data.sex is an int. Copying one into the
 * other therefore needs a conversion.
 */
package cc.orange.entity;

public class UpdataUserPostEntity {

    /**
     * No constructor is declared, so every field stays null until its setter is called.
     */
    private String address;
    private String age;
    private String autograph;
    private String headPhoto;
    private String isTeenagers;
    private String name;
    private String newsRemind;
    private String passWord;
    /**
     * Unlike the int sex in SuerInfosEntity.Data, this is text, so a numeric value must be
     * converted, for example 1 becomes "1".
     */
    private String sex;
    private String spareStatus;
    private String userName;

    /**
     * Each getter returns the field as stored, which is null if its setter was never called.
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

    public String getHeadPhoto() {
        return headPhoto;
    }

    public String getIsTeenagers() {
        return isTeenagers;
    }

    public String getName() {
        return name;
    }

    public String getNewsRemind() {
        return newsRemind;
    }

    public String getPassWord() {
        return passWord;
    }

    public String getSex() {
        return sex;
    }

    public String getSpareStatus() {
        return spareStatus;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * The setters store the value without checks, and null is accepted.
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

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public void setIsTeenagers(String isTeenagers) {
        this.isTeenagers = isTeenagers;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewsRemind(String newsRemind) {
        this.newsRemind = newsRemind;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSpareStatus(String spareStatus) {
        this.spareStatus = spareStatus;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
