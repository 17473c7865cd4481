// Stand-in for the vivo union SDK, not the SDK (see README): no account service is reached.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.util.Log;

public class VivoUnionSDK {
    public static void login(Activity activity) {
        Log.i("VivoUnionSDK", "login requested by " + activity.getLocalClassName());
    }
}
