/* Stand-in for the game SDK's ad service, which is not rebuilt here: it holds no ad. */
package com.zeus.sdk.ad;

import android.app.Activity;
import android.util.Log;
import android.view.MotionEvent;

import com.zeus.sdk.ad.base.AdType;
import com.zeus.sdk.ad.base.IAdCallbackListener;
import com.zeus.sdk.ad.base.INativeAdListener;
import com.zeus.sdk.ad.base.INativeIconAdListener;

import java.util.Arrays;

public class AresAdSdk {

    public enum RewardAdState { NO_AD, READY }

    private static final AresAdSdk INSTANCE = new AresAdSdk();

    public static AresAdSdk getInstance() {
        return INSTANCE;
    }

    private static void log(String method, Object... args) {
        Log.i("AresAdSdk", method + Arrays.deepToString(args));
    }

    public void closeAd(AdType type) {
        log("closeAd", type);
    }

    public boolean onBackPressed() {
        log("onBackPressed");
        return false;
    }

    public void dispatchTouchEvent(MotionEvent event) {
        log("dispatchTouchEvent", event.getActionMasked());
    }

    public void gameUiClick(String uiName) {
        log("gameUiClick", uiName);
    }

    public void gameUiShow(String uiName) {
        log("gameUiShow", uiName);
    }

    public boolean hasNativeAd(Activity activity, String posId) {
        log("hasNativeAd", activity, posId);
        return false;
    }

    public RewardAdState hasRewardAd(Activity activity, String posId) {
        log("hasRewardAd", activity, posId);
        return RewardAdState.NO_AD;
    }

    public boolean isIncludeAd() {
        log("isIncludeAd");
        return false;
    }

    public void hideNativeAd() {
        log("hideNativeAd");
    }

    public void hideNativeIconAd() {
        log("hideNativeIconAd");
    }

    public void setAdCallbackListener(IAdCallbackListener listener) {
        log("setAdCallbackListener", listener);
    }

    public void loadCustomNativeAd(Activity activity, String posId, INativeAdListener listener) {
        log("loadCustomNativeAd", activity, posId, listener);
    }

    public void loadCustomNativeIconAd(Activity activity, String posId, INativeIconAdListener listener) {
        log("loadCustomNativeIconAd", activity, posId, listener);
    }

    public void setBlockAd(boolean interstitial, boolean nativeAd) {
        log("setBlockAd", interstitial, nativeAd);
    }

    public void setNativeAdSize(int adSize, int size) {
        log("setNativeAdSize", adSize, size);
    }

    public void showBannerAd(Activity activity, int adSize, String posId) {
        log("showBannerAd", activity, adSize, posId);
    }

    public void showInterstitialAd(Activity activity, String posId) {
        log("showInterstitialAd", activity, posId);
    }

    public void showInterstitialVideoAd(Activity activity, String posId) {
        log("showInterstitialVideoAd", activity, posId);
    }

    public void showNativeAd(Activity activity, String posId, int width, int height, int screenWidth, int screenHeight) {
        log("showNativeAd", activity, posId, width, height, screenWidth, screenHeight);
    }

    public void showNativeIconAd(Activity activity, String posId, int adSize, int orientation, int left, int top,
                                 INativeIconAdListener listener) {
        log("showNativeIconAd", activity, posId, adSize, orientation, left, top, listener);
    }

    public void showRewardAd(Activity activity, String posId) {
        log("showRewardAd", activity, posId);
    }
}
