/* Stand-in for the game SDK's game center, which is not rebuilt here: it logs the call. */
package com.zeus.gamecenter;

import android.content.Context;
import android.util.Log;

public class ZeusGameService {

    private static final ZeusGameService INSTANCE = new ZeusGameService();

    public static ZeusGameService getInstance(Context context) {
        return INSTANCE;
    }

    public void showGameCenter(boolean flag) {
        Log.i("ZeusGameService", "showGameCenter[" + flag + "]");
    }
}
