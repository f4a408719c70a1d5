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

    /** The share content of a share from an area (e.g. a stock detail module) of a kind, for a counter. */
    public static share.ShareContent buildShareContent(String shareArea, String shareType, String counterId) {
        share.ShareContent content = new share.ShareContent();
        content.shareArea = shareArea;
        content.shareType = shareType;
        content.counter_id = counterId;
        return content;
    }
}
