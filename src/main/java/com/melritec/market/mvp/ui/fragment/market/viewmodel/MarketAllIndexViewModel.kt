/*
 * Shows a horizontal carousel of index cards for the current market, fed by the index list from
 * AppConfigManager and by live quotes from QuoteDataCenter. Indices are copied into a local list,
 * grouped by market type, and the group matching currentMarket becomes currentStockIndex, which
 * buildModel turns into one card per index; until that group exists it adds a 110dp spacer and
 * asks for data once. Quote updates and market-status strings post a delayed message to a
 * main-thread handler, which bumps refreshCount and requests a rebuild. Quotes are subscribed when
 * the frame is visible and unsubscribed on hide or destroy; listeners registered in init are
 * removed in onDestroy.
 */
package com.melritec.market.mvp.ui.fragment.market.viewmodel

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import appcontext.AppContextHolder
import com.airbnb.epoxy.Carousel
import com.apm.insight.log.VLog
import com.melritec.android.mdmarket.export.market.BaseMarketEpoxyViewModel
import com.melritec.common.global.entity.StockIndex
import com.melritec.common.global.entity.StockQuoteParam
import com.melritec.common.kotlin.expansion.getScreenKey
import com.melritec.common.kotlin.extends_.dp2px
import com.melritec.common.manager.AppConfigManager
import com.melritec.common.manager.StringCallback
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.quoteCenter.QuoteDataCenter
import com.melritec.common.quoteCenter.QuoteListener
import com.melritec.common.router.RouteTable
import com.melritec.common.uiLib.epoxy.EpoxySpaceParams
import com.melritec.common.uiLib.epoxy.SpaceModel
import com.melritec.common.utils.track.TrackUtils
import com.melritec.core.uitls.DensityUtils
import com.melritec.core.uitls.Utils
import com.melritec.market.mvp.model.entity.MarketStockIndex
import com.melritec.market.mvp.ui.fragment.market.hotetf.MarketIndexCarouselModel
import com.melritec.market.mvp.ui.fragment.market.hotetf.MarketIndexItemPoxy
import com.melritec.market.mvp.ui.fragment.market.hotetf.MarketIndexItemPoxyModel
import marketconfig.MarketConfig
import java.lang.ref.WeakReference

class MarketAllIndexViewModel : BaseMarketEpoxyViewModel() {
    private var currentStockIndex: MarketStockIndex? = null
    /**
     * Starts as screen width less 32dp; the carousel's layoutChangeListener replaces it with the
     * measured inner width.
     */
    private var contentWidth = (DensityUtils.getScreenWidth(AppContextHolder.getContext()) - dp2px(32).toInt())
    /**
     * Ids passed to QuoteDataCenter.subscribe; also returned by getSubQuoteList and used to filter
     * onQuoteUpdate, so updates for other counters are ignored.
     */
    private val subscribedIds = kotlin.collections.HashSet<String>()
    /**
     * Copy-on-write, so forEach and groupBy iterate a snapshot even if refreshStockIndices clears
     * and refills the list meanwhile.
     */
    private val stockIndices = java.util.concurrent.CopyOnWriteArrayList<StockIndex>()

    private var quoteListener: QuoteListener? = null
    private var marketListener: StringCallback? = null
    /** The list fetched (a first start holds none) comes to the cards. */
    private val stockIndexListener = AppConfigManager.StockIndexListener { refreshStockIndices() }
    /**
     * Gates both the quote and market-status callbacks; set by onFrameVisible and onFrameHide.
     */
    private var isVisible = true
    /**
     * Passed to every card through updateCount, so each handler tick changes the models and Epoxy
     * rebinds the cards even when their other attributes are equal.
     */
    private var refreshCount = 0
    private val refreshHandler: RefreshHandler = RefreshHandler(this)
    private val refreshWhat: Int = 1
    private val refreshDelayMs = 300L
    /**
     * Limits the loadData call from buildModel to one per view model.
     */
    private var dataRequested = false

    init {
        registerListeners()
        // May be empty on a first start; the fetched list arrives later through
        // stockIndexListener.
        stockIndices.addAll(AppConfigManager.getInstance().stockIndexList)
    }

    private fun refreshIndexGroups() {
        // With no indices, currentStockIndex keeps its previous value.
        if (com.melritec.core.uitls.CollectionUtils2.isEmpty(stockIndices)) {
            return
        }
        groupIndicesByMarket()
    }

