package com.dormetix.trickyline;

import static android.Manifest.permission.READ_PHONE_STATE;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private static final String MAIN = MainActivity.class.getName();

    private static void runLooper() {
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
    }

    /** The screens the splash started since the last call, leaving out the permission prompt. */
    private static List<String> started(SplashActivity splash) {
        List<String> screens = new ArrayList<>();
        for (Intent i; (i = shadowOf(splash).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null) {
                screens.add(i.getComponent().getClassName());
            } else if (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(i.getAction())) {
                screens.add(i.getAction() + " " + i.getData());
            }
        }
        return screens;
    }

    @Test
    public void launchAsksPermissionThenShowsSplashAdThenOpensMain() {
        SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[] {READ_PHONE_STATE}, request.requestedPermissions);
        assertNull(activity.vivoSplashAd);

        shadowOf(activity.getApplication()).grantPermissions(READ_PHONE_STATE);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PERMISSION_GRANTED});
        runLooper();
        assertEquals(List.of(MAIN), started(activity));
        assertTrue(activity.isFinishing());
    }
}
