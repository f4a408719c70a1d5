package com.melritec.core.cache;

import com.melritec.core.preferences.Preferences;

/**
 * Values the app keeps across runs (downloaded configs and the like), by key, in their own
 * preference file. A key never stored reads as "".
 */
public final class CacheStore {

    private static final Preferences store = new Preferences("cache_store");

    private CacheStore() {
    }

    public static String getString(String key) {
        return store.getString(key);
    }

    public static void putString(String key, String value) {
        store.put(key, value);
    }
}
