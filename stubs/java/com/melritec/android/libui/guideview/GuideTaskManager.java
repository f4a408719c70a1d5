package com.melritec.android.libui.guideview;

/**
 * Stand-in for the UI library's guide task manager (the maker's library is not served). The real
 * one receives the guide tasks from the maker's configuration service; here no task is configured,
 * so no guide is enabled and there is no config data. Called members only.
 */
public class GuideTaskManager {

    public static final Holder holder = new Holder();

    public static final class Holder {
        private GuideTaskManager instance;

        public synchronized GuideTaskManager getInstance() {
            if (instance == null) {
                instance = new GuideTaskManager();
            }
            return instance;
        }
    }

    /** The guide configuration: reach count before a guide shows and its tooltip. */
    public static class ConfigData {
        public int reach_count;
        public Tooltip tooltip;
    }

    public static class Tooltip {
        public String icon;
        public String description;
    }

    public ConfigData getConfigData() {
        return null;
    }

    public boolean isGuideEnabled(String guideKey) {
        return false;
    }

    public long getLastShowTime(String guideKey) {
        return GuideStorage.holder.getInstance().getPreferences().getLong("last_show_" + guideKey, 0L);
    }
}
