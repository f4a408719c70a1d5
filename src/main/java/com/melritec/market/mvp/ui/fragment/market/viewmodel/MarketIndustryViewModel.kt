/*
 * Drives a market screen's industry section through Epoxy. It renders a header with heat-map and
 * industry tabs, an optional row of industry sub-tabs, and a horizontal pager. The pager's first
 * page is the heat map, and each later page shows up to four cards for one industry indicator.
 * loadData fetches the markets, keeps those enabled for the tenant, stores each market's
 * indicators and requests the selected indicator's industries, while onFrameVisible fetches
 * heat-map data. Each response, tab change or page swipe updates the per-market maps or the
 * selection fields and asks for a rebuild, and buildModel redraws from that stored state.
 */
package com.melritec.market.mvp.ui.fragment.market.viewmodel

import android.text.TextUtils
import appcontext.AppContextHolder
import callback.ReqCallback
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.melritec.android.mdmarket.export.market.BaseMarketEpoxyViewModel
import com.melritec.common.global.entity.FPageResult
import com.melritec.common.kotlin.expansion.getScreenKey
import com.melritec.common.kotlin.expansion.isLargeScreenMode
import com.melritec.common.kotlin.extends_.dp2px
import com.melritec.common.kotlin.extends_.dpToPx
import com.melritec.common.kotlin.extends_.safeGet
import com.melritec.common.manager.TenantConfigManager
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.AccountService
import com.melritec.common.uiLib.epoxy.CarouseHorizontalPagerItemViewModel
import com.melritec.common.utils.track.TrackUtils
import com.melritec.core.cache.CacheRequestHelper
import com.melritec.core.cache.requestWithCache
import com.melritec.core.multilingual.LanguageUtils
import com.melritec.core.network.ApiCall
import com.melritec.core.uitls.CollectionUtils
import com.melritec.core.uitls.NumberUtils
import com.melritec.core.uitls.Utils
import com.melritec.market.R
import com.melritec.market.api.MarketApi
import com.melritec.market.mvp.ui.activity.NewMarketIndustryActivity
import com.melritec.market.mvp.ui.fragment.market.poxy.MarketHeatMapView
import com.melritec.market.mvp.ui.fragment.market.poxy.MarketIndustryHeaderView
import com.melritec.market.mvp.ui.fragment.market.poxy.MarketIndustryTabChildView
import com.melritec.market.mvp.ui.fragment.market.poxy.MarketIndustryItemModel
import com.melritec.market.mvp.ui.fragment.market.poxy.MarketHeatMapViewModel
import com.melritec.market.mvp.ui.fragment.market.poxy.MarketIndustryCycleViewModel
import com.melritec.market.mvp.ui.fragment.market.poxy.MarketIndustryHeaderViewModel
import com.melritec.market.mvp.ui.fragment.market.poxy.MarketIndustryTabChildViewModel
import com.melritec.market.mvp.ui.fragment.market.poxy.MarketCommonEmptyViewModel
import com.melritec.market.mvvm.entity.GlobalIndustryData
import com.melritec.market.mvvm.entity.IndustryChildItem
import com.melritec.market.mvvm.entity.IndustryMarketItem
import com.melritec.market.mvvm.entity.IndustryParentItem
import com.melritec.market.mvvm.entity.IndustrySortIndicators
import java.util.ArrayList
import java.util.HashMap

