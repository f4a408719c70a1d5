package com.melritec.market.util;

import androidx.annotation.Nullable;

import com.melritec.common.global.entity.StockDetail;
import com.melritec.common.quoteCenter.QuoteCenterUtils;
import com.melritec.common.quoteCenter.QuoteDataCenter;
import com.melritec.lib.lbcharts.configure.ChartsQuoteConfig;

import java.util.List;

import kotlin.Pair;

/** The counters compared on a chart: finding and removing one, and the name shown for it. */
public class StockOverlayUtils {

    private StockOverlayUtils() {
    }

    /** The compared counter with the id and its index, or null when it is not in the list. */
    @Nullable
    public static Pair<ChartsQuoteConfig.OverlayStockModel, Integer> findOverlayStock(@Nullable List<ChartsQuoteConfig.OverlayStockModel> stocks, String counterId) {
        if (stocks == null || counterId == null) {
            return null;
        }
        for (int i = 0; i < stocks.size(); i++) {
            if (stocks.get(i) != null && counterId.equals(stocks.get(i).counter_id)) {
                return new Pair<>(stocks.get(i), i);
            }
        }
        return null;
    }

    public static void removeOverlayStock(@Nullable List<ChartsQuoteConfig.OverlayStockModel> stocks, int index) {
        if (stocks != null && index >= 0 && index < stocks.size()) {
            stocks.remove(index);
        }
    }

    /** The counter's name from its loaded detail, else its code. */
    public static String getStockName(String counterId) {
        StockDetail detail = QuoteDataCenter.getInstance().getStockDetail(counterId);
        return detail != null && detail.stock_name != null ? detail.stock_name : QuoteCenterUtils.getCode(counterId);
    }

    /** A compared counter's K-lines already loaded (any period loaded last), or null. */
    public static String getCachedSourceData(String counterId, Integer klineType) {
        java.util.Map<String, Object> cache = com.melritec.market.mvp.model.data.KLineDataCenter.getInstance().sourceKlineCache;
        Object data = klineType != null ? cache.get(counterId + "_" + klineType) : null;
        for (java.util.Map.Entry<String, Object> entry : cache.entrySet()) {
            if (data == null && entry.getKey().startsWith(counterId + "_")) {
                data = entry.getValue();
            }
        }
        return data == null ? null : String.valueOf(data);
    }
}
