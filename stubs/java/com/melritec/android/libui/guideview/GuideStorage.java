package com.melritec.android.libui.guideview;

import android.content.Context;
import android.content.SharedPreferences;

import appcontext.AppContextHolder;

/**
 * Stand-in for the UI library's guide storage (the maker's library is not served): the guide
 * counters and records in one preferences file of the app. Called members only.
 */
public class GuideStorage {

    public static final Holder holder = new Holder();

    public static final class Holder {
        private GuideStorage instance;

        public synchronized GuideStorage getInstance() {
            if (instance == null) {
                instance = new GuideStorage();
            }
            return instance;
        }
    }

    public SharedPreferences getPreferences() {
        return AppContextHolder.getContext().getSharedPreferences("guide_storage", Context.MODE_PRIVATE);
    }

    public int getInt(String key) {
        return getPreferences().getInt(key, 0);
    }

    public void putInt(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    public String getString(String key) {
        return getPreferences().getString(key, null);
    }

    public void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public void remove(String key) {
        getPreferences().edit().remove(key).apply();
    }
}
