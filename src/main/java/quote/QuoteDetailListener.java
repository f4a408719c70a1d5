package quote;

import com.melritec.common.global.entity.StockDetail;
import com.melritec.common.quoteCenter.entity.WarrantDetail;

import lb.push.quote.gateway.OSLQuoteDetail;
import lb.push.quote.gateway.QuoteMarketTimeOuterClass;
import lb.push.quote.gateway.QuoteOptionPriceOuterClass;
import lb.quote.gateway.MarketClearOuterClass;
import lb.quote.gateway.OptionDetailResponseOuterClass;

/**
 * Told what the stock detail page learns about its counter: the loaded details, the pushed quotes
 * and market times, and the trade token state. The page hands each call on to the widgets that
 * registered with it; each widget overrides the ones it shows.
 */
public interface QuoteDetailListener {
    default void onStockDetailChanged(StockDetail stockDetail) {
    }

    default void onQuoteDetailChanged(StockDetail stockDetail, OSLQuoteDetail.QuoteDetail detail) {
    }

    default void onWsQuoteDetail(OSLQuoteDetail.QuoteDetail detail) {
    }

    default void onOptionDetailChanged(OptionDetailResponseOuterClass.OptionDetailResponse detail) {
    }

    default void onOptionPriceUpdate(QuoteOptionPriceOuterClass.QuoteOptionPrice price) {
    }

    default void onWarrantDetailChanged(WarrantDetail warrantDetail) {
    }

    default void onMarketClear(MarketClearOuterClass.MarketClear marketClear) {
    }

    default void onSubMarketTimeChanged(QuoteMarketTimeOuterClass.QuoteMarketTime.SubMarketTime subMarketTime) {
    }

    default void onConnectionChanged(boolean connected) {
    }

    default void onTradeTokenAvailable(boolean available) {
    }
}
