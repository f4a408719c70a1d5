package com.melritec.account;

import db.PreferenceKeys;
import db.SessionStore;

/**
 * The logged-in member's own settings on this device (kept per user) and the region the member's
 * account belongs to.
 */
public class AccountHelper {

    private static final String KEY_KLINE = "account_kline";
    private static final String KEY_CURRENCY = "account_currency";

    public static final AccountHelper instance = new AccountHelper();

    private AccountHelper() {
    }

    public static AccountHelper getInstance() {
        return instance;
    }

    public boolean isLogin() {
        return SessionStore.isLogin();
    }

    /** The logged-in member's id, "" when none. */
    public String getMemberId() {
        return SessionStore.getUid();
    }

    public static void saveRegion(String region) {
        SessionStore.setRegion(region);
    }

    /** Whether the K-line chart is shown in place of the intraday chart. */
    public static boolean isKLine() {
        return PreferenceKeys.getBooleanWithPrefix(KEY_KLINE, false);
    }

    public static void setKLine(boolean isKLine) {
        PreferenceKeys.setPrefixedFlag(KEY_KLINE, isKLine);
    }

    /** The display currency the member chose, "" when none. */
    public static String getCurrency() {
        return PreferenceKeys.getStringOrEmpty(KEY_CURRENCY);
    }

    public static void setCurrency(String currency) {
        PreferenceKeys.putPrefixedString(KEY_CURRENCY, currency);
    }
}
