/*
 * Wraps one DealOrderBookView created in code and feeds it from getQuoteDetailLiveData. The book
 * is cleared when the detail is null or the stock changes, so a new counter does not show the
 * previous counter's levels.
 */
package com.melritec.mdtrade.widget.normal

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.LifecycleOwner
import bf.DealInputCallback
import com.melritec.android.mdtrade.export.entity.BaseQuoteDetail
import com.melritec.android.mdtrade.export.viewmodel.StockDealViewModel
import com.melritec.market.mvp.ui.widget.stockDetail.orderbook.DealOrderBookView

/**
 * The ticket's order book: the market's order book list (DealOrderBookView) with the levels of the
 * ticket's quote; a tapped level's price goes to the ticket.
 */
class DealOrderBookWrapView(context: Context, attrs: AttributeSet?) : DealStockBaseView(context, attrs),
    DealInputCallback {
    private val orderBookView = DealOrderBookView(context, null)

    init {
        addView(orderBookView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // The tapped price goes to the watcher's onPriceSelected with true as the second argument.
        orderBookView.setOnPriceClickListener { price -> dealInputCallback?.onPriceSelected(price, true) }
    }

    override fun observeViewModel(viewModel: StockDealViewModel?, lifecycleOwner: LifecycleOwner) {
        viewModel?.getQuoteDetailLiveData()?.observe(lifecycleOwner) { bind(it, lifecycleOwner) }
    }

    /**
     * The reset runs as soon as the stock changes, before the new quote detail arrives.
     */
    override fun onStockChanged(counterId: String?, stockName: String?, direction: String?) = orderBookView.reset()

    private fun bind(detail: BaseQuoteDetail?, owner: LifecycleOwner) {
        if (detail == null) {
            orderBookView.reset()
            return
        }
        // Only the counter, statuses, closing and last prices, depths and sub-market come from the
        // detail; the remaining arguments are passed as null or 0.
        orderBookView.setData(detail.counter_id, detail.trade_status, detail.prev_close, detail.last_done,
            detail.bid_depths, detail.ask_depths, null, null, owner, detail.sub_market, 0, null)
    }
}
