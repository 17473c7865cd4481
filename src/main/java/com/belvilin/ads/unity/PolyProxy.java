package com.belvilin.ads.unity;

import com.unity3d.player.UnityPlayer;

/**
 * Hands ad callbacks to the Unity side, where the game object of this name receives them.
 */
public class PolyProxy {
    private static final String GAME_OBJECT = "PolyProxy";

    /**
     * The method is the one the game receives; its message is both arguments joined by "|".
     */
    public static void callbackUnity(String method, String arg1, String arg2) {
        // Two empty arguments send just "|". A null argument is joined as the text "null".
        UnityPlayer.UnitySendMessage(GAME_OBJECT, method, arg1 + "|" + arg2);
    }
}
