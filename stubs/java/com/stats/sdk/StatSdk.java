// Stand-in for the registration statistics SDK (com.stats.sdk), which no registry serves: it only logs what it is given.
package com.stats.sdk;

import android.util.Log;

public class StatSdk {

    public static void onRegister(String userId, RegisterInfo info) {
        Log.i("StatSdk", "onRegister " + userId + " " + info);
    }
}
