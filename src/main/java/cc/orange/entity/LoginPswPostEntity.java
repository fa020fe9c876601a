package cc.orange.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of an account and password login.
 */
public class LoginPswPostEntity {
    @SerializedName("userName")
    private String userName;
    @SerializedName("passWord")
    private String passWord;

    public LoginPswPostEntity(String userName, String passWord) {
        this.userName = userName;
        this.passWord = passWord;
    }
}
