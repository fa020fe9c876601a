/*
 * Reads and changes screen state: pixel size, orientation, rotation, lock state, status-bar
 * height, screen-off timeout and notch presence, plus bitmap captures of an activity's decor view.
 * Size, orientation, lock, status-bar and timeout helpers work through the context AppContext
 * holds, so AppContext.init must have run; captures also call the size helpers. Notch detection
 * uses the platform cutout API from Android P on and otherwise a per-manufacturer reflective or
 * feature check, with lookup failures turned into false.
 */
package app.permission;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import app.common.AppContext;

import java.lang.reflect.Method;

/**
 * 屏幕尺寸，方向获取方法
 * 全屏截图
 */
public class ScreenUtil {
    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight(){
        // Display.getMetrics reports the size for the current rotation and may leave out
        // always-visible system decorations, so width and height swap when the device turns.
        WindowManager wm = (WindowManager)AppContext.getContext().getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics outMetrics = new DisplayMetrics();

        wm.getDefaultDisplay().getMetrics(outMetrics);

        return outMetrics.heightPixels;
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(){
        // Same metrics source as getScreenHeight.
        WindowManager wm = (WindowManager)AppContext.getContext().getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics outMetrics = new DisplayMetrics();

        wm.getDefaultDisplay().getMetrics(outMetrics);

        return outMetrics.widthPixels;
    }

    /**
     * Captures the decor view's drawing cache and crops off the top status-bar strip, taking the
     * visible frame's top as its height: on a 1080x2160 screen with top 72 the result is
     * 1080x2088.
     */
    public static Bitmap captureWithoutStatusBar(Activity activity) {

        View view = activity.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);

        view.buildDrawingCache();

        Bitmap bmp = view.getDrawingCache();

        Rect frame = new Rect();

        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);

        int statusBarHeight = frame.top;

        Bitmap bitmap = Bitmap.createBitmap(bmp, 0, statusBarHeight,
                getScreenWidth(),getScreenHeight() - statusBarHeight);

          view.destroyDrawingCache();

        return bitmap;
    }

    /**
     * Looks up the framework's internal status_bar_height dimen id by reflection and resolves it
     * to pixels through the app's resources; any failure prints the trace and leaves -1.
     */
    public static int getStatusBarHeight() {
        int statusBarHeight = -1;
        try {
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height")
                    .get(object).toString());
            statusBarHeight = AppContext.getContext().getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }


    public static boolean isLandscape() {
        return AppContext.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isPortrait() {
        return AppContext.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * True while the keyguard restricts input, that is while the lock screen is showing.
     */
    public static boolean isScreenLocked() {
        KeyguardManager keyguardManager = (KeyguardManager) AppContext.getContext().getSystemService(Context.KEYGUARD_SERVICE);
        return keyguardManager.inKeyguardRestrictedInputMode();
    }

    /**
     * 小米刘海
     */
    private static boolean hasMiuiNotch(Activity activity){
        boolean ret = false;
        try {
            Class clazz = Class.forName("android.os.SystemProperties");
            Method method = clazz.getMethod("getInt", String.class, int.class);
            // Reads the system property ro.miui.notch through reflection on
            // SystemProperties.getInt with default 0; only 1 counts as a notch, and any reflection
            // error leaves false.
            ret = ((int) method.invoke(clazz, "ro.miui.notch", 0)==1);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static void setLandscape(Activity activity) {

        // Fixes the orientation; the platform may recreate the activity when the configuration
        // changes.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

    }

    public static void setPortrait(Activity activity) {

        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * 判断手机是否挂刘海
     * @return true 刘海
     */
    public static boolean hasNotch(Activity activity){

        //判断版本号
        if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.P){
            // Root insets are null until the decor view is attached, which gives false here; after
            // that a non-null cutout means a notch.
            WindowInsets windowInsets = activity.getWindow().getDecorView().getRootWindowInsets();
            if(windowInsets == null) return false;


            // 判断 刘海的属性 是否有内容,  如果不为 null说明  刘海存在.
            return windowInsets.getDisplayCutout() != null;
        }


        // Before Android P, picks a check by manufacturer name compared ignoring case; an empty or
        // unlisted name gives false.
        String manufacturer = Build.MANUFACTURER;
        if(manufacturer.isEmpty()){
            return false;

        }else if("HUAWEI".equalsIgnoreCase(manufacturer)){
            return hasHuaweiNotch(activity);

        }else if("xiaomi".equalsIgnoreCase(manufacturer)){
            return hasMiuiNotch(activity);

        }else if("oppo".equalsIgnoreCase(manufacturer)){
            return hasOppoNotch(activity);

        }else if("vivo".equalsIgnoreCase(manufacturer)){
            return hasVivoNotch(activity);
        }else{//其他
            return false;
        }
    }


    //OPPO是否有凹槽
    private static boolean hasOppoNotch(Activity activity) {
        // OPPO exposes the notch as a package-manager system feature.
        return activity.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    //Vivo是否有凹槽
    private static boolean hasVivoNotch(Activity activity) {
        boolean ret = false;
        try {
            // Calls FtFeature.isFeatureSupport by reflection with the flag value given here; a
            // missing class or method prints the trace and leaves false.
            Class clazz = Class.forName("android.util.FtFeature");
            Method method = clazz.getMethod("isFeatureSupport", int.class);
            ret = (boolean) method.invoke(clazz, 0x00000020);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    //华为是否有刘海
    private static boolean hasHuaweiNotch(Activity activity){

        try {
            // Loads HwNotchSizeUtil through the activity's class loader; every exception,
            // including a missing class or method, gives false.
            Class<?> cls = activity.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = cls.getMethod("hasNotchInScreen");
            return (boolean) get.invoke(cls);
        } catch (ClassNotFoundException e) {
            return false;
        } catch (NoSuchMethodException e) {
            return false;
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * 手机旋转角度
     */
    public static int getDisplayRotation(Activity activity) {
        // Maps the Surface rotation constant to degrees; an unknown value falls to 0.
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()){
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            case Surface.ROTATION_0:
            default:
                return 0;
        }
    }

    /**
     * 全屏截图
     */
    public static Bitmap captureFullScreen(Activity activity){
        // Same drawing-cache capture as captureWithoutStatusBar, but kept from the top-left corner
        // at full screen size, status bar included.
        View view = activity.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);

        view.buildDrawingCache();

        Bitmap bmp = view.getDrawingCache();

        Bitmap bitmap = Bitmap.createBitmap(bmp,
                0, 0,
                getScreenWidth(),getScreenHeight() );

        view.destroyDrawingCache();

        return bitmap;
    }

    /**
     * 设置息屏时间
     */
    public static void setScreenOffTimeout(int time){

        // Writes the timeout in milliseconds; the platform requires the app to hold the
        // WRITE_SETTINGS grant, otherwise this throws a SecurityException.
        android.provider.Settings.System.putInt(AppContext.getContext().getContentResolver(),Settings.System .SCREEN_OFF_TIMEOUT,time);

    }

    /**
     * 获取息屏时间
     */
    public static int getScreenOffTimeout(){
        int time ;
        try {
            time = android.provider.Settings.System.getInt(AppContext.getContext().getContentResolver(),
                    Settings.System .SCREEN_OFF_TIMEOUT);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            // A missing setting yields -123 instead of an exception.
            time = -123;
        }
        return time;
    }




}
