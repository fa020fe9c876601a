/*
 * Static helpers for the status bar: make it transparent or tinted, switch its icons between dark
 * and light, and read its height. setStatusBarDarkMode and setWindowDarkMode choose a path by the
 * ROM type number from RomUtils: type 1 uses extra window flags reached by reflection, type 2 uses
 * the standard system UI flags above API 23 and a reflected LayoutParams field on API 23 itself,
 * and type 3 uses the standard flags. Both dark-mode methods do nothing below API 23. Reflection
 * failures are caught, leaving the window as it was before the failing step.
 */
package cc.orange.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtil {

    //设置状态栏透明
    public static void setTransparentStatusBar(Activity activity) {
        // From API 23 the app draws the bar itself in a transparent color and lays content out
        // beneath it; on API 19 to 22 the older translucent flag is used instead, and below API 19
        // nothing changes.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = activity.getWindow();
            //取消状态栏透明
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //添加Flag把状态栏设置为可绘制模式
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色为透明
            window.setStatusBarColor(Color.TRANSPARENT);
            //设置系统UI元素可见性
            window.getDecorView().setSystemUiVisibility(
                    /**布局内容会延伸到状态栏的区域。*/
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            /**保持布局稳定。*/
                            |View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * @param activity
     * @param color R.color.XXX
     */
    public static void setStatusBarColor(Activity activity, int color) {
        // The translucent flag is cleared and system bar drawing enabled so the tint set next is
        // actually drawn; below API 23 the call changes nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(color));
        }
    }


    /**
     * @param activityOrWindow 传入Activity或者Window
     * @return 是否设置成功
     */
    private static boolean setMeizuDarkIcon(Object activityOrWindow, boolean darkIcon) {
        // Returns true only when both reflected fields were found and written; an argument that is
        // neither an Activity nor a Window returns false without trying.
        boolean hasFlag = false;
        Window window = null;
        if (activityOrWindow instanceof Activity) {
            window = ((Activity) activityOrWindow).getWindow();
        } else if (activityOrWindow instanceof Window) {
            window = (Window) activityOrWindow;
        }
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // darkFlag is static, so getInt(null) reads it; the bit is then set or cleared in
                // this window's meizuFlags value, e.g. with bit 0x200 and value 0x201, clearing
                // gives 0x001 and setting leaves 0x201.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (darkIcon) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // Changing lp alone does not reach the window; setAttributes pushes the edited
                // params back.
                window.setAttributes(lp);
                hasFlag = true;
            } catch (Exception e) {
                hasFlag = false;
            }
        }
        return hasFlag;
    }

    /**
     * @param activityOrWindow 传入Activity或者Window
     */
    private static void setMiuiDarkIcon(Object activityOrWindow, boolean darkIcon) {
        Window window = null;
        if (activityOrWindow instanceof Activity) {
            window = ((Activity) activityOrWindow).getWindow();
        } else if (activityOrWindow instanceof Window) {
            window = (Window) activityOrWindow;
        }
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                // The field is static, so the object passed to getInt is ignored.
                darkModeFlag = field.getInt(layoutParams);
                Method setExtraFlags = clazz.getMethod("setExtraFlags", int.class, int.class);
                // Both calls pass darkModeFlag as the second argument and differ only in the
                // first, darkModeFlag to set the flag and 0 to clear it.
                if (darkIcon) {
                    //黑色字体
                    setExtraFlags.invoke(window, darkModeFlag, darkModeFlag);
                } else {
                    //清除黑色字体
                    setExtraFlags.invoke(window, 0, darkModeFlag);
                }
                // Also sets the standard system UI flags when RomUtils.isDarkModeSupported is
                // true; because this sits in the same try, it is skipped whenever the reflection
                // above throws.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (RomUtils.isDarkModeSupported()) {
                        if (darkIcon) {
                            //状态栏显示黑色字体
                            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        } else {
                            //状态栏显示白色字体
                            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                        }
                    }
                }
            } catch (Exception e) {
                // 反射失败时不做处理
            }
        }
    }

    /**
     * 设置状态栏字体深浅色（6.0 及以上）
     */
    public static void setStatusBarDarkMode(Activity activity, boolean lightStatusBar, boolean fullscreen) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The ROM type is looked up once and kept in RomTypeCache.type, with -1 meaning not
            // yet looked up; later calls reuse the stored value.
            if (RomTypeCache.type == -1) {
                RomTypeCache.type = RomUtils.getRomType();
            }
            switch (RomTypeCache.type) {
                case 1://小米
                    setMiuiDarkIcon(activity, lightStatusBar);
                    break;
                case 2://魅族
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                        applyDarkModeFlags(activity, lightStatusBar, fullscreen);
                    } else {
                        setMeizuDarkIcon(activity, lightStatusBar);
                    }
                    break;
                case 3:
                case 4:
                    applyDarkModeFlags(activity, lightStatusBar, fullscreen);
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Same dispatch as setStatusBarDarkMode but for a bare Window; it asks RomUtils for the type
     * on each call instead of using RomTypeCache, and type 4 here falls to default and changes
     * nothing.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static void setWindowDarkMode(Window window, boolean lightStatusBar, boolean fullscreen) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            switch (RomUtils.getRomType()) {
                case 1: //小米
                    setMiuiDarkIcon(window, lightStatusBar);
                    break;
                case 2: //魅族
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                        applyDarkModeFlags(window, lightStatusBar, fullscreen);
                    } else {
                        setMeizuDarkIcon(window, lightStatusBar);
                    }
                    break;
                case 3:
                    applyDarkModeFlags(window, lightStatusBar, fullscreen);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 应用沉浸模式flag 处理google原生以及部分第三方
     *
     * @param activityOrWindow Activity或者Window
     * @param lightStatusBar   是否黑色字体
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private static void applyDarkModeFlags(Object activityOrWindow, boolean lightStatusBar, boolean fullscreen) {

        // Accepts an Activity or a Window; anything else leaves decorView null and the method
        // returns with no change.
        View decorView = null;
        if (activityOrWindow instanceof Activity) {
            decorView = ((Activity) activityOrWindow).getWindow().getDecorView();
        } else if (activityOrWindow instanceof Window) {
            decorView = ((Window) activityOrWindow).getDecorView();
        }
        if (decorView == null) {
            return;
        }
        // setSystemUiVisibility replaces the whole flag set, so each branch drops flags set
        // earlier; the light non-fullscreen branch, for example, leaves LAYOUT_STABLE off.
        if (lightStatusBar) {
            if (fullscreen) {
                //全屏 + 黑色字体
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                //黑色字体
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } else {
            if (fullscreen) {
                //全屏 + 白色字体
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            } else {
                //白色字体
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        }
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;

        try {
            // Reads the platform's internal status_bar_height resource id by reflection, parsing
            // it back from the field value's string form, then converts that dimension to pixels
            // for this context; any failure prints the stack trace and returns 0 instead of
            // throwing.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int resId = Integer.parseInt(field.get(obj).toString());
            result = context.getResources().getDimensionPixelSize(resId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;

    }

}
