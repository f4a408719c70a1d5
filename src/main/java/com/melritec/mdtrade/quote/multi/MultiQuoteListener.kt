/*
 * Callback for one counter's price change or a whole-list refresh.
 */
package com.melritec.mdtrade.quote.multi

interface MultiQuoteListener {

    fun onQuoteUpdated(counterId: String)

    fun onQuoteRefreshed()
}
