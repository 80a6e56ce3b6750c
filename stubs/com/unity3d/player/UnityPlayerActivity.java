/* Stand-in for the Unity engine's player activity: a plain view takes the render view's place. */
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
