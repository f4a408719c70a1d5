/*
 * Builds cache keys that depend on both the installed app version and the current language, and
 * reads and writes them through CacheStore. Each public key is a fixed prefix joined to the
 * version name when the class loads. loadCache and saveCache then append the language code, so
 * data cached under another version or language is never read back.
 */
package com.melritec.common.manager;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import com.melritec.core.cache.CacheStore;
import com.melritec.core.multilingual.LanguageUtils;

import appcontext.AppContextHolder;

/**
 * @Describe 本地缓存key类
 */

public class CacheKeys {
    /**
     * Falls back to "1.0.0" when the package lookup fails.
     */
    private static String getAppVersion() {
        PackageInfo packageInfo = null;
        try {
            packageInfo = AppContextHolder.getContext().getPackageManager().getPackageInfo(AppContextHolder.getContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo == null ? "1.0.0" : packageInfo.versionName;
    }

    public static String notifyListKey = "cache_notify_list" + getAppVersion();
    public static String notifyGroupKey = "cache_notify_group" + getAppVersion();
    public static String stockRankKey = "cache_stock_rank" + getAppVersion();
    public static String newsThemeKey = "cache_news_theme" + getAppVersion();

    private CacheKeys() {

    }

    public static CacheKeys getInstance() {
        return InstanceHolder.get();
    }

    private static class InstanceHolder {
        private static final CacheKeys instance = new CacheKeys();

        static CacheKeys get() {
            return instance;
        }
    }

    /**
     * Example: with version "2.3.1" and a language code of "en", notifyListKey is read from
     * "cache_notify_list2.3.1en".
     */
    public <T> void loadCache(String key, @NonNull CacheStore.Callback<T> callback) {
        CacheStore.load(key + LanguageUtils.getLanguage(), callback);
    }

    public void saveCache(String key, String values) {
        CacheStore.putString(key + LanguageUtils.getLanguage(), values);
    }
}
