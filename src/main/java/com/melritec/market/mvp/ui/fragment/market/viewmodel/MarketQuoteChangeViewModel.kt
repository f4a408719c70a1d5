/*
 * Holds the whole change list from getQuoteChanges and filters it locally per tab, so switching
 * tabs needs no request. buildModel adds a header model carrying the tab index and close action,
 * and a pager model with the filtered changes. Both models' callbacks change local state and ask
 * the host to rebuild. Closing sets a flag that buildModel checks first, and nothing here resets
 * it.
 */
package com.melritec.market.mvp.ui.fragment.market.viewmodel

import callback.RequestCallback2
import com.airbnb.epoxy.EpoxyController
import com.melritec.android.mdmarket.export.market.BaseMarketEpoxyViewModel
import com.melritec.common.global.entity.FPageResult
import com.melritec.common.router.RouteTable
import com.melritec.market.api.MarketApi
import com.melritec.market.mvp.model.entity.QuoteChange
import com.melritec.market.mvp.ui.fragment.market.poxy.MarketQuoteChangeHeaderModel_
import com.melritec.market.mvp.ui.fragment.market.poxy.MarketQuoteChangePagerModel

/**
 * A market page's unusual changes of its securities from the server: tabs for all, rises (emotion 1)
 * and falls (2); the first three of the tab picked, "more" shows all; a tap opens the security, the
 * others of the tab a swipe away; the close button hides the section while the page lives.
 */
class MarketQuoteChangeViewModel : BaseMarketEpoxyViewModel() {
    private var changes: List<QuoteChange> = emptyList()
    private var selected = 0
    private var expanded = false
    private var closed = false

    override fun buildModel(controller: EpoxyController?) {
        // closed is checked before the data, so after a close even newly loaded changes add no
        // model.
        if (closed || changes.isEmpty() || controller == null) return
        val key = KEYS[selected]
        // The tab index doubles as the emotion value: index 0 keeps every change, 1 keeps emotion
        // 1, 2 keeps emotion 2.
        val shown = changes.filter { selected == 0 || it.emotion == selected }
        controller.add(MarketQuoteChangeHeaderModel_().id("market_quote_change_header_$mMarket")
            .setSelectedIndex(selected)
            .setShowDivider(true)
            .setOnTabClickListener { index -> select(index) }
            .setOnCloseClickListener { closed = true; requestBuildModelCallBack?.invoke() }
            .onVisibilityStateChanged { _, _, state -> updateModelVisibleState(state) })
        // The id includes key, so each tab's pager is a distinct model. On an item tap the start
        // index counts the non-null counter ids before the position, because the id list passed
        // skips nulls; e.g. position 3 with one null id among the first three opens at index 2.
        controller.add(MarketQuoteChangePagerModel().id("market_quote_change_$mMarket", key)
            .quoteChanges(shown)
            .key(key)
            .expanded(expanded)
            .onSelect { _, _ -> expanded = true; requestBuildModelCallBack?.invoke() }
            .onItemClick { _, position ->
                RouteTable.instance.showStockDetailBasic(shown.take(position).count { it.counter_id != null }, ArrayList(shown.mapNotNull { it.counter_id })).navigate()
            })
    }

    private fun select(index: Int) {
        selected = index
        // Changing tabs also collapses the list back to its short form.
        expanded = false
        requestBuildModelCallBack?.invoke()
    }

    override fun loadData(forceLoad: Boolean) {
        MarketApi.service.getQuoteChanges(mMarket).enqueue(object : RequestCallback2<FPageResult<QuoteChange>> {
            override fun onReqSuccess(result: FPageResult<QuoteChange>?) {
                changes = result?.list.orEmpty()
                requestBuildModelCallBack?.invoke()
            }
        })
    }

    companion object {
        private val KEYS = listOf("all", "rise", "fall")
    }
}
