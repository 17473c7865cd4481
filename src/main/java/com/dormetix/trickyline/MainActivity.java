package com.dormetix.trickyline;

import com.unity3d.player.UnityPlayerActivity;

/**
 * The game's Unity screen, opened by SplashActivity once the splash ad is over.
 */
public class MainActivity extends UnityPlayerActivity {
}
