/*
 * Callback contract for a single security's quote stream. Implementers must handle quote detail,
 * option price, market time, market clear and stock quote messages. The option detail, depth,
 * depth-change and stock detail callbacks do nothing by default.
 */
package com.melritec.mdtrade.quote.single;

import com.melritec.common.global.entity.StockDetail;

import java.util.List;

import lb.push.quote.gateway.QuoteOptionPriceOuterClass;
import lb.quote.gateway.DepthOuterClass;
import lb.quote.gateway.MarketClearOuterClass;
import lb.quote.gateway.MarketTimeOuterClass;
import lb.quote.gateway.OptionDetailResponseOuterClass;
import lb.quote.gateway.QuoteDetailOuterClass;

/**
 * 单股行情回调
 *
 */
public interface QuoteSingleListener {


    void onQuoteDetail(QuoteDetailOuterClass.QuoteDetail quoteDetail);

    void onOptionPrice(QuoteOptionPriceOuterClass.QuoteOptionPrice quoteOptionPrice);

    void onMarketTime(MarketTimeOuterClass.MarketTime marketTime);

    void onMarketClear(MarketClearOuterClass.MarketClear marketClear);

    /**
     * Delivers the quote detail paired with a StockDetail, whereas onQuoteDetail carries the quote
     * alone.
     */
    void onStockQuote(StockDetail stock, QuoteDetailOuterClass.QuoteDetail quoteDetail);

    //默认为空实现
    default void onOptionDetail(OptionDetailResponseOuterClass.OptionDetailResponse optionDetail) {
    }

    default void onDepth(DepthOuterClass.Depth depth) {

    }

    /**
     * The list variants hand over several Depth entries in one call, beside the single-entry
     * onDepth and onDepthChange.
     */
    default void onDepthList(List<DepthOuterClass.Depth> depthList) {

    }

    default void onDepthChange(DepthOuterClass.Depth depth) {

    }

    default void onDepthListChange(List<DepthOuterClass.Depth> depthList) {

    }

    default void onStockDetail(StockDetail stockDetail) {

    }


}
