package app.permission.core.common.util;

import android.content.Context;
import android.content.pm.PackageManager;

import app.common.AppContext;

public class VersionUtils {

    /**
     * 应用版本名，读不到时为 ""
     */
    public static String getVersionName() {
        Context context = AppContext.getContext();
        try {
            // Flag 0 requests only basic package info. A package that declares no versionName
            // gives null, and that is also turned into "".
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
