// Stand-in for the Unity engine, not Unity (see README): no game runs behind it.
package com.unity3d.player;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

/**
 * Shows a plain dark-blue placeholder for the game's surface in the window's content FrameLayout
 * (android.R.id.content), which the game can hand to WLSDKManager as a banner container.
 */
public class UnityPlayerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View surface = new View(this);
        surface.setBackgroundColor(Color.rgb(25, 45, 95));
        // Unity's own activity puts its UnityPlayer view here instead.
        setContentView(surface);
    }
}
