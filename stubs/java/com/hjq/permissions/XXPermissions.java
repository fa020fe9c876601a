// Stand-in for XXPermissions (com.hjq.permissions), which no registry here serves. It asks Android's runtime
// permission API through the activity's result registry and reports what was granted and denied.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class XXPermissions {

    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final Context context;
    private final List<String> permissions = new ArrayList<>();
    private IPermissionInterceptor interceptor;

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public XXPermissions interceptor(IPermissionInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    public void request(OnPermissionCallback callback) {
        IPermissionInterceptor steps = interceptor != null ? interceptor : new IPermissionInterceptor() { };
        Activity activity = findActivity(context);
        if (getDenied(context, permissions).isEmpty()) {
            steps.grantedPermissionRequest(activity, permissions, permissions, true, callback);
        } else {
            steps.launchPermissionRequest(activity, permissions, callback);
        }
    }

    /** the given permissions that are not granted */
    public static List<String> getDenied(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                denied.add(permission);
            }
        }
        return denied;
    }

    /** opens the app's settings page; on return reports whether the permissions are granted now */
    public static void startPermissionActivity(Activity activity, final List<String> permissions,
                                               final OnPermissionPageCallback callback) {
        final Context context = activity;
        // Always opens the app details page, unlike the library's XXPermissions, which picks the
        // settings page that fits the permissions asked for.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        launchForResult(activity, new ActivityResultContracts.StartActivityForResult(), intent, result -> {
            if (getDenied(context, permissions).isEmpty()) {
                callback.onGranted();
            } else {
                callback.onDenied();
            }
        });
    }

    static void launch(final Activity activity, final List<String> permissions,
                       final IPermissionInterceptor interceptor, final OnPermissionCallback callback) {
        List<String> asked = new ArrayList<>();
        for (String permission : getDenied(activity, permissions)) {
            String runtime = runtimeName(permission);
            if (runtime != null && !asked.contains(runtime)) {
                asked.add(runtime);
            }
        }
        launchForResult(activity, new ActivityResultContracts.RequestMultiplePermissions(),
                asked.toArray(new String[0]), result -> {
                    List<String> granted = new ArrayList<>();
                    List<String> denied = new ArrayList<>();
                    boolean never = false;
                    for (String permission : permissions) {
                        if (isGranted(activity, permission)) {
                            granted.add(permission);
                        } else {
                            denied.add(permission);
                            String runtime = runtimeName(permission);
                            never |= runtime == null
                                    || !ActivityCompat.shouldShowRequestPermissionRationale(activity, runtime);
                        }
                    }
                    if (!granted.isEmpty()) {
                        interceptor.grantedPermissionRequest(activity, permissions, granted, denied.isEmpty(), callback);
                    }
                    if (!denied.isEmpty()) {
                        interceptor.deniedPermissionRequest(activity, permissions, denied, never, callback);
                    }
                });
    }

    private static <I, O> void launchForResult(Activity activity, ActivityResultContract<I, O> contract, I input,
                                               androidx.activity.result.ActivityResultCallback<O> callback) {
        final ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<I> registered = ((ComponentActivity) activity).getActivityResultRegistry()
                .register("XXPermissions#" + NEXT_KEY.incrementAndGet(), contract, result -> {
                    launcher[0].unregister();
                    callback.onActivityResult(result);
                });
        launcher[0] = registered;
        registered.launch(input);
    }

    private static boolean isGranted(Context context, String permission) {
        if (Permission.NOTIFICATION_SERVICE.equals(permission)) {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
        String runtime = runtimeName(permission);
        return runtime != null
                && ContextCompat.checkSelfPermission(context, runtime) == PackageManager.PERMISSION_GRANTED;
    }

    /** the runtime permission that stands for a special one; null when there is none to ask */
    private static String runtimeName(String permission) {
        // NOTIFICATION_SERVICE is asked here as POST_NOTIFICATIONS in the runtime dialog on API 33
        // and later, unlike the library, which sends the user to the notification settings page;
        // below 33 there is nothing to ask, so a denial counts as never.
        if (Permission.NOTIFICATION_SERVICE.equals(permission)) {
            return Build.VERSION.SDK_INT >= 33 ? "android.permission.POST_NOTIFICATIONS" : null;
        }
        // MANAGE_EXTERNAL_STORAGE is mapped to an ordinary read permission and asked in the
        // runtime dialog, unlike the library, which on Android 11 and later checks all-files
        // access through Environment.isExternalStorageManager and grants it on the settings page.
        if (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            return Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES"
                    : "android.permission.READ_EXTERNAL_STORAGE";
        }
        return permission;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
