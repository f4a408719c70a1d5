/*
 * Callback contract for quote results covering several securities. Implementers must handle each
 * security entry, quote detail and option price, while the finish, stock-fields and option-fields
 * notifications do nothing by default.
 */
package com.melritec.mdtrade.quote.multi;

import lb.push.quote.gateway.OSLQuoteDetail;
import lb.push.quote.gateway.QuoteOptionPriceOuterClass;
import lb.quote.gateway.GetStocksFieldsResponseOuterClass;
import lb.quote.gateway.OptionFieldsResponseOuterClass;

public interface QuoteMultiListener {

    /**
     * Empty by default, so a listener overrides it only when it must react to the end of delivery.
     */
    default void onFinished() {
    }


    void onSecurity(GetStocksFieldsResponseOuterClass.GetStocksFieldsResponse.Security security);

    void onQuoteDetail(OSLQuoteDetail.QuoteDetail quoteDetail);

    void onOptionPrice(QuoteOptionPriceOuterClass.QuoteOptionPrice quoteOptionPrice);

    default void onStocksFields(GetStocksFieldsResponseOuterClass.GetStocksFieldsResponse stocksFieldsResponse) {

    }

    default void onOptionFields(OptionFieldsResponseOuterClass.OptionFieldsResponse optionFieldsResponse) {

    }
}