    private fun subscribeQuotes() {
        if (!com.melritec.core.uitls.CollectionUtils2.isEmpty(stockIndices)) {
            val symbols = arrayListOf<StockQuoteParam>()
            val market = currentMarket
            stockIndices.forEach {
                val fullCounterId = it.counter_id
                val counterMarket = QuoteCenterUtils.getMarket(it.counter_id)
                if (!TextUtils.isEmpty(fullCounterId)) {
                    // In the "CN" market any index for which isCnMarket holds is taken whatever
                    // getMarket returns; return@forEach skips the equality check below, so such an
                    // index is not added to symbols a second time.
                    if (QuoteCenterUtils.isCnMarket(it.counter_id) && com.melritec.core.uitls.StringUtils.isEqual(market, "CN")) {
                        subscribedIds.add(it.counter_id)
                        symbols.add(StockQuoteParam().apply {
                            counter_id = fullCounterId;this.last_line_no = 0;index = 0
                        })
                        return@forEach
                    }
                    if (com.melritec.core.uitls.StringUtils.isEqual(market, counterMarket)) {
                        subscribedIds.add(it.counter_id)
                        symbols.add(StockQuoteParam().apply {
                            counter_id = fullCounterId;this.last_line_no = 0;index = 0
                        })
                    }
                }
            }
            // Takes the whole set, including ids added by earlier calls, not just those collected
            // in this pass.
            val list = subscribedIds.toTypedArray()
            QuoteDataCenter.getInstance().let {
                // The snapshot request's callback reloads the groups and rebuilds once data is in.
                it.requestQuotes(symbols)
                { reloadIndices() }
                it.subscribe(*list)
                VLog.e("QuoteScribeLog", "MarketAllIndexViewModel subscribeData")
            }
        }
    }

    private fun unsubscribeQuotes() {
        if (com.melritec.core.uitls.CollectionUtils2.isEmpty(subscribedIds)) {
            return
        }
        VLog.e("QuoteScribeLog", "MarketAllIndexViewModel unSubQuoteList")
        QuoteDataCenter.getInstance().unsubscribe(*(subscribedIds.toTypedArray()))
    }

    /**
     * Groups by market type and keeps the group whose key equals currentMarket, e.g. keys "HK" and
     * "US" with currentMarket "US" pick the "US" group; with no match currentStockIndex is left as
     * it was, and buildModel's market check then shows the spacer.
     */
    private fun groupIndicesByMarket() {
        val stockIndexGroup =
            stockIndices.groupBy { QuoteCenterUtils.getMarketType(QuoteCenterUtils.getMarket(it.counter_id)) }
        val market = currentMarket
        for ((groupMarket, indices) in stockIndexGroup) {
            if (com.melritec.core.uitls.StringUtils.isEqual(groupMarket, market)) {
                currentStockIndex = MarketStockIndex(indices, groupMarket)
                break
            }
        }
    }

    // Posts a delayed rebuild carrying the position of the changed item.
    private fun scheduleScroll(pos: Int) {
        val msg = Message.obtain().apply { what = refreshWhat;arg1 = pos }
        // Tagged with refreshWhat so onQuoteUpdate can drop a pending message; a burst of updates
        // thus yields one rebuild 300ms after the last.
        refreshHandler.sendMessageDelayed(msg, refreshDelayMs)
    }

    override fun buildModel(controller: com.airbnb.epoxy.EpoxyController?) {
        // Placeholder branch: no indices, no group yet, or a group left over from another market.
        if (stockIndices.isEmpty() || currentStockIndex == null || !TextUtils.equals(
                currentStockIndex?.market,
                currentMarket
            )
        ) {
            controller?.run {
                SpaceModel().apply {
                    id("market_all_index_view_model")
                    epoxySpaceParam(EpoxySpaceParams(-1, dp2px(110).toInt()))
                }.also { add(it) }
            }
            // canLoadDataOnBuildModel comes from the base class; dataRequested is set only after
            // loadData has been called.
            if (!dataRequested && canLoadDataOnBuildModel()) {
                loadData()
                dataRequested = true
            }
            return
        }

        controller?.run {
            val items = mutableListOf<MarketIndexItemPoxyModel>()
            currentStockIndex?.stockIndices?.forEachIndexed { index, stockIndex ->
                items.add(MarketIndexItemPoxyModel().apply {
                    // The id combines position and screen key, so a card keeps its id across
                    // rebuilds while the screen key is unchanged.
                    id("MarketIndexItemPoxy" + index + AppContextHolder.getContext().getScreenKey())
                    // Three cards share the width less two 8dp gaps, e.g. 1000px and 8dp = 24px
                    // gives (1000 - 48) / 3 = 317px.
                    itemWidth((contentWidth - dp2px(8).toInt() * 2) / 3)
                    indexData(stockIndex)
                    quote(QuoteDataCenter.getInstance().getStock(stockIndex.counter_id))
                    updateCount(refreshCount)
                    clickListener {
                        val fullCounterId = stockIndex.counter_id
                        // Invalid ids neither navigate nor send the click event.
                        if (QuoteCenterUtils.isValidCounterId(fullCounterId)) {
                            val ids = arrayListOf(stockIndex.counter_id)
                            RouteTable.instance.showStockDetailBasic(0, ids).navigate()
                            TrackUtils.trackMarketElementClick("global-index", "index") {
                                it.put("market_code",mConfig?.currentMarket)
                                it.put("rank",index)
                                it.put("object_id",fullCounterId)
                            }
                        }
                    }
                })
            }
            add(MarketIndexCarouselModel().apply {
                id(MarketIndexItemPoxy::class.java.name)
                padding(Carousel.Padding.dp(16, 20, 16, 20, 0))
                models(items)
                onVisibilityStateChanged { _, _, visibilityState -> updateModelVisibleState(visibilityState) }
                hasFixedSize(true)
                // A rebuild only follows a real width change, so the layout a rebuild causes does
                // not trigger another rebuild on its own.
                layoutChangeListener { view, _, _, _, _, _, _, _, _ ->
                    val oldWidth = contentWidth
                    contentWidth = view.width - view.paddingStart - view.paddingEnd
                    if (oldWidth != contentWidth)
                        requestBuildModelCallBack?.invoke()
                }
            })
        }
    }

