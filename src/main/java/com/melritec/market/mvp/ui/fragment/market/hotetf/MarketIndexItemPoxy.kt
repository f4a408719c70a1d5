/*
 * Shows one index as a card by inflating its layout and holding the name, price and change views.
 * Their starting text colours are saved at creation, and bind restores them first so a recycled
 * card loses any up or down colour from an earlier quote. bind then writes the price and change,
 * and colours both from the account service's up and down colours.
 */
package com.melritec.market.mvp.ui.fragment.market.hotetf

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.melritec.common.global.entity.Stock
import com.melritec.common.global.entity.StockIndex
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.AccountService
import com.melritec.market.R

/** An index card of the market page: the index's name, its last price and its change from the previous close. */
class MarketIndexItemPoxy(context: Context) : FrameLayout(context) {
    private val name: TextView
    private val price: TextView
    private val change: TextView
    private val priceColors: ColorStateList
    private val changeColors: ColorStateList

    init {
        LayoutInflater.from(context).inflate(R.layout.market_index_item_poxy, this, true)
        name = findViewById(R.id.market_index_name)
        price = findViewById(R.id.market_index_price)
        change = findViewById(R.id.market_index_change)
        // The layout's own colours, kept so every bind can reset to them.
        priceColors = price.textColors
        changeColors = change.textColors
    }

    fun bind(index: StockIndex, quote: Stock?) {
        // Without a quote, the code taken from the counter id stands in for the name.
        name.text = quote?.name ?: QuoteCenterUtils.getCode(index.counter_id)
        price.setTextColor(priceColors); change.setTextColor(changeColors)
        val last = quote?.last_done
        // No quote, or an empty last price, shows "--" in both fields and keeps the reset colours.
        if (quote == null || last.isNullOrEmpty()) {
            price.text = "--"
            change.text = "--"
            return
        }
        // A price that does not parse counts as 0; for example, last "10.5" and previous close
        // "10" give a diff of 0.5.
        val diff = (last.toDoubleOrNull() ?: 0.0) - (quote.prev_close?.toDoubleOrNull() ?: 0.0)
        price.text = last
        // The change is the signed difference, two spaces, then the rate from previous close to
        // last, with the scale taken from the last price's string.
        change.text = QuoteCenterUtils.formatPriceChange(diff, QuoteCenterUtils.getPriceScale(last)) + "  " +
            QuoteCenterUtils.formatChangeRate(QuoteCenterUtils.getChangeRate(quote.prev_close, last))
        val account = RouteTable.instance.getAccountService().navigate().get() as AccountService?
        val color = when {
            // No account service, or no move at all, keeps the layout colours; a positive diff
            // takes the up colour and a negative diff takes the down colour.
            account == null || diff == 0.0 -> null
            diff > 0 -> account.getUpColor()
            else -> account.getDownColor()
        }
        color?.let { price.setTextColor(it); change.setTextColor(it) }
    }
}
