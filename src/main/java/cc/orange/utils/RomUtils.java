/*
 * Sorts the device into a ROM type by its manufacturer name, and tells whether the platform's dark
 * status-bar text flag exists.
 */
package cc.orange.utils;

import android.os.Build;

/**
 * 系统 ROM 类型：1 小米(MIUI)，2 魅族(Flyme)，3 其他(原生标志位)
 */
public class RomUtils {

    public static int getRomType() {
        // A null manufacturer becomes empty and so yields 3; lower-casing makes the substring
        // match case-insensitive.
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        if (manufacturer.contains("xiaomi")) {
            return 1;
        }
        if (manufacturer.contains("meizu")) {
            return 2;
        }
        return 3;
    }

    /**
     * 状态栏深色字体的原生标志位从 6.0 起可用
     */
    public static boolean isDarkModeSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
