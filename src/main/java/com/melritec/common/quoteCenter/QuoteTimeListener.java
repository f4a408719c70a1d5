package com.melritec.common.quoteCenter;

import lb.push.quote.gateway.QuoteMarketTimeOuterClass;
import lb.quote.gateway.MarketTimeOuterClass;

/** Told each market time the quote push reports: of a whole market, or of one of its sub-markets. */
public interface QuoteTimeListener {
    void onMarketTimeChanged(MarketTimeOuterClass.MarketTime marketTime);

    void onSubMarketTimeChanged(String subMarket, QuoteMarketTimeOuterClass.QuoteMarketTime.SubMarketTime quoteTime);
}
