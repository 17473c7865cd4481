// Stand-in for the Unity engine, not Unity (see README): no game runs behind it.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    /** Logs the message that the game would receive. */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", "UnitySendMessage " + gameObject + "." + method + "(" + message + ")");
    }
}
