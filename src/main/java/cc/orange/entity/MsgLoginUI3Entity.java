package cc.orange.entity;

/**
 * Event: show the profile step of the login screen (true) or close it (false).
 */
public class MsgLoginUI3Entity {
    private boolean showUI3;

    public MsgLoginUI3Entity(boolean showUI3) {
        this.showUI3 = showUI3;
    }

    public boolean isShowUI3() {
        return showUI3;
    }
}
