/*
 * Every typed getter and putter here goes through the subclass's single string read and single
 * string write, converting to and from text. A missing or unparsable value reads as "", false, 0
 * or 0f. The subclass's getString must return "" rather than null for a missing key, because
 * getBoolean calls isEmpty on it. String sets, contains, remove and clear go straight to the file
 * with apply(), which queues the write.
 */
package com.melritec.core.preferences;

import android.content.SharedPreferences;

/**
 * One preference file: typed reads with the store's defaults ("" / 0 / false) and writes of any
 * simple value. Subclasses decide how a value is kept in the file.
 */
public abstract class PreferenceStore {

    public abstract SharedPreferences getPreferences();

    public abstract String getString(String key);

    public abstract void put(String key, String value);

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        String value = getString(key);
        // Empty text gives the default. Other text is true only when it reads "true" (case
        // ignored), so "yes" gives false.
        return value.isEmpty() ? defaultValue : Boolean.parseBoolean(value);
    }

    public int getInteger(String key) {
        // The long is narrowed with a cast, so a stored 4294967297 wraps to 1 instead of failing.
        return (int) getLong(key);
    }

    public long getLong(String key) {
        try {
            // Text such as "12.5" or "" does not parse as a long and gives 0.
            return Long.parseLong(getString(key));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public float getFloat(String key) {
        try {
            return Float.parseFloat(getString(key));
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    public void put(String key, boolean value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, int value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, long value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, float value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, java.util.Set<String> value) {
        getPreferences().edit().putStringSet(key, value).apply();
    }

    public void putString(String key, String value) {
        put(key, value);
    }

    public void putBoolean(String key, boolean value) {
        put(key, value);
    }

    public void putInteger(String key, int value) {
        put(key, value);
    }

    public void putLong(String key, long value) {
        put(key, value);
    }

    public boolean contains(String key) {
        return getPreferences().contains(key);
    }

    public void remove(String key) {
        getPreferences().edit().remove(key).apply();
    }

    public void clear() {
        getPreferences().edit().clear().apply();
    }
}
