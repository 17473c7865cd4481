// Stand-in for the vivo ad SDK, not the SDK (see README).
package com.vivo.mobilead.interstitial;

import com.vivo.mobilead.model.BackUrlInfo;

public class InterstitialAdParams {
    public static class Builder {
        public Builder(String posId) {
        }

        public void setBackUrlInfo(BackUrlInfo backUrlInfo) {
        }

        public InterstitialAdParams build() {
            return new InterstitialAdParams();
        }
    }
}
