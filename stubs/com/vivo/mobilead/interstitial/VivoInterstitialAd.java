// Stand-in for the vivo ad SDK, not the SDK (see README): the older interstitial API.
package com.vivo.mobilead.interstitial;

import android.app.Activity;

import com.vivo.mobilead.StandInAd;
import com.vivo.mobilead.listener.IAdListener;

public class VivoInterstitialAd extends StandInAd {
    private final IAdListener listener;

    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        post("onAdReady", listener::onAdReady);
    }

    public void showAd() {
        post("onAdShow", listener::onAdShow);
    }
}
