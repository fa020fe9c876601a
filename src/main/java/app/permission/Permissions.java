/*
 * Checks and requests Android runtime permissions, grouped by feature into fixed arrays. Each
 * isXGranted method joins checkSelfPermission results with && against the app-wide context from
 * AppContext. Each requestX method hands the matching array to ActivityCompat.requestPermissions
 * for an Activity. The static fields carry state between calls: areAllGranted records the array it
 * checked so that a later requestPendingPermissions asks for exactly that set, and every request
 * uses the same requestCode. openAppSettings sends the user to this app's system details screen.
 */
package app.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import app.common.AppContext;

public class Permissions {
    /**
     * Single permission used by requestPendingPermission; the empty initial value makes that
     * method return without requesting until it holds a name.
     */
    private static String pendingPermission = "";
    /**
     * Request code passed with every request; it is not assigned in this class, so it keeps the
     * int default of 0 and a result callback sees the same code for every group.
     */
    private static int requestCode;
    /**
     * Array last checked by areAllGranted, kept by reference; it is null until that method runs,
     * and while null requestPendingPermissions does nothing.
     */
    private static String[] pendingPermissions;
    /**
     * Result of the latest areAllGranted call, held as a field rather than a local; only that
     * method writes it.
     */
    private static boolean allGranted;

    /**
     * Each group array is the one sent by its requestX method, while the matching isXGranted
     * method checks the same names one by one, so adding a name here also needs a clause there.
     */
    public static final String[] CONTACTS_PERMISSIONS = {
            Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.GET_ACCOUNTS,
            Manifest.permission.READ_CONTACTS,
    };

    public static final String[] PHONE_PERMISSIONS = {
            Manifest.permission.READ_CALL_LOG,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.WRITE_CALL_LOG,
            Manifest.permission.USE_SIP,
            Manifest.permission.PROCESS_OUTGOING_CALLS,
            Manifest.permission.ADD_VOICEMAIL,
    };

    public static final String[] CALENDAR_PERMISSIONS = {
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR,
    };

    public static final String[] CAMERA_PERMISSIONS = {
            Manifest.permission.CAMERA,
    };

    public static final String[] SENSORS_PERMISSIONS = {
            Manifest.permission.BODY_SENSORS,
    };

