// Stand-in for the analytics SDK's user record (app.monitor), which no registry serves.
package app.monitor;

public class UserInfo {

    private String name;
    private Platform platform;
    private Gender gender;

    public static UserInfo create() {
        return new UserInfo();
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlatform(Platform platform) {
        this.platform = platform;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    @Override
    public String toString() {
        return "UserInfo{name=" + name + ", platform=" + platform + ", gender=" + gender + "}";
    }
}
