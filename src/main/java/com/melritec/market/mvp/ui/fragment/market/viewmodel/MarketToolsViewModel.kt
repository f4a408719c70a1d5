/*
 * Builds the market page's shortcut row: a horizontal carousel of tool icons, normally trimmed to
 * spanCount - 1, followed by a "more" entry. loadData first shows a locally cached list, then
 * requestMenuList fetches the menu. It orders the menu, keeps the previous order when every
 * earlier item still exists, drops duplicate ids and titles, and stores the result in
 * shortCutList. populateList cuts that list to the current span count into shortCuts, which
 * buildModel turns into models. The carousel's layout listener recomputes spanCount and item width
 * from the measured width and repopulates, so the row size follows the screen mode.
 */
package com.melritec.market.mvp.ui.fragment.market.viewmodel

import android.text.TextUtils
import android.view.View
import appcontext.AppContextHolder
import com.airbnb.epoxy.EpoxyController
import com.google.gson.reflect.TypeToken
import com.melritec.android.mdmarket.export.market.BaseMarketEpoxyViewModel
import com.melritec.common.global.entity.FPageResult
import com.melritec.common.kotlin.expansion.getScreenKey
import com.melritec.common.kotlin.expansion.isLargeScreenMode
import com.melritec.common.kotlin.extends_.dp
import com.melritec.common.kotlin.extends_.dpToPx
import com.melritec.common.router.RouteTable
import com.melritec.common.router.Router
import com.melritec.common.router.service.AccountService
import com.melritec.common.uiLib.epoxy.CarouselHorizontalItemModel
import com.melritec.common.uiLib.epoxy.EpoxySpaceParams
import com.melritec.common.uiLib.epoxy.SpaceModel
import com.melritec.common.utils.ClickIntervalChecker
import com.melritec.common.utils.track.TrackUtils
import com.melritec.core.cache.CacheRequestHelper
import com.melritec.core.multilingual.LanguageUtils
import com.melritec.core.uitls.CollectionUtils2
import com.melritec.core.uitls.DebugLog
import com.melritec.core.uitls.JsonUtils
import com.melritec.core.uitls.Utils
import com.melritec.market.R
import com.melritec.market.api.MarketApi
import com.melritec.market.config.FeatureConfig
import com.melritec.market.mvp.ui.fragment.market.entity.MarketShortCut
import com.melritec.market.mvp.ui.fragment.market.entity.MarketShortCutItem
import com.melritec.market.mvp.ui.fragment.market.poxy.MarketToolsItemModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import callback.ReqCallback
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.min

internal class MarketToolsViewModel : BaseMarketEpoxyViewModel() {
    /**
     * Set only when the fast local cache parsed in loadData; it lets a later network result
     * rewrite that cache when the order changed.
     */
    private var loadedFromCache = false
    /**
     * The row actually shown, including the trailing more entry; loadData replaces it wholesale
     * from the cache and populateList refills it.
     */
    private var shortCuts = CopyOnWriteArrayList<MarketShortCutItem>()
    /**
     * True until onLoadFinished runs; while it is true and shortCuts is empty, buildModel shows a
     * placeholder space.
     */
    private var loading = true
    private val moreItemId = "more_action_item"
    /**
     * loadData returns early whenever this checker, built with a 2000 ms interval, rejects the
     * call.
     */
    private val refreshThrottle = ClickIntervalChecker(2000L)
    private val accountService =
        RouteTable.instance.getAccountService().navigate().get() as AccountService

    private fun addMoreItem() {
        // An empty row gets no more entry, so it stays empty and buildModel keeps its placeholder
        // path.
        if (shortCuts.isEmpty()) {
            return
        }
        // 添加一个查看更多的扣子
        val moreTitle = AppContextHolder.getContext().getString(R.string.market_more_feature)
        val moreShortCutItem = MarketShortCutItem(
            moreItemId, moreTitle,
            moreTitle,
            moreTitle,
            "lb://page/market/all_function",
            "", "", "", "",
            "", "", "", "", true,
            MarketShortCutItem.Companion.Option.NONE
        )
        // Appended after any trimming, so the more entry ends the row.
        shortCuts.add(moreShortCutItem)
    }

