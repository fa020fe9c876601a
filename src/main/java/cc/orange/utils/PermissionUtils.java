/*
 * Builds a device identifier from Build properties and wraps XXPermissions requests for contacts,
 * storage and camera, location, notifications, and location plus phone state. Each request method
 * follows one pattern: it collects the permissions, attaches a PermissionHandler interceptor, and
 * calls the caller's PermissionCallback only when every requested permission is granted. The two
 * location methods also write outcome markers into SpUtils (city_name, locations_time, lat, lon),
 * so later code can tell whether location was refused and when. hasLocationPermission checks the
 * current grant state through PackageManager without prompting.
 */
package cc.orange.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Base64;

import app.permission.SpUtils;
import app.common.base.core.utils.TimeUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import lib.support.util.text.TextEncoder;

import java.util.List;
import java.util.UUID;

/**
 * 权限工具类
 */
public class PermissionUtils {
    /**
     * 获取设备唯一标识
     * @return 设备唯一标识
     */
    public static String getDeviceId() {
        // Java's % binds tighter than +, so after the "35" prefix each term adds one digit: the
        // string length mod 10. For example, a BRAND of "google" (length 6) adds the digit 6. The
        // result is "35" plus 13 digits and depends only on build properties.
        String longId = "35" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10
                + Build.CPU_ABI.length() % 10 + Build.DEVICE.length() % 10
                + Build.DISPLAY.length() % 10 + Build.HOST.length() % 10 + Build.ID.length() % 10
                + Build.MANUFACTURER.length() % 10 + Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10
                + Build.TAGS.length() % 10 + Build.TYPE.length() % 10 + Build.USER.length() % 10;
        String serial;
        try {
            // Build.SERIAL is read through reflection, so a missing field, a security restriction,
            // or a null value (toString on null) all fall through to the catch branch.
            serial = Build.class.getField("SERIAL").get(null).toString();
            // Each UUID half comes from an int hashCode widened to long, so each 64-bit half
            // carries only 32 bits of variation.
            String id = new UUID(longId.hashCode(), serial.hashCode()).toString();
            // Base64.DEFAULT adds a trailing line break, so the returned ID ends with a newline
            // that callers comparing IDs must keep or trim consistently.
            return Base64.encodeToString(TextEncoder.encode(id).getBytes(), Base64.DEFAULT);
        } catch (Exception e) {
            // 无法读取序列号时使用固定值
            String id = new UUID(longId.hashCode(), -1110196596).toString();
            return Base64.encodeToString(TextEncoder.encode(id).getBytes(), Base64.DEFAULT);
        }
    }

    /**
     * 请求通讯录权限组
     * @param context 上下文
     * @param callback 回调
     */
    public static void requestContactsPermission(Context context, PermissionCallback callback) {
        // The request is asynchronous, and the method returns before the user answers.
        XXPermissions.with(context)
                .permission(Permission.Group.CONTACTS)
                .interceptor(new PermissionHandler())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // all is true only when every requested permission was granted. A partial
                        // grant shows a toast and skips the caller's callback.
                        if (all) {
                            callback.onGranted();
                        } else {
                            MessageUtils.showToast("通讯录权限获取失败，请在设置中修改");
                        }
                    }

