/*
 * Reads the screen height in pixels from the context's display metrics.
 */
package cc.orange.utils;

import android.content.Context;

public class ScreenUtils {

    /**
     * 屏幕高度（像素）
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
