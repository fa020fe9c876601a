package com.xuexiang.xupdate;

import android.content.Context;

/**
 * Stand-in for XUpdate's entry point (the library is not served by a registry). Only what MainActivity calls:
 * a builder for a download-only update manager.
 */
public class XUpdate {

    public static UpdateManager.Builder newBuild(Context context) {
        return new UpdateManager.Builder(context);
    }
}
