package cc.orange.entity;

/**
 * Event: the user has logged in (true) or out (false).
 */
public class IsLoginsEntity {
    private boolean logins;

    public IsLoginsEntity(boolean logins) {
        this.logins = logins;
    }

    public boolean isLogins() {
        return logins;
    }
}
