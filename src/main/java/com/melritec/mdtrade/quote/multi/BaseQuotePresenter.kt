/*
 * Base for presenters that each serve one set of counter ids and report results to a shared
 * watcher. Subclasses read counterIds in subscribe, fetchData and unsubscribe, so
 * setCounterIdsInternal must run first.
 */
package com.melritec.mdtrade.quote.multi

import androidx.activity.ComponentActivity

abstract class BaseQuotePresenter(iQuoteListDataWatcher: QuoteMultiListener?, activity: ComponentActivity?) {
    protected var counterIds: HashSet<String>? = null
    protected var quoteWatcher: QuoteMultiListener? = iQuoteListDataWatcher
    protected var activity: ComponentActivity? = activity

    abstract fun subscribe()

    abstract fun fetchData()

    abstract fun unsubscribe()

    fun setCounterIdsInternal(counterIdsInternal: HashSet<String>?) {
        counterIds = counterIdsInternal
    }
}
