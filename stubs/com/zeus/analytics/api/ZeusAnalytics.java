/* Replacement of the game SDK's analytics service: the log is its record of each event. */
package com.zeus.analytics.api;

import android.util.Log;

import com.zeus.analytics.entity.PropsInfo;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class ZeusAnalytics {

    private static final ZeusAnalytics INSTANCE = new ZeusAnalytics();

    public static ZeusAnalytics getInstance() {
        return INSTANCE;
    }

    private static void log(String method, Object... args) {
        Log.i("ZeusAnalytics", method + Arrays.deepToString(args));
    }

    public void customEvent(String eventId) {
        log("customEvent", eventId);
    }

    public void customEvent(String eventId, Map<String, String> param) {
        log("customEvent", eventId, param);
    }

    public void customEventValue(String eventId, Map<String, String> param, int value) {
        log("customEventValue", eventId, param, value);
    }

    public void customEventObject(String eventId, Map<String, Object> param) {
        log("customEventObject", eventId, param);
    }

    public void onLevelStart(String levelId, String level) {
        log("onLevelStart", levelId, level);
    }

    public void onLevelFinish(String level) {
        log("onLevelFinish", level);
    }

    public void onLevelFailed(String level) {
        log("onLevelFailed", level);
    }

    public void onLevelGiveUp(String level) {
        log("onLevelGiveUp", level);
    }

    public void onUnlockLevel(String level) {
        log("onUnlockLevel", level);
    }

    public void propsGet(String event, String prop, List<PropsInfo> list) {
        log("propsGet", event, prop, list);
    }

    public void propsConsume(String event, String prop, List<PropsInfo> list) {
        log("propsConsume", event, prop, list);
    }
}
