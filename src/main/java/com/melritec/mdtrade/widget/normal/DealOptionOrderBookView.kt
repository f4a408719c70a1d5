/*
 * Shows the best buy and sell levels of an order book as two item views. Tapping either one sends
 * its stored price to `dealInputCallback`. `refreshContent` resets both levels from the quote
 * detail's first depth entries and binds them with no change flags. Later level callbacks compare
 * the new level with the stored one to get the changed and rising flags, then store the new level,
 * which is also what the click handlers read.
 */
package com.melritec.mdtrade.widget.normal

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater

import com.melritec.common.global.entity.StockBidAskDepths
import com.melritec.common.kotlin.extends_.bindView
import com.melritec.common.kotlin.extends_.safeGet
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.AccountService
import com.melritec.core.uitls.NumberUtils
import com.melritec.trade.R
import bf.DealInputCallback

class DealOptionOrderBookView(context: Context, attrs: AttributeSet?) : DealStockBaseView(context, attrs), DealInputCallback {
    val mAccountService: AccountService = RouteTable.instance.getAccountService().navigate().get() as AccountService

    private val buyOrderBookItemLazy = bindView<OptionDealOrderBookSimpleItemView>(R.id.buy_order_book_item)
    private val sellOrderBookItemLazy = bindView<OptionDealOrderBookSimpleItemView>(R.id.sell_order_book_item)
    private val buyOrderBookItem by buyOrderBookItemLazy
    private val sellOrderBookItem by sellOrderBookItemLazy
    /**
     * Read once in `init` to inflate the layout into this view.
     */
    val layoutRes: Int
        get() = R.layout.market_deal_option_order_book

    override fun initViews() {
        // The buy item gets direction 1 and the sell item gets 2.
        buyOrderBookItem.setDirection(1)
        sellOrderBookItem.setDirection(2)
        // Sends the stored best-level price with `true`; nothing happens when no level is stored
        // or its price is null.
        buyOrderBookItem.setOnClickListener {
            val price = buyLevel?.getPrice()
            if (price != null) {
                dealInputCallback.onPriceSelected(price, true)
            }
        }
        sellOrderBookItem.setOnClickListener {
            val price = sellLevel?.getPrice()
            if (price != null) {
                dealInputCallback.onPriceSelected(price, true)
            }
        }
    }

    init {
        LayoutInflater.from(context).inflate(layoutRes, this, true)
    }

    /**
     * If the old price is non-empty and the new one differs, the parsed prices decide (1.20 to
     * 1.25 gives true). Otherwise a volume rise decides (10 to 15 gives true, 15 to 10 gives
     * false). An empty old price falls through to the volume test, and a null level on either side
     * gives false.
     */
    private fun isVolumeOrPriceRising(oldItem: StockBidAskDepths?, newItem: StockBidAskDepths?): Boolean {
        return if (oldItem != null && newItem != null) {
            if (!TextUtils.isEmpty(oldItem.getPrice()) && !TextUtils.equals(oldItem.getPrice(), newItem.getPrice())) {
                NumberUtils.parseDouble(newItem.getPrice()) > NumberUtils.parseDouble(oldItem.getPrice())
            } else if (newItem.getVolume() != oldItem.getVolume()
                    && newItem.getVolume() > oldItem.getVolume()) {
                true
            } else {
                false
            }
        } else {
            false
        }
    }

    /**
     * True when a non-empty old price differs from the new one or the volumes differ; a null level
     * on either side gives false, so the first level after a reset is never flagged.
     */
    private fun isDepthChanged(oldItem: StockBidAskDepths?, newItem: StockBidAskDepths?): Boolean {
        return if (oldItem != null && newItem != null) {
            if (!TextUtils.isEmpty(oldItem.getPrice()) && !TextUtils.equals(oldItem.getPrice(), newItem.getPrice())) {
                true
            } else if (newItem.getVolume() != oldItem.getVolume()) {
                true
            } else {
                false
            }
        } else {
            false
        }
    }

    private var sellLevel: StockBidAskDepths? = null
    override fun onSellLevelChanged(item: StockBidAskDepths?) {
        // The flags must be computed against the previous `sellLevel` before it is overwritten;
        // swapping these lines would always compare a level with itself.
        sellOrderBookItem.bind(item, isDepthChanged(sellLevel, item), isVolumeOrPriceRising(sellLevel, item))
        sellLevel = item
    }

    private var buyLevel: StockBidAskDepths? = null
    override fun onBuyLevelChanged(item: StockBidAskDepths?) {
        buyOrderBookItem.bind(item, isDepthChanged(buyLevel, item), isVolumeOrPriceRising(buyLevel, item))
        buyLevel = item
    }

    override fun refreshContent() {
        val quote = dealStockInterface.getQuoteDetail()
        // Without a quote, the trade status falls back to 0 and every price passed to
        // `getComparePrice` is null.
        val tradeStatus = if (quote == null) 0 else quote.trade_status
        val prevClose = if (quote == null) null else quote.prev_close
        val lastDone = if (quote == null) null else quote.last_done
        val overnightPrevClose = quote?.overnight_price?.prev_close
        val comparePrice = QuoteCenterUtils.getComparePrice(tradeStatus, prevClose, lastDone, overnightPrevClose, if (quote == null) null else quote.pretrade_close)
        // Both sides use the same compare price.
        buyOrderBookItem.setComparePrice(comparePrice)
        sellOrderBookItem.setComparePrice(comparePrice)
        // Stores the fresh snapshot, so the next level callback compares against it; binding with
        // false flags marks no change on a reset.
        buyLevel = if (quote == null) null else quote.bid_depths?.safeGet(0)
        buyOrderBookItem.bind(buyLevel, false, false)
        sellLevel = if (quote == null) null else quote.ask_depths?.safeGet(0)
        sellOrderBookItem.bind(sellLevel, false, false)
    }
}
