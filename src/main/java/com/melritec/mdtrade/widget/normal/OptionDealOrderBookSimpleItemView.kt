/*
 * Draws one best-level row of an option order book. The title reads buy or sell in the up or down
 * colour. The price and volume fall back to placeholders when the level is missing. The price is
 * coloured against a compare price that must be set before bind, and a change tints the row
 * briefly. All colours come from the account service.
 */
package com.melritec.mdtrade.widget.normal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.melritec.common.global.entity.StockBidAskDepths
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.AccountService
import com.melritec.core.uitls.NumberUtils
import com.melritec.core.uitls.setTextOrPlaceholder
import com.melritec.trade.R

/**
 * One side's best level of the option ticket's order book (DealOptionOrderBookView): its title,
 * price (coloured against the compare price) and volume; a change flashes the row.
 */
class OptionDealOrderBookSimpleItemView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * Resolved once per view at construction, from the router's account service.
     */
    private val accountService = RouteTable.instance.getAccountService().navigate().get() as AccountService
    private val tvTitle: TextView
    private val tvPrice: TextView
    private val tvVolume: TextView
    private var comparePrice: String? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.trade_item_option_order_book_simple, this, true)
        tvTitle = findViewById(R.id.tv_order_book_title)
        tvPrice = findViewById(R.id.tv_order_book_price)
        tvVolume = findViewById(R.id.tv_order_book_volume)
    }

    /** 1 the bid (buy) side, 2 the ask (sell) side. */
    fun setDirection(direction: Int) {
        // Any value other than 1 is shown as the sell side, in the down colour.
        tvTitle.setText(if (direction == 1) R.string.common_buy else R.string.common_sell)
        tvTitle.setTextColor(if (direction == 1) accountService.getUpColor() else accountService.getDownColor())
    }

    fun setComparePrice(price: String?) {
        comparePrice = price
    }

    fun bind(item: StockBidAskDepths?, changed: Boolean, rising: Boolean) {
        tvPrice.setTextOrPlaceholder(item?.price, R.string.common_text_placeholder)
        // The volume is turned to text only when the level exists, else the placeholder shows.
        tvVolume.setTextOrPlaceholder(item?.let { it.volume.toString() }, R.string.common_text_placeholder)
        val price = NumberUtils.parseDouble(item?.price)
        val compare = NumberUtils.parseDouble(comparePrice)
        tvPrice.setTextColor(
            when {
                // A missing level, a missing compare price or equal prices give the flat colour.
                // Against 1.20, a price of 1.25 is up and 1.15 is down.
                item == null || comparePrice.isNullOrEmpty() || price == compare -> accountService.getFlatColor()
                price > compare -> accountService.getUpColor()
                else -> accountService.getDownColor()
            }
        )
        if (changed) {
            val color = if (rising) accountService.getUpColor() else accountService.getDownColor()
            // Alpha 0x33 is 51 of 255, about a fifth of full strength, in the up colour when
            // rising and the down colour otherwise.
            setBackgroundColor(ColorUtils.setAlphaComponent(color, 0x33))
            // The tint is removed 500 ms later by clearing the background.
            postDelayed({ setBackgroundResource(0) }, 500)
        }
    }
}
