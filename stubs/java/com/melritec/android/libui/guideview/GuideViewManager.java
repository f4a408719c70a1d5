package com.melritec.android.libui.guideview;

/**
 * Stand-in for the UI library's register of guides on screen (the maker's library is not served).
 * The library's own guides (the ones registered here) are not part of this build, so none is ever
 * showing. Called members only.
 */
public class GuideViewManager {
    private static final GuideViewManager INSTANCE = new GuideViewManager();

    public static GuideViewManager getInstance() {
        return INSTANCE;
    }

    public boolean isGuideShowing(String key) {
        return false;
    }
}
