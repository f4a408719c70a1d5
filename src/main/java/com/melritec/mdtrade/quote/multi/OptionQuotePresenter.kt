/*
 * Serves the option counter ids. It subscribes each id separately for option price pushes,
 * forwards pushes for its own ids to the watcher on the main thread, and requests option fields in
 * one batch. Counter ids must be set before subscribe, fetchData or unsubscribe, since all three
 * read them.
 */
package com.melritec.mdtrade.quote.multi

import android.content.Context

import androidx.activity.ComponentActivity

import callback.QuoteCallback

import com.melritec.core.concurrent.ThreadUtils.runOnMainThread
import com.melritec.common.quoteCenter.QuoteDataCenter
import com.melritec.common.quoteCenter.subcribe.QuoteSubscriber
import com.melritec.core.uitls.CollectionUtils2

import lb.push.quote.gateway.QuoteOptionPriceOuterClass.QuoteOptionPrice
import lb.quote.gateway.OptionFieldsResponseOuterClass.OptionFieldsResponse

class OptionQuotePresenter(
    iQuoteListDataWatcher: QuoteMultiListener?, activity: ComponentActivity?
) : BaseQuotePresenter(iQuoteListDataWatcher, activity),
    QuoteSubscriber<QuoteOptionPrice> {

    /**
     * Returns the activity passed at construction, which may be null.
     */
    override fun getSubscriberContext(): Context? = activity

    override fun subscribe() {
        if (counterIds != null && !CollectionUtils2.isEmpty(counterIds)) {
            counterIds?.forEach { QuoteDataCenter.getInstance().subscribeOptionPrice(it, this) }
        }
    }

    // Only option price pushes are handled here
    override fun accept(cmdCode: Int) = cmdCode == 106

    override fun onSubscribe() {}

    /**
     * Pushes for ids outside this presenter's set are dropped. The rest are posted to the main
     * thread before reaching onOptionPrice.
     */
    override fun onReceiveData(t: QuoteOptionPrice?) {
        if (counterIds?.contains(t?.counterId) == true) {
            runOnMainThread {
                quoteWatcher?.onOptionPrice(t)
            }
        }
    }

    override fun onUnSubscribe() {}

    override fun fetchData() {
        // With null ids, an empty list is requested. Cache, network and package results are all
        // forwarded, so onOptionFields can run several times for one fetch; failures are ignored.
        QuoteDataCenter.getInstance().getOptionFields(counterIds?.toList() ?: emptyList(), object : QuoteCallback<OptionFieldsResponse> {
            override fun onFailure(s: String?, i: Int) {}
            override fun onCache(netData: OptionFieldsResponse?) {
                runOnMainThread {
                    quoteWatcher?.onOptionFields(netData)
                }
            }

            override fun onNetData(netData: OptionFieldsResponse?) {
                runOnMainThread {
                    quoteWatcher?.onOptionFields(netData)
                }
            }

            override fun onPackage(netData: OptionFieldsResponse?) {
                runOnMainThread {
                    quoteWatcher?.onOptionFields(netData)
                }
            }
        })
    }


    /**
     * Mirrors subscribe one id at a time, and does nothing before ids are set.
     */
    override fun unsubscribe() {
        if (counterIds == null) return
        counterIds?.forEach { QuoteDataCenter.getInstance().unsubscribeOptionPrice(it, this) }
    }
}
