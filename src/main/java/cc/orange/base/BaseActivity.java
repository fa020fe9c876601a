/*
 * Base screen for the app's activities: it locks portrait orientation, removes restored fragments
 * in onCreate, forwards activity results to fragments, pins the font scale to the default in
 * getResources, and styles the status and navigation bars. initStatusBar runs from
 * onAttachedToWindow, once root window insets exist. It and the two bar-style methods cache the
 * display cutout that getStatusBarHeight checks. One loading dialog is built lazily by showLoading
 * or showLoadingWithText and closed by dismissLoading, either directly or through a single timer
 * on timerHandler, which onDestroy clears first.
 */
package cc.orange.base;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.DisplayCutout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cc.orange.R;
import cc.orange.utils.MessageUtils;
import cc.orange.utils.StatusBarUtil;

import app.permission.SpUtils;

import java.util.List;

/**
 * 基础页面
 */

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Cutout read from the root window insets on API 28 and up. It stays null until initStatusBar
     * or a bar-style method runs with insets attached, and getStatusBarHeight returns 0 while it
     * is null.
     */
    private DisplayCutout displayCutout = null;
    private Toast toast;
    private AlertDialog loadingDialog;
    private ImageView loadingImage;
    private TextView loadingText;
    private AnimationDrawable loadingAnimation;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the activity. It holds only the auto-dismiss timer, which lets
     * removeCallbacksAndMessages(null) clear everything on it.
     */
    private final Handler timerHandler = new Handler();
    private BroadcastReceiver logoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };

    private long lastClickTime; // 上次点击的时间

    private void registerLogoutReceiver() {
        IntentFilter intentFilter = new IntentFilter("com.rong.im.action.logout");
        this.registerReceiver(logoutReceiver, intentFilter);
    }

    private void unregisterLogoutReceiver() {
        this.unregisterReceiver(logoutReceiver);
    }

    /**
     * On API 23 and up, mode 1 picks black_80 and any other mode picks white, then
     * setStatusBarDarkMode is called with true, false. On API 28 and up it first caches the cutout
     * and lets the window extend into the short-edge cutout area. Below API 23 the mode is ignored
     * and the bar is set to black.
     */
    public void setStatusBarLightStyle(final int mode) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.P) {
            try {
                WindowInsets rootWindowInsets = getWindow().getDecorView().getRootWindowInsets();
                if (rootWindowInsets != null) {
                    displayCutout = rootWindowInsets.getDisplayCutout();
                }
            } catch (Exception e) {
            }
            //布局全屏在刘海屏区域
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
            StatusBarUtil.setStatusBarColor(this, mode == 1 ? R.color.black_80 : R.color.white);
            StatusBarUtil.setStatusBarDarkMode(this, true, false);
        } else if (sdkInt >= Build.VERSION_CODES.M) {
            StatusBarUtil.setStatusBarColor(this, mode == 1 ? R.color.black_80 : R.color.white);
            StatusBarUtil.setStatusBarDarkMode(this, true, false);
        } else {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.black));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Same branching as setStatusBarLightStyle, but with a fixed black_0e colour and false, false
     * for setStatusBarDarkMode; no branch reads mode.
     */
    public void setStatusBarDarkStyle(final int mode) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.P) {
            try {
                WindowInsets rootWindowInsets = getWindow().getDecorView().getRootWindowInsets();
                if (rootWindowInsets != null) {
                    displayCutout = rootWindowInsets.getDisplayCutout();
                }
            } catch (Exception e) {
            }
            //布局全屏在刘海屏区域
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
            StatusBarUtil.setStatusBarColor(this, R.color.black_0e);
            StatusBarUtil.setStatusBarDarkMode(this, false, false);
        } else if (sdkInt >= Build.VERSION_CODES.M) {
            StatusBarUtil.setStatusBarColor(this, R.color.black_0e);
            StatusBarUtil.setStatusBarDarkMode(this, false, false);
        } else {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.black_0e));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 重写该方法，禁止系统字体大小修改影响app布局
     *
     * @return Resources
     */
    @Override
    public Resources getResources() {
        // Called for every resource lookup, including the getColor calls in this class, so the
        // font scale is reset before any value is read. Example: with a system font scale of 1.3
        // the configuration is replaced by defaults, making fontScale 1.0 so sp-based text renders
        // at its designed size.
        Resources res = super.getResources();
        //禁止系统字体大小修改影响app布局
        if (res.getConfiguration().fontScale != 1f) {//非默认值
            Configuration newConfig = new Configuration();
            // setToDefaults resets every field of the new configuration, not only fontScale, and
            // updateConfiguration applies it to this Resources object in place.
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    public boolean moveTaskToBack(boolean nonRoot) {
        // Ignores nonRoot and always passes true, so the task moves back even when this activity
        // is not its root.
        return super.moveTaskToBack(true);
    }

    /**
     * 把结果转发给当前所有的 Fragment
     *
     * @param requestCode requestCode
     * @param resultCode  resultCode
     * @param data        data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only fragments of this activity's own manager get the call, not their child fragments;
        // an empty list skips the loop.
        if (getSupportFragmentManager().getFragments() != null && getSupportFragmentManager().getFragments().size() > 0) {
            for (Fragment f : getSupportFragmentManager().getFragments()) {
                f.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        // Root insets exist only once the view is attached to a window, so initStatusBar can read
        // the cutout here but not in onCreate.
        super.onAttachedToWindow();
        initStatusBar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Runs after super.onCreate, which restores fragments from savedInstanceState; removing
        // them leaves subclasses to add fresh instances instead of restored copies.
        removeFragments();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(Color.parseColor("#111111"));
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is removed first so a pending dismiss cannot run after the activity is gone.
        // The open dialog is then closed so its window does not outlive the activity.
        timerHandler.removeCallbacksAndMessages(null);
        dismissLoading();
        super.onDestroy();
    }

    /**
     * Does nothing when the dialog was never built or is already hidden; otherwise it stops the
     * frame animation, then dismisses. The dialog object is kept for the next show call.
     */
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            if (loadingAnimation != null) {
                loadingAnimation.stop();
            }
            loadingDialog.dismiss();
        }
    }

    public void cancelToast() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    /**
     * Removes every fragment the support manager holds in one transaction. It returns early on an
     * empty list, so no empty transaction is committed; the state-loss commit does not throw after
     * state has been saved.
     */
    public void removeFragments() {
        List<Fragment> list = getSupportFragmentManager().getFragments();
        if (list.size() == 0) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : list) {
            ft.remove(fragment);
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * Returns the system status_bar_height dimension in pixels only when a cutout was cached. With
     * no cutout, below API 28, before initStatusBar has run, or when the resource id lookup gives
     * 0, it returns 0.
     */
    public int getStatusBarHeight() {
        Context context = getApplicationContext();
        if (displayCutout != null) {
            int statusBarId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (statusBarId > 0) {
                return context.getResources().getDimensionPixelSize(statusBarId);
            }
        }
        return 0;
    }

    public String getToken() {
        SpUtils spUtils = new SpUtils();
        return spUtils.getString("token_hr", "");
    }

    /**
     * On API 23 and up it makes the status bar transparent and calls setStatusBarDarkMode with
     * false, true. On API 28 and up it also caches the cutout and lays the window out into the
     * short-edge cutout area. Below API 23 the bar is solid black.
     */
    public void initStatusBar() {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.P) {
            try {
                WindowInsets rootWindowInsets = getWindow().getDecorView().getRootWindowInsets();
                if (rootWindowInsets != null) {
                    displayCutout = rootWindowInsets.getDisplayCutout();
                }
            } catch (Exception e) {
            }
            //布局全屏在刘海屏区域
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
            StatusBarUtil.setTransparentStatusBar(this);
            StatusBarUtil.setStatusBarDarkMode(this, false, true);
        } else if (sdkInt >= Build.VERSION_CODES.M) {
            StatusBarUtil.setTransparentStatusBar(this);
            StatusBarUtil.setStatusBarDarkMode(this, false, true);
        } else {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.black));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public boolean isTranslucentEnabled() {
        return true;
    }

    /**
     * Any call within 500 ms of the last accepted call counts as a fast click. A rejected call
     * does not move lastClickTime: after a call accepted at 1000 ms, calls at 1300 and 1499 return
     * true, and a call at 1500 returns false and becomes the new reference. Because lastClickTime
     * starts at 0, the first call returns false.
     */
    public synchronized boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public void sendLogoutBroadcast() {
        Intent intent = new Intent("com.rong.im.action.logout");
        sendBroadcast(intent);
    }

    public void showToast(String str) {
        MessageUtils.showToast(str);
    }

    /**
     * The view and dialog are built on the first call with the given context and reused
     * afterwards, so the context of later calls is ignored. The dialog is cancelable with no
     * background dim. Each call restarts the animation and shows the dialog if it is hidden.
     */
    public void showLoading(Context context) {
        if (loadingDialog == null || loadingImage == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_loading_lootom, null, false);
            loadingImage = view.findViewById(R.id.iv_loading);
            loadingDialog = new AlertDialog.Builder(context, R.style.dialog_transparent).create();
            loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (loadingImage != null) {
                        loadingImage.clearAnimation();
                    }
                }
            });
            loadingDialog.setCancelable(true);
            loadingDialog.setView(view);
            loadingDialog.getWindow().setDimAmount(0f);
        }
        // The drawable of iv_loading in layout_loading_lootom must be an AnimationDrawable, or
        // this cast throws ClassCastException.
        loadingAnimation = (AnimationDrawable) loadingImage.getDrawable();
        loadingAnimation.start();
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        // Each call replaces the timer of an earlier show, so the last call's delay closes the dialog.
        timerHandler.removeCallbacksAndMessages(null);
        timerHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissLoading();
            }
        }, 5000);
    }

    public void showLoadingWithText(Context context, String text, boolean enable) {
        if (loadingDialog == null || loadingImage == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_loading_lootom, null, false);
            loadingImage = view.findViewById(R.id.iv_loading);
            loadingText = view.findViewById(R.id.iv_loading_text);
            loadingDialog = new AlertDialog.Builder(context, R.style.dialog_transparent).create();
            loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (loadingImage != null) {
                        loadingImage.clearAnimation();
                    }
                }
            });
            // The text and the image's visibility are set only in this building branch. A call
            // that finds the dialog already built keeps the view as it was first set up.
            if (!enable) {
                loadingImage.setVisibility(View.GONE);
            }
            loadingText.setText(text);
            loadingDialog.setCancelable(true);
            loadingDialog.setView(view);
            loadingDialog.getWindow().setDimAmount(0f);
        }
        loadingAnimation = (AnimationDrawable) loadingImage.getDrawable();
        loadingAnimation.start();
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        timerHandler.removeCallbacksAndMessages(null);
        // With enable true the image stays visible and the dialog closes after 10000 ms; with
        // false the image is hidden and it closes after 1200 ms. The animation starts in both
        // cases.
        timerHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissLoading();
            }
        }, enable == true ? 10000 : 1200);
    }

}
