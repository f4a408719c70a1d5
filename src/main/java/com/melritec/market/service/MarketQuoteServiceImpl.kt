/*
 * Keeps the latest trade status and timestamp for each market from market-time pushes and passes
 * them on to registered lambdas. init registers a QuoteTimeListener whose two methods feed
 * updateMarketTime and updateSubMarketTime. Both of those store the values in tradeStatuses and
 * timestamps. They then call the lambdas in callbacks, only when the status changed, and those in
 * allCallback on every update. Lambdas registered with a LifecycleOwner have their market list
 * stored in callbackMarkets under the lambda's hashCode, and they are removed on ON_DESTROY.
 * Getters read the same maps and return 0 for a market that no push has named yet.
 */
package com.melritec.market.service

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.facade.annotation.Route
import com.melritec.android.mdmarket.export.router.MarketQuoteService
import com.melritec.common.kotlin.extends_.getMapValue
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.quoteCenter.QuoteDataCenter
import com.melritec.common.quoteCenter.QuoteTimeListener
import com.melritec.core.uitls.DebugLog
import com.melritec.market.mvp.agent.CounterQuoteAgent
import com.melritec.market.mvp.model.data.KLineDataCenter
import lb.push.quote.gateway.QuoteMarketTimeOuterClass
import lb.quote.gateway.MarketTimeOuterClass
import listeners.QuoteListener
import quotesubscribe.QuoteAgent

/**
 * 市场状态变化更新订阅服务
 */
@Route(path = "/market/quote/service")
class MarketQuoteServiceImpl : MarketQuoteService {


    /**
     * Last trade status per market or sub-market name; a name absent from this map is read as
     * status 0 by every getter here.
     */
    private val tradeStatuses = hashMapOf<String, Int>()


    /**
     * Last pushed timestamp per name, always written together with tradeStatuses.
     */
    private val timestamps = hashMapOf<String, Long>()


    // Invoked only when a market's trade status changes
    private val callbacks = arrayListOf<(market: String, tradeStatus: Int, time: Long) -> Unit>()
    // Invoked on every market time update
    private val allCallback = arrayListOf<(market: String, tradeStatus: Int, time: Long) -> Unit>()
    // Markets each callback listens to, keyed by the callback's hash code
    private val callbackMarkets = hashMapOf<Int, List<String>>()

    private val statusCache = hashMapOf<String, Int>()

    override fun updateSubMarketTime(subMarketTime: QuoteMarketTimeOuterClass.QuoteMarketTime.SubMarketTime) {
        DebugLog.log(
            "测试市场状态更新",
            "小市场:" + subMarketTime.subMarket + "_tradeStatus:" + subMarketTime.tradeStatus + "_time:" + subMarketTime.timestamp
        )
        val market = subMarketTime.subMarket
        val oldStatus = tradeStatuses[market]
        val status = subMarketTime.tradeStatus
        val time = subMarketTime.timestamp
        // The new status and time are stored before any listener runs, so getMarketTradeStatus and
        // getMarketTime called from inside a callback return the values being delivered.
        tradeStatuses[market] = status
        timestamps[market] = time
        // A market's first push counts as a change because oldStatus is null, so status listeners
        // hear about each market at least once.
        if (oldStatus == null || oldStatus != status) {
            // The loop runs over a copy, so a callback can add or remove listeners without a
            // ConcurrentModificationException. The contains check skips a lambda removed earlier
            // in the same pass. A lambda with no callbackMarkets entry, as added by
            // addMarketStatusListener, gets every market, because a null lookup is not false.
            callbacks.toList().forEach {
                if (callbacks.contains(it) && callbackMarkets[it.hashCode()]?.contains(market) != false) {
                    it.invoke(market, status, time)
                }
            }
        }

        allCallback.toList().forEach {
            // Time listeners need a market list that names this market; "== true" rejects both a
            // missing list and a non-matching one.
            if (callbackMarkets[it.hashCode()]?.contains(market) == true) {
                it.invoke(market, status, time)
            }
        }
    }

