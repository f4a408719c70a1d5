/*
 * Fetches the IPO timeline for the page's market and shows it as one MarketAllNewStockModel.
 * loadData reads the account channel from the account service, calls getIpoTimeline, wraps the
 * returned list in a new IpoEntryList and asks the host to rebuild. buildModel adds nothing until
 * that list has entries. A stock tap routes to the IPO page with the tapped entry's stage and
 * market.
 */
package com.melritec.market.mvp.ui.fragment.market.viewmodel

import callback.RequestCallback2
import com.airbnb.epoxy.EpoxyController
import com.melritec.android.mdmarket.export.market.BaseMarketEpoxyViewModel
import com.melritec.common.router.RouteTable
import com.melritec.market.api.StockApi
import com.melritec.market.mvp.model.entity.IPOTimelineList
import com.melritec.market.mvp.model.entity.IpoEntryList
import com.melritec.market.mvp.ui.fragment.market.poxy.MarketAllNewStockModel

/** The Discover page's new stocks (the IPOs of all markets, by stage); a tap opens the IPO page at the IPO's stage. */
class MarketNewStockModel : BaseMarketEpoxyViewModel() {
    private var entries = IpoEntryList()
    /** The market asked for: all ("") on the Discover page. */
    private val market get() = if (mMarket.equals("ALL", true)) "" else mMarket

    override fun buildModel(controller: EpoxyController?) {
        // No model is added while entries has no items or there is no controller.
        if (entries.list.isEmpty() || controller == null) return
        controller.add(MarketAllNewStockModel().id("market_new_stock")
            .stockCode(market)
            .ipoEntries(entries)
            .showDivider(true)
            .onStockClickListener { _, _, stage, market -> RouteTable.instance.showIpo(stage.toString(), market).navigate() }
            .onVisibilityStateChanged { _, _, state -> updateModelVisibleState(state) })
    }

    override fun loadData(forceLoad: Boolean) {
        // channel is null when the account service yields nothing, and is passed on as it is.
        val channel = RouteTable.instance.getAccountService().navigate().get()?.accountChannel
        StockApi.service.getIpoTimeline("", market, channel, "").enqueue(object : RequestCallback2<IPOTimelineList> {
            override fun onReqSuccess(result: IPOTimelineList?) {
                // A null result or list becomes an empty list, which removes the section on the
                // next build.
                entries = IpoEntryList(result?.list.orEmpty())
                requestBuildModelCallBack?.invoke()
            }
        })
    }
}
