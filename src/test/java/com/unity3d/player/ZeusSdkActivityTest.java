/*
 * Drives ZeusSdkActivity under Robolectric by calling its public methods as the game would, then
 * compares the messages that the SDK classes write to the Android log under their own tags.
 * launchFirst gives each test a fresh activity with a cleared static Instance and an empty
 * ShadowLog, so each expected string holds only that test's calls. log() reads one tag back as
 * newline-joined lines. The shared Listener fills the listener arguments of the ad, reward,
 * request and certification methods. Most tests call a group of methods and then assert the exact
 * sequence of calls with their arguments.
 */
package com.unity3d.player;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.zeus.analytics.entity.PropsInfo;
import com.zeus.config.api.ZeusRemoteConfig;
import com.zeus.core.api.base.OnRewardCallback;
import com.zeus.core.callback.RequestCallback;
import com.zeus.sdk.ad.base.IAdCallbackListener;
import com.zeus.sdk.ad.base.INativeAdListener;
import com.zeus.sdk.ad.base.INativeIconAdListener;
import com.zeus.sdk.ad.module.NativeAdData;
import com.zeus.user.api.OnRealNameCertificationListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** Each job through the activity as Robolectric launches it, read from the stand-ins' log. */
@RunWith(RobolectricTestRunner.class)
public class ZeusSdkActivityTest {

    /**
     * One object fits every listener parameter these tests pass. Its fixed toString keeps hash
     * codes out of expected lines such as "gotoMarket[listener]".
     */
    static class Listener implements IAdCallbackListener, INativeAdListener, INativeIconAdListener, OnRewardCallback,
            RequestCallback, OnRealNameCertificationListener {
        @Override
        public String toString() {
            return "listener";
        }
    }

    final Listener listener = new Listener();
    /**
     * Set anew by launchFirst before each test. Tests use it to drive lifecycle steps and
     * recreate.
     */
    ActivityController<ZeusSdkActivity> controller;
    ZeusSdkActivity activity;

