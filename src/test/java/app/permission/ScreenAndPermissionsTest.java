/*
 * Runs ScreenUtil and Permissions under Robolectric on a 400x700 dp portrait mdpi device. Screen
 * sizes come back in pixels and permission checks follow what the shadow application has granted.
 */
package app.permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h700dp-port-mdpi")
public class ScreenAndPermissionsTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void screenUtilReadsSizeOrientationAndTimeout() {
        assertEquals(400, ScreenUtil.getScreenWidth());
        assertEquals(700, ScreenUtil.getScreenHeight());
        assertTrue(ScreenUtil.isPortrait());
        // "+land" adds landscape to the current qualifiers, so both orientation checks must read
        // the live configuration rather than a cached value.
        RuntimeEnvironment.setQualifiers("+land");
        assertTrue(ScreenUtil.isLandscape());
        assertFalse(ScreenUtil.isPortrait());
        // The timeout must read back as the value just written, 30000 ms.
        ScreenUtil.setScreenOffTimeout(30000);
        assertEquals(30000, ScreenUtil.getScreenOffTimeout());
    }

    @Test
    public void permissionChecksNeedEveryPermissionOfTheGroup() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // No permission is granted at the start of the test.
        assertFalse(Permissions.isCameraGranted());
        // Granting fine location alone leaves the location check false, because it also needs
        // coarse location.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        assertTrue(Permissions.isCameraGranted());
        assertFalse(Permissions.isLocationGranted());
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        assertTrue(Permissions.isLocationGranted());

        // RECORD_AUDIO is still missing, so the set as a whole is not granted.
        String[] wanted = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        assertFalse(Permissions.areAllGranted(wanted));
        Permissions.requestPendingPermissions(activity);
        // The request must name both permissions in this order, camera included even though it is
        // already granted.
        assertArrayEquals(wanted, shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        // Called with the application context; the started intent is then read from the shadow
        // application.
        Permissions.openAppSettings(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", intent.getAction());
        // The settings screen is aimed at this app through a package: URI.
        assertEquals(Uri.parse("package:" + app.getPackageName()), intent.getData());
    }
}
