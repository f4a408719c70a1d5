/*
 * Keeps each value under its native SharedPreferences type in a named file. Reads fetch the raw
 * entry and accept either the matching type or its text form, and fall back to the base class's
 * parsing otherwise. DataSaver is one shared instance over the default file.
 */
package com.melritec.core.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

import appcontext.AppContextHolder;

/**
 * A plain preference file. Values keep their own type in the file, so the raw SharedPreferences
 * (getPreferences()) reads them too; {@link #DataSaver} is the app-wide file.
 */
public class Preferences extends PreferenceStore {

    public static final String DEFAULT_NAME = "app_n_preferences";
    public static final Preferences DataSaver = new Preferences(DEFAULT_NAME);

    private final String name;

    public Preferences() {
        this(DEFAULT_NAME);
    }

    public Preferences(String name) {
        this.name = name;
    }

    @Override
    public SharedPreferences getPreferences() {
        // The file is looked up on every call and never held. Making an instance, including the
        // static DataSaver, never touches the context; the context is needed only at the first
        // read or write.
        return AppContextHolder.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private Object raw(String key) {
        // getAll() lets a read see the value whatever type it was written with.
        Map<String, ?> all = getPreferences().getAll();
        return all.get(key);
    }

    @Override
    public String getString(String key) {
        Object value = raw(key);
        // A missing key gives "", and any other type gives its text, so a stored int 5 gives "5".
        return value == null ? "" : String.valueOf(value);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        Object value = raw(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        // A stored boolean is returned as is. Stored text is parsed, so only "true" (case ignored)
        // gives true.
        return value == null ? defaultValue : Boolean.parseBoolean(String.valueOf(value));
    }

    @Override
    public long getLong(String key) {
        Object value = raw(key);
        // A stored number is converted, so a float 2.9 gives 2 because longValue truncates.
        // Anything else goes to the base parser, which gives 0 on failure.
        return value instanceof Number ? ((Number) value).longValue() : super.getLong(key);
    }

    @Override
    public float getFloat(String key) {
        Object value = raw(key);
        return value instanceof Number ? ((Number) value).floatValue() : super.getFloat(key);
    }

    @Override
    public void put(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    @Override
    public void put(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    @Override
    public void put(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    @Override
    public void put(String key, long value) {
        getPreferences().edit().putLong(key, value).apply();
    }

    @Override
    public void put(String key, float value) {
        getPreferences().edit().putFloat(key, value).apply();
    }
}
