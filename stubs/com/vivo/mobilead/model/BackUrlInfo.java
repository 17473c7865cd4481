// Stand-in for the vivo ad SDK, not the SDK (see README).
package com.vivo.mobilead.model;

public class BackUrlInfo {
    public BackUrlInfo(String backUrl, String btnName) {
    }
}
