/*
 * Builds the hot stock event section of the market feed as Epoxy models: a header with the update
 * time and a more link, a horizontal snap carousel of at most ten event items, and a bottom
 * spacer. loadData first marks that a load was requested. If the feature flag is on, it then
 * requests events with caching. Each non-null result is stored in hotInfo and followed by
 * requestBuildModelCallBack. Until loadData has run, buildModel reports the section empty. After
 * that, it adds nothing while hotInfo holds no events.
 */
package com.melritec.market.mvp.ui.fragment.market.viewmodel

import appcontext.AppContextHolder
import callback.ReqCallback
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyController
import com.melritec.android.mdmarket.export.market.BaseMarketEpoxyViewModel
import com.melritec.common.kotlin.extends_.dpToPx
import com.melritec.common.manager.AppConfigManager
import com.melritec.common.router.RouteTable
import com.melritec.common.uiLib.epoxy.CarouselHorizontalSnapView
import com.melritec.common.uiLib.epoxy.CommonHeaderModel
import com.melritec.common.uiLib.epoxy.EpoxySpaceParams
import com.melritec.common.uiLib.epoxy.SnapCarouselModel
import com.melritec.common.uiLib.epoxy.SpaceModel
import com.melritec.common.utils.track.TrackUtils
import com.melritec.core.cache.requestWithCache
import com.melritec.core.uitls.DateUtils
import com.melritec.core.uitls.NumberUtils
import com.melritec.market.R
import com.melritec.market.api.MarketApi
import com.melritec.market.mvp.model.entity.StockHotInfo
import com.melritec.market.mvp.ui.fragment.market.poxy.HotStockThingItemModel
import com.melritec.market.mvvm.viewmodel.HotStockViewModel

class MarketHotStockThingModel : BaseMarketEpoxyViewModel() {
    /**
     * Holds the last non-null response and is the only data buildModel reads; it stays null until
     * a request returns a result.
     */
    private var hotInfo: StockHotInfo? = null
    /**
     * Set by loadData before the feature check, so once loadData runs buildModel stops calling
     * notifyEmpty even when the feature is off, and adds nothing instead.
     */
    private var loadRequested = false

    override fun buildModel(controller: EpoxyController?) {
        super.buildModel(controller)
        // Before any load request the section is reported empty instead of being built.
        if (!loadRequested) {
            notifyEmpty()
            return
        }
        if (hotInfo?.events.isNullOrEmpty()) return

        hotInfo?.events?.run {
            if (isNotEmpty()) {
                controller?.run {
                    val context = AppContextHolder.getApplication()
                    val vertical =
                        context.resources.getDimensionPixelSize(R.dimen.common_list_item_padding_vertical_20)
                    val updateStr = AppContextHolder.getContext()?.getString(R.string.common_update)
                        ?: ""
                    // updated_at is parsed as seconds and scaled to milliseconds before
                    // formatting, e.g. 1700000000 becomes 1700000000000, then the update label is
                    // appended after a space.
                    val updateAt =
                        DateUtils.formatDateTime(NumberUtils.parseLong(hotInfo?.updated_at) * 1000L) + " $updateStr"
                    CommonHeaderModel().id("lb_stock_hot_thing_header")
                        .subTitle(updateAt)
                        .title(R.string.hot_stock_thing)
                        .paddings(intArrayOf(vertical, dpToPx(16).toInt()))
                        .onMoreClick { view ->
                            TrackUtils.trackClick("hot-mover", "more")
                            RouteTable.instance.showHotStockMove(null).navigate()
                        }
                        .let { add(it) }
                    // Labels are hidden on every item when no stock carries any label
                    var allStockHasNoLabel = true
                    // A model is made for every event before the cap below, so the label scan
                    // covers the whole list, including events past the tenth that are never shown.
                    val eventModels = mapIndexed { index, stockHotEvent ->
                        if (!stockHotEvent.stock?.labels.isNullOrEmpty()) {
                            allStockHasNoLabel = false
                        }
                        // The id joins stock name and counter_id; with a null stock both parts
                        // render as the text null.
                        HotStockThingItemModel()
                                .id("${stockHotEvent.stock?.name}_${stockHotEvent.stock?.counter_id}")
                                .setPosition(index)
                                .setEntry(stockHotEvent)
                                .setStyle(2)
                    }.run {
                        // Keeps at most ten models, e.g. 14 events leave indices 0 to 9 as a view
                        // of the mapped list.
                        if (size > 10) {
                            subList(0, 10)
                        } else {
                            this
                        }
                    }
                    // The flag is only true when no event in the full list has a non-empty label
                    // list.
                    if (allStockHasNoLabel) {
                        eventModels.forEach {
                            it.setShowLabels(false)
                        }
                    }
                    // With two or more items, 1.2 views per screen leaves part of the next card
                    // visible; a single item fills the width.
                    var showPeek = if (eventModels.size > 1) 1.2f else 1f
                    SnapCarouselModel()
                            .id("lb_stock_hot_thing_content")
                            .numViewsToShowOnScreen(showPeek)
                            .onVisibilityStateChanged { carousel, view, visibilityState -> onCarouselScrolled(this@MarketHotStockThingModel, carousel, view, visibilityState) }
                            .padding(Carousel.Padding.dp(16, 0, 16, 0, 10))
                            .models(eventModels)
                            .let { add(it) }
                    // Bottom spacer uses the same vertical padding as the header's top.
                    SpaceModel()
                            .id("MarketHotStockThingModel_bottom_space")
                            .epoxySpaceParam(EpoxySpaceParams(0, vertical))
                            .let { add(it) }
                }
            }
        }
    }

    override fun loadData(forceLoad: Boolean) {
        loadRequested = true
        if (!AppConfigManager.getInstance().isFeatureOn("market.hot_stock_things")) {
            return
        }
        // The first argument is 10, the same number buildModel caps the carousel to; the call is
        // bound to this model's lifecycle owner before it is sent.
        MarketApi.service.postStockEvents(10, "", mapOf(), HotStockViewModel.eventTypes())
                .also { it.bindLifecycle(getLifecycleOwner()) }
                .requestWithCache(object : ReqCallback<StockHotInfo> {

                    // isCache is ignored, so cached and fresh results are handled alike and each
                    // call can trigger a rebuild; a null result is dropped and the previous
                    // hotInfo stays.
                    override fun onReqSuccess(isCache: Boolean, result: StockHotInfo?) {
                        result?.apply {
                            hotInfo = this
                            requestBuildModelCallBack?.invoke()
                        }
                    }
                })
    }

    companion object {
        private fun onCarouselScrolled(baseModel: MarketHotStockThingModel, carousel: SnapCarouselModel, view: CarouselHorizontalSnapView, visibilityState: Int) {
            // The base model gets every visibility state, not only the visible one, before
            // exposure tracking is considered.
            baseModel.updateModelVisibleState(visibilityState)
            // visibilityState is the Epoxy visibility state. 0 means VISIBLE, so
            // exposure is tracked each time the carousel becomes visible.
            if (visibilityState == 0) {
                TrackUtils.trackExposure("热股异动事件", "发现")
            }
        }
    }
}
