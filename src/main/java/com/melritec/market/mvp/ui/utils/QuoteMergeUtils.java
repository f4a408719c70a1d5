package com.melritec.market.mvp.ui.utils;

import lb.push.quote.gateway.QuoteOptionPriceOuterClass.QuoteOptionPrice;
import lb.quote.gateway.OptionDetailResponseOuterClass.OptionDetailResponse;

/** Merges pushed quotes into the details the stock detail page holds. */
public final class QuoteMergeUtils {
    private QuoteMergeUtils() {
    }

    /**
     * The option detail with a pushed price's fields: last, open, high, low, volume (total amount),
     * turnover (total balance), time, trade and sub status, implied volatility. Empty text fields of
     * the push keep the detail's value.
     */
    public static OptionDetailResponse merge(QuoteOptionPrice price, OptionDetailResponse detail) {
        OptionDetailResponse.Builder builder = detail.toBuilder()
                .setAmount(price.getTotalAmount())
                .setTimestamp(price.getTimestamp())
                .setTradeStatus(price.getTradeStatus())
                .setSubStatus(price.getSubStatus());
        if (!price.getLastDone().isEmpty()) {
            builder.setLastDone(price.getLastDone());
        }
        if (!price.getOpen().isEmpty()) {
            builder.setOpen(price.getOpen());
        }
        if (!price.getHigh().isEmpty()) {
            builder.setHigh(price.getHigh());
        }
        if (!price.getLow().isEmpty()) {
            builder.setLow(price.getLow());
        }
        if (!price.getTotalBalance().isEmpty()) {
            builder.setBalance(price.getTotalBalance());
        }
        if (!price.getImpliedVolatility().isEmpty()) {
            builder.setImpliedVolatility(price.getImpliedVolatility());
        }
        return builder.build();
    }
}