class MarketIndustryViewModel : BaseMarketEpoxyViewModel() {
    private var isMarketDataLoaded = false
    /**
     * Guards loadIndustryParents so only one request is in flight. It is cleared on success, on
     * failure and in onDestroy.
     */
    private var isIndustryParentLoading = false
    /**
     * Guards loadGlobalIndustry in the same way. It is cleared on both success and failure.
     */
    private var isGlobalIndustryLoading = false
    /**
     * Set by onFrameVisible and cleared by onFrameHide. buildModel starts industry requests only
     * while it is true.
     */
    private var isVisible = false
    /**
     * Kept so that onDestroy can cancel the request.
     */
    private var globalIndustryCall: ApiCall<FPageResult<GlobalIndustryData>>? = null
    private var marketItemCall: ApiCall<FPageResult<IndustryMarketItem>>? = null
    /**
     * Position of the selected industry sub-tab in the current market's indicator list. It is also
     * the argument loadIndustryParents sends, and it maps to pager page childIndex + 1.
     */
    private var childIndex = 0
    private var isFirstLoad = true
    /**
     * Heat-map entries for the current market, reordered by updateRatios.
     */
    private var globalIndustryList: ArrayList<GlobalIndustryData> = ArrayList()
    /**
     * Market code to its indicators (the industry sub-tabs), filled by handleMarketItems.
     */
    private val industrySortIndicatorsByMarket = HashMap<String, List<IndustrySortIndicators>>()
    /**
     * Market code, then indicator name, to the industry cards loaded for that indicator.
     */
    private val industryChildItemsByMarket = HashMap<String, HashMap<String, List<IndustryChildItem>>>()
    /**
     * Markets that passed the tenant filter. While it is non-empty, an unforced loadMarketItems
     * does nothing.
     */
    private var marketItemList: ArrayList<IndustryMarketItem> = ArrayList()
    /**
     * Keyed by tab name, which may be null when no tab matched. True means the last reply for that
     * tab had no data: buildModel stops re-requesting it and the placeholder shows the empty text.
     */
    private val emptyStateByTab = HashMap<String?, Boolean>()
    /**
     * Indicator name to whether its cards are stale. buildModel treats a missing key as loading,
     * so indicators never fetched get requested.
     */
    private val loadingByIndustry = HashMap<String, Boolean>()
    /**
     * Header labels, heat map first and then industry, each added only when its feature flag is
     * on. headerSelection is used as an index into this list in onMoreClick.
     */
    private val tabTitles = ArrayList<String>()
    private val accountService = (RouteTable.instance.getAccountService().navigate().get() as AccountService)
    /**
     * Replaced by LanguageUtils.getLanguage() each time the frame becomes visible, then passed to
     * the card and heat-map models.
     */
    private var currentLanguage: String = "zh-CN"

    /**
     * 0 selects the heat-map header tab and 1 the industry tab. Both the header listener and
     * updateSelection write it.
     */
    private var headerSelection = 0
    /**
     * Builds the header labels once, from the tenant feature flags read at construction.
     */
    init {
        val featureDataAnalyse = TenantConfigManager.getInstance().isFeatureEnabled("market_industry")
        val featureHeatMap = TenantConfigManager.getInstance().isFeatureEnabled("market_heatmap")
        if (featureHeatMap){
            tabTitles.add(AppContextHolder.getAppContext().getString(R.string.market_heat_map))
        }
        if (featureDataAnalyse){
            tabTitles.add(AppContextHolder.getAppContext().getString(R.string.market_business))
        }
        if (!featureDataAnalyse && featureHeatMap) {
            headerSelection = 0
        }
    }

    /**
     * Turns the selection into a pager page. The heat map is page 0 and sub-tab n is page n + 1,
     * so childIndex 2 gives page 3.
     */
    private fun resolveSelectedIndex(): Int {
        return if (headerSelection == 0) 0 else childIndex + 1
    }

    /**
     * Inverse of resolveSelectedIndex for a swiped page: page 3 gives headerSelection 1 and
     * childIndex 2. If the current market has no indicators, any page other than 0 falls back to
     * the heat map with childIndex 0.
     */
    private fun updateSelection(position: Int) {
        val industrySortIndicators = industrySortIndicatorsByMarket[currentMarket]
        if (position == 0){
            headerSelection = 0
            return
        }
        if (industrySortIndicators == null || industrySortIndicators.isEmpty()){
            headerSelection = 0
            childIndex = 0
            return
        }
        headerSelection = 1
        // The first page is the heat map, industry pages follow it
        childIndex = position - 1
    }

    /**
     * Marks every indicator of the current market as loading. The next visible buildModel then
     * requests fresh cards instead of reusing the stored ones.
     */
    private fun markIndustryNames() {
        val market = currentMarket
        industrySortIndicatorsByMarket[market]?.takeIf { it.isNotEmpty() }?.forEach {
            loadingByIndustry[it.name] = true
        }
    }

    /**
     * When no entry has a non-zero market cap, every ratio becomes 1.0 and server order is kept.
     * Otherwise the ratio is the parsed market cap and the list is sorted largest first, so caps
     * of 5 and 12 end up ordered 12, 5.
     */
    private fun updateRatios() {
        if (allMarketCapEmpty()) {
            for (i in globalIndustryList.indices) {
                globalIndustryList[i].ratio = 1.0
            }
            return
        }
        for (i in globalIndustryList.indices) {
            globalIndustryList[i].ratio = NumberUtils.parseDouble(globalIndustryList[i].market_cap)
        }
        globalIndustryList.sortWith { first, second -> compareValues(second.ratio, first.ratio) }
    }

