/* Replacement of the game SDK's remote-config service: String values by key, fed by put. */
package com.zeus.config.api;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class ZeusRemoteConfig {

    private static final ZeusRemoteConfig INSTANCE = new ZeusRemoteConfig();

    private final Map<String, String> values = new HashMap<>();

    public static ZeusRemoteConfig getInstance() {
        return INSTANCE;
    }

    public void put(String key, String value) {
        values.put(key, value);
    }

    private String get(String method, String key, String missing) {
        String value = values.get(key);
        Log.i("ZeusRemoteConfig", method + "[" + key + "] = " + value);
        return value == null ? missing : value;
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(get("getBoolean", key, "false"));
    }

    public double getDouble(String key) {
        return Double.parseDouble(get("getDouble", key, "0"));
    }

    public float getFloat(String key) {
        return Float.parseFloat(get("getFloat", key, "0"));
    }

    public int getInt(String key) {
        return Integer.parseInt(get("getInt", key, "0"));
    }

    public long getLong(String key) {
        return Long.parseLong(get("getLong", key, "0"));
    }

    public String getString(String key) {
        return get("getString", key, "");
    }
}
