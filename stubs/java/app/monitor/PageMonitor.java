// Stand-in for the page/login analytics SDK (app.monitor), which no registry serves: it only logs what it is given.
package app.monitor;

import android.content.Context;
import android.util.Log;

public class PageMonitor {

    private static final String TAG = "PageMonitor";

    public static void pageStart(Context context, String page) {
        Log.i(TAG, "pageStart " + page);
    }

    public static void pageEnd(Context context, String page) {
        Log.i(TAG, "pageEnd " + page);
    }

    public static void login(String userId, UserInfo userInfo) {
        Log.i(TAG, "login " + userId + " " + userInfo);
    }
}
