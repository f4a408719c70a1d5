package com.melritec.market.config;

import java.util.HashSet;
import java.util.Set;

import db.PreferenceKeys;

/**
 * Market settings kept per user in the app's preferences.
 */
public class FeatureConfig {

    private static final String KEY_INDICATOR_CONFIG = "market_indicator_config";
    private static final String KEY_ALL_INDICATOR_CACHE = "market_all_indicator_cache";
    private static final String KEY_STOCK_FOLLOW_POP = "market_stock_follow_pop";
    private static final String KEY_PARAM_LINE_COUNT = "market_param_line_count";
    private static final String KEY_FINGER_GUIDE_COUNT = "market_finger_guide_count";
    private static final String KEY_SHORT_CUT_CACHE = "market_short_cut_cache";
    private static final String KEY_BBO_GUIDE_CLOSED = "market_bbo_guide_closed";
    private static final String KEY_DEPTH_GUIDE_CLOSED = "market_depth_guide_closed";

    /** The user's indicator settings as last received from the server (JSON), "" if none. */
    public static String getIndicatorConfig() {
        return PreferenceKeys.getStringWithPrefix(KEY_INDICATOR_CONFIG, "");
    }

    public static void setIndicatorConfig(String json) {
        PreferenceKeys.putPrefixedString(KEY_INDICATOR_CONFIG, json);
    }

    public static void setAllIndicatorCache(String json) {
        PreferenceKeys.putPrefixedString(KEY_ALL_INDICATOR_CACHE, json);
    }

    /** The Discover page's first tools as last shown (JSON), "" if none. */
    public static String getShortCutCache() {
        return PreferenceKeys.getStringWithPrefix(KEY_SHORT_CUT_CACHE, "");
    }

    public static void setShortCutCache(String json) {
        PreferenceKeys.putPrefixedString(KEY_SHORT_CUT_CACHE, json);
    }

    /** The rows the stock detail's parameter grid shows (1, 2 or Integer.MAX_VALUE for all; 0 not set). */
    public static int getParamLineCount() {
        return PreferenceKeys.getIntWithPrefix(KEY_PARAM_LINE_COUNT, 0);
    }

    public static void setParamLineCount(int count) {
        PreferenceKeys.putIntByKey(KEY_PARAM_LINE_COUNT, count);
    }

    /** How often the offer to verify trades by fingerprint was shown. */
    public static int getFingerGuideShowCount() {
        return PreferenceKeys.getIntWithPrefix(KEY_FINGER_GUIDE_COUNT, 0);
    }

    public static void setFingerGuideShowCount(int count) {
        PreferenceKeys.putIntByKey(KEY_FINGER_GUIDE_COUNT, count);
    }

    /** The member closed the order book's open-account card. */
    public static boolean isBboGuideClosed() {
        return "1".equals(PreferenceKeys.getStringWithPrefix(KEY_BBO_GUIDE_CLOSED, ""));
    }

    public static void setBboGuideClosed(boolean closed) {
        PreferenceKeys.putPrefixedString(KEY_BBO_GUIDE_CLOSED, closed ? "1" : "");
    }

    /** The member closed the order book's depth book guide. */
    public static boolean isDepthGuideClosed() {
        return "1".equals(PreferenceKeys.getStringWithPrefix(KEY_DEPTH_GUIDE_CLOSED, ""));
    }

    public static void setDepthGuideClosed(boolean closed) {
        PreferenceKeys.putPrefixedString(KEY_DEPTH_GUIDE_CLOSED, closed ? "1" : "");
    }

    /** The counters whose follow popup was already shown. */
    public static Set<String> getStockFollowPopRecord() {
        return new HashSet<>(PreferenceKeys.getStringSetByKey(KEY_STOCK_FOLLOW_POP, new HashSet<>()));
    }

    public static void addStockFollowPopRecord(String counterId) {
        Set<String> set = getStockFollowPopRecord();
        set.add(counterId);
        PreferenceKeys.putStringSetByKey(KEY_STOCK_FOLLOW_POP, set);
    }

    /** A long press ends draw mode (on unless turned off), after this many milliseconds. */
    public static boolean isLongPressExit() {
        return PreferenceKeys.getIntWithPrefix("market_draw_long_press_exit", 1) == 1;
    }

    public static int getLongPressExitValue() {
        return 500;
    }

    /** The member hid the shapes drawn on the charts. */
    public static boolean isDrawShapeHidden() {
        return PreferenceKeys.getIntWithPrefix("market_draw_shape_hidden", 0) == 1;
    }

    /** The app runs in the limited mode (no quote upgrades offered); off unless set. */
    public static boolean isLimitedMode() {
        return PreferenceKeys.getIntWithPrefix("market_limited_mode", 0) == 1;
    }
}
