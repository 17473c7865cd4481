/*
 * Plays the launcher's part. It opens the activity the manifest marks as the launch entry and
 * grants whatever permission that screen asked for. It then runs the main looper so the screen's
 * posted and delayed tasks finish, and opens the first activity that screen started. Log output
 * and each screen's name go to standard output.
 */
package com.dormetix.trickyline;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's start (README): does the Android launcher's part and no more. Not a test: `mvn test`
 * leaves it out, `mvn -q test -Dtest=Launch` runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        // Sends every android.util.Log line, including the ad callbacks, to the console.
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = open(intent);
        // Null when the screen requested nothing, for example when the permission was already
        // held.
        PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        if (request != null) {
            // The user allows what the prompt asks.
            shadowOf(app).grantPermissions(request.requestedPermissions);
            screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[] {PERMISSION_GRANTED});
            System.out.println("granted: " + String.join(", ", request.requestedPermissions));
        }
        // Runs delayed tasks too, advancing the clock, so a timed step such as the splash ad's
        // dismissal can start the next screen.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        open(shadowOf(screen).getNextStartedActivity());
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's component; a null intent or a class that is not an
        // Activity throws here.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("on screen: " + type.getSimpleName());
        return screen;
    }
}
