package com.melritec.mdtrade.quote.multi

import com.melritec.android.mdtrade.export.entity.IQuoteData

interface MultiQuotePresenter {
    fun subscribe()
    fun unsubscribe()
    fun fetchData()
    fun hasPendingQuote(): Boolean
    /**
     * In MultiQuoteManager, the presenters are built here, so call this before subscribe or
     * fetchData.
     */
    fun setQuoteList(quoteList: List<IQuoteData?>?)
}
