// Stand-in for the statistics SDK's registration record (com.stats.sdk), which no registry serves.
package com.stats.sdk;

public class RegisterInfo {

    private String name;
    private LoginType loginType;
    private Gender gender;

    public static RegisterInfo create() {
        return new RegisterInfo();
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLoginType(LoginType loginType) {
        this.loginType = loginType;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    @Override
    public String toString() {
        return "RegisterInfo{name=" + name + ", loginType=" + loginType + ", gender=" + gender + "}";
    }
}
