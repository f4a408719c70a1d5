/*
 * Shows one of two pages, chosen by the orders argument: the market's stock holds in a
 * RecyclerView, or today's orders as plain text rows in a LinearLayout. In holds mode it watches
 * the portfolio and subscribes the shown holds' quotes through StockHoldQuoteProvider. Portfolio
 * changes resubscribe and redraw, and quote pushes redraw on the main thread. In orders mode it
 * watches the order service and redraws the whole list on each change. An empty market argument
 * means every market.
 */
package com.melritec.wealth.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.melritec.android.mdtrade.export.entity.Order
import com.melritec.android.mdtrade.export.inter.OrderWatcher
import com.melritec.android.mdtrade.export.service.OrderService
import com.melritec.common.dataCenter.base.DataCenterBase
import com.melritec.common.global.entity.WealthSummary
import com.melritec.common.quoteCenter.QuoteDataCenter
import com.melritec.wealth.service.quote.QuoteHost
import com.melritec.wealth.service.quote.StockHoldQuoteProvider
import com.melritec.common.router.RouteTable
import com.melritec.core.concurrent.ThreadUtils
import com.melritec.core.network.TrackLogData
import com.melritec.wealth.R
import com.melritec.wealth.mvp.ui.adapter.StockHoldAdapter
import com.melritec.wealth.service.wealthdata.WealthDataManager
import com.melritec.wealth.util.ColumnWidthHelper
import com.melritec.wealth.util.SyncScrollManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melritec.core.uitls.DensityUtils
import com.melritec.core.uitls.NumberUtils

/**
 * A page under a market's account card: the market's stock holds (StockHoldAdapter's rows: name
 * and code, market value and quantity, last and cost price, today's and holding P/L; the last
 * price kept current by the holdings quote feed), or its orders of today.
 */
class MarketHoldingsPageFragment : Fragment(), DataCenterBase.DataChangeListener, OrderWatcher, QuoteHost {
    /**
     * Set only in orders mode, and show reads it only in that mode.
     */
    private lateinit var list: LinearLayout
    private val holdAdapter = StockHoldAdapter(SyncScrollManager(), null).apply { setModuleName("market_holdings") }
    private val quotes = StockHoldQuoteProvider(this)
    /**
     * Looked up through the router on each use.
     */
    private val orderService get() = RouteTable.instance.orderService.navigate().get() as OrderService
    private val market get() = requireArguments().getString(KEY_MARKET).orEmpty()
    private val orders get() = requireArguments().getBoolean(KEY_ORDERS)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        if (orders) LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }.also { list = it }
        else RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            holdAdapter.setTotalWidth(DensityUtils.dp(120f), ColumnWidthHelper.baseWidth)
            adapter = holdAdapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Orders mode watches the order service, with the view's lifecycle owner passed along.
        // Holds mode watches the portfolio, and onDestroyView removes that watcher again.
        if (orders) orderService.addOrderWatcher(viewLifecycleOwner, this) else WealthDataManager.getInstance().addWatcher(this)
        if (!orders) {
            quotes.register()
            subscribeHolds()
        } else {
            orderService.refresh(false) // loads the day's orders, as the wealth tab's order page does
        }
        // Draws the data already at hand, without waiting for a first change.
        show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (orders) orderService.removeOrderWatcher(this) else WealthDataManager.getInstance().removeWatcher(this)
        quotes.unregister()
        quotes.onDestroy()
    }

    override fun onDataUpdate(meta: Boolean) {
        // The held set may have changed, so the quotes are resubscribed before the redraw.
        subscribeHolds()
        show()
    }

    /** The quote feed tells from the quote socket's thread: the page redraws on the main thread. */
    override fun onWealthStatusUpdate() = ThreadUtils.MAIN.execute { show() }

    override fun onQuoteDataChanged() = ThreadUtils.MAIN.execute { show() }

    private fun holds() = WealthDataManager.getInstance().stockHolds.filter { market.isEmpty() || market == it.market }

    /** The held counters' quotes: subscribed, pushes redraw the page. */
    private fun subscribeHolds() {
        // The provider takes portfolio summaries, so the filtered holds go in wrapped as the
        // holdings of one new WealthSummary.
        quotes.updateHolds(listOf(WealthSummary().apply { stockholdSummary = WealthSummary.StockholdSummary().apply { holdings = holds() } }))
    }

    /**
     * The order list and change kind passed in are not used; show reads all orders again.
     */
    override fun onOrderListChange(list: List<Order>?, exec_type: Int, trackLogData: TrackLogData?) = show()

    private fun show() {
        // Callbacks can arrive after the view is gone, and then nothing is drawn.
        if (view == null) return
        if (!orders) {
            // Each hold's last price is overwritten with the quote center's latest done price when
            // it has one. These are the portfolio's own hold objects, since filter copies only the
            // list. A hold with no cached quote keeps its last price.
            holdAdapter.setNewData(holds().onEach { hold ->
                QuoteDataCenter.getInstance().getQuoteList(hold.counter_id)?.lastDone?.let { hold.lastPrice = NumberUtils.parseBigDecimal(it) }
            })
            return
        }
        // Rows are rebuilt from scratch on each call, so no stale rows remain.
        list.removeAllViews()
        val today = orderService.getAllOrders() ?: emptyList()
        (if (market.isEmpty()) today else orderService.filterOrdersByMarket(today, market) ?: emptyList())
            .map { getString(R.string.wealth_market_order_row, it.name, it.quantity, it.status) }
            .forEach { list.addView(TextView(requireContext()).apply { text = it }) }
    }

    companion object {
        private const val KEY_MARKET = "market"
        private const val KEY_ORDERS = "orders"

        fun create(market: String, orders: Boolean) = MarketHoldingsPageFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_MARKET, market)
                putBoolean(KEY_ORDERS, orders)
            }
        }
    }
}
