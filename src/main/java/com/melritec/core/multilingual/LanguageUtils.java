package com.melritec.core.multilingual;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.LocaleList;
import android.text.TextUtils;

import java.util.Locale;

import appcontext.AppContextHolder;

/**
 * The app's language: the one the user chose in the app (stored as a language tag, e.g. "zh-CN",
 * "zh-HK", "en"), else the system's. Screens wrap their context so their resources use it.
 */
public class LanguageUtils {

    static final String PREFS = "lb_language";
    static final String KEY_LANGUAGE = "language";

    /** The chosen language tag, or "" when the system's is used. */
    public static String getPreferLanguage(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_LANGUAGE, "");
    }

    /** The context with the chosen language in its configuration (unchanged when none is chosen). */
    public static Context wrapContext(Context base) {
        String tag = getPreferLanguage(base);
        if (TextUtils.isEmpty(tag)) {
            return base;
        }
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.setLocales(new LocaleList(Locale.forLanguageTag(tag)));
        return base.createConfigurationContext(config);
    }

    /** The app's language tag: the chosen one, else the system's as "en", "zh-CN" or "zh-HK". */
    public static String getLanguage() {
        String tag = getPreferLanguage(AppContextHolder.getContext());
        if (!TextUtils.isEmpty(tag)) {
            return tag;
        }
        Locale locale = Locale.getDefault();
        if ("zh".equals(locale.getLanguage())) {
            return "CN".equals(locale.getCountry()) || "Hans".equals(locale.getScript()) ? "zh-CN" : "zh-HK";
        }
        return "en";
    }

    public static boolean isEnglish() {
        return getLanguage().startsWith("en");
    }

    /** Traditional Chinese: "zh-HK" (or another zh tag but "zh-CN"). */
    public static boolean isTraditionalChinese() {
        String language = getLanguage();
        return language.startsWith("zh") && !"zh-CN".equals(language);
    }

    /** Whether the app's language is Chinese (simplified or traditional). */
    public static boolean isChinese() {
        return getLanguage().startsWith("zh");
    }

    /** Whether the app's language separates words with spaces (not Chinese). */
    public static boolean isSpaceSeparated() {
        return !isChinese();
    }

    /** Whether prices rising are shown red by default: the mainland convention (simplified Chinese). */
    public static boolean isRedUpLocale() {
        return "zh-CN".equals(getLanguage());
    }

    private static final java.util.Map<Object, Runnable> languageListeners = new java.util.concurrent.ConcurrentHashMap<>();

    /** Runs the listener whenever the app's language changes, until unregister(owner). */
    public static void register(Object owner, Runnable listener) {
        languageListeners.put(owner, listener);
    }

    public static void unregister(Object owner) {
        languageListeners.remove(owner);
    }
}
