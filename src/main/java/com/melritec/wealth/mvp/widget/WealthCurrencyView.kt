package com.melritec.wealth.mvp.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import mapping.MarketCodeMapper

/** A figure's title with the currency it is in, e.g. "US Net assets (USD)": a market's currency, or for a virtual-asset account the market, which names the currency. */
class WealthCurrencyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    private var isVa = false
    private var market: String? = null
    private var prefix = ""

    fun setCurrency(isVa: Boolean) {
        this.isVa = isVa
        show()
    }

    fun setMarket(market: String?) {
        this.market = market
        show()
    }

    fun setPrefixStr(prefix: String) {
        this.prefix = prefix
        show()
    }

    private fun show() {
        val currency = if (isVa) market else MarketCodeMapper.toCurrency(if (market.isNullOrEmpty()) "ALL" else market!!)
        text = if (currency.isNullOrEmpty()) prefix else "$prefix ($currency)"
    }
}
