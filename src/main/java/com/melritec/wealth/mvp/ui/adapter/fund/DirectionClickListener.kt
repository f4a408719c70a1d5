package com.melritec.wealth.mvp.ui.adapter.fund

import com.melritec.wealth.mvp.model.entity.FundDistributionBean
import com.melritec.wealth.mvp.widget.StockHoldListSortHeaderView

/** A sort title of a market's holdings header tapped: the list is drawn again in the new order. */
class DirectionClickListener(
    private val summary: FundDistributionBean.StockSummary,
    private val provider: DistributionStockHoldHeaderProvider
) : StockHoldListSortHeaderView.OnDirectionClickListener {
    override fun onDirectionClick(key: String, direction: Int) = provider.adapter.requestRefresh()
}
