/*
 * Checks SplashActivity's launch flow with Robolectric and the stub vivo classes. It covers the
 * READ_PHONE_STATE prompt, the splash ad, the move to MainActivity, the settings screen on denial,
 * the back key, the path below API 23 and vivoLogo's login. Helpers drain the started intents and
 * answer a prompt by returning the result through the activity-result path, as the platform does.
 * They also reach the ad's listener by reflection so a test can fire its callbacks directly.
 * Logins are counted from the stub VivoUnionSDK's log lines.
 */
package com.dormetix.trickyline;

import static android.Manifest.permission.READ_PHONE_STATE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Compared with the class name of each started intent's component.
     */
    private static final String MAIN = MainActivity.class.getName();

    private static void runLooper() {
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
    }

    /** The screens the splash started since the last call, leaving out the permission prompt. */
    private static List<String> started(SplashActivity splash) {
        List<String> screens = new ArrayList<>();
        // Each call removes the intent it returns, so a second call to started only sees screens
        // opened after the first.
        for (Intent i; (i = shadowOf(splash).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null) {
                screens.add(i.getComponent().getClassName());
            } else if (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(i.getAction())) {
                // Intents without a component, such as the app settings one, are kept as action
                // and data, for example "android.settings.APPLICATION_DETAILS_SETTINGS package:"
                // followed by the package name.
                screens.add(i.getAction() + " " + i.getData());
            }
        }
        return screens;
    }

    /** The user answers the last permission prompt; the system hands the result back. */
    private static void answer(SplashActivity splash, int result) {
        PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        if (result == PERMISSION_GRANTED) {
            // Granted before dispatch so the activity's own permission check sees it held when the
            // result arrives.
            shadowOf(splash.getApplication()).grantPermissions(request.requestedPermissions);
        }
        // One result for the one permission requested, carried in the extras the platform's
        // permission screen returns.
        Intent data = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[] {result});
        // Activity routes a result carrying this "@android:requestPermissions:" marker to
        // onRequestPermissionsResult, as it does for the real prompt.
        shadowOf(splash).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, data);
    }

    @Test
    public void launchAsksPermissionThenShowsSplashAdThenOpensMain() {
        SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
        // Without the permission, onCreate prompts and makes no ad yet.
        assertArrayEquals(new String[] {READ_PHONE_STATE}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertNull(activity.vivoSplashAd);

        answer(activity, PERMISSION_GRANTED);
        // Runs the ad's present callback and its 3000 ms dismissal, which leads to MainActivity.
        runLooper();
        assertEquals(List.of(MAIN), started(activity));
        assertTrue(activity.isFinishing());
    }

    /** A splash whose permission was held at start, its ad loaded. */
    private static SplashActivity heldSplash() {
        // Granted before setupActivity so onCreate finds it held and skips the prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_PHONE_STATE);
        return Robolectric.setupActivity(SplashActivity.class);
    }

    private static SplashAdListener listener(SplashActivity splash) {
        // Reads the stub ad's private listener field, the callback object SplashActivity handed
        // it, by reflection.
        return ReflectionHelpers.getField(splash.vivoSplashAd, "listener");
    }

    private static int logins() {
        // The stub login writes one line under this tag per call.
        return ShadowLog.getLogsForTag("VivoUnionSDK").size();
    }

    @Test
    public void heldPermissionLoadsAdAtOnce() {
        SplashActivity activity = heldSplash();
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertNotNull(activity.vivoSplashAd);
    }

    @Test
    public void noAdClosesAdAndOpensMainOnce() {
        SplashActivity activity = heldSplash();
        listener(activity).onNoAD(new AdError("no fill"));
        // The looper also holds the ad's posted present callback and 3000 ms dismissal; one MAIN
        // entry after running it shows MainActivity starts only once.
        runLooper();
        assertEquals(List.of(MAIN), started(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void clickOpensMainAfter200msAndDismissalOpensNothingMore() {
        SplashActivity activity = heldSplash();
        listener(activity).onADClicked();
        // At 199 ms nothing has started; the next millisecond reaches the 200 ms delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(199));
        assertEquals(List.of(), started(activity));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(List.of(MAIN), started(activity));
        runLooper(); // the stand-in's dismissal
        assertEquals(List.of(), started(activity));
    }

    @Test
    public void denialOpensSettingsAndFinishes() {
        SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
        answer(activity, PERMISSION_DENIED);
        // The URI uses the app's package name, which differs from the Java package
        // com.dormetix.trickyline.
        assertEquals(List.of(Settings.ACTION_APPLICATION_DETAILS_SETTINGS + " package:com.dormetix.trickyline.vivo"), started(activity));
        assertTrue(activity.isFinishing());
        assertNull(activity.vivoSplashAd);
    }

    @Test
    public void backKeyIsSwallowed() {
        SplashActivity activity = heldSplash();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void belowApi23AdLoadsAndSplashAdvances() {
        int sdk = Build.VERSION.SDK_INT;
        // The finally block restores the old SDK_INT even when an assertion fails.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.LOLLIPOP_MR1);
        try {
            SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
            // Below API 23 there are no runtime prompts, so the ad loads straight away.
            assertNull(shadowOf(activity).getLastRequestedPermission());
            runLooper();
            assertEquals(List.of(MAIN), started(activity));
            // On this path, vivoLogo logs in with no prompt.
            activity.vivoLogo();
            assertEquals(1, logins());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void vivoLoginWhenHeldOrAsksCode0AndLogsInOnGrant() {
        SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
        answer(activity, PERMISSION_GRANTED);
        activity.vivoLogo();
        assertEquals(1, logins());

        // Revoked later in the settings.
        shadowOf(activity.getApplication()).denyPermissions(READ_PHONE_STATE);
        // With the permission gone, vivoLogo asks again instead of logging in, using request code
        // 0.
        activity.vivoLogo();
        assertEquals(0, shadowOf(activity).getLastRequestedPermission().requestCode);
        answer(activity, PERMISSION_GRANTED);
        // Granting that prompt logs in, bringing the count to two.
        assertEquals(2, logins());
        // No screen starts: the clock never reaches the ad's delayed dismissal, and the code-0
        // grant only logs in.
        assertEquals(List.of(), started(activity));
        assertFalse(activity.isFinishing());
    }
}
