/*
 * Loads the user's screeners first, then screens stocks with the selected screener's filters, and
 * shows one filter header model plus one row model per stock. loadData fetches screeners, clamps
 * the selected index and calls loadResults; header clicks change the screener or the sort column
 * and call loadResults again. loadResults tags each request with the selection it was made for and
 * drops replies that no longer match. picked holds the checked counter ids for all rows, and one
 * ScrollSynchronizer is handed to the header and every row.
 */
package com.melritec.market.mvp.ui.fragment.market.viewmodel

import callback.RequestCallback2
import com.airbnb.epoxy.EpoxyController
import com.melritec.android.libui.scroll.ScrollSynchronizer
import com.melritec.android.mdmarket.export.market.BaseMarketEpoxyViewModel
import com.melritec.common.global.entity.FPageResult
import com.melritec.common.router.RouteTable
import com.melritec.market.api.MarketApi
import com.melritec.market.api.StockApi
import com.melritec.market.mvp.model.entity.ScreenerResult
import com.melritec.market.mvp.model.entity.UserScreener
import com.melritec.market.mvp.ui.fragment.market.poxy.MarketStockFilterItemModel_
import com.melritec.market.mvp.ui.fragment.market.poxy.StockFilterEpoxyModel

/**
 * The Discover page's stock screener: the member's screeners as tabs, the picked one's stocks from
 * the server (StockApi.screenStocks with its filters) sorted by the column picked, largest first;
 * the rows' values scroll sideways with the column titles; a name opens the stock, the others a
 * swipe away; a stock checked stays checked while the page lives.
 */
class MarketStockFilterViewModel : BaseMarketEpoxyViewModel() {
    private var screeners: List<UserScreener> = emptyList()
    private var selected = 0
    private var sort = 0
    private var result: ScreenerResult? = null
    /**
     * The same list is handed to every row and changed through setOnSelectedChanged; nothing here
     * clears it, so checks survive screener and sort changes.
     */
    private val picked = ArrayList<String>()
    /**
     * One instance for the whole section, so the header and all rows scroll sideways together.
     */
    private val scroll = ScrollSynchronizer()

    override fun buildModel(controller: EpoxyController?) {
        if (screeners.isEmpty() || controller == null) return
        // Before results arrive the header is still shown, with no indicator columns.
        val indicators = result?.indicators.orEmpty()
        // Picking another screener resets sort to column 0 before reloading; picking a column
        // keeps the screener.
        controller.add(StockFilterEpoxyModel().withIdString("market_stock_filter")
            .setScreeners(screeners)
            .setSelectedIndex(selected)
            .setDefaultIndex(sort)
            .setIndicators(indicators)
            .setColumnCount(indicators.size)
            .setScrollCallback(scroll)
            .setOnItemClicked { index, _ -> selected = index; sort = 0; loadResults() }
            .setOnSortSelected { column -> sort = column; loadResults() }
            .setOnVisibilityChangedListener { _, _, state -> updateModelVisibleState(state) })
        val stocks = result?.list.orEmpty()
        stocks.forEachIndexed { position, item ->
            val counterId = item.counter_id.orEmpty()
            // A null counter_id becomes an empty string both in the id and in picked. A name tap
            // starts stock detail at the count of non-null ids before the row, matching the id
            // list that skips nulls.
            controller.add(MarketStockFilterItemModel_().id("market_stock_filter_item", counterId)
                .setItem(item)
                .setPosition(position)
                .setChecked(counterId in picked)
                .setSelectedItems(picked)
                .setScrollListener(scroll)
                .setOnSelectedChanged { checked -> if (checked) picked.add(counterId) else picked.remove(counterId) }
                .setOnNameChanged { RouteTable.instance.showStockDetailBasic(stocks.take(position).count { it.counter_id != null }, ArrayList(stocks.mapNotNull { it.counter_id })).navigate() })
        }
    }

    override fun loadData(forceLoad: Boolean) {
        MarketApi.service.getUserScreeners().enqueue(object : RequestCallback2<FPageResult<UserScreener>> {
            override fun onReqSuccess(result: FPageResult<UserScreener>?) {
                screeners = result?.list.orEmpty()
                // Keeps selected inside the new list, e.g. 4 with three screeners becomes 2; an
                // empty list gives 0, and loadResults then returns at once.
                selected = selected.coerceAtMost((screeners.size - 1).coerceAtLeast(0))
                loadResults()
            }
        })
    }

    private fun loadResults() {
        val screener = screeners.getOrNull(selected) ?: return
        // Captures the selection at request time; a reply for (1, 0) that arrives after the user
        // moved to (2, 0) or re-sorted is ignored.
        val asked = selected to sort
        // Asks for page 1 of PAGE_SIZE rows sorted by the chosen column in descending order; a
        // null filter list is sent as empty.
        StockApi.service.screenStocks(1, PAGE_SIZE, sort, "desc", "", 0, screener.filters.orEmpty())
            .enqueue(object : RequestCallback2<ScreenerResult> {
                override fun onReqSuccess(result: ScreenerResult?) {
                    if (asked != selected to sort) return
                    this@MarketStockFilterViewModel.result = result
                    requestBuildModelCallBack?.invoke()
                }
            })
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
