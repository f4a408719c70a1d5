package com.melritec.common.quoteCenter;

import android.content.Context;
import android.text.TextUtils;

import com.melritec.common.R;

import appcontext.AppContextHolder;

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

    /** The display name of a market (HK, US, SG, CN, VAHK); other codes are shown as they are. */
    public static String getMarketName(String market) {
        if (market == null) {
            return "";
        }
        Context context = AppContextHolder.getContext();
        switch (market.toUpperCase()) {
            case "HK":
                return context.getString(R.string.common_market_name_hk);
            case "US":
                return context.getString(R.string.common_market_name_us);
            case "SG":
                return context.getString(R.string.common_market_name_sg);
            case "CN":
                return context.getString(R.string.common_market_name_cn);
            case "VAHK":
                return context.getString(R.string.common_market_name_vahk);
            default:
                return market;
        }
    }
}
