package com.melritec.common.utils.track;

/**
 * Tracking of the app's own controls.
 */
public final class TrackHelper {

    private TrackHelper() {
    }

    /** A tap on an element of a module of the mine page. */
    public static void trackModuleClick(String module, String element) {
        TrackUtils.trackEvent("module_click", "mine", module, "click", element);
    }

    /** A tap on an item of a module of the mine page: its key, 1-based position and id. */
    public static void trackModuleItemClick(String module, String key, int position, String id) {
        TrackUtils.trackEvent("module_item_click", "mine", module, "click", key + "," + position + "," + id);
    }

    /** A main tab was tapped: its name, its sub-tab (or "") and the id it is tracked under. */
    /** A tap on an item of a page's list: the page and the item's name. */
    public static void track(String page, String item) {
        com.melritec.common.tracker.LbTrackerManager.trackEvent(page, item, "");
    }

    public static void trackTabClick(String tabName, String subTabName, String trackId) {
        TrackUtils.trackEvent("tab_click", trackId, tabName, "click", subTabName);
    }

    /** A tap on a user found by a search: the page, the user's position, name and member id. */
    public static void trackUserSearch(String page, int position, String name, String memberId) {
        TrackUtils.trackEvent("user_search_click", page, name, "click", position + "," + memberId);
    }

    /** A tap on a content item (its id) of a module of a page, with up to two extra values. */
    public static void trackClick(String id, String module, String page, String extra1, String extra2) {
        TrackUtils.trackEvent("content_click", page, module, "click", id + (extra1 != null ? "," + extra1 : "") + (extra2 != null ? "," + extra2 : ""));
    }

    /** A content item (its id) of a module of a page came into view, with up to two extra values. */
    public static void trackExposure(String id, String module, String page, String extra1, String extra2) {
        TrackUtils.trackEvent("content_exposure", page, module, "show", id + (extra1 != null ? "," + extra1 : "") + (extra2 != null ? "," + extra2 : ""));
    }

    /** The page of a tracked action: the page, the kind of content and its id, as "page|kind|id". */
    public static String buildPageInfo(String page, String contentType, String contentId) {
        return page + "|" + contentType + "|" + contentId;
    }

    /** The tracking of a share of a piece of content (its id) of a kind, from an area of a page. */
    public static share.ShareContent createShareTrackData(String shareArea, String shareType, String contentId) {
        share.ShareContent content = new share.ShareContent();
        content.shareArea = shareArea;
        content.shareType = shareType;
        content.shareId = contentId;
        return content;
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
