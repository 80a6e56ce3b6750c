/*
 * Runs the game activity once through a typical session, with no assertions: a launch, a banner, a
 * shop event, a remote value, a purchase and a back press.
 */
package com.unity3d.player;

import com.zeus.config.api.ZeusRemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start, as README.md says: the launch, then calls in the game scripts' place. */
@RunWith(RobolectricTestRunner.class)
public class ZeusSdkActivityExample {

    @Test
    public void run() {
        ZeusSdkActivity game = ZeusSdkActivityTest.launch().get();

        game.ShowBannerAd(1, "banner_home");
        game.CustomEvent("open_shop", game.GetEventMap(null, "from", "home"));
        ZeusRemoteConfig.getInstance().put("daily_bonus", "50");
        game.GetRemoteInt("daily_bonus");
        // The listener prints "pay: unpaid", because ZeusPlatform.pay answers every request with
        // onPayFailed(-1, "unpaid").
        game.Pay("gems", "Gems", "100 gems", 600, (code, msg) -> System.out.println("pay: " + msg));
        game.onBackPressed();
    }
}