                    // A denial gives no callback and no toast, so the caller hears back only on a
                    // full grant.
                    @Override
                    public void onDenied(List<String> permissions, boolean never) {

                    }
                });
    }

    /**
     * 请求存储和相机权限
     * @param context 上下文
     * @param callback 回调
     */
    public static void requestStoragePermission(Context context, PermissionCallback callback) {
        // Each chained permission call adds to the same request, so storage management and camera
        // are asked for together and must both be granted.
        XXPermissions.with(context)
                .permission(new String[]{"android.permission.MANAGE_EXTERNAL_STORAGE"})
                .permission(new String[]{"android.permission.CAMERA"})
                .interceptor(new PermissionHandler())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            callback.onGranted();
                        } else {
                            MessageUtils.showToast("存储权限获取失败，请在设置中修改");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {

                    }
                });
    }

    /**
     * 请求定位权限
     * @param context 上下文
     * @param callback 回调
     */
    public static void requestLocationPermission(Context context, PermissionCallback callback) {
        XXPermissions.with(context)
                .permission(new String[]{"android.permission.ACCESS_COARSE_LOCATION"})
                .permission(new String[]{"android.permission.ACCESS_FINE_LOCATION"})
                .interceptor(new PermissionHandler())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            callback.onGranted();
                            // On a full grant locations_time is set to an empty string, which
                            // marks success. Partial grants and denials store a timestamp instead.
                            new SpUtils().put("locations_time", "");
                        } else {
                            // On a partial grant, for example coarse location only, the stored
                            // city is cleared and the time is stamped, but lat and lon keep their
                            // previous values.
                            SpUtils sp = new SpUtils();
                            sp.put("city_name", "");
                            sp.put("locations_time", TimeUtils.now());
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // Both branches write the same four keys, so a permanent denial and a
                        // one-time denial leave the same stored state.
                        if (never) {
                            SpUtils sp = new SpUtils();
                            sp.put("city_name", "");
                            sp.put("locations_time", TimeUtils.now());
                            sp.put("lat", "");
                            sp.put("lon", "");
                        } else {
                            SpUtils sp = new SpUtils();
                            sp.put("city_name", "");
                            sp.put("locations_time", TimeUtils.now());
                            sp.put("lat", "");
                            sp.put("lon", "");
                        }
                    }
                });
    }

    /**
     * 请求通知权限
     * @param context 上下文
     * @param callback 回调
     */
    public static void requestNotificationPermission(Context context, PermissionCallback callback) {
        // Only a full grant reaches the caller. Unlike the other methods, a partial grant shows no
        // toast.
        XXPermissions.with(context)
                .permission(new String[]{"android.permission.NOTIFICATION_SERVICE"})
                .interceptor(new PermissionHandler())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            callback.onGranted();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {

                    }
                });
    }

    /**
     * 请求外部存储权限
     * @param context 上下文
     * @param callback 回调
     */
    public static void requestExternalStoragePermission(Context context, PermissionCallback callback) {
        // This requests only storage management, without the camera permission that
        // requestStoragePermission adds.
        XXPermissions.with(context)
                .permission(new String[]{"android.permission.MANAGE_EXTERNAL_STORAGE"})
                .interceptor(new PermissionHandler())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            callback.onGranted();
                        } else {
                            MessageUtils.showToast("存储权限获取失败，请在设置中修改");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {

                    }
                });
    }

    /**
     * 请求位置和电话权限
     * @param context 上下文
     * @param callback 回调
     */
    public static void requestLocationAndPhonePermission(Context context, PermissionCallback callback) {
        // Phone state is requested together with both location permissions. Refusing phone state
        // alone makes all false and stamps the location failure markers, even if location itself
        // was granted.
        XXPermissions.with(context)
                .permission(new String[]{"android.permission.READ_PHONE_STATE"})
                .permission(new String[]{"android.permission.ACCESS_COARSE_LOCATION"})
                .permission(new String[]{"android.permission.ACCESS_FINE_LOCATION"})
                .interceptor(new PermissionHandler())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Uses the same success marker as requestLocationPermission: callback
                        // first, then locations_time cleared.
                        if (all) {
                            callback.onGranted();
                            new SpUtils().put("locations_time", "");
                        } else {
                            SpUtils sp = new SpUtils();
                            sp.put("city_name", "");
                            sp.put("locations_time", TimeUtils.now());
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // Like requestLocationPermission, both denial branches clear the city and
                        // coordinates and stamp the time.
                        if (never) {
                            SpUtils sp = new SpUtils();
                            sp.put("city_name", "");
                            sp.put("locations_time", TimeUtils.now());
                            sp.put("lat", "");
                            sp.put("lon", "");
                        } else {
                            SpUtils sp = new SpUtils();
                            sp.put("city_name", "");
                            sp.put("locations_time", TimeUtils.now());
                            sp.put("lat", "");
                            sp.put("lon", "");
                        }
                    }
                });
    }

    /**
     * 判断是否拥有位置权限
     * @param context 上下文
     * @return 是否拥有位置权限
     */
    public static boolean hasLocationPermission(Context context) {
        // Reads the grant state directly and never prompts the user, so it is safe to call before
        // any request method.
        PackageManager pm = context.getPackageManager();
        // The check uses a fixed package name string rather than the context's package, and the
        // method returns true only when both coarse and fine location are granted.
        boolean coarseGranted = (PackageManager.PERMISSION_GRANTED == pm.checkPermission("android.permission.ACCESS_COARSE_LOCATION", "cc.orange"));
        boolean fineGranted = PackageManager.PERMISSION_GRANTED == pm.checkPermission("android.permission.ACCESS_FINE_LOCATION", "cc.orange");
        return coarseGranted && fineGranted;
    }

    /**
     * The single-method callback is invoked only after a full grant and never reports denial.
     */
    public interface PermissionCallback {
        /**
         * 权限获取成功
         */
        void onGranted();
    }
}
