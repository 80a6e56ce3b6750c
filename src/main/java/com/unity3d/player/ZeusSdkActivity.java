/*
 * Subclasses the Unity player activity and exposes a flat set of public instance methods that
 * forward game requests to the ad, analytics, remote-config, payment, game-center and platform
 * singletons. Most methods are single pass-through calls. A few build arguments first: payment
 * parameters, event maps and props lists that callers grow one entry per call by feeding each
 * returned collection back in. AnalyticsMap is the one piece of shared state: DictToMapMethod fills
 * it key by key and CustomObjectEvent2 sends it. The Android lifecycle overrides hand each
 * callback to the superclass and then to ZeusPlatform.Lifecycle, and onCreate initializes the
 * platform before the superclass onCreate runs.
 */
package com.unity3d.player;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;

import com.zeus.analytics.api.ZeusAnalytics;
import com.zeus.analytics.entity.PropsInfo;
import com.zeus.config.api.ZeusRemoteConfig;
import com.zeus.core.api.ZeusPlatform;
import com.zeus.core.api.base.OnRewardCallback;
import com.zeus.core.callback.RequestCallback;
import com.zeus.gamecenter.ZeusGameService;
import com.zeus.pay.api.OnPayListener;
import com.zeus.pay.api.OnQueryPayOrderListener;
import com.zeus.pay.api.entity.PayOrderInfo;
import com.zeus.pay.api.entity.PayParams;
import com.zeus.sdk.ad.AresAdSdk;
import com.zeus.sdk.ad.base.AdType;
import com.zeus.sdk.ad.base.IAdCallbackListener;
import com.zeus.sdk.ad.base.INativeAdListener;
import com.zeus.sdk.ad.base.INativeIconAdListener;
import com.zeus.sdk.ad.module.NativeAdData;
import com.zeus.user.api.OnRealNameCertificationListener;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZeusSdkActivity extends UnityPlayerActivity {

    /**
     * Assigned by onCreate when unset, and reset by that activity's onDestroy, so a recreated
     * activity takes the place of the destroyed one.
     */
    public static ZeusSdkActivity Instance;
    /**
     * Accumulator for CustomObjectEvent2, created lazily by either DictToMapMethod overload and
     * dropped once sent, so each event carries only the keys set since the last one, and a
     * repeated key keeps only its latest value. With no key set it is null, and CustomObjectEvent2
     * then passes null.
     */
    private Map<String, Object> AnalyticsMap;

    /**
     * Encodes the bitmap as PNG into an in-memory buffer and returns the bytes. The quality
     * argument of 100 has no effect because PNG is lossless. A null icon throws
     * NullPointerException.
     */
    public byte[] BitmapConvert(Bitmap icon) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        icon.compress(Bitmap.CompressFormat.PNG, 100, output);
        return output.toByteArray();
    }

    public void CallPhone(String phone) {
        ZeusPlatform.getInstance().callPhone(phone);
    }

    public void CloseAd(int type) {
        // type is used as an index into AdType.values(), so 0 selects the first declared constant.
        // A value outside the array throws ArrayIndexOutOfBoundsException.
        AresAdSdk.getInstance().closeAd(AdType.values()[type]);
    }

    public void CustomEvent(String eventId) {
        ZeusAnalytics.getInstance().customEvent(eventId);
    }

    public void CustomEvent(String eventId, Map<String, String> param) {
        ZeusAnalytics.getInstance().customEvent(eventId, param);
    }

    public void CustomEvent(String eventId, Map<String, String> param, int value) {
        ZeusAnalytics.getInstance().customEventValue(eventId, param, value);
    }

    public void CustomObjectEvent(String eventId, Map<String, Object> param) {
        ZeusAnalytics.getInstance().customEventObject(eventId, param);
    }

    public void CustomObjectEvent2(String eventId) {
        ZeusAnalytics.getInstance().customEventObject(eventId, AnalyticsMap);
        AnalyticsMap = null;
    }

    /**
     * The int is autoboxed to Integer. Both overloads write into the same map, so one event can
     * mix numeric and string values.
     */
    public void DictToMapMethod(String key, int value) {
        if (AnalyticsMap == null) {
            AnalyticsMap = new HashMap<>();
        }
        AnalyticsMap.put(key, value);
    }

    public void DictToMapMethod(String key, String value) {
        if (AnalyticsMap == null) {
            AnalyticsMap = new HashMap<>();
        }
        AnalyticsMap.put(key, value);
    }

    public void ExitGame() {
        // The ad SDK gets the first chance to handle the exit. The platform exit runs only when
        // onBackPressed returns false.
        if (!AresAdSdk.getInstance().onBackPressed()) {
            ZeusPlatform.getInstance().exitGame();
        }
    }

    public void GameForum() {
        ZeusPlatform.getInstance().gameForum();
    }

    public void GameReceivePaySuccess(PayOrderInfo payOrderInfo) {
        ZeusPlatform.getInstance().gameReceivePaySuccess(payOrderInfo);
    }

    public void GameRecommend() {
        ZeusPlatform.getInstance().gameRecommend(null);
    }

    public void GameUiClick(String uiName) {
        AresAdSdk.getInstance().gameUiClick(uiName);
    }

    public void GameUiShow(String uiName) {
        AresAdSdk.getInstance().gameUiShow(uiName);
    }

    public String GetCustomParam() {
        return ZeusPlatform.getInstance().getCustomParam();
    }

    /**
     * Helper for building a map one entry per call. Pass null the first time and the returned map
     * on each later call. Example: GetEventMap(null,"a","1") returns {a=1}, and passing that map
     * back with ("b","2") adds to the same map, giving {a=1,b=2}. A map passed in is changed in
     * place, so it must be mutable.
     */
    public Map<String, String> GetEventMap(Map<String, String> map, String key, String value) {
        Map<String, String> actualMap = map;
        if (actualMap == null) {
            actualMap = new HashMap<>();
        }
        actualMap.put(key, value);
        return actualMap;
    }

    /**
     * Same chaining rule as GetEventMap, but with Object values, to build the map that
     * CustomObjectEvent takes.
     */
    public Map<String, Object> GetEventObjectMap(Map<String, Object> map, String key, Object value) {
        Map<String, Object> actualMap = map;
        if (actualMap == null) {
            actualMap = new HashMap<>();
        }
        actualMap.put(key, value);
        return actualMap;
    }

    /**
     * Wraps the four values in a new PropsInfo and appends it, so each call adds exactly one
     * record. Start with null and feed the returned list back in to build the list that PropsGet
     * or PropsConsume take.
     */
    public List<PropsInfo> GetPropsInfoList(List<PropsInfo> list, String propId, int propNum, int beforeNum, int afterNum) {
        PropsInfo props = new PropsInfo();
        props.setPropsId(propId);
        props.setPropsNum(propNum);
        props.setBeforeNum(beforeNum);
        props.setAfterNum(afterNum);
        List<PropsInfo> actualList = list;
        if (actualList == null) {
            actualList = new ArrayList<>();
        }
        actualList.add(props);
        return actualList;
    }

    public boolean GetRemoteBoolean(String key) {
        return ZeusRemoteConfig.getInstance().getBoolean(key);
    }

    public double GetRemoteDouble(String key) {
        return ZeusRemoteConfig.getInstance().getDouble(key);
    }

    public float GetRemoteFloat(String key) {
        return ZeusRemoteConfig.getInstance().getFloat(key);
    }

    public int GetRemoteInt(String key) {
        return ZeusRemoteConfig.getInstance().getInt(key);
    }

    public long GetRemoteLong(String key) {
        return ZeusRemoteConfig.getInstance().getLong(key);
    }

    public String GetRemoteString(String key) {
        return ZeusRemoteConfig.getInstance().getString(key);
    }

    public boolean GetSwitchState(String key) {
        return ZeusPlatform.getInstance().getSwitchState(key);
    }

    public void GotoMarket(OnRewardCallback callback) {
        ZeusPlatform.getInstance().gotoMarket(callback);
    }

    public boolean HasNativeAd(String posId) {
        return AresAdSdk.getInstance().hasNativeAd(this, posId);
    }

    public int HasRewardAd(String posId) {
        // Returns the ordinal of the returned enum so the caller gets a plain int. The meaning of
        // each number depends on the declaration order of that enum's constants.
        return AresAdSdk.getInstance().hasRewardAd(this, posId).ordinal();
    }

    public void HideNativeAd() {
        AresAdSdk.getInstance().hideNativeAd();
    }

    public void HideNativeIconAd() {
        AresAdSdk.getInstance().hideNativeIconAd();
    }

    public void InitAdsSdk(IAdCallbackListener callbackListener) {
        AresAdSdk.getInstance().setAdCallbackListener(callbackListener);
    }

    public boolean IsAgreePrivacyPolicy() {
        return ZeusPlatform.getInstance().isAgreePrivacyPolicy();
    }

    public boolean IsIncludeAd() {
        return AresAdSdk.getInstance().isIncludeAd();
    }

    public boolean IsRealNameCertification() {
        return ZeusPlatform.getInstance().isRealNameCertification();
    }

    public boolean JoinQQGroup(String qqGroupKey) {
        return ZeusPlatform.getInstance().joinQQGroup(qqGroupKey);
    }

    public void LeisureGameSubject() {
        ZeusPlatform.getInstance().leisureGameSubject();
    }

    public void LoadCustomNativeAd(String posId, INativeAdListener nativeAdListener) {
        AresAdSdk.getInstance().loadCustomNativeAd(this, posId, nativeAdListener);
    }

    public void LoadCustomNativeIconAd(String posId, INativeIconAdListener nativeIconAdListener) {
        AresAdSdk.getInstance().loadCustomNativeIconAd(this, posId, nativeIconAdListener);
    }

    public void OnLevelFailed(String level) {
        ZeusAnalytics.getInstance().onLevelFailed(level);
    }

    public void OnLevelFinish(String level) {
        ZeusAnalytics.getInstance().onLevelFinish(level);
    }

    public void OnLevelGiveUp(String level) {
        ZeusAnalytics.getInstance().onLevelGiveUp(level);
    }

    public void OnLevelStart(String levelId, String level) {
        ZeusAnalytics.getInstance().onLevelStart(levelId, level);
    }

    public void OnNativeAdClick(NativeAdData nativeAdData) {
        // Passes the inherited mUnityPlayer field as the view argument. OnNativeAdShow does the
        // same.
        nativeAdData.onNativeAdClick(mUnityPlayer);
    }

    public void OnNativeAdShow(NativeAdData nativeAdData) {
        nativeAdData.onNativeAdShow(mUnityPlayer);
    }

    public void OnUnlockLevel(String level) {
        ZeusAnalytics.getInstance().onUnlockLevel(level);
    }

    public void Pay(String productId, String productName, String productDesc, int amount, OnPayListener payListener) {
        PayParams payParams = new PayParams();
        // amount is passed to setPrice unchanged, with no unit conversion here.
        payParams.setPrice(amount);
        payParams.setProductId(productId);
        payParams.setProductName(productName);
        payParams.setProductDesc(productDesc);
        ZeusPlatform.getInstance().pay(this, payParams, payListener);
    }

    public void PropsConsume(String event, String prop, List<PropsInfo> list) {
        ZeusAnalytics.getInstance().propsConsume(event, prop, list);
    }

    public void PropsGet(String event, String prop, List<PropsInfo> list) {
        ZeusAnalytics.getInstance().propsGet(event, prop, list);
    }

    public void QueryPayOrderInfo(OnQueryPayOrderListener queryPayOrderListener) {
        ZeusPlatform.getInstance().queryPayOrderInfo(queryPayOrderListener);
    }

    public void RealNameCertification(OnRealNameCertificationListener realNameCertificationListener) {
        ZeusPlatform.getInstance().realNameCertification(realNameCertificationListener);
    }

    public void SetAgreePrivacyPolicy() {
        // Always passes true. No method in this class sets the flag back to false.
        ZeusPlatform.getInstance().setAgreePrivacyPolicy(true);
    }

    public void SetBlockAd(boolean interstitial, boolean nativeAd) {
        AresAdSdk.getInstance().setBlockAd(interstitial, nativeAd);
    }

    public void SetNativeAdSize(int adSize, int size) {
        AresAdSdk.getInstance().setNativeAdSize(adSize, size);
    }

    public void Share(String shareType, OnRewardCallback rewardCallback) {
        ZeusPlatform.getInstance().share(shareType, rewardCallback);
    }

    public void ShowBannerAd(int adSize, String posId) {
        AresAdSdk.getInstance().showBannerAd(this, adSize, posId);
    }

    public void ShowGameCenter() {
        ZeusGameService.getInstance(this).showGameCenter(false);
    }

    public void ShowInterstitialAd(String posId) {
        AresAdSdk.getInstance().showInterstitialAd(this, posId);
    }

    public void ShowInterstitialVideoAd(String posId) {
        AresAdSdk.getInstance().showInterstitialVideoAd(this, posId);
    }

    public void ShowNativeAd(String posId, int width, int height, int screenWidth, int screenHeight) {
        AresAdSdk.getInstance().showNativeAd(this, posId, width, height, screenWidth, screenHeight);
    }

    public void ShowNativeIconAd(String posId, int adSize, int orientation, int left, int top) {
        // The last argument is null, so no listener is attached to the icon ad shown from here.
        AresAdSdk.getInstance().showNativeIconAd(this, posId, adSize, orientation, left, top, null);
    }

    public void ShowPrivacyPolicy() {
        ZeusPlatform.getInstance().showPrivacyPolicy(this);
    }

    public void ShowPrivacyPolicyDetail() {
        ZeusPlatform.getInstance().showPrivacyPolicyDetail(this);
    }

    public void ShowRewardAd(String posId) {
        AresAdSdk.getInstance().showRewardAd(this, posId);
    }

    public void ShowUserProtocolDetail() {
        ZeusPlatform.getInstance().showUserProtocolDetail(this);
    }

    public boolean SkipQQChat(String qqChatKey) {
        return ZeusPlatform.getInstance().skipQQChat(qqChatKey);
    }

    public void UseCdKey(String cdKey, RequestCallback requestCallback) {
        ZeusPlatform.getInstance().useCdKey(cdKey, requestCallback);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The ad SDK sees every touch first, but its return value is ignored. The event is always
        // forwarded to the superclass, and the superclass result is returned.
        AresAdSdk.getInstance().dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each lifecycle override in this class calls super before ZeusPlatform.Lifecycle, except
        // onCreate and onRequestPermissionsResult.
        ZeusPlatform.Lifecycle.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Only when the ad SDK does not consume the press does ExitGame run, leaving the exit to
        // the platform. ExitGame asks AresAdSdk.onBackPressed a second time before calling
        // exitGame.
        if (!AresAdSdk.getInstance().onBackPressed()) {
            ExitGame();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        ZeusPlatform.Lifecycle.onConfigurationChanged(configuration);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A second live instance leaves the published one in place.
        if (Instance == null) {
            Instance = this;
        }
        // The permission is added to the platform's list only on API 23 and above, where runtime
        // grants exist, and only if it is not already granted. Below 23, permissions are granted
        // at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ZeusPlatform.getInstance().addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // The platform is initialized with this activity before the superclass onCreate runs, so
        // init happens before the superclass setup.
        ZeusPlatform.getInstance().init(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ZeusPlatform.Lifecycle.onDestroy();
        if (Instance == this) {
            Instance = null;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ZeusPlatform.Lifecycle.onNewIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        ZeusPlatform.Lifecycle.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // super is not called here, so the permission results go only to the platform lifecycle.
        ZeusPlatform.Lifecycle.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        ZeusPlatform.Lifecycle.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        ZeusPlatform.Lifecycle.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        ZeusPlatform.Lifecycle.onStart();
    }

    @Override
    public void onStop() {
        // Same order as the other overrides: the superclass stops first, then the platform is
        // told.
        super.onStop();
        ZeusPlatform.Lifecycle.onStop();
    }

}
