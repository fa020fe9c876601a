/*
 * The app key is simply the package name, read through AppInfo.
 */
package app.permission;

import app.permission.core.common.util.AppInfo;

public class AppConfig {

    /**
     * 后台用来识别本应用的 key：应用包名
     */
    public static String getAppKey() {
        return AppInfo.getPackageName();
    }
}
