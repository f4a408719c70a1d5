/*
 * Serves the stock counter ids. It subscribes them in one batch for quote list pushes and turns
 * each push for its own ids into a lookup of the cached security. On fetch it waits for the
 * network result, then asks the watcher to reprice rows from the cache. Counter ids must be set
 * before any of these calls.
 */
package com.melritec.mdtrade.quote.multi

import android.content.Context

import androidx.activity.ComponentActivity

import callback.QuoteCallback

import com.apm.insight.log.VLog
import com.melritec.common.quoteCenter.QuoteDataCenter
import com.melritec.common.quoteCenter.subcribe.QuoteSubscriber
import com.melritec.core.uitls.CollectionUtils2

import lb.quote.gateway.GetStocksFieldsResponseOuterClass.GetStocksFieldsResponse
import lb.quote.gateway.QuoteListOuterClass.QuoteList

class StockQuotePresenter(
    iQuoteListDataWatcher: QuoteMultiListener?, activity: ComponentActivity?
) : BaseQuotePresenter(iQuoteListDataWatcher, activity),
    QuoteSubscriber<QuoteList> {

    override fun getSubscriberContext(): Context? = activity

    override fun subscribe() {
        if (counterIds != null && !CollectionUtils2.isEmpty(counterIds)) {
            QuoteDataCenter.getInstance().subscribe(counterIds!!.toMutableList(), this)
        }
    }

    // Only quote list pushes are handled here
    override fun accept(cmdCode: Int) = cmdCode == 103

    override fun onSubscribe() {}

    /**
     * The push payload itself is not passed on; the security is read from QuoteDataCenter by
     * counter id. Unlike in the option presenter, this runs on the calling thread with no
     * main-thread post.
     */
    override fun onReceiveData(t: QuoteList?) {
        if (counterIds?.contains(t?.counterId) == true) {
            quoteWatcher?.onSecurity(QuoteDataCenter.getInstance().getSecurity(t?.counterId))
        }
    }

    override fun onUnSubscribe() {}

    /**
     * Empty or null ids skip the request.
     */
    override fun fetchData() {
        if (CollectionUtils2.isEmpty(counterIds)) {
            return
        }
        QuoteDataCenter.getInstance()
            .getStocksFields(counterIds!!.toMutableList(), object : QuoteCallback<GetStocksFieldsResponse> {
                override fun onFailure(s: String?, i: Int) {}

                override fun onCache(netData: GetStocksFieldsResponse?) {}

                // Only the network result acts, and its content is unused: onFinished reprices
                // rows from the cached securities. Cache results, package results and failures are
                // ignored.
                override fun onNetData(netData: GetStocksFieldsResponse?) {
                    quoteWatcher?.onFinished()
                }

                override fun onPackage(netData: GetStocksFieldsResponse?) {}
            })
    }

    /**
     * Releases the whole batch in one call and logs it. Null ids skip this.
     */
    override fun unsubscribe() {
        if (counterIds == null) return
        VLog.e("QuoteScribeLog", "StockListQuotePresenter unbindWS")
        QuoteDataCenter.getInstance()
            .unsubscribe(counterIds!!.toMutableList(), this)
    }
}
