package com.melritec.market.util;

import com.melritec.common.quoteCenter.QuoteCenterUtils;

/**
 * The chart's trade sessions: 0 the regular session, 1 pre-market, 2 after-hours, 3 overnight; a
 * counter's cached chart data is kept per previous close and session.
 */
public class TradeSessionUtils {
    /** counter_preClose_session; "" without a counter. */
    public static String getCacheKey(String counterId, String preClose, int tradeSession) {
        if (counterId == null || counterId.isEmpty()) {
            return "";
        }
        return counterId + "_" + preClose + "_" + tradeSession;
    }

    /** Whether the counter's trade status is of the session shown (a push then moves the chart's last point). */
    public static boolean isInTradeSession(int tradeStatus, int tradeSession) {
        switch (tradeSession) {
            case 1:
                return QuoteCenterUtils.isPreMarketStatus(tradeStatus);
            case 2:
                return QuoteCenterUtils.isPostMarket(tradeStatus);
            case 3:
                return QuoteCenterUtils.isOvernightStatus(tradeStatus);
            default:
                return !QuoteCenterUtils.isExtendedHoursStatus(tradeStatus) && !QuoteCenterUtils.isOvernightStatus(tradeStatus)
                        && !QuoteCenterUtils.isClosedStatus(tradeStatus);
        }
    }
}