    private fun reloadIndices() {
        refreshIndexGroups()
        requestBuildModelCallBack?.invoke()
    }

    private fun registerListeners() {
        quoteListener = object : QuoteListener {
            override fun onQuoteReload() {
                reloadIndices()
            }

            override fun onQuoteUpdate(counterId: String) {
                // Drops empty ids, updates while hidden, and counters this view model did not
                // subscribe.
                if (TextUtils.isEmpty(counterId) || !isVisible || !subscribedIds.contains(counterId)) {
                    return
                }
                if (refreshHandler.hasMessages(refreshWhat)) {
                    // Any pending rebuild is cancelled first, so a steady stream of updates keeps
                    // pushing the rebuild back.
                    refreshHandler.removeMessages(refreshWhat)
                }
                currentStockIndex?.let { stockIndexGroup ->
                    var pos = -1
                    // return@forEachIndexed only ends the current lambda call; the pos == -1 check
                    // is what keeps the first matching position.
                    stockIndexGroup.stockIndices.forEachIndexed { index, stockIndex ->
                        if (pos == -1 && counterId == stockIndex.counter_id) {
                            pos = index
                            return@forEachIndexed
                        }
                    }
                    // The counter is subscribed but not in the current group, e.g. after a market
                    // switch, so nothing is scheduled.
                    if (pos == -1) {
                        return
                    }
                    scheduleScroll(pos)
                }
            }

            override fun onQuoteReset() {}

            override fun getSubQuoteList(): MutableSet<String> {
                return subscribedIds
            }
        }
        QuoteDataCenter.getInstance().addQuoteListener(quoteListener)
        marketListener = StringCallback {
            if (TextUtils.isEmpty(it) || !isVisible) {
                return@StringCallback
            }
            // Schedules at most one rebuild, at index 0, when the status string equals the group's
            // market ignoring case; with no group or an empty group the loop does not run.
            for (index in 0 until (currentStockIndex?.stockIndices?.size ?: 0)) {
                if (it.equals(currentStockIndex?.market,true)) {
                    scheduleScroll(index)
                    break
                }
            }
        }
        AppConfigManager.getInstance().addMarketStatusListener(marketListener)
        AppConfigManager.getInstance().addStockIndexListener(stockIndexListener)
    }

    /**
     * Runs from loadData and from stockIndexListener; the list is always replaced whole from
     * AppConfigManager, never merged.
     */
    fun refreshStockIndices() {
        stockIndices.clear()
        stockIndices.addAll(AppConfigManager.getInstance().stockIndexList)
        refreshIndexGroups()
        // On screen, indices that came later are subscribed too (onFrameVisible subscribed those held then).
        if (canLoadDataOnBuildModel()) subscribeQuotes()
        requestBuildModelCallBack?.invoke()
    }

    override fun bindMarketConfig(config: MarketConfig) {
        super.bindMarketConfig(config)
        groupIndicesByMarket()
    }

    override fun loadData(forceLoad: Boolean) {
        // Refreshes at once from the cached list; if a fetch is started, its result comes back
        // through stockIndexListener.
        AppConfigManager.getInstance().requestStockIndicesIfEmpty()
        refreshStockIndices()
    }

    override fun onDestroy() {
        // Undoes every listener added in registerListeners and drops the quote subscriptions.
        QuoteDataCenter.getInstance().removeQuoteListener(quoteListener)
        AppConfigManager.getInstance().removeMarketStatusListener(marketListener)
        AppConfigManager.getInstance().removeStockIndexListener(stockIndexListener)
        unsubscribeQuotes()
    }

    override fun onFrameHide() {
        super.onFrameHide()
        isVisible = false
        // Subscriptions and the quote listener are dropped together, and onFrameVisible restores
        // both.
        unsubscribeQuotes()
        QuoteDataCenter.getInstance().removeQuoteListener(quoteListener)
    }

    override fun onFrameVisible() {
        super.onFrameVisible()
        isVisible = true
        subscribeQuotes()
        QuoteDataCenter.getInstance().addQuoteListener(quoteListener)
    }

    // Rebuilds the models on the main thread, bumping the refresh count so the items redraw.
    private class RefreshHandler(model: MarketAllIndexViewModel) :
        Handler(Looper.getMainLooper()) {
        /**
         * Weak, so a message still queued does not keep a destroyed view model reachable; the
         * message is then ignored.
         */
        var modelRef: WeakReference<MarketAllIndexViewModel>? = WeakReference(model)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            modelRef?.get()?.run {
                // Both run on the main looper, so the counter and the rebuild request stay on one
                // thread.
                refreshCount++
                requestBuildModelCallBack?.invoke()
            }
        }
    }
}
