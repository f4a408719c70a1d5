package com.melritec.core.cache;

import com.melritec.core.preferences.Preferences;

/**
 * Texts the app keeps across starts by key (the last server configs, so they apply before the next
 * answer arrives), in a preference file of their own.
 */
public final class CacheStore {

    private static final Preferences store = new Preferences("lb_cache_store");

    private CacheStore() {
    }

    /** The text kept under key, or "" when none is kept. */
    public static String getString(String key) {
        return store.getString(key);
    }

    public static void putString(String key, String value) {
        store.getPreferences().edit().putString(key, value).apply();
    }

    public static void remove(String key) {
        store.getPreferences().edit().remove(key).apply();
    }
}
