// Stand-in for the vivo ad SDK, not the SDK (see README).
package com.vivo.mobilead.unified.base;

import com.vivo.mobilead.model.BackUrlInfo;

public class AdParams {
    public static class Builder {
        public Builder(String posId) {
        }

        public void setRefreshIntervalSeconds(int seconds) {
        }

        public void setBackUrlInfo(BackUrlInfo backUrlInfo) {
        }

        public AdParams build() {
            return new AdParams();
        }
    }
}
