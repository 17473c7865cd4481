// Stand-in for the vivo ad SDK, not the SDK (see README).
package com.vivo.mobilead.unified.reward;

import android.app.Activity;

import com.vivo.mobilead.StandInAd;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/**
 * Loading always reports ready; showAd ignores its activity and posts onAdShow, then video start
 * and completion.
 */
public class UnifiedVivoRewardVideoAd extends StandInAd {
    private final UnifiedVivoRewardVideoAdListener listener;
    private MediaListener mediaListener;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAd() {
        post("onAdReady", listener::onAdReady);
    }

    public void showAd(Activity activity) {
        post("onAdShow", listener::onAdShow);
        play(mediaListener);
    }
}