    /**
     * Builds the cards for one pager page. With no cards it returns a single placeholder whose
     * text stays blank until the tab is known to be empty, so a pending load shows no message.
     */
    private fun buildIndustryModels(
        industrySortIndicators: List<IndustrySortIndicators>?,
        childItems: List<IndustryChildItem>?,
        market: String,
        industryName: String
    ): List<EpoxyModel<*>> {
        val models = mutableListOf<EpoxyModel<*>>()
        if (childItems.isNullOrEmpty()) {
            val viewModel = MarketCommonEmptyViewModel().apply {
                id("MarketCommonEmptyViewModel_$market$industryName")
                setViewHeight(310.5f.dpToPx().toInt())
                // -1 is opaque white as an ARGB color int.
                setBgColor(-1)
                setEmptyText(if (emptyStateByTab[industryName] == true) AppContextHolder.getAppContext().getString(R.string.market_common_data_empty) else "")
            }
            models.add(viewModel)
            return models
        }
        var index = 0
        for (item in childItems) {
            // Only the first four items are shown on a page
            if (index > 3) {
                // index keeps counting past the cutoff, so it always equals the item's position in
                // childItems.
                index++
                continue
            }

            val cardViewModel = MarketIndustryItemModel().apply {
                id("MarketIndustryItem$market$industryName$index")
                setIndustryChildData(item)
                setLanguage(currentLanguage)
                // The colour flag passed on is the inverse of the account's red-up setting.
                setGreenUpRedDown(!accountService.isRedUp())
                setMIndicator(childIndex)
                // The indicator comes from the selected sub-tab's entry at childIndex, not from
                // this page's industryName, and falls back to 0.
                val indicator = industrySortIndicators.orEmpty().safeGet(childIndex)?.indicator?: 0
                setIndex(index)
                setMarket(market)
                setTabIndicator(indicator)
            }
            models.add(cardViewModel)
            index++
        }
        return models
    }

    /**
     * True when every entry's market cap is empty or parses to zero. An empty list also counts as
     * all empty.
     */
    private fun allMarketCapEmpty(): Boolean {
        var allEmpty = true
        for (item in globalIndustryList) {
            val marketCap = item.market_cap
            if (!TextUtils.isEmpty(marketCap) && NumberUtils.parseDouble(marketCap) != 0.0) {
                allEmpty = false
            }
        }
        return allEmpty
    }
    private fun isLargeScreen(): Boolean {
        return AppContextHolder.getCurrentContext().isLargeScreenMode()
    }

    /**
     * Fetches heat-map data through the cache helper. A reply with an empty or null list leaves
     * the previous data and view as they were, and a failure only releases the guard.
     */
    private fun loadGlobalIndustry() {
        if (isGlobalIndustryLoading) {
            return
        }
        isGlobalIndustryLoading = true
        globalIndustryCall = MarketApi.service.getGlobalIndustries(currentMarket)
        globalIndustryCall?.requestWithCache(object : ReqCallback<FPageResult<GlobalIndustryData>> {
            override fun onReqSuccess(isCache: Boolean, result: FPageResult<GlobalIndustryData>?) {
                isGlobalIndustryLoading = false
                if (result?.list != null && result.list.isNotEmpty()) {
                    globalIndustryList.clear()
                    globalIndustryList.addAll(result.list)
                    updateRatios()
                    requestBuildModelCallBack?.invoke()
                }
            }

            override fun onReqFailed(code: Int, message: String?) {
                isGlobalIndustryLoading = false
            }
        })
    }