    /**
     * The SDK classes print an Activity argument through its default toString, which carries a
     * hash. Replacing that text with "activity" turns a line such as showBannerAd[<activity
     * toString>, 1, b] into "showBannerAd[activity, 1, b]". Activities other than this one keep
     * their real toString.
     */
    String log(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg.replace(activity.toString(), "activity"))
                .collect(Collectors.joining("\n"));
    }

    /**
     * Resolves the package's launcher intent and asserts that it names ZeusSdkActivity, so the
     * manifest's launcher entry is tested as well. Without a launcher entry the intent is null and
     * the test fails here. setup() runs create, start, postCreate, resume and visible. Each call
     * builds a new activity, and the example class reuses this helper.
     */
    static ActivityController<ZeusSdkActivity> launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(ZeusSdkActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ZeusSdkActivity.class, intent).setup();
    }

    @Before
    public void launchFirst() {
        // Instance is static and outlives a test, and the tests expect the first launched activity
        // to stay in it. Without this reset, an activity from an earlier test would remain the
        // kept one.
        ZeusSdkActivity.Instance = null;
        controller = launch();
        activity = controller.get();
        // Drops the lines logged by this launch, so a test's log starts empty.
        ShadowLog.reset();
    }

    @Test
    public void launchKeepsFirstInstanceAsksStoragePermissionInitsPlatformShowsEngineView() {
        // A second launch while Instance is set must leave the first activity in place.
        ZeusSdkActivity second = launch().get();
        assertSame(activity, ZeusSdkActivity.Instance);
        // Storage permission is not granted at this point, so the second launch asks ZeusPlatform
        // for it before init. init receives the second activity itself, not the one kept in
        // Instance.
        String permission = "addPermission[" + Manifest.permission.WRITE_EXTERNAL_STORAGE + "]";
        assertEquals(permission + "\ninit[" + second + "]", log("ZeusPlatform"));
        // The engine view is expected as the first child of the content frame, meaning it is the
        // activity's content view.
        assertSame(activity.mUnityPlayer, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));

        ShadowLog.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With the permission granted, a launch logs init alone, so addPermission is only sent
        // while the permission is missing.
        assertEquals("init[" + launch().get() + "]", log("ZeusPlatform"));
        // recreate destroys the activity and builds a new one. Unlike the second launch above, the
        // new activity must end up in Instance.
        controller.recreate();
        assertSame(controller.get(), ZeusSdkActivity.Instance);
    }

    @Test
    public void lifecycleCallbacksReachPlatform() {
        Intent intent = new Intent("next");
        Configuration configuration = new Configuration();
        // The log was reset after setup, so only these steps appear. Robolectric's restart runs
        // onRestart and then onStart, and resume adds onResume, which gives the three lines in
        // that order.
        controller.pause().stop().restart().resume().newIntent(intent);
        // The controller has no step for these three callbacks, so they are called directly and
        // must reach Lifecycle with their arguments unchanged.
        activity.onActivityResult(1, 2, intent);
        activity.onConfigurationChanged(configuration);
        activity.onRequestPermissionsResult(3, new String[] {"p"}, new int[] {0});
        controller.pause().stop().destroy();
        // Arrays.deepToString expands the array arguments, so (3, {"p"}, {0}) is logged as
        // "onRequestPermissionsResult[3, [p], [0]]".
        assertEquals(String.join("\n", "onPause[]", "onStop[]", "onRestart[]", "onStart[]", "onResume[]",
                "onNewIntent[" + intent + "]", "onActivityResult[1, 2, " + intent + "]",
                "onConfigurationChanged[" + configuration + "]", "onRequestPermissionsResult[3, [p], [0]]",
                "onPause[]", "onStop[]", "onDestroy[]"), log("Lifecycle"));
    }

    @Test
    public void backPressAndExitGameGoToAdSdkFirstThenPlatformExit() {
        // One press is expected to reach AresAdSdk.onBackPressed twice and then
        // ZeusPlatform.exitGame. AresAdSdk answers false both times, and the activity is still not
        // finishing afterwards.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals("onBackPressed[]\nonBackPressed[]", log("AresAdSdk"));
        assertEquals("exitGame[]", log("ZeusPlatform"));
    }

    @Test
    public void touchReachesAdSdkThenEngineView() {
        boolean[] engineTouched = {false};
        // The lambda's value is the assignment, true, so the engine view reports the touch as
        // consumed. dispatchTouchEvent can return true only because of this.
        activity.mUnityPlayer.setOnTouchListener((view, event) -> engineTouched[0] = true);
        // The event is an ACTION_DOWN at (5, 5) with all times and meta state 0. It lands inside
        // the engine view, which fills the content frame.
        assertTrue(activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0)));
        // AresAdSdk logs getActionMasked(), and ACTION_DOWN is 0.
        assertEquals("dispatchTouchEvent[0]", log("AresAdSdk"));
        assertTrue(engineTouched[0]);
    }

    @Test
    public void bitmapConvertGivesPngBytes() {
        byte[] png = activity.BitmapConvert(Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888));
        // Every PNG stream begins with 0x89 followed by "PNG". Decoding the bytes back then checks
        // that the 3 by 2 size survives.
        assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(png, 4));
        Bitmap decoded = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(3, decoded.getWidth());
        assertEquals(2, decoded.getHeight());
    }

    @Test
    public void adsShowHideAndCloseByIndex() {
        activity.ShowBannerAd(1, "b");
        activity.ShowInterstitialAd("i");
        activity.ShowInterstitialVideoAd("v");
        activity.ShowNativeAd("n", 1, 2, 3, 4);
        // ShowNativeIconAd takes no listener, and the log shows it passes null in that slot.
        activity.ShowNativeIconAd("c", 1, 2, 3, 4);
        activity.ShowRewardAd("r");
        activity.HideNativeAd();
        activity.HideNativeIconAd();
        // Index 5 is logged as closeAd[REWARD], which is REWARD's ordinal in BANNER, INTERSTITIAL,
        // INTERSTITIAL_VIDEO, NATIVE, NATIVE_ICON, REWARD.
        activity.CloseAd(5);
        activity.SetBlockAd(true, false);
        activity.SetNativeAdSize(1, 2);
        assertEquals(String.join("\n", "showBannerAd[activity, 1, b]", "showInterstitialAd[activity, i]",
                "showInterstitialVideoAd[activity, v]", "showNativeAd[activity, n, 1, 2, 3, 4]",
                "showNativeIconAd[activity, c, 1, 2, 3, 4, null]", "showRewardAd[activity, r]", "hideNativeAd[]",
                "hideNativeIconAd[]", "closeAd[REWARD]", "setBlockAd[true, false]",
                "setNativeAdSize[1, 2]"), log("AresAdSdk"));
    }

    @Test
    public void adStateAnswersFromAdSdk() {
        assertFalse(activity.IsIncludeAd());
        assertFalse(activity.HasNativeAd("n"));
        // AresAdSdk answers RewardAdState.NO_AD, and HasRewardAd is expected to hand the game 0
        // for it instead of the enum.
        assertEquals(0, activity.HasRewardAd("r"));
        assertEquals("isIncludeAd[]\nhasNativeAd[activity, n]\nhasRewardAd[activity, r]", log("AresAdSdk"));
    }

    @Test
    public void adCallbacksAndCustomNativeAdsReachAdSdk() {
        // InitAdsSdk is expected to register the given object as the ad callback listener.
        activity.InitAdsSdk(listener);
        activity.LoadCustomNativeAd("n", listener);
        activity.LoadCustomNativeIconAd("c", listener);
        activity.GameUiShow("shop");
        activity.GameUiClick("buy");
        activity.OnNativeAdShow(new NativeAdData());
        activity.OnNativeAdClick(new NativeAdData());
        assertEquals("setAdCallbackListener[listener]\nloadCustomNativeAd[activity, n, listener]\n"
                + "loadCustomNativeIconAd[activity, c, listener]\ngameUiShow[shop]\ngameUiClick[buy]", log("AresAdSdk"));
        // OnNativeAdShow and OnNativeAdClick report the engine view as the ad's view, so the
        // expected lines use its toString.
        String view = activity.mUnityPlayer.toString();
        assertEquals("onNativeAdShow[" + view + "]\nonNativeAdClick[" + view + "]", log("NativeAdData"));
    }

    @Test
    public void eventMapsGrowInPlaceAndCustomEventsSendThem() {
        // A null map makes GetEventMap create one. Passing that map back adds the pair and returns
        // the same object, so the game can chain calls.
        Map<String, String> map = activity.GetEventMap(null, "a", "1");
        assertSame(map, activity.GetEventMap(map, "b", "2"));
        Map<String, Object> objects = activity.GetEventObjectMap(null, "n", 3);
        assertSame(objects, activity.GetEventObjectMap(objects, "s", "x"));
        activity.CustomEvent("e1");
        activity.CustomEvent("e2", map);
        activity.CustomEvent("e3", map, 7);
        activity.CustomObjectEvent("e4", objects);
        // The object map prints as {s=x, n=3}, not in insertion order, so this expectation depends
        // on the kind of map GetEventObjectMap creates.
        assertEquals("customEvent[e1]\ncustomEvent[e2, {a=1, b=2}]\ncustomEventValue[e3, {a=1, b=2}, 7]"
                + "\ncustomEventObject[e4, {s=x, n=3}]", log("ZeusAnalytics"));
    }

    @Test
    public void dictToMapFillsOneMapThatCustomObjectEvent2Sends() {
        // Sent before any DictToMapMethod call, the map is null.
        activity.CustomObjectEvent2("none");
        activity.DictToMapMethod("n", 1);
        activity.DictToMapMethod("s", "x");
        // A repeated key overwrites, so "n" ends at 2 and the map holds two entries.
        activity.DictToMapMethod("n", 2);
        activity.CustomObjectEvent2("e");
        // After "e" is sent, filling starts from an empty map, so "f" carries only k=3.
        activity.DictToMapMethod("k", 3);
        activity.CustomObjectEvent2("f");
        assertEquals("customEventObject[none, null]\ncustomEventObject[e, {s=x, n=2}]\ncustomEventObject[f, {k=3}]",
                log("ZeusAnalytics"));
    }

    @Test
    public void levelEventsReachAnalytics() {
        activity.OnLevelStart("id", "1");
        activity.OnLevelFinish("1");
        activity.OnLevelFailed("2");
        activity.OnLevelGiveUp("3");
        activity.OnUnlockLevel("4");
        assertEquals("onLevelStart[id, 1]\nonLevelFinish[1]\nonLevelFailed[2]\nonLevelGiveUp[3]\nonUnlockLevel[4]",
                log("ZeusAnalytics"));
    }

    @Test
    public void propsListGetsOneRecordPerCallAndPropsEventsSendIt() {
        List<PropsInfo> list = activity.GetPropsInfoList(null, "gem", 1, 2, 3);
        // Each call appends one PropsInfo whose four numbers are, in order, propsNum, beforeNum
        // and afterNum after the id. Both records share one list.
        assertSame(list, activity.GetPropsInfoList(list, "coin", 4, 5, 6));
        activity.PropsGet("win", "gem", list);
        activity.PropsConsume("buy", "coin", list);
        String props = "[PropsInfo{propsId=gem, propsNum=1, beforeNum=2, afterNum=3}, "
                + "PropsInfo{propsId=coin, propsNum=4, beforeNum=5, afterNum=6}]";
        assertEquals("propsGet[win, gem, " + props + "]\npropsConsume[buy, coin, " + props + "]", log("ZeusAnalytics"));
    }

    @Test
    public void remoteConfigParsesPerTypeAndMissingKeysGiveDefaults() {
        ZeusRemoteConfig config = ZeusRemoteConfig.getInstance();
        config.put("bool", "true");
        config.put("real", "1.5");
        // 4000000000 is above the int maximum of 2147483647, so GetRemoteLong must parse the text
        // as a long.
        config.put("long", "4000000000");
        config.put("custom_param", "cp");
        assertTrue(activity.GetRemoteBoolean("bool"));
        // 1.5 is exact in both double and float, which allows a delta of 0.
        assertEquals(1.5, activity.GetRemoteDouble("real"), 0);
        assertEquals(1.5f, activity.GetRemoteFloat("real"), 0);
        assertEquals(4000000000L, activity.GetRemoteLong("long"));
        // GetSwitchState goes through ZeusPlatform.getSwitchState, which reads the same key from
        // remote config.
        assertTrue(activity.GetSwitchState("bool"));
        assertEquals("cp", activity.GetCustomParam());
        assertFalse(activity.GetRemoteBoolean("missing"));
        // ZeusRemoteConfig substitutes "false", "0" or "" for a key it lacks, before parsing.
        assertEquals(0, activity.GetRemoteInt("missing"));
        assertEquals("", activity.GetRemoteString("missing"));
    }

    @Test
    public void payIsUnpaidAndQueryFindsNoOrder() {
        String[] answers = new String[2];
        activity.Pay("gem", "Gems", "100 gems", 600, (code, msg) -> answers[0] = msg);
        // ZeusPlatform.queryPayOrderInfo passes a null order, and String.valueOf turns that into
        // "null".
        activity.QueryPayOrderInfo(order -> answers[1] = String.valueOf(order));
        activity.GameReceivePaySuccess(null);
        assertArrayEquals(new String[] {"unpaid", "null"}, answers);
        // The check stops at the PayParams text, because the lambda listener logged after it has
        // no fixed toString.
        assertTrue(log("ZeusPlatform").startsWith(
                "pay[activity, PayParams{price=600, productId=gem, productName=Gems, productDesc=100 gems}"));
        assertTrue(log("ZeusPlatform").endsWith("gameReceivePaySuccess[null]"));
    }

    @Test
    public void privacyAgreementIsKeptAndPagesShown() {
        assertFalse(activity.IsAgreePrivacyPolicy());
        activity.SetAgreePrivacyPolicy();
        assertTrue(activity.IsAgreePrivacyPolicy());
        activity.ShowPrivacyPolicy();
        activity.ShowPrivacyPolicyDetail();
        activity.ShowUserProtocolDetail();
        // endsWith skips the isAgreePrivacyPolicy and setAgreePrivacyPolicy lines logged earlier
        // in this test.
        assertTrue(log("ZeusPlatform").endsWith(
                "showPrivacyPolicy[activity]\nshowPrivacyPolicyDetail[activity]\nshowUserProtocolDetail[activity]"));
    }

    @Test
    public void realNameCertificationReachesPlatform() {
        assertFalse(activity.IsRealNameCertification());
        activity.RealNameCertification(listener);
        assertEquals("isRealNameCertification[]\nrealNameCertification[listener]", log("ZeusPlatform"));
    }

    @Test
    public void platformServicesReachPlatform() {
        activity.CallPhone("123");
        activity.GameForum();
        // GameRecommend takes no callback and is expected to pass null.
        activity.GameRecommend();
        activity.GotoMarket(listener);
        activity.Share("wx", listener);
        assertFalse(activity.JoinQQGroup("g"));
        assertFalse(activity.SkipQQChat("c"));
        activity.LeisureGameSubject();
        activity.UseCdKey("key", listener);
        assertEquals("callPhone[123]\ngameForum[]\ngameRecommend[null]\ngotoMarket[listener]\nshare[wx, listener]\n"
                + "joinQQGroup[g]\nskipQQChat[c]\nleisureGameSubject[]\nuseCdKey[key, listener]", log("ZeusPlatform"));
    }

    @Test
    public void gameCenterIsShown() {
        activity.ShowGameCenter();
        // ShowGameCenter is expected to call showGameCenter with false.
        assertEquals("showGameCenter[false]", log("ZeusGameService"));
    }
}
