// Stand-in for the vivo ad SDK, not the SDK (see README): image and video interstitials.
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

import com.vivo.mobilead.StandInAd;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/**
 * Loads always report ready; showVideoAd posts onAdShow, then video start and completion once a
 * media listener is set.
 */
public class UnifiedVivoInterstitialAd extends StandInAd {
    private final UnifiedVivoInterstitialAdListener listener;
    private MediaListener mediaListener;

    public UnifiedVivoInterstitialAd(Activity activity, UnifiedVivoInterstitialAdListener listener, AdParams params) {
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAd() {
        post("onAdReady", listener::onAdReady);
    }

    public void loadVideoAd() {
        loadAd();
    }

    public void showAd() {
        post("onAdShow", listener::onAdShow);
    }

    public void showVideoAd(Activity activity) {
        showAd();
        play(mediaListener);
    }
}
