/* Stand-in for the game SDK's platform, payment and user services, which are not rebuilt here. */
package com.zeus.core.api;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import com.zeus.config.api.ZeusRemoteConfig;
import com.zeus.core.api.base.OnRewardCallback;
import com.zeus.core.callback.RequestCallback;
import com.zeus.pay.api.OnPayListener;
import com.zeus.pay.api.OnQueryPayOrderListener;
import com.zeus.pay.api.entity.PayOrderInfo;
import com.zeus.pay.api.entity.PayParams;
import com.zeus.user.api.OnRealNameCertificationListener;

import java.util.Arrays;

public class ZeusPlatform {

    private static final ZeusPlatform INSTANCE = new ZeusPlatform();

    private boolean agreePrivacyPolicy;

    public static ZeusPlatform getInstance() {
        return INSTANCE;
    }

    private static void log(String method, Object... args) {
        Log.i("ZeusPlatform", method + Arrays.deepToString(args));
    }

    public void init(Activity activity) {
        log("init", activity);
    }

    public void addPermission(String permission) {
        log("addPermission", permission);
    }

    public void exitGame() {
        log("exitGame");
    }

    public void callPhone(String phone) {
        log("callPhone", phone);
    }

    public void gameForum() {
        log("gameForum");
    }

    public void gameRecommend(OnRewardCallback callback) {
        log("gameRecommend", callback);
    }

    public void gotoMarket(OnRewardCallback callback) {
        log("gotoMarket", callback);
    }

    public void share(String shareType, OnRewardCallback callback) {
        log("share", shareType, callback);
    }

    public boolean joinQQGroup(String qqGroupKey) {
        log("joinQQGroup", qqGroupKey);
        return false;
    }

    public boolean skipQQChat(String qqChatKey) {
        log("skipQQChat", qqChatKey);
        return false;
    }

    public void leisureGameSubject() {
        log("leisureGameSubject");
    }

    public void useCdKey(String cdKey, RequestCallback callback) {
        log("useCdKey", cdKey, callback);
    }

    public String getCustomParam() {
        log("getCustomParam");
        return ZeusRemoteConfig.getInstance().getString("custom_param");
    }

    public boolean getSwitchState(String key) {
        log("getSwitchState", key);
        return ZeusRemoteConfig.getInstance().getBoolean(key);
    }

    public void pay(Activity activity, PayParams payParams, OnPayListener listener) {
        log("pay", activity, payParams, listener);
        listener.onPayFailed(-1, "unpaid");
    }

    public void queryPayOrderInfo(OnQueryPayOrderListener listener) {
        log("queryPayOrderInfo", listener);
        listener.onQueryPayOrderInfo(null);
    }

    public void gameReceivePaySuccess(PayOrderInfo payOrderInfo) {
        log("gameReceivePaySuccess", payOrderInfo);
    }

    public boolean isAgreePrivacyPolicy() {
        log("isAgreePrivacyPolicy");
        return agreePrivacyPolicy;
    }

    public void setAgreePrivacyPolicy(boolean agree) {
        log("setAgreePrivacyPolicy", agree);
        agreePrivacyPolicy = agree;
    }

    public void showPrivacyPolicy(Activity activity) {
        log("showPrivacyPolicy", activity);
    }

    public void showPrivacyPolicyDetail(Activity activity) {
        log("showPrivacyPolicyDetail", activity);
    }

    public void showUserProtocolDetail(Activity activity) {
        log("showUserProtocolDetail", activity);
    }

    public boolean isRealNameCertification() {
        log("isRealNameCertification");
        return false;
    }

    public void realNameCertification(OnRealNameCertificationListener listener) {
        log("realNameCertification", listener);
    }

    public static class Lifecycle {

        private static void log(String method, Object... args) {
            Log.i("Lifecycle", method + Arrays.deepToString(args));
        }

        public static void onStart() {
            log("onStart");
        }

        public static void onResume() {
            log("onResume");
        }

        public static void onPause() {
            log("onPause");
        }

        public static void onStop() {
            log("onStop");
        }

        public static void onRestart() {
            log("onRestart");
        }

        public static void onDestroy() {
            log("onDestroy");
        }

        public static void onNewIntent(Intent intent) {
            log("onNewIntent", intent);
        }

        public static void onActivityResult(int requestCode, int resultCode, Intent data) {
            log("onActivityResult", requestCode, resultCode, data);
        }

        public static void onConfigurationChanged(Configuration configuration) {
            log("onConfigurationChanged", configuration);
        }

        public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            log("onRequestPermissionsResult", requestCode, permissions, grantResults);
        }
    }
}
