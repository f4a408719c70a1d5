package com.melritec.wealth.service.quote

/**
 * Keeps the quotes of one kind of holdings subscribed and tells its [QuoteHost] of their updates.
 */
abstract class HoldQuoteProvider(private val quoteHost: QuoteHost?) : HoldQuoteListener {

    abstract fun onHidden()

    abstract fun onDestroy()

    abstract fun getSubQuoteList(): Set<String>

    protected fun notifyWealthStatusUpdate() {
        quoteHost?.onWealthStatusUpdate()
    }

    protected fun notifyQuoteDataChanged() {
        quoteHost?.onQuoteDataChanged()
    }
}