    public static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
    };

    public static final String[] AUDIO_PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
    };
    public static final String[] SMS_PERMISSIONS={
            Manifest.permission.READ_SMS,
            Manifest.permission.RECEIVE_WAP_PUSH,
            Manifest.permission.RECEIVE_MMS,
            Manifest.permission.RECEIVE_SMS,
            Manifest.permission.SEND_SMS,
    };
    public static final String[] STORAGE_PERMISSIONS={
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * Opens the system screen for this app's details, where the user can change its permissions by
     * hand.
     */
    public static void openAppSettings(Context context) {
        Intent intent = new Intent();
        // NEW_TASK lets a non-Activity context, such as the application context, start the
        // settings activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // API 9 and above use the details action with a package URI built from getPackageName(),
        // as package:<this app>; the else branch covers API 8 and below, so together the two cases
        // reach every level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package",
                    context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            // The older path addresses the Settings InstalledAppDetails activity by class name and
            // passes the package through an extra instead of a URI.
            intent.setClassName("com.android.settings",
                    "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName",
                    context.getPackageName());
        }
        context.startActivity(intent);
    }

    // Also remembers the checked permissions for requestPendingPermissions.
    public static boolean areAllGranted(String[] permissions) {
        // Stored before the loop, so even a fully granted set becomes pending and a later
        // requestPendingPermissions asks for all of it again.
        pendingPermissions = permissions;
        allGranted = true;
        // Every name is checked without stopping early; for LOCATION_PERMISSIONS with only coarse
        // granted, fine fails, allGranted turns false and stays false. An empty array skips the
        // loop and returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(AppContext.getContext(), permission)
                    != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
            }
        }
        return allGranted;
    }

    /**
     * Must follow areAllGranted; it requests the whole remembered array, granted names included,
     * under the shared requestCode.
     */
    public static void requestPendingPermissions(Activity activity) {
        if (pendingPermissions == null) {
            return;
        }
        ActivityCompat.requestPermissions(activity, pendingPermissions, requestCode);
    }

    /**
     * Single-name check that leaves the pending fields untouched.
     */
    public static boolean isPermissionGranted(String permission) {
        return ContextCompat.checkSelfPermission(AppContext.getContext(), permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Group requests send their full array directly and do not update pendingPermissions, so
     * requestPendingPermissions still refers to the last areAllGranted call.
     */
    public static void requestPhonePermissions(Activity activity) {
        ActivityCompat.requestPermissions(activity, PHONE_PERMISSIONS, requestCode);
    }

    public static void requestSensorsPermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, SENSORS_PERMISSIONS, requestCode);
    }

    public static void requestCalendarPermissions(Activity activity) {
        ActivityCompat.requestPermissions(activity, CALENDAR_PERMISSIONS, requestCode);
    }

    public static void requestContactsPermissions(Activity activity) {
        ActivityCompat.requestPermissions(activity, CONTACTS_PERMISSIONS, requestCode);
    }

    public static void requestAudioPermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, AUDIO_PERMISSIONS, requestCode);
    }

    public static void requestCameraPermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, CAMERA_PERMISSIONS, requestCode);
    }

    public static void requestLocationPermissions(Activity activity) {
        ActivityCompat.requestPermissions(activity, LOCATION_PERMISSIONS, requestCode);
    }

    /**
     * Counterpart of requestPendingPermissions for one name, wrapped in a one-element array; it
     * returns without a request while pendingPermission is empty.
     */
    public static void requestPendingPermission(Activity activity) {
        if (pendingPermission.length() == 0) {
            return;
        }
        ActivityCompat.requestPermissions(activity, new String[]{pendingPermission}, requestCode);
    }

    /**
     * Same names as STORAGE_PERMISSIONS; && short-circuits, so WRITE is checked only when READ is
     * granted.
     */
    public static boolean isStorageGranted(){
        return ContextCompat.checkSelfPermission(AppContext.getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(AppContext.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }
    public static void requestStoragePermissions(Activity activity){
        ActivityCompat.requestPermissions(activity,STORAGE_PERMISSIONS,requestCode);
    }

    /**
     * Requires all five SMS names in array order; the first denied one ends the chain with false.
     */
    public static boolean isSmsGranted(){
        return ContextCompat.checkSelfPermission(AppContext.getContext(),Manifest.permission.READ_SMS)
                ==PackageManager.PERMISSION_GRANTED&&
                ContextCompat.checkSelfPermission(AppContext.getContext(),Manifest.permission.RECEIVE_WAP_PUSH)
                ==PackageManager.PERMISSION_GRANTED&&
                ContextCompat.checkSelfPermission(AppContext.getContext(),Manifest.permission.RECEIVE_MMS)
                ==PackageManager.PERMISSION_GRANTED&&
                ContextCompat.checkSelfPermission(AppContext.getContext(),Manifest.permission.RECEIVE_SMS)
                ==PackageManager.PERMISSION_GRANTED&&
                ContextCompat.checkSelfPermission(AppContext.getContext(),Manifest.permission.SEND_SMS)
                ==PackageManager.PERMISSION_GRANTED;
    }
    public static void requestSmsPermissions(Activity activity){
        ActivityCompat.requestPermissions(activity,SMS_PERMISSIONS,requestCode);
    }

    /**
     * True only with both fine and coarse location, so a device granting just coarse reports
     * false.
     */
    public static boolean isLocationGranted() {
        return ContextCompat.checkSelfPermission(AppContext.getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(AppContext.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Unlike areAllGranted, these single-group checks write no static state.
     */
    public static boolean isAudioGranted() {
        return ContextCompat.checkSelfPermission(AppContext.getContext(), Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isCalendarGranted() {
        return ContextCompat.checkSelfPermission(AppContext.getContext(), Manifest.permission.READ_CALENDAR)
                == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(AppContext.getContext(), Manifest.permission.WRITE_CALENDAR)
                        == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isSensorsGranted() {
        return ContextCompat.checkSelfPermission(AppContext.getContext(), Manifest.permission.BODY_SENSORS)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isCameraGranted() {
        return ContextCompat.checkSelfPermission(AppContext.getContext(), Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Checks the contacts names in array order; any single denial gives false.
     */
    public static boolean isContactsGranted() {
        return ContextCompat.checkSelfPermission(AppContext.getContext(), Manifest.permission.WRITE_CONTACTS)
                == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(AppContext.getContext(), Manifest.permission.GET_ACCOUNTS)
                        == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(AppContext.getContext(), Manifest.permission.READ_CONTACTS)
                        == PackageManager.PERMISSION_GRANTED;

    }

    /**
     * All seven phone names must be granted; with only READ_PHONE_STATE and CALL_PHONE granted,
     * the chain stops at READ_CALL_LOG and returns false.
     */
    public static boolean isPhoneGranted() {
        return ContextCompat.checkSelfPermission(AppContext.getContext(), Manifest.permission.READ_CALL_LOG)
                == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(AppContext.getContext(), Manifest.permission.READ_PHONE_STATE)
                        == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(AppContext.getContext(), Manifest.permission.CALL_PHONE)
                        == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(AppContext.getContext(), Manifest.permission.WRITE_CALL_LOG)
                        == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(AppContext.getContext(), Manifest.permission.USE_SIP)
                        == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(AppContext.getContext(), Manifest.permission.PROCESS_OUTGOING_CALLS)
                        == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(AppContext.getContext(), Manifest.permission.ADD_VOICEMAIL)
                        == PackageManager.PERMISSION_GRANTED;
    }
}
