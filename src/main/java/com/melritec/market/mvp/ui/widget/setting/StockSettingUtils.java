package com.melritec.market.mvp.ui.widget.setting;

import com.melritec.common.quoteCenter.QuoteCenterUtils;

/** A counter's settings as the stock detail's charts read them. */
public class StockSettingUtils {

    private StockSettingUtils() {
    }

    /** Shares a lot: 1 for counters traded one unit at a time (US stocks, options), else 100 (assumed). */
    public static int getLotSize(String counterId) {
        return QuoteCenterUtils.isUnitLotCounter(counterId) ? 1 : 100;
    }

    /** The chart period last chosen for the counter's market (0, the day's minutes, at first). */
    public static int getKlineType(String counterId) {
        return db.PreferenceKeys.getIntWithPrefix("stock_kline_type_" + QuoteCenterUtils.getMarket(counterId), 0);
    }

    public static void setKlineType(String counterId, int klineType) {
        db.PreferenceKeys.putPrefixedInt("stock_kline_type_" + QuoteCenterUtils.getMarket(counterId), klineType);
    }

    /** The order book the member chose for the counter's market: 0 the level book (the default), 1 the depth book. */
    public static int getOrderBookMode(String counterId) {
        return db.PreferenceKeys.getIntWithPrefix("stock_order_book_mode_" + QuoteCenterUtils.getMarket(counterId), 0);
    }
}
