/*
 * loadData fetches the list and requests a rebuild. buildModel turns a non-empty list into one
 * card with titles, counts and a tap handler, and reports the card's visibility state through
 * updateModelVisibleState.
 */
package com.melritec.market.mvp.ui.fragment.market.viewmodel

import appcontext.AppContextHolder
import callback.RequestCallback2
import com.airbnb.epoxy.EpoxyController
import com.melritec.android.mdmarket.export.market.BaseMarketEpoxyViewModel
import com.melritec.common.global.entity.FPageResult
import com.melritec.common.router.RouteTable
import com.melritec.market.R
import com.melritec.market.api.MarketApi
import com.melritec.market.mvp.model.entity.MarketShowLike
import com.melritec.market.mvp.ui.fragment.market.poxy.MarketAllLikePoxyViewModel_

/** The Discover page's securities members also watch, each with how many do; a tap opens it, the others a swipe away. */
class MarketAllLikeViewModel : BaseMarketEpoxyViewModel() {
    private var likes: List<MarketShowLike> = emptyList()

    override fun buildModel(controller: EpoxyController?) {
        if (likes.isEmpty() || controller == null) return
        // The titles come from the application context, because buildModel receives only the
        // controller.
        val context = AppContextHolder.getApplication()
        controller.add(MarketAllLikePoxyViewModel_().id("market_also_like")
            .setTitle(context.getString(R.string.market_all_like_title))
            .setSubtitle(context.getString(R.string.market_all_like_subtitle))
            .setLikeList(likes)
            .setShowLikeCount(true)
            .setLikeListener { _, position ->
                val index = likes.take(position).count { it.counter_id != null }
                // index counts the entries before the tapped position that have a counter_id,
                // because the list passed on skips entries without one. For likes A, B (no id) and
                // C, tapping C at position 2 gives index 1, which is C in [A, C].
                RouteTable.instance.showStockDetailBasic(index, ArrayList(likes.mapNotNull { it.counter_id })).navigate()
            }
            .onVisibilityStateChanged { _, _, state -> updateModelVisibleState(state) })
    }

    override fun loadData(forceLoad: Boolean) {
        MarketApi.service.getAlsoLike().enqueue(object : RequestCallback2<FPageResult<MarketShowLike>> {
            override fun onReqSuccess(result: FPageResult<MarketShowLike>?) {
                // A null result empties the list; a failure keeps whatever was there.
                likes = result?.list.orEmpty()
                requestBuildModelCallBack?.invoke()
            }

            override fun onReqFailed(code: Int, message: String?) {}
        })
    }
}
