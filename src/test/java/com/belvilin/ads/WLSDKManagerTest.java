/*
 * Drives WLSDKManager the way the game would, from a MainActivity built by Robolectric, and checks
 * the results through logs. The stub ad classes log each callback under "vivo-ad", and the stub
 * UnityPlayer logs each message under "Unity". Stub callbacks are posted to the main looper, so
 * log runs that looper before reading, and a test sees nothing until it calls log.
 */
package com.belvilin.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dormetix.trickyline.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Calls WLSDKManager as the game does, from its Unity screen. */
@RunWith(RobolectricTestRunner.class)
public class WLSDKManagerTest {
    /**
     * JUnit makes a new test instance for each method, so each test gets its own MainActivity.
     */
    private final MainActivity game = Robolectric.setupActivity(MainActivity.class);
    private final WLSDKManager ads = WLSDKManager.instance();

    /** Runs the main looper, then gives what was logged under the tag. */
    private static List<String> log(String tag) {
        // Without this, the posted onAdReady and onAdShow never run and the list comes back empty.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * Builds the expected log in order: shown("X", "onVideoStart") gives "X: onAdReady", "X:
     * onAdShow", "X: onVideoStart".
     */
    private static List<String> shown(String ad, String... video) {
        List<String> steps = new ArrayList<>(List.of(ad + ": onAdReady", ad + ": onAdShow"));
        for (String step : video) {
            steps.add(ad + ": " + step);
        }
        return steps;
    }

    @Test
    public void bannerSitsAtTheBottomAndASecondReplacesIt() {
        FrameLayout container = game.findViewById(android.R.id.content);
        ads.showBanner(game, container, "banner");
        log("vivo-ad");
        assertEquals(2, container.getChildCount());
        // Child 0 is the surface that UnityPlayerActivity set as content, so the banner is
        // expected at index 1.
        View banner = container.getChildAt(1);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, params.width);
        // 60 dp in pixels: at density 1.0 this is 60, and at 2.0 it is 120.
        assertEquals(Math.round(60 * game.getResources().getDisplayMetrics().density), params.height);
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, params.gravity);

        ads.showBanner(game, container, "banner");
        log("vivo-ad");
        // Still two children: the first banner must be removed as the second is added, which the
        // null parent below confirms.
        assertEquals(2, container.getChildCount());
        assertNotSame(banner, container.getChildAt(1));
        assertNull(banner.getParent());
    }

    @Test
    public void imageInterstitialShowsWhenReady() {
        ads.showInterstitialAd(game, game.findViewById(android.R.id.content), "interstitial", 1);
        assertEquals(shown("UnifiedVivoInterstitialAd"), log("vivo-ad"));
    }

    @Test
    public void olderInterstitialLoadsAndShows() {
        ads.ReloadInteractionAd("interstitial", game, 1);
        assertEquals(shown("VivoInterstitialAd"), log("vivo-ad"));
    }

    @Test
    public void finishedRewardVideoSendsOnRewardToUnity() {
        ads.showRewardAd(game, "reward");
        assertEquals(shown("UnifiedVivoRewardVideoAd", "onVideoStart", "onVideoCompletion"), log("vivo-ad"));
        // The bare "|" means both arguments were empty strings, since PolyProxy joins them with
        // "|" and a null would print as "null".
        assertEquals(List.of("UnitySendMessage PolyProxy.onReward(|)"), log("Unity"));
    }

    @Test
    public void fullScreenVideoShowsWithNoReward() {
        ads.fullRewardAd(game, "video");
        assertEquals(shown("UnifiedVivoInterstitialAd", "onVideoStart", "onVideoCompletion"), log("vivo-ad"));
        assertEquals(List.of(), log("Unity"));
    }
}