    private fun requestMenuList() {
        val request = MarketApi.service.getMineMenuList(4, accountService.getAccountChannel())
        request.bindLifecycle(getLifecycleOwner())
        // The callback receives fromCache, so one request can deliver both a cached result and a
        // network result.
        CacheRequestHelper.request(CacheRequestHelper.MODE_CACHE_THEN_NETWORK, request, object :
            ReqCallback<FPageResult<MarketShortCut>> {
            override fun onReqSuccess(
                fromCache: Boolean,
                result: FPageResult<MarketShortCut>
            ) {
                // shortCuts here is the field, so a non-empty row from the fast cache or an
                // earlier load makes a cached result a no-op; a network result continues.
                if (fromCache && !CollectionUtils2.isEmpty(shortCuts)) {
                    // 如果使用了缓存数据，直接使用缓存的数据。不重复覆写
                    return
                }
                // An empty menu ends loading without touching the current row.
                if (CollectionUtils2.isEmpty(result.list)) {
                    onLoadFinished()
                    return
                }
                val shortCuts = ArrayList<MarketShortCutItem>()
                // group 为 1 的排在最前
                val common: MarketShortCut? =
                    result.list.firstOrNull { shortCut: MarketShortCut ->
                        1 == shortCut.group
                    }
                if (common != null) {
                    val sc = common.marketShortCutItems
                    if (sc != null) {
                        shortCuts.addAll(sc)
                    }
                }
                // 其他的
                for (marketShortCut in result.list) {
                    // Group 1 items were already added first, so they are skipped here. For
                    // example, groups [2, 1, 3] yield the items of 1, then 2, then 3.
                    if (1 == marketShortCut.group) {
                        continue
                    }
                    marketShortCut.marketShortCutItems?.let { shortCuts.addAll(it) }
                }
                if (!CollectionUtils2.isEmpty(this@MarketToolsViewModel.shortCuts)) {// 添加排序
                    // 根据前次的原来传递下来的shortCuts 先排序，如果存在但不改变，那么已经选择过了，如果不存在那么需要重新按照默认排个序
                    val sort = ArrayList<MarketShortCutItem>()
                    // The more entry is excluded, so only real previous items are matched by id.
                    val previousItems: List<MarketShortCutItem> = this@MarketToolsViewModel.shortCuts
                        // 移除更多
                        .filter { item: MarketShortCutItem -> item.id != moreItemId }
                    // Each previous id is looked up in the new list. Matches go into sort in the
                    // previous order, and ids no longer offered are not added.
                    previousItems.forEach { first: MarketShortCutItem ->
                        shortCuts
                            .firstOrNull { second: MarketShortCutItem ->
                                second.id == first.id
                            }
                            ?.let { item: MarketShortCutItem -> sort.add(item) }
                    }
                    // 是否都存在
                    if (sort.size == previousItems.size) {// 都存在
                        // Previous items are prepended even though they also remain further down;
                        // the id filter later keeps the first copy, so the earlier order wins. For
                        // example, previous [C, A] and new [A, B, C] become [C, A, A, B, C], then
                        // [C, A, B].
                        shortCuts.addAll(0, sort)

                        // sort[i] is the new item with previousItems[i]'s id. The first min(spanCount - 1,
                        // previousItems.size) pairs are compared with equals. When the list came from the
                        // fast cache and a pair differs, the cache is rewritten.
                        val max = min(spanCount - 1, previousItems.size)
                        for (i in 0 until max) {
                            if (loadedFromCache && previousItems[i] != sort[i]) {
                                // Only the first min(defaultSpanCount - 1, max) entries are
                                // cached: a tablet with spanCount 8 and 7 previous items gives max
                                // 7 and caches 4.
                                FeatureConfig.setShortCutCache(
                                    JsonUtils.toJson(
                                        shortCuts.subList(
                                            0,
                                            min(defaultSpanCount - 1, max)
                                        )
                                    )
                                )
                                // One rewrite is enough, so the loop stops at the first
                                // difference.
                                break
                            }
                        }
                    } else {
                        // A previous item disappeared, so nothing is prepended and the new order
                        // is used as is; the emptied cache is skipped by loadData's
                        // TextUtils.isEmpty check.
                        FeatureConfig.setShortCutCache("")
                    }
                }
                // 去除重复的title和id
                val idSet = HashSet<String?>()
                // HashSet.add returns false for a key already seen, so each filter keeps only the
                // first item per id, then per title; null ids or titles count as one key.
                val distinctId =
                    shortCuts.filter { item: MarketShortCutItem ->
                        idSet.add(
                            item.id
                        )
                    }
                val titleSet = HashSet<String?>()
                val distinctTitle =
                    distinctId.filter { item: MarketShortCutItem
                        ->
                        titleSet.add(
                            item.title
                        )
                    }

                // Stored in full and trimmed by populateList, so a later width change can show
                // more items without a new request.
                this@MarketToolsViewModel.shortCutList = distinctTitle
                populateList()
            }

            // A failed request only ends loading; any row from the fast cache stays.
            override fun onReqFailed(code: Int, message: String) {
                onLoadFinished()
            }
        })
    }

