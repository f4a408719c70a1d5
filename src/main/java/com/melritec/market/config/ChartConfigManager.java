/*
 * Stores each indicator's parameters as a comma-separated list of integers under
 * "chart_indicator_" plus the indicator's short name. For MA, EMA and MAVOL it also stores a list
 * of on/off flags under that key with "_status" added. Readers parse the stored text and fall back
 * to the default texts that IndicatorConfig supplies. Savers format through formatParams, so what
 * they write parses back. Resets write the default texts back, and getInstance hands every caller
 * the one instance it creates on first use.
 */
package com.melritec.market.config;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import chartconfig.IChartConfigManager;
import db.PreferenceKeys;

/**
 * Keeps the indicator parameters the setting pages edit, per user, in the app's preferences. A
 * value that was never saved, or no longer parses, reads as the indicator's default.
 */
public class ChartConfigManager implements IChartConfigManager {

    /**
     * Each key is this prefix plus the indicator name, e.g. MA parameters live under
     * "chart_indicator_ma" and its flags under "chart_indicator_ma_status".
     */
    private static final String KEY_PREFIX = "chart_indicator_";
    /**
     * Volatile so that a thread reading it outside the lock sees a fully constructed instance once
     * it is published.
     */
    private static volatile ChartConfigManager instance;