    /**
     * Requests cards for the current market and selected sub-tab. childIndex is captured first. If
     * the user switches sub-tab before the reply, the reply is dropped and a rebuild is requested,
     * and buildModel asks again for the new tab now that the guard is clear.
     */
    private fun loadIndustryParents() {
        if (isIndustryParentLoading) {
            return
        }
        isIndustryParentLoading = true
        val requestIndex = childIndex
        MarketApi.service.getIndustryParents(currentMarket, childIndex, 0, 4)
            .enqueue(object : ReqCallback<FPageResult<IndustryParentItem>> {
                override fun onReqSuccess(result: FPageResult<IndustryParentItem>) {
                    isIndustryParentLoading = false
                    if (requestIndex != childIndex) {
                        requestBuildModelCallBack?.invoke()
                        return
                    }
                    // The tab name is read when the reply arrives, so the empty flag is stored
                    // under the tab the reply belongs to.
                    val tab = industrySortIndicatorsByMarket[currentMarket]?.safeGet(childIndex)?.name
                    handleIndustryParents(result.list, tab)
                }

                override fun onReqFailed(code: Int, message: String?) {
                    isIndustryParentLoading = false
                }
            })
    }

    /**
     * Loads the market list once unless forced, and interceptLoad from the base class can also
     * stop the request. Only network mode is used, and failures are ignored.
     */
    private fun loadMarketItems(forceLoad: Boolean) {
        if (!CollectionUtils.isEmpty(marketItemList) && !forceLoad) {
            return
        }
        if (interceptLoad(forceLoad)) {
            return
        }
        marketItemCall = MarketApi.service.getIndustryMarkets()
        CacheRequestHelper.request(
            CacheRequestHelper.MODE_NETWORK,
            marketItemCall,
            object : ReqCallback<FPageResult<IndustryMarketItem>> {
                override fun onReqSuccess(isCache: Boolean, result: FPageResult<IndustryMarketItem>?) {
                    if (result?.list != null && result.list.isNotEmpty()) {
                        isMarketDataLoaded = true
                        val filteredList = java.util.ArrayList<IndustryMarketItem>()
                        // An item is kept only if its market is HK, CN, SG or US and the matching
                        // tenant flag is on. Items for any other market are dropped.
                        for (item in result.list) {
                            if (item.market == "HK" && TenantConfigManager.getInstance().isFeatureEnabled("market_hk")) {
                                filteredList.add(item)
                                continue
                            }
                            if (item.market == "CN" && TenantConfigManager.getInstance().isFeatureEnabled(
                                    "market_cn"
                                )) {
                                filteredList.add(item)
                                continue
                            }

                            if (item.market == "SG" && TenantConfigManager.getInstance().isFeatureEnabled("market_sg")) {
                                filteredList.add(item)
                                continue
                            }

                            if (item.market == "US" && TenantConfigManager.getInstance().isFeatureEnabled(
                                    "market_us"
                                )) {
                                filteredList.add(item)
                            }
                        }
                        // marketItemList is appended to, while handleMarketItems receives only
                        // this reply's markets.
                        marketItemList.addAll(filteredList)
                        handleMarketItems(filteredList)
                    }
                }

                override fun onReqFailed(code: Int, message: String?) {}
            },
        )
    }

    /**
     * Stores one reply from loadIndustryParents. Only the first parent's lists are used. They are
     * saved under the selected indicator's name for the current market, and that indicator is
     * marked as no longer loading.
     */
    private fun handleIndustryParents(
        listIndustryParent: List<IndustryParentItem>?,
        tab: String?,
    ) {
        // An empty reply only marks the tab empty. No rebuild is requested on this path.
        if (!CollectionUtils.isNotEmpty(listIndustryParent)) {
            emptyStateByTab[tab] = true
            return
        }
        val market = currentMarket
        val listData = listIndustryParent!![0].lists

        // Reuses the market's existing map, so cards already loaded for other indicators are kept.
        val childItemMap = industryChildItemsByMarket[market] ?: HashMap()

        val industrySortIndicators = industrySortIndicatorsByMarket[market]

        if (!industrySortIndicators.isNullOrEmpty()) {
            // If childIndex is past the end of the indicator list, the method returns here without
            // storing anything or rebuilding.
            val industryName = industrySortIndicators.safeGet(childIndex)?.name ?: return

            childItemMap[industryName] = listData
            loadingByIndustry[industryName] = false
        }

        industryChildItemsByMarket[market] = childItemMap
        // The empty flag follows this reply, so an indicator whose list came back empty shows the
        // empty text.
        emptyStateByTab[tab] = !CollectionUtils.isNotEmpty(listData)
        requestBuildModelCallBack?.invoke()
    }

