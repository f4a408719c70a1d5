package com.melritec.common.quoteCenter;

import android.content.Context;
import android.text.TextUtils;

import com.melritec.common.R;
import com.melritec.common.manager.TenantConfigManager;

import java.util.HashSet;
import java.util.Set;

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

    /** The market of x (a market code or a counter id). */
    private static String marketOf(String x) {
        if (x == null) return "";
        return x.contains("/") ? getMarket(x) : x;
    }

    /** Shanghai or Shenzhen (a market code or a counter id of one). */
    public static boolean isCnMarket(String market) {
        String m = marketOf(market);
        return "SH".equalsIgnoreCase(m) || "SZ".equalsIgnoreCase(m);
    }

    public static boolean isHkMarket(String market) {
        return "HK".equalsIgnoreCase(marketOf(market));
    }

    /** The markets of the tenant (US, CN, SG, HK); Shanghai and Shenzhen count as CN. */
    public static Set<String> getAvailableMarkets() {
        return new HashSet<>(TenantConfigManager.getInstance().getEnabledMarkets());
    }

    /** Whether the counter's market is one of the tenant's. */
    public static boolean isSupported(String counterId) {
        String market = getMarket(counterId);
        return getAvailableMarkets().contains(isCnMarket(market) ? "CN" : market.toUpperCase());
    }

    /** Whether a quote level receives real-time quotes: level 1 (LV1, NBBO, UTP) or 2 (LV2). */
    public static boolean isQuoteLevelAllowed(int quoteLevel) {
        return quoteLevel == 1 || quoteLevel == 2;
    }
}
