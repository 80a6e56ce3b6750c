/*
 * Stand-in for the Unity engine's player activity, which is not rebuilt here: a plain view takes
 * the place of the engine's render view and becomes the content view.
 */
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class UnityPlayerActivity extends Activity {

    protected View mUnityPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUnityPlayer = new View(this);
        setContentView(mUnityPlayer);
    }
}
