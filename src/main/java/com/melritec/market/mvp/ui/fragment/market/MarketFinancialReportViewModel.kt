package com.melritec.market.mvp.ui.fragment.market

import callback.RequestCallback2
import com.airbnb.epoxy.EpoxyController
import com.melritec.android.mdmarket.export.market.BaseMarketEpoxyViewModel
import com.melritec.market.api.MarketApi
import com.melritec.market.mvp.ui.fragment.market.entity.MarketFinancialReportList
import com.melritec.market.mvp.ui.fragment.market.viewmodel.MarketFinancialReportViewModel as MarketFinancialReportModel

/**
 * The upcoming earnings section of the Discover page (the name ViewModelGate gates by
 * market_discover_upcomingearnings; the card's Epoxy model has the same name in the viewmodel
 * package): the days' reports from the server, shown once any tab has come.
 */
class MarketFinancialReportViewModel : BaseMarketEpoxyViewModel() {
    private var data: MarketFinancialReportList? = null

    override fun buildModel(controller: EpoxyController?) {
        val tabs = data?.tabs
        if (tabs.isNullOrEmpty() || controller == null) return
        controller.add(MarketFinancialReportModel().id("MarketFinancialReportView").refreshFlagByScreen(mMarket)
            .tabs(tabs).tabDataMap(data?.items.orEmpty())
            .onVisibilityStateChanged { _, _, state -> updateModelVisibleState(state) })
    }

    override fun loadData(forceLoad: Boolean) {
        MarketApi.service.getUpcomingFinancialReports().enqueue(object : RequestCallback2<MarketFinancialReportList> {
            override fun onReqSuccess(result: MarketFinancialReportList?) {
                data = result
                requestBuildModelCallBack?.invoke()
            }

            override fun onReqFailed(code: Int, message: String?) {}
        })
    }
}
