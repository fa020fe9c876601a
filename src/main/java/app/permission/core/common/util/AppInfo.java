/*
 * Package name from AppContext's context, which must already be set.
 */
package app.permission.core.common.util;

import app.common.AppContext;

public class AppInfo {

    /**
     * 应用包名
     */
    public static String getPackageName() {
        return AppContext.getContext().getPackageName();
    }
}
