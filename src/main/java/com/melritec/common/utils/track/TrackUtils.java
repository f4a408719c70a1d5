package com.melritec.common.utils.track;

import com.melritec.core.uitls.LogUtils;

/** Analytics events of the app: an event name and its values, written to the track log. */
public final class TrackUtils {

    private static final String TAG = "Track";

    private TrackUtils() {
    }

    public static void track(String event, String value) {
        LogUtils.info(TAG, event, ": ", value);
    }

    /** An event with its page, element, action and extra value. */
    public static void trackEvent(String event, String page, String element, String action, String extra) {
        LogUtils.info(TAG, event, ": page=", page, ", element=", element, ", action=", action, ", extra=", extra);
    }

    /** A tap on element (its text) that opens url, of a type, on page. */
    public static void trackClick(String element, String url, int type, String page) {
        trackEvent("click", page, element, String.valueOf(type), url);
    }

    /** A page shown: its name, the element and the value (such as the tab it shows). */
    public static void trackPageEvent(String page, String element, String value) {
        trackEvent("page_view", page, element, "show", value);
    }

    /** A tap on an element and what it did. */
    public static void trackClick(String element, String action) {
        trackEvent("click", null, element, action, null);
    }

    /** An element shown on a page. */
    public static void trackExposure(String element, String page) {
        trackEvent("exposure", page, element, "show", null);
    }

    /** The stock detail's depth book shown for a counter (its name and page template). */
    public static void trackDepthBookExposure(String stockName, String counterId, String tpl) {
        trackEvent("exposure", "stock_detail", "depth_book", counterId, stockName + " " + tpl);
    }

    /** The stock detail's parameter grid switched its rows (tapped). */
    public static void trackParamLineSwitch(String stockName, String counterId, String tpl) {
        trackEvent("click", "stock_detail", "param_line_switch", counterId, stockName + " " + tpl);
    }

    /** The stock detail's parameter grid was shown, in a row mode. */
    public static void trackParamLineShow(String mode, String stockName, String counterId, String tpl) {
        trackEvent("exposure", "stock_detail", "param_line", counterId, mode + " " + stockName + " " + tpl);
    }

    /** A tap on an element of the market page, of a type, with the properties the caller puts. */
    public static void trackMarketElementClick(String element, String type, java.util.function.Consumer<java.util.Map<String, Object>> properties) {
        java.util.Map<String, Object> values = new java.util.LinkedHashMap<>();
        properties.accept(values);
        trackEvent("market_element_click", "market", element, type, values.toString());
    }

    /** The id a main tab's clicks are tracked under: its position, from 1. */
    public static String getTabTrackId(int tabIndex) {
        return "main_tab_" + (tabIndex + 1);
    }

    /** A tap on a search result: the keyword, the tab, the item's kind, id, title and position (from 1), the search's session and how it was entered. */
    public static void trackSearchClick(String keyword, String tab, String itemType, String itemId, String itemTitle,
                                        String position, String sessionId, String searchType) {
        trackEvent("search_click", tab, itemType, searchType, keyword + "," + itemId + "," + itemTitle + "," + position + "," + sessionId);
    }

    /** A search result shown: as trackSearchClick, with whether the result page was showing ("1") or not ("0"). */
    public static void trackSearchExposureEvent(String keyword, String showState, String tab, String itemType, String itemId,
                                                String itemTitle, String position, String sessionId, String searchType) {
        trackEvent("search_exposure", tab, itemType, searchType, keyword + "," + showState + "," + itemId + "," + itemTitle + "," + position + "," + sessionId);
    }
}
