/*
 * Customizes how XXPermissions reports request outcomes. Grants go straight to the caller's
 * callback. Denials go to it too and are then answered with a toast or, when never is true, with a
 * dialog that lists the denied permissions as readable group names. The dialog's button hands off
 * to RetryClickListener, which opens the permission settings page and, through RetryCallback,
 * reopens this dialog while permissions stay denied. buildDeniedMessage does the naming by mapping
 * each permission string to an int code and each code to a group label.
 */
package cc.orange.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;

import cc.orange.R;

import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限
 */
public final class PermissionHandler implements IPermissionInterceptor {

    @Override
    public void deniedPermissionRequest(Activity activity, List<String> allPermissions, List<String> deniedPermissions, boolean never, OnPermissionCallback callback) {
        // The callback always hears about the denial first, before any toast or dialog, so the
        // caller can react whatever the UI does next.
        if (callback != null) {
            callback.onDenied(deniedPermissions, never);
        }

        // When never is true the dialog takes the place of the toast, and the return keeps both
        // from showing.
        if (never) {

            showPermissionDialog(activity, allPermissions, deniedPermissions, callback);
            return;
        }

        // A lone background location denial gets its own toast; any other set, including
        // background location together with other permissions, gets the generic failure toast.
        if (deniedPermissions.size() == 1 &&
                "android.permission.ACCESS_BACKGROUND_LOCATION".equals(deniedPermissions.get(0))) {

            MessageUtils.showToast("没有授予后台定位权限，请您选择\"始终允许\"");
        } else {
            MessageUtils.showToast("授权失败，请正确授予权限");
        }
    }

    @Override
    public void grantedPermissionRequest(Activity activity, List<String> allPermissions, List<String> grantedPermissions, boolean all, OnPermissionCallback callback) {
        // Grants are forwarded unchanged, with all telling whether every requested permission was
        // granted; no UI is shown.
        if (callback != null) {
            callback.onGranted(grantedPermissions, all);
        }
    }

    /**
     * Shows the settings prompt unless the activity is null, finishing or, from API 17, destroyed,
     * since a dialog cannot be attached to such a window. RetryCallback also calls it after a
     * return from the settings page, passing a freshly queried denied list.
     */
    protected void showPermissionDialog(final Activity activity,
                                        final List<String> allPermissions, final List<String> deniedPermissions,
                                        final OnPermissionCallback callback) {
        if (activity == null || activity.isFinishing() ||
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed())) {
            return;
        }

