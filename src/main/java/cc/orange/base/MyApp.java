/*
 * Application object that installs multidex, publishes itself as a static instance, and
 * initialises AppContext and RetrofitClient at startup. It counts started activities through
 * lifecycle callbacks so isAppInForeground can report whether any activity is visible.
 */
package cc.orange.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.multidex.MultiDex;

import app.common.AppContext;
import cc.orange.http.RetrofitClient;

public class MyApp extends Application {
    public static MyApp instance;
    private int startedActivityCount = 0;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext so the secondary dex files are loaded before onCreate or
        // other code needs their classes.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this assignment runs.
        instance = this;
        AppContext.init(this, true);
        RetrofitClient.initRetrofit();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedActivityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivityCount--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static MyApp getInstance() {
        return instance;
    }

    /**
     * True while started minus stopped is positive: activities A and B started give 2, A stopped
     * gives 1, so the app still counts as in the foreground.
     */
    public boolean isAppInForeground() {
        return startedActivityCount > 0;
    }
}
