/*
 * onQuoteLoaded and direct calls to updateQuote both draw the last price and the change rate, then
 * the best bid and ask from the DealInfoBean. setBuySellOneVisible lets the host hide the bid/ask
 * row on its own.
 */
package com.melritec.mdtrade.widget.normal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import bf.DealInputCallback
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.trade.R

/**
 * The quote kept at the top of the ticket once its quote row is scrolled away: the last price
 * and its change, and the best bid and ask.
 */
class DealQuoteFloatView(context: Context, attrs: AttributeSet?) : DealStockBaseView(context, attrs),
    DealInputCallback {
    private val tvLastDone: TextView
    private val tvChange: TextView
    private val buySellOne: View
    private val tvBuyOne: TextView
    private val tvSellOne: TextView

    init {
        // The children of the inflated layout stack vertically in this view.
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.trade_deal_quote_float, this, true)
        tvLastDone = findViewById(R.id.tv_float_last_done)
        tvChange = findViewById(R.id.tv_float_change)
        buySellOne = findViewById(R.id.ll_float_buy_sell_one)
        tvBuyOne = findViewById(R.id.tv_float_buy_one)
        tvSellOne = findViewById(R.id.tv_float_sell_one)
    }

    override fun onQuoteLoaded(lastDone: String?, prevClose: String?) = updateQuote(lastDone, prevClose)

    fun updateQuote(lastDone: String?, prevClose: String?) {
        tvLastDone.text = lastDone.orEmpty()
        // The change is blank unless both prices are present; otherwise getChangeRate(prevClose,
        // lastDone) is formatted by QuoteCenterUtils.
        tvChange.text = if (lastDone.isNullOrEmpty() || prevClose.isNullOrEmpty()) "" else
            QuoteCenterUtils.formatChangeRate(QuoteCenterUtils.getChangeRate(prevClose, lastDone))
        // With no bean, the price and change still update, but the bid and ask keep their previous
        // text.
        val bean = getDealInfoBean() ?: return
        // A null best price shows "--".
        tvBuyOne.text = context.getString(R.string.trade4_deal_buy_one, bean.buyOnePrice ?: "--")
        tvSellOne.text = context.getString(R.string.trade4_deal_sell_one, bean.sellOnePrice ?: "--")
    }

    /**
     * Takes a View visibility constant and applies it to the bid/ask row only.
     */
    fun setBuySellOneVisible(visibility: Int) {
        buySellOne.visibility = visibility
    }
}
