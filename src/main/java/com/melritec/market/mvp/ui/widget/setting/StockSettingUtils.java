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
}