    override fun observeMarketStatus(markets: Array<String>, owner: LifecycleOwner, call: (market: String, tradeStatus: Int, time: Long) -> Unit) {
        // Registering the same lambda instance again is ignored, so its first market list and
        // owner stay in effect.
        if (allCallback.contains(call)) {
            return
        }
        val observer = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    removeMarketTimeListener(call)
                    owner.lifecycle.removeObserver(this)
                }
            }

        }
        owner.lifecycle.addObserver(observer)
        allCallback.add(call)
        // toList copies the array, so later writes to the caller's array do not change which
        // markets this lambda hears.
        callbackMarkets[call.hashCode()] = markets.toList()


    }

    override fun getMarketStatus(market: String): Int = statusCache[market] ?: 0

    override fun getMarketTradeStatus(market: String): Int = tradeStatuses.getMapValue(market) ?: 0

    override fun refreshMarketStatus(market: String) {
        KLineDataCenter.getInstance().deleteMinuteCacheByMarket(market)
    }

    /**
     * Example: for markets "A", never pushed, and "B" with status s, "A" maps to 0 and is filtered
     * out, so the result is isActiveTradeStatus(s). With no arguments, or only unseen markets, the
     * list is empty and any returns false.
     */
    override fun isMarketOpen(vararg markets: String): Boolean {
        val statusList = markets.map {
            tradeStatuses[it] ?: 0
        }
        return statusList.filter {
            it != 0
        }.any {
            QuoteCenterUtils.isActiveTradeStatus(it)
        }
    }

    override fun getMarketTime(market: String): Long = timestamps[market] ?: 0L

    /**
     * Same flow as updateSubMarketTime, keyed by the market name; both write the same maps, so
     * equal market and sub-market names share one entry.
     */
    override fun updateMarketTime(marketTime: MarketTimeOuterClass.MarketTime) {
        DebugLog.log(
            "测试市场状态更新",
            "大市场:" + marketTime.market + "_tradeStatus:" + marketTime.tradeStatus + "_time:" + marketTime.timestamp
        )
        val market = marketTime.market
        val oldStatus = tradeStatuses[market]
        val status = marketTime.tradeStatus
        val time = marketTime.timestamp
        tradeStatuses[market] = status
        timestamps[market] = time
        if (oldStatus == null || oldStatus != status) {
            callbacks.toList().forEach {
                if (callbacks.contains(it) && callbackMarkets[it.hashCode()]?.contains(market) != false) {
                    it.invoke(market, status, time)
                }
            }
        }
        allCallback.toList().forEach {
            if (callbackMarkets[it.hashCode()]?.contains(market) == true) {
                it.invoke(market, status, time)
            }
        }
    }

    /**
     * Until this runs no pushes arrive, so every getter returns 0. Pushes carrying a null payload
     * are dropped before they reach the update methods.
     */
    override fun init(context: Context?) {
        DebugLog.log("测试市场状态更新", "初始化订阅")
        QuoteDataCenter.getInstance().registerMarketTimeListener(object : QuoteTimeListener {
            override fun onMarketTimeChanged(marketTime: MarketTimeOuterClass.MarketTime?) {
                if (marketTime == null) {
                    return
                }
                updateMarketTime(marketTime)
            }

            override fun onSubMarketTimeChanged(subMarket: String?, quoteTime: QuoteMarketTimeOuterClass.QuoteMarketTime.SubMarketTime?) {
                if (quoteTime == null) {
                    return
                }
                updateSubMarketTime(quoteTime)
            }
        })
    }

    /**
     * A new agent is built on each call; this class keeps no reference to it.
     */
    override fun subscribeQuote(counterId: String, listener: QuoteListener): QuoteAgent {
        return CounterQuoteAgent(counterId, listener)
    }

    /**
     * Removing a lambda that was never registered does nothing; the map entry goes by the lambda's
     * hashCode.
     */
    override fun removeMarketStatusListener(call: (market: String, tradeStatus: Int, time: Long) -> Unit) {
        if (callbacks.contains(call)) {
            callbacks.remove(call)
        }
        if (callbackMarkets.containsKey(call.hashCode())) {
            callbackMarkets.remove(call.hashCode())
        }
    }

    fun removeMarketTimeListener(call: (market: String, tradeStatus: Int, time: Long) -> Unit) {
        if (allCallback.contains(call)) {
            allCallback.remove(call)
        }
        if (callbackMarkets.containsKey(call.hashCode())) {
            callbackMarkets.remove(call.hashCode())
        }
    }

    /**
     * Trade-status changes of every market, with no owner: the listener stays until
     * removeMarketStatusListener.
     */
    override fun addMarketStatusListener(call: (market: String, tradeStatus: Int, time: Long) -> Unit) {
        if (callbacks.contains(call)) {
            return
        }
        callbacks.add(call)
    }

    override fun subMarketStatus(markets: Array<String>, owner: LifecycleOwner, initCallback: Boolean, call: (market: String, tradeStatus: Int, time: Long) -> Unit) {
        if (callbacks.contains(call)) {
            return
        }
        val observer = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    removeMarketStatusListener(call)
                    owner.lifecycle.removeObserver(this)
                }
            }

        }
        owner.lifecycle.addObserver(observer)
        callbacks.add(call)
        callbackMarkets[call.hashCode()] = markets.toList()
        // Only markets[0] gets the initial call, so markets must not be empty or the index throws.
        // Status and time are 0 if that market has had no push yet.
        if (initCallback) {
            call(markets[0], getMarketTradeStatus(markets[0]), getMarketTime(markets[0]))
        }
    }

}