    private fun populateList() {
        // An empty list leaves shortCuts as it is, so a row from the fast cache survives.
        if (shortCutList.isNotEmpty()) {
            shortCuts.clear()
            // Keeps spanCount - 1 items so that, with the more entry, the row holds spanCount
            // items. For example, 8 items with spanCount 5 give 4 plus more.
            shortCuts.addAll(if (shortCutList.size > spanCount - 1) shortCutList.subList(
                0,
                spanCount - 1
            ) else shortCutList)
            addMoreItem()
        }
        onLoadFinished()
    }

    override fun buildModel(controller: EpoxyController?) {
        if (shortCuts.isEmpty()) {
            // While loading with nothing to show, a 68 dp space model holds the row's height.
            if (loading) {
                controller?.add(
                    SpaceModel().apply {
                        id("market_tools_view_model_empy")
                        epoxySpaceParam(
                            EpoxySpaceParams(
                                -1,
                                68.dpToPx().toInt()
                            )
                        )
                    }
                )
                markLoading()
            }
            // Phones stop here. Tablets go on and still add the carousel, with its layout
            // listener, even without items.
            if (!isTablet()) {
                return
            }
        }
        if (controller == null) {
            return
        }
        val epoxyModels: MutableList<MarketToolsItemModel> = ArrayList()
        // The screen key in the id gives each screen mode its own model ids, and position becomes
        // the index in click tracking.
        shortCuts.forEachIndexed { position, shortCutItem ->
            epoxyModels.add(
                MarketToolsItemModel()
                    .id("${shortCutItem.id}_${AppContextHolder.getContext().getScreenKey()}")
                    .language(LanguageUtils.getLanguage())
                    .shortCutItem(shortCutItem)
                    .isLogin(accountService.isLoggedIn())
                    .toolsClickListener { view ->
                        if (shortCutItem.id == moreItemId) {
                            TrackUtils.trackClick("top", "more")
                        } else {
                            TrackUtils.trackMarketElementClick(
                                "top",
                                "icon-${shortCutItem.id}"
                            ) {
                                it.put("index", position)
                            }
                        }
                        Router.open(shortCutItem.linkUrl)
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    }
            )
        }
        if (epoxyModels.isNotEmpty() || isTablet()) {
            controller.add(
                CarouselHorizontalItemModel().apply {
                    id("market_tools_view")
                    setVisibilityStateListener { _, _, visibilityState ->
                        updateModelVisibleState(visibilityState)
                        if (visibilityState == 0) {
                            TrackUtils.trackExposure("顶部标签", "发现")
                        }
                    }
                    columnCount(
                        spanCount
                    )
                    spacing(itemSpacing)
                    padding(12.dp)
                    // Tablets use the fixed 72 dp width. Phones use computedItemWidth, which stays
                    // 0 until the first onLayoutChanged.
                    itemWidth(
                        if (isTablet()) itemWidthPx else computedItemWidth
                    )
                    models(epoxyModels)
                    // Width changes come back through this listener into onLayoutChanged, which
                    // can change spanCount and therefore the row.
                    onLayoutChangeListener(layoutChangeListener)
                }
            )
        }
    }