        // The dialog has only a positive button; its listener gets this same handler so that a
        // denied return from settings can call showPermissionDialog on it again.
        new AlertDialog.Builder(activity).setTitle(R.string.common_permission_alert)
                .setMessage(buildDeniedMessage(activity, deniedPermissions))
                .setPositiveButton(R.string.common_permission_goto,
                        new RetryClickListener(this, activity, deniedPermissions, callback, allPermissions)).show();
    }

    /**
     * Builds the dialog text in two passes per permission: the first switch maps the permission
     * string to an int code, the second maps the code to a label and adds it only if it is not
     * present yet. Labels therefore keep the order of first appearance and never repeat. Strings
     * that match no case keep code -1 and add nothing.
     */
    protected String buildDeniedMessage(final Context context, final List<String> deniedPermissions) {
        // Null or empty input, like a run that collects no label at all, gives the generic fail_2
        // text.
        if (deniedPermissions == null || deniedPermissions.isEmpty()) {
            return context.getString(R.string.common_permission_fail_2);
        }

        List<String> groupNames = new ArrayList<>();
        // Each permission is classified on its own; duplicates in the input do no harm because
        // every label passes the contains check.
        for (String permission : deniedPermissions) {
            int code = -1;
            // Several permission strings share one code, and several codes share one branch below;
            // e.g. READ_CONTACTS and WRITE_CONTACTS map to 18 and GET_ACCOUNTS to 17, and both
            // codes reach the contacts label.
            switch (permission) {
                case "android.permission.READ_EXTERNAL_STORAGE":
                case "android.permission.MANAGE_EXTERNAL_STORAGE":
                case "android.permission.WRITE_EXTERNAL_STORAGE":
                    code = 0;
                    break;
                case "android.permission.ACCESS_FINE_LOCATION":
                case "android.permission.ACCESS_COARSE_LOCATION":
                case "android.permission.ACCESS_BACKGROUND_LOCATION":
                    code = 5;
                    break;
                case "android.permission.READ_PHONE_STATE":
                case "android.permission.CALL_PHONE":
                case "com.android.voicemail.permission.ADD_VOICEMAIL":
                case "android.permission.USE_SIP":
                case "android.permission.READ_PHONE_NUMBERS":
                case "android.permission.ANSWER_PHONE_CALLS":
                    code = 11;
                    break;
                case "android.permission.READ_SMS":
                case "android.permission.RECEIVE_WAP_PUSH":
                case "android.permission.RECEIVE_MMS":
                case "android.permission.RECEIVE_SMS":
                case "android.permission.SEND_SMS":
                    code = 27;
                    break;
                case "android.permission.READ_CALL_LOG":
                case "android.permission.WRITE_CALL_LOG":
                case "android.permission.PROCESS_OUTGOING_CALLS":
                    code = 22;
                    break;
                case "android.permission.CAMERA":
                    code = 3;
                    break;
                case "android.permission.READ_CONTACTS":
                case "android.permission.WRITE_CONTACTS":
                    code = 18;
                    break;
                case "android.permission.GET_ACCOUNTS":
                    code = 17;
                    break;
                case "android.permission.RECORD_AUDIO":
                    code = 4;
                    break;
                case "android.permission.READ_CALENDAR":
                case "android.permission.WRITE_CALENDAR":
                    code = 20;
                    break;
                case "android.permission.BODY_SENSORS":
                    code = 25;
                    break;
                case "android.permission.ACTIVITY_RECOGNITION":
                    code = 26;
                    break;
                case "android.permission.PACKAGE_USAGE_STATS":
                    code = 37;
                    break;
                case "android.permission.REQUEST_INSTALL_PACKAGES":
                    code = 32;
                    break;
                case "android.permission.SYSTEM_ALERT_WINDOW":
                    code = 33;
                    break;
                case "android.permission.WRITE_SETTINGS":
                    code = 34;
                    break;
                case "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE":
                    code = 36;
                    break;
                case "android.permission.NOTIFICATION_SERVICE":
                    code = 35;
                    break;
                case "android.permission.SCHEDULE_EXACT_ALARM":
                    code = 38;
                    break;
                case "android.permission.ACCESS_NOTIFICATION_POLICY":
                    code = 39;
                    break;
                case "android.permission.BLUETOOTH_ADVERTISE":
                    code = 10;
                    break;
                case "android.permission.BLUETOOTH_CONNECT":
                    code = 9;
                    break;
                case "android.permission.BLUETOOTH_SCAN":
                    code = 8;
                    break;
            }
            // Each branch resolves a label with context.getString and appends it only when absent;
            // the branches differ only in the resource they pick and in the version checks for
            // call log and Bluetooth.
            switch (code) {
                case 0: {
                    // Storage permissions use a fixed literal label rather than a string resource
                    // like the other groups.
                    if (!groupNames.contains("存储权限")) {
                        groupNames.add("存储权限");
                    }
                    break;
                }
                case 5:
                case 6:
                case 7: {
                    String permissionName;
                    // The choice looks at the whole denied list, not the current permission: fine
                    // or coarse anywhere in it picks the general location label. E.g.
                    // [ACCESS_BACKGROUND_LOCATION] gives the background label, while
                    // [ACCESS_BACKGROUND_LOCATION, ACCESS_FINE_LOCATION] gives only the general
                    // one, added once.
                    if (deniedPermissions.contains("android.permission.ACCESS_FINE_LOCATION") || deniedPermissions.contains("android.permission.ACCESS_COARSE_LOCATION")) {
                        permissionName = context.getString(R.string.common_permission_location);
                    } else {
                        permissionName = context.getString(R.string.common_permission_location_background);
                    }
                    if (!groupNames.contains(permissionName)) {
                        groupNames.add(permissionName);
                    }
                    break;
                }
                case 37: {
                    String permissionName = context.getString(R.string.common_permission_task);
                    if (!groupNames.contains(permissionName)) {
                        groupNames.add(permissionName);
                    }
                    break;
                }
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16: {
                    String permissionName = context.getString(R.string.common_permission_phone);
                    if (!groupNames.contains(permissionName)) {
                        groupNames.add(permissionName);
                    }
                    break;
                }
                case 17:
                case 18:
                case 19: {
                    String permissionName = context.getString(R.string.common_permission_contacts);
                    if (!groupNames.contains(permissionName)) {
                        groupNames.add(permissionName);
                    }
                    break;
                }
                case 20:
                case 21: {
                    String permissionName = context.getString(R.string.common_permission_calendar);
                    if (!groupNames.contains(permissionName)) {
                        groupNames.add(permissionName);
                    }
                    break;
                }
                case 22:
                case 23:
                case 24: {
                    // From API 29 call log permissions get their own label; below that they share
                    // the phone label, so the contains check merges them with any phone
                    // permissions into one entry.
                    String permissionName = context.getString(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ?
                            R.string.common_permission_call_log : R.string.common_permission_phone);
                    if (!groupNames.contains(permissionName)) {
                        groupNames.add(permissionName);
                    }
                    break;
                }
                case 25: {
                    String permissionName = context.getString(R.string.common_permission_sensors);
                    if (!groupNames.contains(permissionName)) {
                        groupNames.add(permissionName);
                    }
                    break;
                }
                case 26: {
                    String permissionName = context.getString(R.string.common_permission_activity_recognition);
                    if (!groupNames.contains(permissionName)) {
                        groupNames.add(permissionName);
                    }
                    break;
                }
                case 27:
                case 28:
                case 29:
                case 30:
                case 31: {
                    String permissionName = context.getString(R.string.common_permission_sms);
                    if (!groupNames.contains(permissionName)) {
                        groupNames.add(permissionName);
                    }
                    break;
                }
                case 3: {
                    String permissionName = context.getString(R.string.common_permission_camera);
                    if (!groupNames.contains(permissionName)) {
                        groupNames.add(permissionName);
                    }
                    break;
                }
                case 4: {
                    String permissionName = context.getString(R.string.common_permission_microphone);
                    if (!groupNames.contains(permissionName)) {
                        groupNames.add(permissionName);
                    }
                    break;
                }
                case 8:
                case 9:
                case 10: {
                    // Bluetooth permissions are named only from API 31; below that they add no
                    // label, and if nothing else was named the generic fail_2 text comes back.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        String permissionName = context.getString(R.string.common_permission_bluetooth);
                        if (!groupNames.contains(permissionName)) {
                            groupNames.add(permissionName);
                        }
                    }
                    break;
                }
                case 32: {
                    String permissionName = context.getString(R.string.common_permission_install);
                    if (!groupNames.contains(permissionName)) {
                        groupNames.add(permissionName);
                    }
                    break;
                }
                case 33: {
                    String permissionName = context.getString(R.string.common_permission_window);
                    if (!groupNames.contains(permissionName)) {
                        groupNames.add(permissionName);
                    }
                    break;
                }
                case 34: {
                    String permissionName = context.getString(R.string.common_permission_setting);
                    if (!groupNames.contains(permissionName)) {
                        groupNames.add(permissionName);
                    }
                    break;
                }
                case 35:
                // NOTIFICATION_SERVICE (code 35) and BIND_NOTIFICATION_LISTENER_SERVICE (code 36)
                // share the notification label.
                case 36: {
                    String permissionName = context.getString(R.string.common_permission_notification);
                    if (!groupNames.contains(permissionName)) {
                        groupNames.add(permissionName);
                    }
                    break;
                }
                case 38: {
                    String permissionName = context.getString(R.string.common_permission_alarm);
                    if (!groupNames.contains(permissionName)) {
                        groupNames.add(permissionName);
                    }
                    break;
                }
                case 39: {
                    String permissionName = context.getString(R.string.common_permission_not_disturb);
                    if (!groupNames.contains(permissionName)) {
                        groupNames.add(permissionName);
                    }
                    break;
                }
            }
        }

        // Labels are joined with the "、" separator and a trailing space is appended before the
        // result fills fail_3's format argument. E.g. denied [CAMERA, RECORD_AUDIO, CAMERA] gives
        // codes 3, 4, 3, the camera then microphone labels, and the argument "camera、microphone "
        // built from the two resolved strings.
        if (!groupNames.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            for (String permission : groupNames) {
                // The first label goes in bare and each later one is preceded by the separator, so
                // the text never starts with a separator.
                if (builder.length() == 0) {
                    builder.append(permission);
                } else {
                    builder.append("、").append(permission);
                }
            }
            return context.getString(R.string.common_permission_fail_3, builder.append(" ").toString());
        }

        return context.getString(R.string.common_permission_fail_2);
    }

    @Override
    public void launchPermissionRequest(Activity activity, List<String> permissions, OnPermissionCallback callback) {
        // hand the request over to the interceptor's default handling
        IPermissionInterceptor.super.launchPermissionRequest(activity, permissions, callback);
    }
}
