package com.melritec.android.libui.guideview;

/**
 * Stand-in for the UI library's guide flags (the maker's library is not served): one flag per key,
 * on until set off, kept in the guide storage's preferences. Called members only.
 */
public class GuideUtils {

    public static class Manager {
        private static final Manager INSTANCE = new Manager();

        public static Manager instance() {
            return INSTANCE;
        }

        public boolean getValue(String key) {
            return GuideStorage.holder.getInstance().getPreferences().getBoolean(key, true);
        }

        public void setValue(String key, boolean value) {
            GuideStorage.holder.getInstance().getPreferences().edit().putBoolean(key, value).apply();
        }
    }
}
