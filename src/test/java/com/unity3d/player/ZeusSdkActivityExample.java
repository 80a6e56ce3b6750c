package com.unity3d.player;

import android.content.Intent;

import com.zeus.config.api.ZeusRemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/**
 * The start: Android (Robolectric here) launches the activity from the manifest's launcher
 * intent, then a few calls are made in the game scripts' place. Run it as the README says to see
 * the stand-ins' log.
 */
@RunWith(RobolectricTestRunner.class)
public class ZeusSdkActivityExample {

    @Test
    public void run() throws ClassNotFoundException {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends ZeusSdkActivity> type = Class.forName(launcher.getComponent().getClassName())
                .asSubclass(ZeusSdkActivity.class);
        ZeusSdkActivity game = Robolectric.buildActivity(type, launcher).setup().get();

        game.ShowBannerAd(1, "banner_home");
        Map<String, String> param = game.GetEventMap(null, "from", "home");
        game.CustomEvent("open_shop", game.GetEventMap(param, "coins", "120"));
        ZeusRemoteConfig.getInstance().put("daily_bonus", "50");
        System.out.println("daily_bonus = " + game.GetRemoteInt("daily_bonus"));
        game.Pay("gem_pack", "Gem pack", "100 gems", 600,
                (code, msg) -> System.out.println("pay failed: " + code + " " + msg));
        game.onBackPressed();
    }
}
