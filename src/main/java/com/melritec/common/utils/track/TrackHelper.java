package com.melritec.common.utils.track;

/**
 * Tracking of the app's own controls.
 */
public final class TrackHelper {

    private TrackHelper() {
    }

    /** A main tab was tapped: its name, its sub-tab (or "") and the id it is tracked under. */
    public static void trackTabClick(String tabName, String subTabName, String trackId) {
        TrackUtils.trackEvent("tab_click", trackId, tabName, "click", subTabName);
    }
}
