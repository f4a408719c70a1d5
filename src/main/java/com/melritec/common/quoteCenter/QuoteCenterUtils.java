package com.melritec.common.quoteCenter;

import android.text.TextUtils;

/**
 * Reads counter ids. A counter id is TYPE/MARKET/CODE, e.g. ST/US/AAPL (stock), OP/US/... (option),
 * IX/HK/HSI (index).
 */
public final class QuoteCenterUtils {

    private QuoteCenterUtils() {
    }

    private static String part(String counterId, int index) {
        if (TextUtils.isEmpty(counterId)) return "";
        String[] parts = counterId.split("/", 3);
        return parts.length == 3 ? parts[index] : "";
    }

    /** The market of the counter (US, HK, SH ...); empty when the id is not a counter id. */
    public static String getMarket(String counterId) {
        return part(counterId, 1);
    }

    /** The code of the counter within its market (AAPL, 700 ...). */
    public static String getCode(String counterId) {
        return part(counterId, 2);
    }

    public static boolean isOption(String counterId) {
        return "OP".equals(part(counterId, 0));
    }

    /** Trading (101), pre-market (103) and after-hours (104): a session in which orders trade. */
    public static boolean isActiveTradeStatus(int tradeStatus) {
        return tradeStatus == 101 || tradeStatus == 103 || tradeStatus == 104;
    }
}
