/*
 * Requests the market's rankings and keeps only the first one returned. buildModel then adds a
 * header with the ranking's name, a column header with the first two indicator names, and one row
 * per item. All rows share one list of counter ids, used both by the rows and to open stock detail
 * at the tapped id's place in it.
 */
package com.melritec.market.mvp.ui.fragment.market.viewmodel

import callback.RequestCallback2
import com.airbnb.epoxy.EpoxyController
import com.melritec.android.mdmarket.export.market.BaseMarketEpoxyViewModel
import com.melritec.common.global.entity.FPageResult
import com.melritec.common.kotlin.extends_.safeGet
import com.melritec.common.router.RouteTable
import com.melritec.common.uiLib.epoxy.CommonHeaderModel
import com.melritec.market.R
import com.melritec.market.api.MarketApi
import com.melritec.market.mvp.ui.fragment.market.entity.MarketRankSecTag
import com.melritec.market.mvp.ui.fragment.market.poxy.MarketRankDataItemPoxyModel
import com.melritec.market.mvp.ui.fragment.market.poxy.RankDataHeaderEpoxyModel

/**
 * The rankings section of a market's page (tenant flag market_rank): the market's first ranking
 * from the server, its column titles and its securities; a tap opens the security, its neighbours
 * a swipe away.
 */
class MarketRankViewModel : BaseMarketEpoxyViewModel() {
    private var rank: MarketRankSecTag? = null

    override fun buildModel(controller: EpoxyController?) {
        // Nothing is shown before a load succeeds, or when the ranking has no items.
        val rank = rank ?: return
        val items = rank.list.orEmpty()
        if (items.isEmpty() || controller == null) return
        // Items without a counter_id are left out here, so this list can be shorter than items
        // while row positions still count every item.
        val counterIds = items.mapNotNullTo(ArrayList()) { it.counter_id }
        controller.add(CommonHeaderModel().id("market_rank_header_$mMarket").title(R.string.market_rank_title).subTitle(rank.name)
            .onVisibilityStateChanged { _, _, state -> updateModelVisibleState(state) })
        // Only the first two indicators get column titles.
        controller.add(RankDataHeaderEpoxyModel().id("market_rank_columns_$mMarket")
            .setTitleName1(rank.indicators.safeGet(0)?.name).setTitleName2(rank.indicators.safeGet(1)?.name))
        // Row ids join the market and counter_id; a tap opens stock detail at the tapped id's
        // position in counterIds, so the other ids can be swiped to.
        items.forEachIndexed { i, item ->
            controller.add(MarketRankDataItemPoxyModel().id("market_rank_${mMarket}_${item.counter_id}").rankBean(item).rankTag(rank)
                .position(i).counterIds(counterIds)
                .clickItemCallback { id -> RouteTable.instance.showStockDetailBasic(counterIds.indexOf(id), counterIds).navigate() })
        }
    }

    override fun loadData(forceLoad: Boolean) {
        MarketApi.service.getMarketRanks(mMarket).enqueue(object : RequestCallback2<FPageResult<MarketRankSecTag>> {
            override fun onReqSuccess(result: FPageResult<MarketRankSecTag>?) {
                // A null or empty list sets rank to null, which removes the section on the next
                // build.
                rank = result?.list?.firstOrNull()
                requestBuildModelCallBack?.invoke()
            }

            // A failed request leaves the previously loaded ranking in place.
            override fun onReqFailed(code: Int, message: String?) {}
        })
    }
}
