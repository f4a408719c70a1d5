package com.melritec.mdtrade.proxy

import appcontext.AppContextHolder
import com.melritec.common.quoteCenter.QuoteDataCenter
import com.melritec.trade.R

/**
 * The rule the trigger price of an attached order keeps, against the counter's last price: a
 * take-profit (additionType 1) of a buy and a stop-loss (2) of a sell trigger above it, a stop-loss
 * of a buy and a take-profit of a sell below it (the last price of the counter's quote or detail the
 * app holds). Without a known last price only a positive price is asked for.
 */
class PricePercentParams(private val additionType: Int) {
    private var errorRes = R.string.trade3_addition_price_invalid

    fun isValid(price: String?, counterId: String?, market: String?, orderSide: Int): Boolean {
        val value = price?.toBigDecimalOrNull()
        if (value == null || value.signum() <= 0) {
            errorRes = R.string.trade3_addition_price_invalid
            return false
        }
        val quotes = QuoteDataCenter.getInstance()
        val last = (quotes.getStock(counterId)?.last_done ?: quotes.getStockDetail(counterId)?.last_done)
            ?.toBigDecimalOrNull() ?: return true
        val above = (additionType == 1) == (orderSide == 1)
        errorRes = if (above) R.string.trade3_addition_price_above else R.string.trade3_addition_price_below
        return if (above) value > last else value < last
    }

    fun getErrorMessage(): String = AppContextHolder.getContext().getString(errorRes)
}
