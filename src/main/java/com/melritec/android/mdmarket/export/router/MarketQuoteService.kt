/*
 * Declares an ARouter provider for market status, market time and quote subscriptions. Listeners
 * receive a String, an Int and a Long, the same types as a market key and the results of
 * getMarketStatus and getMarketTime. Subscriptions through subMarketStatus and observeMarketStatus
 * are tied to a LifecycleOwner.
 */
package com.melritec.android.mdmarket.export.router

import androidx.lifecycle.LifecycleOwner

import com.alibaba.android.arouter.facade.template.IProvider
import quotesubscribe.QuoteAgent
import listeners.QuoteListener

import lb.push.quote.gateway.QuoteMarketTimeOuterClass
import lb.quote.gateway.MarketTimeOuterClass

interface MarketQuoteService : IProvider {
    fun addMarketStatusListener(call: (String, Int, Long) -> Unit)

    /**
     * initCallback defaults to false, so callers must opt in to that behaviour explicitly.
     */
    fun subMarketStatus(
        markets: Array<String>,
        owner: LifecycleOwner,
        initCallback: Boolean = false,
        call: (String, Int, Long) -> Unit
    )

    fun observeMarketStatus(
        markets: Array<String>,
        owner: LifecycleOwner,
        call: (String, Int, Long) -> Unit
    )
    fun removeMarketStatusListener(call: (String, Int, Long) -> Unit)
    /**
     * Takes several market keys at once through vararg but returns a single Boolean.
     */
    fun isMarketOpen(vararg markets: String): Boolean
    fun getMarketStatus(market: String): Int
    fun getMarketTime(market: String): Long
    fun updateMarketTime(marketTime: MarketTimeOuterClass.MarketTime)
    fun subscribeQuote(counterId: String, listener: QuoteListener): QuoteAgent
    fun updateSubMarketTime(subMarketTime: QuoteMarketTimeOuterClass.QuoteMarketTime.SubMarketTime)
    fun getMarketTradeStatus(market: String): Int
    fun refreshMarketStatus(market: String)
}