    /**
     * Records each market's indicators, skipping items without a market code. It then requests
     * cards for the selected sub-tab and a redraw.
     */
    private fun handleMarketItems(list: List<IndustryMarketItem>) {
        for (item in list) {
            industrySortIndicatorsByMarket[item.market ?: continue] = item.indicators.orEmpty()
        }

        loadIndustryParents()
        requestBuildModelCallBack?.invoke()
    }

    /**
     * Sends a click event for the heat-map and industry area, with the current market code
     * attached.
     */
    private fun trackIndustryClick(positionName: String) {
        TrackUtils.trackMarketElementClick("indus-hotmap", "tab$positionName") {
            it["market_code"] = mConfig?.currentMarket
        }
    }

    /**
     * Every tab or page change only updates headerSelection or childIndex and requests a rebuild.
     * This method then derives the header index, the sub-tab index and the pager page from those
     * two fields.
     */
    override fun buildModel(controller: EpoxyController?) {
        val market = currentMarket
        val listIndustryTab = ArrayList<IndustrySortIndicators>()
        var industrySortIndicators = industrySortIndicatorsByMarket[market]
        listIndustryTab.addAll(industrySortIndicators.orEmpty())
        // Name of the selected sub-tab, or empty when the market has no indicators or childIndex
        // is past the end.
        val industryName = if (listIndustryTab.size > 0) listIndustryTab.safeGet(childIndex)?.name ?: "" else ""
        var childItems = industryChildItemsByMarket[market]?.get(industryName)
        // A missing key counts as loading and not empty, so an indicator that was never fetched
        // triggers a request.
        val isLoading = loadingByIndustry[industryName] ?: true
        val isEmpty = emptyStateByTab[industryName] ?: false
        // Requests only while visible and never for a tab already known to be empty. The guard
        // flag in loadIndustryParents keeps repeated rebuilds from stacking requests.
        if ((childItems.isNullOrEmpty() || isLoading) && !isEmpty && isVisible) {
            loadIndustryParents()
        }
        // A copy, so the later clear and addAll on the field in loadGlobalIndustry do not alter
        // the list already given to the heat-map model.
        val globalIndustryList = mutableListOf<GlobalIndustryData>()
        globalIndustryList.addAll(this.globalIndustryList)
        controller?.let {
            val headerViewModel = MarketIndustryHeaderViewModel().apply {
                id(MarketIndustryHeaderView::class.java.name)
                hotTab(tabTitles)
                currentIndex(headerSelection)
                onVisibilityStateChanged { _, _, visibilityState ->
                    if (visibilityState == 0) {
                        TrackUtils.trackExposure(
                            "indus-hotmap",
                            "market",
                        )
                    }
                }
                headerClickListener(object : MarketIndustryHeaderView.HeaderClickListener {
                    override fun onTabSelected(position: Int) {
                        // Position 1 is treated as industry and anything else as heat map,
                        // matching resolveSelectedIndex. The rebuild then moves the pager to the
                        // matching page.
                        headerSelection = position
                        if (position == 1) {
                            trackIndustryClick("-indus")
                        } else trackIndustryClick("-hotmap")
                        requestBuildModelCallBack?.invoke()
                    }

                    override fun onMoreClick() {
                        // Picks the detail screen by comparing the selected label with the string
                        // resources. The industry label passes the selected sub-tab's indicator,
                        // or "0" if none; the heat-map label passes an empty one.
                        if (tabTitles[headerSelection] == AppContextHolder.getAppContext().getString(R.string.market_business)){
                            trackIndustryClick("-indus-more")
                            NewMarketIndustryActivity.start(
                                context,
                                market,
                                industrySortIndicatorsByMarket[market].safeGet(childIndex)?.indicator?.toString() ?: "0",
                                "industry",
                            )
                        }else if (tabTitles[headerSelection] == AppContextHolder.getAppContext().getString(R.string.market_heat_map)){
                            NewMarketIndustryActivity.start(
                                context,
                                market,
                                "",
                                "heating_power",
                            )
                        }
                    }

                })
            }
            controller.add(headerViewModel)
            // Sub-tabs appear only when the market has indicators, the industry header tab is
            // selected and the industry feature is on.
            if (listIndustryTab.isNotEmpty()&& headerSelection == 1 && TenantConfigManager.getInstance().isFeatureEnabled("market_industry")) {
                    controller.add(
                        MarketIndustryTabChildViewModel().apply {
                            id(MarketIndustryTabChildView::class.java.name + "_industryView")
                            setIndicators(listIndustryTab)
                            setAccountState(accountService.getAccountState())
                            setSelectedPosition(childIndex)
                            setOnTabSelectedListener(
                                object : MarketIndustryTabChildView.OnTabSelectedListener {
                                    override fun onTabSelected(position: Int) {
                                        // Only childIndex changes here. The rebuild moves the
                                        // pager to page position + 1, and buildModel requests that
                                        // tab's cards if they are missing.
                                        childIndex = position
                                        val paramsName = listIndustryTab.safeGet(position)?.indicator?.toString() ?: "null"
                                        trackIndustryClick("-indus-$paramsName")
                                        requestBuildModelCallBack?.invoke()
                                    }
                                },
                            )
                        },
                    )
            }
            val itemList = mutableListOf<EpoxyModel<*>>()
            // Page order must match resolveSelectedIndex and updateSelection: heat map first, then
            // one page per indicator in list order.
            if (TenantConfigManager.getInstance().isFeatureEnabled("market_heatmap")){
                itemList.add(
                    MarketHeatMapViewModel().apply {
                        id(MarketHeatMapView::class.java.name)
                        setTitle(Utils.getApp().getScreenKey())
                        setUpdateHeight(388.dp2px())
                        setLanguage(currentLanguage)
                        setShowLegend(!accountService.isRedUp())
                        setIndustryList(globalIndustryList)
                    },
                )
            }
            if (TenantConfigManager.getInstance().isFeatureEnabled("market_industry")){
                // Each page looks up its own cards by indicator name. Pages whose indicator has
                // not been loaded yet show the placeholder.
                for ((index, indicators) in (listIndustryTab).withIndex()) {
                    val indicator = listIndustryTab.safeGet(index)?.name ?: ""
                    itemList.add(MarketIndustryCycleViewModel().apply {
                        // The id joins the page index and indicator name, so each page keeps a
                        // distinct id.
                        id("marketIndustryPage$index${indicators.name}$indicator")
                        // Epoxy's Carousel.Padding takes left, top, right and bottom padding, then
                        // the spacing between items.
                        padding(Carousel.Padding(
                            15.dp2px().toInt(),
                            16.dp2px().toInt(),
                            15.dp2px().toInt(),
                            20.dp2px().toInt(),
                            8.dp2px().toInt(),
                        ))
                        models(buildIndustryModels(listIndustryTab, industryChildItemsByMarket[market]?.get(indicator), market, indicator))
                    })
                }
            }
            val headView = CarouseHorizontalPagerItemViewModel()
            headView.apply {
                id("MarketIndustryHeatView$market")
                // Moves the pager to the stored selection on every rebuild. A swipe reports the
                // new page, which updateSelection turns back into header and sub-tab indices
                // before the rebuild.
                setCurrentItem(resolveSelectedIndex())
                setOnPageSelected {
                    updateSelection(it!!)
                    requestBuildModelCallBack?.invoke()
                }
                models(itemList)
                onVisibilityStateChanged { _, _, visibilityState ->
                    updateModelVisibleState(visibilityState)
                }
            }
            controller.add(headView)
        }
    }

    /**
     * Reloads the selected sub-tab's cards and the heat-map data. The market list is not
     * refetched.
     */
    override fun forceRefresh() {
        loadIndustryParents()
        loadGlobalIndustry()
    }

    /**
     * Only the market list is loaded here. The industry request follows from its reply in
     * handleMarketItems.
     */
    override fun loadData(forceLoad: Boolean) {
        loadMarketItems(forceLoad)
    }

    /**
     * Resets the parent-loading guard, drops all stored cards and cancels the two calls kept in
     * fields.
     */
    override fun onDestroy() {
        isIndustryParentLoading = false
        industryChildItemsByMarket.clear()
        globalIndustryCall?.cancel()
        marketItemCall?.cancel()
    }

    /**
     * Marks the current market's indicators stale and forgets every empty flag, so the next
     * visible build fetches cards again.
     */
    override fun onFrameHide() {
        super.onFrameHide()
        isVisible = false
        markIndustryNames()
        emptyStateByTab.clear()
    }

    /**
     * Picks up the current language and reloads heat-map data each time the frame shows.
     */
    override fun onFrameVisible() {
        super.onFrameVisible()
        isVisible = true
        currentLanguage = LanguageUtils.getLanguage()
        loadGlobalIndustry()
    }

}
