// Stand-in for the vivo ad SDK, not the SDK (see README).
package com.vivo.mobilead.splash;

import com.vivo.mobilead.model.BackUrlInfo;

/**
 * Every setter ignores its value, and build returns an empty SplashAdParams.
 */
public class SplashAdParams {
    public static class Builder {
        public Builder(String posId) {
        }

        public void setFetchTimeout(int millis) {
        }

        public void setAppTitle(String title) {
        }

        public void setAppDesc(String desc) {
        }

        public void setBackUrlInfo(BackUrlInfo backUrlInfo) {
        }

        public void setSplashOrientation(int orientation) {
        }

        public SplashAdParams build() {
            return new SplashAdParams();
        }
    }
}
