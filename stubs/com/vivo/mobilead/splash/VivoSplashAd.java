// Stand-in for the vivo ad SDK, not the SDK (see README).
package com.vivo.mobilead.splash;

import android.app.Activity;

import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.StandInAd;

public class VivoSplashAd extends StandInAd {
    /** How long the ad stays before it reports its dismissal. */
    private static final long DISPLAY_MILLIS = 3000;
    private final SplashAdListener listener;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        this.listener = listener;
    }

    public void loadAd() {
        post("onADPresent", listener::onADPresent);
        post("onADDismissed", DISPLAY_MILLIS, listener::onADDismissed);
    }

    /** Ends the ad with no dismissal. */
    public void close() {
        log("close");
        cancel();
    }
}
