/*
 * Builds the industry chain section of the market feed. It shows a header with exposure tracking
 * and a more link to a web page, a snap carousel with one item per chain, and a bottom spacer.
 * loadData gathers the counter ids of the cached watchlist stocks on viewModelScope and posts
 * them. IndustryChainDataCallback stores a non-empty response in industryChains and asks for a
 * rebuild. buildModel adds nothing while industryChains is empty, which is its state until such a
 * response arrives.
 */
package com.melritec.market.mvp.ui.fragment.market.viewmodel

import androidx.lifecycle.viewModelScope
import appcontext.AppContextHolder
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyController
import com.melritec.android.mdmarket.export.market.BaseMarketEpoxyViewModel
import com.melritec.common.kotlin.extends_.dpToPx
import com.melritec.common.kotlin.extends_.CoroutineUtils
import com.melritec.common.router.RouteTable
import com.melritec.common.uiLib.epoxy.CarouselHorizontalSnapView
import com.melritec.common.uiLib.epoxy.CommonHeaderModel
import com.melritec.common.uiLib.epoxy.EpoxySpaceParams
import com.melritec.common.uiLib.epoxy.SnapCarouselModel
import com.melritec.common.uiLib.epoxy.SpaceModel
import com.melritec.common.utils.track.TrackUtils
import com.melritec.common.webview.LBJsApi
import com.melritec.common.webview.WebUrlUtils
import com.melritec.core.cache.requestWithCache
import com.melritec.market.R
import com.melritec.market.api.MarketApi
import com.melritec.market.mvp.ui.fragment.market.poxy.MarketIndustryChainItemModel
import com.melritec.market.mvvm.entity.StockIndustryChainBean
import com.melritec.watchlist.export.router.WatchListManagerService
import lf.WatchListRouter

class MarketIndustryChainViewModel : BaseMarketEpoxyViewModel() {
    /**
     * Written by IndustryChainDataCallback; while it is empty buildModel adds no models at all.
     */
    var industryChains: List<StockIndustryChainBean> = emptyList()
    /**
     * Resolved through the router when this model is constructed; a null or differently typed
     * result makes the cast throw at construction.
     */
    private val watchListManager: WatchListManagerService =
        WatchListRouter.instance.getWatchListManagerService().navigate().get() as WatchListManagerService

    private fun getIndustryChainUrl(): String {
        return WebUrlUtils.getBaseUrl() + "/community/industrial-chains/all"
    }

    /**
     * Opens the full industry chain list in a web view, titled from a string resource, and records
     * a click on the more action.
     */
    private fun openIndustryChainPage() {
        val title = AppContextHolder.getApplication().getString(R.string.ndustry_chain)
        RouteTable.instance.showWebviewWithTitleParams(getIndustryChainUrl(), title, LBJsApi::class.java, null).navigate()
        TrackUtils.trackClick("induschain","more")
    }

    override fun buildModel(controller: EpoxyController?) {
        // No header or spacer is added either, so the section takes no space until data exists.
        if (industryChains.isEmpty()) {
            return
        }
        val context = AppContextHolder.getApplication()
        val vertical = context.resources.getDimensionPixelSize(R.dimen.common_list_item_padding_vertical_20)

        controller?.apply {
            CommonHeaderModel()
                    .id("market_industry_chain_header")
                    .title(R.string.market_industry_chain)
                    .onVisibilityStateChanged { _, _, visibilityState ->
                        if (visibilityState == 0) {
                            TrackUtils.trackExposure("产业链", "发现")
                        }
                    }
                    .paddings(intArrayOf(vertical, dpToPx(16).toInt()))
                    .onMoreClick { openIndustryChainPage() }
                    .let { add(it) }
            // Ids are built from the list index, so after a rebuild an id refers to a position
            // rather than to a particular chain.
            industryChains.mapIndexed { index, stockIndustryChainBean ->
                MarketIndustryChainItemModel()
                        .id("market_industry_chain_model_view_$index")
                        .setDataModel(stockIndustryChainBean)
                        .setPosition(index)
                        .setIndustryId(stockIndustryChainBean.id)
            }.let {
                // With more than one chain, 1.1 views per screen shows a sliver of the next card;
                // a single chain fills the width.
                val showPeek = if (it.size > 1) 1.1f else 1f
                SnapCarouselModel()
                        .id("market_industry_chain_model_view")
                        .numViewsToShowOnScreen(showPeek)
                        .padding(Carousel.Padding.dp(16, 0, 16, 0, 8))
                        .models(it)
                        .onVisibilityStateChanged { carousel, view, visibilityState -> onCarouselScrolled(this@MarketIndustryChainViewModel, carousel, view, visibilityState) }
                        .let { model -> add(model) }
            }
            // Bottom spacer uses the same vertical padding as the header.
            SpaceModel()
                    .id("MarketIndustryChainViewModel_bottom_space")
                    .epoxySpaceParam(EpoxySpaceParams(0, vertical))
                    .let { add(it) }
        }
    }

    override fun loadData(forceLoad: Boolean) {
        // The watchlist cache is read inside the coroutine, and the request is sent only after all
        // counter ids are gathered.
        CoroutineUtils.launchTask(viewModelScope) {
            val stocks = mutableListOf<String>()
            // An empty watchlist still sends a request, with an empty array.
            for (baseStock in watchListManager.getStockListCache()) {
                stocks.add(baseStock.counter_id)
            }
            MarketApi.service.postIndustrialChainByCounters(stocks.toTypedArray())
                    .also { it.bindLifecycle(getLifecycleOwner()) }
                    .requestWithCache(IndustryChainDataCallback(this@MarketIndustryChainViewModel))
        }
    }

    companion object {
        /**
         * Only forwards the visibility state to the base model; this section's exposure is tracked
         * on the header instead.
         */
        private fun onCarouselScrolled(baseModel: MarketIndustryChainViewModel, carousel: SnapCarouselModel, view: CarouselHorizontalSnapView, visibilityState: Int) {
            baseModel.updateModelVisibleState(visibilityState)
        }
    }
}
