package com.melritec.android.mdtrade.export.entity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.melritec.common.global.entity.StockBidAskDepths;

/** The quotes of an option strategy's legs, by leg counter. */
public class OptionStrategyQuote {
    public final Map<String, BaseQuoteDetail> quotes = new HashMap<>();

    /** The leg's best bid price, or null when it has none. */
    public String getBidOne(String counterId) {
        BaseQuoteDetail quote = quotes.get(counterId);
        return quote == null ? null : firstPrice(quote.bid_depths);
    }

    /** The leg's best ask price, or null when it has none. */
    public String getAskOne(String counterId) {
        BaseQuoteDetail quote = quotes.get(counterId);
        return quote == null ? null : firstPrice(quote.ask_depths);
    }

    private static String firstPrice(List<StockBidAskDepths> depths) {
        return depths == null || depths.isEmpty() || depths.get(0) == null ? null : depths.get(0).getPrice();
    }
}
