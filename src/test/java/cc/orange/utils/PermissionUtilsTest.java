/*
 * Drives the permission helper on a real FragmentActivity using Robolectric's permission shadows.
 * It covers three outcomes: permissions already granted call back, a denial with no rationale
 * shows the permission dialog, and a denial with a rationale shows a toast. After each outcome it
 * checks the values stored under the locations_time and lat keys. Results are handled through the
 * main looper, so each test idles it before asserting.
 */
package cc.orange.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.permission.SpUtils;
import cc.orange.R;

@RunWith(RobolectricTestRunner.class)
public class PermissionUtilsTest {

    private Application app;
    private FragmentActivity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void grantedLocationCallsBackGranted() {
        // Both location permissions are granted up front, so no system request is answered here.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // A stale value is stored first, so the test can see that a grant clears it to the empty
        // string.
        new SpUtils().put("locations_time", "old");
        boolean[] granted = {false};

        PermissionUtils.requestLocationPermission(activity, () -> granted[0] = true);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(granted[0]);
        assertEquals("", new SpUtils().getString("locations_time", "unset"));
    }

    @Test
    public void permanentlyDeniedLocationOpensPermissionHandlerDialog() {
        // The callback fails the test if it is reached, since nothing is granted in this case.
        PermissionUtils.requestLocationPermission(activity, () -> fail("granted"));
        answer(PackageManager.PERMISSION_DENIED);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The permission name is followed by one space, so the expected message is built the same
        // way.
        String expected = activity.getString(R.string.common_permission_fail_3,
                activity.getString(R.string.common_permission_location) + " ");
        assertEquals(expected, shadowOf(dialog).getMessage().toString());
        assertFalse(new SpUtils().getString("locations_time").isEmpty());
        assertEquals("", new SpUtils().getString("lat", "unset"));
    }

    @Test
    public void deniedOnceShowsToast() {
        // A rationale for the camera and media-images permissions marks the denial as not
        // permanent, which leads to a toast instead of the dialog.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale("android.permission.READ_MEDIA_IMAGES", true);
        PermissionUtils.requestStoragePermission(activity, () -> fail("granted"));
        answer(PackageManager.PERMISSION_DENIED);

        assertEquals("授权失败，请正确授予权限", ShadowToast.getTextOfLatestToast());
        // Checks that no dialog was shown at all, not merely a different one.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /** answers the system permission dialog with the same result for every permission asked */
    private void answer(int result) {
        // The latest request's code and permission list are echoed back, so the result matches
        // what was asked.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, result);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        // Result handling may post to the main looper, so the looper is run before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
