package com.melritec.market.config;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import db.PreferenceKeys;

/**
 * The user's chart choices: the indicators shown on the K-line main and deputy charts and on the
 * minute chart, by indicator id, kept per user in the app's preferences.
 */
public class AppConfig2 {

    private static final String KEY_MAIN_INDICATORS = "chart_main_indicator_keys";
    private static final String KEY_SUB_INDICATORS = "chart_sub_indicator_keys";
    private static final String KEY_MINUTE_INDICATORS = "chart_minute_indicator_keys";

    private static volatile AppConfig2 instance;

    public static AppConfig2 getInstance() {
        if (instance == null) {
            synchronized (AppConfig2.class) {
                if (instance == null) {
                    instance = new AppConfig2();
                }
            }
        }
        return instance;
    }

    private List<String> readKeys(String key, String... defaults) {
        String json = PreferenceKeys.getStringWithPrefix(key, "");
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>(Arrays.asList(defaults));
        }
        return new ArrayList<>(JSON.parseArray(json, String.class));
    }

    public List<String> getMainIndicatorKeys() {
        return readKeys(KEY_MAIN_INDICATORS, "1");
    }

    public List<String> getSubIndicatorKeys() {
        return readKeys(KEY_SUB_INDICATORS, "10");
    }

    public List<String> getMinuteIndicatorKeys() {
        return readKeys(KEY_MINUTE_INDICATORS, "13");
    }
}
