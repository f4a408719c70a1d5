/*
 * The preference keys are kept as constants, so every reader and writer of an entry uses the same
 * spelling.
 */
package db;

/** Preference keys kept apart from PreferenceKeys' own. */
public final class ExtraPreferenceKeys {
    public static final String KEY_CLICK_LIVE_TRADING_SHARE_BUTTON = "click_live_trading_share_button";
    public static final String KEY_NOTIFY_STATUS = "notify_status";
    public static final String KEY_OPTION_TYPE = "option_type";
    public static final String KEY_QUICK_DEAL_DIALOG_COUNT = "quick_deal_dialog_count";
    public static final String KEY_RIGHTS_COUNTER_IDS = "rights_counter_ids";
    public static final String KEY_WARRANT_FILTER = "warrant_filter";

    /**
     * A private constructor keeps other classes from creating instances; only the constants are
     * used.
     */
    private ExtraPreferenceKeys() {
    }
}
