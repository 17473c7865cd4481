// Stand-in for the vivo ad SDK, not the SDK (see README).
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.vivo.mobilead.StandInAd;
import com.vivo.mobilead.unified.base.AdParams;

public class UnifiedVivoBannerAd extends StandInAd {
    private final UnifiedVivoBannerAdListener listener;
    private final View view;

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        this.listener = listener;
        // A plain orange placeholder for the banner's art.
        view = new View(activity);
        view.setBackgroundColor(Color.rgb(255, 152, 0));
    }

    public void loadAd() {
        post("onAdReady", () -> listener.onAdReady(view));
        post("onAdShow", listener::onAdShow);
    }

    /** Stops the banner. */
    public void destroy() {
        log("destroy");
        cancel();
    }
}
