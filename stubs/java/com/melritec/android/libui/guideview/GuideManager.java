package com.melritec.android.libui.guideview;

/**
 * Stand-in for the UI library's guide manager (the maker's library is not served): whether a
 * one-time guide was shown yet, kept in the guide storage. Called members only.
 */
public class GuideManager {

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private GuideManager instance;

        public synchronized GuideManager getInstance() {
            if (instance == null) {
                instance = new GuideManager();
            }
            return instance;
        }
    }

    /** Whether the guide of the key was not marked shown yet. */
    public boolean shouldShow(String key) {
        return GuideStorage.holder.getInstance().getInt("guide_shown_" + key) == 0;
    }

    public void markShown(String key) {
        GuideStorage.holder.getInstance().putInt("guide_shown_" + key, 1);
    }
}
