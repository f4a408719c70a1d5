package com.melritec.wealth.service.quote

/**
 * The page showing the holdings: told when a held counter's quote moved and when the quote data
 * as a whole changed.
 */
interface QuoteHost {
    fun onWealthStatusUpdate()
    fun onQuoteDataChanged()
}
