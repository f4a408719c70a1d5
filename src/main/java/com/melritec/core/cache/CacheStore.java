package com.melritec.core.cache;

import com.melritec.core.preferences.Preferences;

/**
 * Texts (and bytes, kept as Base64) the app keeps across starts by key (the last server configs, so
 * they apply before the next answer arrives), in a preference file of their own.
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

    /** Hears a kept text, read back as the callback's type argument (null when none is kept or it does not parse). */
    public interface Callback<T> {
        void onLoaded(T data);
    }

    /** Reads the text kept under key off the main thread and hands it, parsed, to the callback on the main thread. */
    public static <T> void load(String key, Callback<T> callback) {
        com.melritec.core.concurrent.ThreadUtils.IO_POOL.execute(() -> {
            T data = com.melritec.core.uitls.JsonUtils.fromJson(getString(key),
                    com.melritec.core.uitls.GenericTypeUtil.getGenericType(callback.getClass()));
            com.melritec.core.concurrent.ThreadUtils.handler.post(() -> callback.onLoaded(data));
        });
    }

    /** The bytes kept under key, or null when none are kept. */
    public static byte[] getBytes(String key) {
        String text = store.getString(key);
        return text == null || text.isEmpty() ? null : android.util.Base64.decode(text, android.util.Base64.NO_WRAP);
    }

    public static void saveBytes(String key, byte[] bytes) {
        putString(key, android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP));
    }

    public static void remove(String key) {
        store.getPreferences().edit().remove(key).apply();
    }
}