    public static ChartConfigManager getInstance() {
        if (instance == null) {
            // The second null check, taken under the lock, stops two threads that both saw null on
            // first use from each creating an instance.
            synchronized (ChartConfigManager.class) {
                if (instance == null) {
                    instance = new ChartConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * Private, so getInstance is the only way to obtain the manager.
     */
    private ChartConfigManager() {
    }

    @Override
    public String formatParams(List<Integer> values) {
        // Joins with commas and no spaces, e.g. [5, 10, 20] becomes "5,10,20", the form parseInts
        // reads back.
        return TextUtils.join(",", values);
    }

    private List<Integer> readInts(String name, String defaults) {
        // The default is passed to the preference read, so a key never written returns the default
        // text itself.
        String stored = PreferenceKeys.getStringWithPrefix(KEY_PREFIX + name, defaults);
        List<Integer> result = parseInts(stored);
        // Example: a stored "5,10,x" fails on "x", parseInts returns null, and the defaults are
        // parsed instead. If the default text also fails to parse, null is returned.
        return result == null ? parseInts(defaults) : result;
    }

    /**
     * Returns null for empty text or for any part that is not an integer, so one bad entry
     * discards the whole list rather than part of it. Parts are trimmed, so "5, 10" gives [5, 10],
     * while an empty part as in "5,,10" throws and gives null.
     */
    private static List<Integer> parseInts(String text) {
        List<Integer> result = new ArrayList<>();
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            for (String part : text.split(",")) {
                result.add(Integer.parseInt(part.trim()));
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return result;
    }

    private List<Boolean> readBooleans(String name, String defaults) {
        String stored = PreferenceKeys.getStringWithPrefix(KEY_PREFIX + name + "_status", defaults);
        // Only empty stored text falls back to the defaults. Unlike readInts, malformed entries
        // are not rejected here.
        if (TextUtils.isEmpty(stored)) {
            stored = defaults;
        }
        List<Boolean> result = new ArrayList<>();
        for (String part : stored.split(",")) {
            // A part counts as true only if it reads "true" ignoring case, so "1" or a misspelling
            // becomes false. The list is returned at whatever length was stored, even if that
            // differs from the parameter list.
            result.add(Boolean.parseBoolean(part.trim()));
        }
        return result;
    }

    private void write(String name, List<Integer> values) {
        // Goes through formatParams so the stored text matches what readInts parses.
        PreferenceKeys.putPrefixedString(KEY_PREFIX + name, formatParams(values));
    }

    private void writeStatus(String name, List<Boolean> status) {
        // Booleans join as e.g. "true,false,true", which readBooleans parses back element by
        // element.
        PreferenceKeys.putPrefixedString(KEY_PREFIX + name + "_status", TextUtils.join(",", status));
    }

    @Override
    public List<Integer> getMAParams() {
        return readInts("ma", IndicatorConfig.getDefaultParams());
    }

    @Override
    public List<Boolean> getMaStatus() {
        return readBooleans("ma", IndicatorConfig.getDefaultStatus());
    }

    @Override
    public void saveMa(List<Integer> values, List<Boolean> status) {
        write("ma", values);
        writeStatus("ma", status);
    }

    @Override
    public void resetMa() {
        // Writes the default texts instead of removing the keys, so later reads parse them just
        // like saved values.
        PreferenceKeys.putPrefixedString(KEY_PREFIX + "ma", IndicatorConfig.getDefaultParams());
        PreferenceKeys.putPrefixedString(KEY_PREFIX + "ma_status", IndicatorConfig.getDefaultStatus());
    }

    @Override
    public List<Integer> emaParamList() {
        return readInts("ema", IndicatorConfig.getDefaultEmaParams());
    }

    @Override
    public List<Boolean> emaStatusList() {
        return readBooleans("ema", IndicatorConfig.getDefaultEmaStatus());
    }

    @Override
    public void saveParams(List<Integer> values, List<Boolean> status) {
        // Stores under the EMA keys, which emaParamList and emaStatusList read back.
        write("ema", values);
        writeStatus("ema", status);
    }

    @Override
    public void resetEma() {
        PreferenceKeys.putPrefixedString(KEY_PREFIX + "ema", IndicatorConfig.getDefaultEmaParams());
        PreferenceKeys.putPrefixedString(KEY_PREFIX + "ema_status", IndicatorConfig.getDefaultEmaStatus());
    }

    @Override
    public List<Integer> getMavolParams() {
        return readInts("mavol", IndicatorConfig.getDefaultMavolParams());
    }

    @Override
    public List<Boolean> getMavolStatus() {
        return readBooleans("mavol", IndicatorConfig.getDefaultMavolStatus());
    }

    @Override
    public void saveMavol(List<Integer> values, List<Boolean> status) {
        write("mavol", values);
        writeStatus("mavol", status);
    }

    @Override
    public void resetMavol() {
        PreferenceKeys.putPrefixedString(KEY_PREFIX + "mavol", IndicatorConfig.getDefaultMavolParams());
        PreferenceKeys.putPrefixedString(KEY_PREFIX + "mavol_status", IndicatorConfig.getDefaultMavolStatus());
    }

    /**
     * From BOLL through CYC each indicator keeps only a parameter list with no flags, and its save
     * and reset touch only that one key.
     */
    @Override
    public List<Integer> getBollParams() {
        return readInts("boll", IndicatorConfig.getDefaultBollParams());
    }

    @Override
    public void saveBollParams(List<Integer> values) {
        write("boll", values);
    }

    @Override
    public void resetBollParams() {
        PreferenceKeys.putPrefixedString(KEY_PREFIX + "boll", IndicatorConfig.getDefaultBollParams());
    }

    @Override
    public List<Integer> getBbiParams() {
        return readInts("bbi", IndicatorConfig.getDefaultBbiParams());
    }

    @Override
    public void saveBbiParams(List<Integer> values) {
        write("bbi", values);
    }

    @Override
    public void resetBbiParams() {
        PreferenceKeys.putPrefixedString(KEY_PREFIX + "bbi", IndicatorConfig.getDefaultBbiParams());
    }

    @Override
    public List<Integer> kdjValues() {
        return readInts("kdj", IndicatorConfig.getDefaultKdjParams());
    }

    @Override
    public void saveKdj(List<Integer> values) {
        write("kdj", values);
    }

    @Override
    public void resetKdj() {
        PreferenceKeys.putPrefixedString(KEY_PREFIX + "kdj", IndicatorConfig.getDefaultKdjParams());
    }

    @Override
    public List<Integer> macdValues() {
        return readInts("macd", IndicatorConfig.getDefaultMacdParams());
    }

    @Override
    public void saveMacd(List<Integer> values) {
        write("macd", values);
    }

    @Override
    public void resetMacd() {
        PreferenceKeys.putPrefixedString(KEY_PREFIX + "macd", IndicatorConfig.getDefaultMacdParams());
    }

    @Override
    public List<Integer> getRsiParams() {
        return readInts("rsi", IndicatorConfig.getDefaultRsiParams());
    }

    @Override
    public void saveRsiParams(List<Integer> values) {
        write("rsi", values);
    }

    @Override
    public void resetRsiParams() {
        PreferenceKeys.putPrefixedString(KEY_PREFIX + "rsi", IndicatorConfig.getDefaultRsiParams());
    }

    @Override
    public List<Integer> getWmsrParams() {
        return readInts("wmsr", IndicatorConfig.getDefaultWmsrParams());
    }

    @Override
    public void saveWmsrParams(List<Integer> values) {
        write("wmsr", values);
    }

    @Override
    public void resetWmsrParams() {
        PreferenceKeys.putPrefixedString(KEY_PREFIX + "wmsr", IndicatorConfig.getDefaultWmsrParams());
    }

    @Override
    public List<Integer> dmiValues() {
        return readInts("dmi", IndicatorConfig.getDefaultDmiParams());
    }

    @Override
    public void saveDmi(List<Integer> values) {
        write("dmi", values);
    }

    @Override
    public void resetDmi() {
        PreferenceKeys.putPrefixedString(KEY_PREFIX + "dmi", IndicatorConfig.getDefaultDmiParams());
    }

    @Override
    public List<Integer> cciValues() {
        return readInts("cci", IndicatorConfig.getDefaultCciParams());
    }

    @Override
    public void saveCci(List<Integer> values) {
        write("cci", values);
    }

    @Override
    public void resetCci() {
        PreferenceKeys.putPrefixedString(KEY_PREFIX + "cci", IndicatorConfig.getDefaultCciParams());
    }

    @Override
    public List<Integer> cycValues() {
        return readInts("cyc", IndicatorConfig.getDefaultCycParams());
    }

    @Override
    public void saveCyc(List<Integer> values) {
        write("cyc", values);
    }

    @Override
    public void resetCyc() {
        // As with every reset here, only this indicator's key is rewritten, and all other
        // indicators keep their saved values.
        PreferenceKeys.putPrefixedString(KEY_PREFIX + "cyc", IndicatorConfig.getDefaultCycParams());
    }
}
