package com.melritec.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * A named store of cached request answers that expire: each value is kept with the time it
 * stops being valid, and reads of an expired value give "".
 */
public class RequestCacheManager {

    private static final Map<String, RequestCacheManager> INSTANCES = new HashMap<>();

    private final SharedPreferences prefs;

    private RequestCacheManager(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static synchronized RequestCacheManager getInstance(Context context, String name) {
        RequestCacheManager manager = INSTANCES.get(name);
        if (manager == null) {
            manager = new RequestCacheManager(context.getApplicationContext(), name);
            INSTANCES.put(name, manager);
        }
        return manager;
    }

    /** Keeps value under key for seconds. */
    public void put(String key, String value, int seconds) {
        prefs.edit().putString(key, value)
                .putLong(key + "#expires", System.currentTimeMillis() + seconds * 1000L).apply();
    }

    /** The value under key, or "" when there is none or it has expired. */
    public String getString(String key) {
        if (prefs.getLong(key + "#expires", 0L) < System.currentTimeMillis()) {
            return "";
        }
        return prefs.getString(key, "");
    }

    public void clear() {
        prefs.edit().clear().apply();
    }
}
