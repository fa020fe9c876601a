package app.permission;

import android.util.Log;

import app.common.AppContext;

/**
 * Debug log, written only when AppContext was initialised with debug on. A null message is
 * logged as "null".
 */
public class LogUtil {
    private static final String TAG = "LogUtil";

    public static void log(String msg) {
        if (AppContext.isDebug()) {
            Log.d(TAG, String.valueOf(msg));
        }
    }
}
