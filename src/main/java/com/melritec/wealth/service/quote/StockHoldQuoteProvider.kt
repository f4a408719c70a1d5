/*
 * Turns one account's stock holdings into live quote subscriptions and reports changes to the
 * HoldQuoteProvider base. updateHolds collects non-empty counter ids from every summary's holdings
 * and passes them to subscribeCounters. subscribeCounters refills subQuoteSet, requests the
 * counters' fields once and subscribes the shared StockQuoteListener. Updates arrive through
 * onCounterUpdated, once register has added this object to QuoteDataCenter, and through
 * StockQuoteListener; both ignore counters outside subQuoteSet.
 */
package com.melritec.wealth.service.quote

import android.text.TextUtils
import callback.QuoteCallback
import com.apm.insight.log.VLog
import com.melritec.common.global.entity.StockHold
import com.melritec.common.global.entity.StockQuoteParam
import com.melritec.common.global.entity.WealthSummary
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.quoteCenter.QuoteDataCenter
import com.melritec.common.quoteCenter.QuoteDataListener
import com.melritec.common.quoteCenter.subcribe.QuoteSubscriber
import com.melritec.core.uitls.CollectionUtils2
import lb.quote.gateway.GetStocksFieldsResponseOuterClass
import lb.quote.gateway.QuoteListOuterClass

/**
 * 单账户，股票持仓的行情
 */
class StockHoldQuoteProvider(quoteHost: QuoteHost?) : HoldQuoteProvider(quoteHost), QuoteDataListener {
    /**
     * Ids from the latest non-empty subscribeCounters call; this set filters incoming updates and
     * is what unregister releases.
     */
    private val subQuoteSet = HashSet<String>()

    /**
     * One lazily built instance, so subscribe and unsubscribe hand QuoteDataCenter the same
     * object.
     */
    private val subQuoteListener: StockQuoteListener by lazy {
        StockQuoteListener()
    }

    override fun onCounterUpdated(counterId: String?) {
        // A null id never matches, because only non-null ids are ever added to the set.
        if (!subQuoteSet.contains(counterId)) return
        notifyWealthStatusUpdate()
    }

    /**
     * Hiding and onDestroy both end in notifyQuoteDataChanged, as a network field reply does.
     */
    override fun onHidden() {
        this.notifyQuoteDataChanged()
    }
    override fun register() {
        QuoteDataCenter.getInstance().addListener(this)
    }
    override fun updateHolds(list: List<WealthSummary>) {
        val stockHoldList: MutableList<StockHold> = mutableListOf()
        for (summary in list) {
            summary?.stockholdSummary?.holdings?.let {
                stockHoldList.addAll(it)
            }
        }

        // With no holdings at all the method returns before subscribeCounters, so earlier
        // subscriptions and subQuoteSet stay unchanged.
        if (stockHoldList.isEmpty()) {
            return
        }
        val subscribeList: MutableList<String> = mutableListOf()

        stockHoldList.forEach {
            val counterId = it.counter_id
            // Null and empty ids are dropped here, and subscribeCounters checks again because it
            // accepts nullable ids.
            if (!TextUtils.isEmpty(counterId)) {
                subscribeList.add(counterId)
            }
        }
        VLog.e("QuoteScribeLog", "StockHoldQuoteProvider refreshHoldQuote")
        subscribeCounters(subscribeList)
    }

    override fun unregister() {
        QuoteDataCenter.getInstance().removeListener(this)
        QuoteDataCenter.getInstance().unsubscribe(subQuoteSet.toList(), subQuoteListener)
    }

    fun subscribeCounters(stockCounterList: List<String?>) {
        if (CollectionUtils2.isEmpty(stockCounterList)) {
            return
        }
        // Cleared before refilling, so getSubQuoteList and the update filters see only this call's
        // counters; a repeated id collapses into one entry, e.g. ["A", "A", "B"] gives {A, B}.
        subQuoteSet.clear()

        val quoteParamList: MutableList<StockQuoteParam> = arrayListOf()
        var index = 1
        for (counterId in stockCounterList) {
            if (!TextUtils.isEmpty(counterId)) {

                val measureItem = StockQuoteParam().apply {
                    setCounter_id(counterId)
                    setLast_line_no(0)
                }
                quoteParamList.add(measureItem)

                if (counterId != null && QuoteCenterUtils.isStockCounter(counterId) && !QuoteCenterUtils.isIndexCounter(
                        counterId
                    )
                ) {
                    measureItem.setIndex(index)
                    index++
                } else {
                    measureItem.setIndex(0)
                }

                counterId?.let {
                    subQuoteSet.add(it)
                }
            }
        }
        // One-off field request for the subscribed counters; only the network reply calls
        // notifyQuoteDataChanged, while cached, packaged and failed replies do nothing.
        QuoteDataCenter.getInstance()
            .getStocksFields(
                subQuoteSet.toList(),
                object : QuoteCallback<GetStocksFieldsResponseOuterClass.GetStocksFieldsResponse> {
                    override fun onFailure(failMessage: String?, failCode: Int) {

                    }

                    override fun onCache(cache: GetStocksFieldsResponseOuterClass.GetStocksFieldsResponse?) {

                    }

                    override fun onNetData(netData: GetStocksFieldsResponseOuterClass.GetStocksFieldsResponse?) {
                        notifyQuoteDataChanged()
                    }

                    override fun onPackage(packageData: GetStocksFieldsResponseOuterClass.GetStocksFieldsResponse?) {

                    }
                })

        QuoteDataCenter.getInstance()
            .subscribe(subQuoteSet.toList(), subQuoteListener)
    }


    /**
     * Inner class, so it reads the provider's subQuoteSet and calls the provider's
     * notifyWealthStatusUpdate.
     */
    inner class StockQuoteListener : QuoteSubscriber<QuoteListOuterClass.QuoteList> {

        override fun accept(cmdCode: Int): Boolean {
            return cmdCode == 103
        }

        override fun onUnSubscribe() {
        }

        override fun onSubscribe() {
        }

        override fun onReceiveData(t: QuoteListOuterClass.QuoteList?) {
            // Messages without a counter id are dropped; the rest notify only when the id is in
            // subQuoteSet.
            t?.counterId?.run {

                if (subQuoteSet.contains(t.counterId)) {
                    this@StockHoldQuoteProvider.notifyWealthStatusUpdate()
                }
            }
        }

    }

    override fun onDestroy() {
        this.notifyQuoteDataChanged()
    }

    /**
     * Returns the live HashSet itself, so callers see later clears and additions.
     */
    override fun getSubQuoteList(): Set<String> {
        return subQuoteSet
    }
}