    private var shortCutList: List<MarketShortCutItem> = emptyList()
    private val defaultSpanCount = 5
    private val itemSpacing = 10
    private val iconSizePx = 20f.dp
    private val itemWidthPx = 72f.dp
    private var computedItemWidth = 0
    private var lastScreenWidth = 0

    /**
     * Number of columns in the row: 5 on phones, and at least 5 on tablets, as set by
     * onLayoutChanged.
     */
    private var spanCount = defaultSpanCount
    private val layoutChangeListener =
        View.OnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
            onLayoutChanged(v.width - v.paddingLeft - v.paddingRight)
        }

    private fun onLayoutChanged(measuredWidth: Int) {
        DebugLog.debug(
            "测试折叠屏",
            javaClass.simpleName + "_OnLayoutChangeListener__展开：" + isTablet() +
                    " measuredWidth：" + measuredWidth + "  lastScreenWidth：" + lastScreenWidth
        )

        lastScreenWidth = measuredWidth
        // Widths under 100 px leave spanCount and item width unchanged; lastScreenWidth is still
        // updated, but it is only logged.
        if (measuredWidth < 100) {
            return
        }
        val intervals = itemSpacing.dp
        if (isTablet()) {
            // count取默认值和计算结果中的最大值
            val count = (measuredWidth + intervals) / (itemWidthPx + intervals)
            spanCount = if (count < defaultSpanCount) {
                defaultSpanCount
            } else {
                count
            }
            // populateList runs again so the row is trimmed to the new span count.
            populateList()
            return
        }
        // Phones keep 5 columns sized to fill the width exactly. With width 1000 and gap 30, 1030
        // / 5 - 30 = 176, and 5 × 176 + 4 × 30 = 1000.
        val itemWidth = (measuredWidth + intervals) / defaultSpanCount - intervals
        computedItemWidth = itemWidth
        spanCount = defaultSpanCount
        populateList()
    }

    private fun isTablet(): Boolean {
        return AppContextHolder.getApp().isLargeScreenMode()
    }

    override fun loadData(forceLoad: Boolean) {
        if (!refreshThrottle.isValidClick()) {
            return
        }
        loadedFromCache = false
        // Fast path: a previously stored JSON list is shown at once, before the network request.
        val fastShortCuts = FeatureConfig.getShortCutCache()
        if (!TextUtils.isEmpty(fastShortCuts)) {
            try {
                val cutItems =
                    JsonUtils.fromJson<CopyOnWriteArrayList<MarketShortCutItem>>(
                        fastShortCuts,
                        object : TypeToken<CopyOnWriteArrayList<MarketShortCutItem>>() {}.type
                    )
                // The parsed list replaces the field outright, and the more entry is appended
                // after parsing.
                shortCuts = cutItems
                addMoreItem()
                loadedFromCache = true
                requestBuildModelCallBack?.invoke()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The menu request runs whenever the throttle lets the call through, whether or not the
        // cache was used.
        requestMenuList()
    }

    /**
     * Ends the placeholder state and asks the host to rebuild. It is called from populateList, on
     * an empty menu and on failure.
     */
    fun onLoadFinished() {
        loading = false
        requestBuildModelCallBack?.invoke()
    }
}
