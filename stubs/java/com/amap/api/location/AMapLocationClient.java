// Stand-in for the AMap location SDK (com.amap.api.location), which no registry serves. There is no location
// engine behind it: each start reports, on the main thread, what a device without a fix reports, an error.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AMapLocationClient {

    /** error code of a start that got no fix */
    public static final int ERROR_NO_FIX = 12;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option;
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onLocationChanged(new AMapLocation(ERROR_NO_FIX, "no location fix"));
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public static void updatePrivacyShow(Context context, boolean shown, boolean contains) {
        Log.i("AMapLocationClient", "privacy shown " + shown + ", contains " + contains);
    }

    public static void updatePrivacyAgree(Context context, boolean agreed) {
        Log.i("AMapLocationClient", "privacy agreed " + agreed);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        handler.post(report);
    }

    public void stopLocation() {
        handler.removeCallbacks(report);
    }
}
