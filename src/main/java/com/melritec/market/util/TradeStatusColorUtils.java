package com.melritec.market.util;

/**
 * Trade sessions of the tick-by-tick trades: 0 regular, 2 pre-market, 3 after hours, 4 overnight;
 * any other value selects all sessions.
 */
public class TradeStatusColorUtils {
    /** The request's trade type for all sessions (TransactionViewModel.TYPE_ALL). */
    private static final int TYPE_ALL = 3;

    private TradeStatusColorUtils() {
    }

    private static boolean isSingleSession(int session) {
        return session == 0 || session == 2 || session == 3 || session == 4;
    }

    /** A trade of tradeSession is shown under the selected session (all of them for "all"). */
    public static boolean isTradeSessionMatched(int selectedSession, int tradeSession) {
        return !isSingleSession(selectedSession) || selectedSession == tradeSession;
    }

    /** The trade type a trades request sends for the selected session. */
    public static int getTradeType(int selectedSession) {
        return isSingleSession(selectedSession) ? selectedSession : TYPE_ALL;
    }
}
