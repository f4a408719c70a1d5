/*
 * Builds and keeps current the header of a single security's detail page: code and name, last
 * price with change and change rate, trading status and time, delay badge, follow button with star
 * count, refresh icon and a market switcher for multi-listed counters. Data arrives through the
 * base view's stockDetailInterface and securityInfoProvider. Full updates go through refreshData,
 * while price and ws pushes only redraw price, status and time. Horizontal flings on the touch
 * area become swipe callbacks and taps open the market popup or the title listener. EventBus, the
 * quote detail listener and the config reload listener are registered on attach and removed on
 * detach.
 */
package com.melritec.market.mvp.ui.widget.stockDetail

import android.content.Context
import android.content.res.Configuration
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import appevent.QuoteLastDoneHideEvent
import appevent.WatchListChangedEvent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.chart.compat.ScreenUtils
import com.melritec.android.libui.marquee.MarqueTextView
import com.melritec.android.libui.widget.DividerItemDecoration
import com.melritec.android.libui.widget.WeakNetworkLoadingView
import com.melritec.android.mdcomment.export.api.TopicApi
import com.melritec.android.mdcomment.export.entity.TopicStockTrendData
import com.melritec.android.mdmarket.export.router.MarketConfigureService
import com.melritec.android.mdmarket.export.util.MarketDateUtils
import com.melritec.common.dataCenter.StockFollowCountDataCenter
import com.melritec.common.global.constant.CommonConst
import com.melritec.common.global.entity.StockDetail
import com.melritec.common.kotlin.expansion.isLargeScreenMode
import com.melritec.common.kotlin.extends_.dp
import com.melritec.common.kotlin.extends_.lazyFindView
import com.melritec.common.kotlin.extends_.logTrace
import com.melritec.common.manager.AppConfigManager
import com.melritec.common.manager.TenantConfigManager
import com.melritec.common.quoteCenter.DelayPolicy
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.quoteCenter.entity.WarrantDetail
import com.melritec.common.uiLib.listener.RecyclerItemClickListener
import com.melritec.common.utils.DrawableUtils
import com.melritec.common.utils.ViewRippleUtils
import com.melritec.common.utils.trackdata.SensorTracker
import com.melritec.core.uitls.CollectionUtils2
import com.melritec.core.uitls.DecimalMath
import com.melritec.core.uitls.LogUtils
import com.melritec.core.uitls.StringUtils
import com.melritec.libplayer.util.ScreenSizeUtils
import com.melritec.market.R
import com.melritec.market.api.MarketApi
import com.melritec.market.config.MarketConfigManager
import com.melritec.market.config.MarketConfigManager2
import com.melritec.market.mvp.agent.CounterQuoteAgent
import com.melritec.market.mvp.model.entity.re.ReStockIndustry
import com.melritec.market.mvp.ui.dialog.StockListSelectionDialog
import com.melritec.market.mvp.ui.utils.OptionDetailUtils
import com.melritec.market.mvp.ui.widget.stockDetail.base.BaseStockDetailConstraintView
import com.melritec.market.mvp.ui.widget.stockDetail.base.StockColorProvider
import com.melritec.watchlist.export.router.WatchListManagerService
import eventbus.EventBusUtils
import listeners.QuoteListener
import global.longbridge.libpierui.popup.RelativePopupWindow
import lb.push.quote.gateway.OSLQuoteDetail
import lb.push.quote.gateway.QuoteMarketTimeOuterClass
import lb.push.quote.gateway.QuoteOptionPriceOuterClass
import lb.quote.gateway.MarketClearOuterClass
import lb.quote.gateway.OptionDetailResponseOuterClass
import lb.quote.gateway.StatusDescriptionOuterClass
import marketevent.SwipeStockEvent
import da.AppServiceLocator
import callback.RequestCallback2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import skin.support.content.res.SkinCompatResources
import skinview.SkinViewUtils
import stockdetail.StockDetailListener
import unnamed.isViewVisible
import lf.WatchListRouter
import java.util.Locale

/**
 * Header of the stock detail page: name, price, market status and follow state.
 */
class StockDetailTopView(
    context: Context?,
    attrs: AttributeSet?
) : BaseStockDetailConstraintView(context, attrs),
    StockDetailListener {

    /**
     * Receives navigation, swipe, market choice, follow success and refresh actions; every call
     * site either uses a null-safe call or checks for null first, so with no listener set these
     * actions are simply dropped.
     */
    var operationListener: OperationListener? = null
    /**
     * Set from QuoteLastDoneHideEvent; while true and the quote tab is current,
     * updateLayoutVisibility shows the price line instead of the status and time group.
     */
    var quoteFragmentLastDoneHide = false
    /**
     * Only used by a single tap on a counter that is not multi-listed; multi-listed counters open
     * the market popup instead.
     */
    private var titleNameClickListener: View.OnClickListener? = null
    /**
     * The views below are looked up by id through lazyFindView in the layout that init inflates
     * before anything else touches them.
     */
    private val ivRefresh by lazyFindView<ImageView>(R.id.iv_refresh)
    private val weakLoadingView by lazyFindView<WeakNetworkLoadingView>(R.id.weak_loading)
    private val ivBack by lazyFindView<ImageView>(R.id.iv_back)
    private val llFollowStatus by lazyFindView<LinearLayout>(R.id.ll_follow_status)
    private val ivFollowStatus by lazyFindView<ImageView>(R.id.iv_follow_status)
    private val tvFollowCount by lazyFindView<TextView>(R.id.tv_follow_count)
    private val viewEditFollow by lazyFindView<EditFollowView>(R.id.view_edit_follow)
    private val tvLastPriceChg by lazyFindView<TextView>(R.id.tv_last_price_chg)
    private val tvTradeSession by lazyFindView<TextView>(R.id.tv_trade_session)
    private val groupMarketStatusAndTime by lazyFindView<Group>(R.id.group_market_status_and_time)
    private val tvStockDetailTopLite by lazyFindView<TextView>(R.id.tv_stock_detail_top_lite)
    private val tvMarketDelay by lazyFindView<TextView>(R.id.tv_market_delay)
    private val tvMarketStatus by lazyFindView<TextView>(R.id.tv_market_status)
    private val tvMarketTime by lazyFindView<TextView>(R.id.tv_market_time)
    private val ivMarketIcon by lazyFindView<ImageView>(R.id.iv_market_icon)
    private val ivDownArrow by lazyFindView<ImageView>(R.id.iv_down_arrow)
    private val tvStockNameCode by lazyFindView<MarqueTextView>(R.id.tv_stock_name_code)
    private val ivFollowProgress by lazyFindView<ProgressBar>(R.id.iv_follow_progress)
    private val llPriceInfo by lazyFindView<LinearLayout>(R.id.ll_price_info)
    private val touchView by lazyFindView<View>(R.id.v_touch_area)
    private val barrierRightIcons by lazyFindView<Barrier>(R.id.barrier_right_icons)
    /**
     * Minimum horizontal travel, in MotionEvent x units, for a fling to count as a swipe; see
     * onFling for a worked case.
     */
    val flingDistance = 50f
    /**
     * Assigned once in init and fed only from touchView's touch listener through onTouchViewEvent.
     */
    var mGestureDetector: GestureDetector
    /**
     * Created only when the market popup is first opened, which is why loadStockIndustries checks
     * isInitialized before touching it.
     */
    private lateinit var mPopupWindow: RelativePopupWindow

    var isDrawOpen = false
    var mTab: String? = null
    /**
     * The same list instance is passed to MarketSelectAdapter, so loadStockIndustries can clear
     * and refill it in place and then notify the open popup; while it is empty, a market select
     * click does nothing.
     */
    var mReStockIndustry: ArrayList<ReStockIndustry.StockIndustryMarket> = ArrayList()

    /**
     * Re-read on every access, so a change to the feature flag takes effect on the next status or
     * time update without recreating the view.
     */
    private val tradingStatusGreyKey
        get() = AppConfigManager.getInstance().isFeatureOn("trading_status")

    private val marketConfigureService: MarketConfigureService =
        AppServiceLocator.instance.getMarketConfigureService().navigate().get() as MarketConfigureService

    /**
     * False when no stockDetailInterface is set; otherwise DelayPolicy decides from the counter
     * and its StockDetail, and the result only drives tvMarketDelay's visibility.
     */
    private val latency: Boolean
        get() {
            stockDetailInterface?.let {
                return DelayPolicy.getInstance()
                    .isDelayedByDetail(it.getCounterId(), it.getStockDetail())
            }
            return false
        }

    private val watchListManagerService: WatchListManagerService =
        WatchListRouter.instance.getWatchListManagerService().navigate().get() as WatchListManagerService

    /**
     * Added in onAttachedToWindow and removed in onDetachedFromWindow; each config reload
     * re-evaluates the refresh icon.
     */
    private val marketListener = AppConfigManager.ReloadListener { refreshRefreshIcon() }
    private var marketSelectClickListener: View.OnClickListener
    private var followClickListener: View.OnClickListener
    private var touchFactor: Float = 0.toFloat()

    /**
     * marketName is filled once by formatMarketTime when empty; market is overwritten by
     * updateStockName and filled by formatMarketTime only when still empty.
     */
    private var marketName: String = ""
    private var market: String = ""
    /**
     * Throttle state for the non-grey time path of updateMarketTime: the last shown timestamp and
     * the counter it belongs to, reset to 0 when the counter changes.
     */
    private var lastRefreshTime: Long? = 0
    private var lastRefreshCounterId: String? = null
    /**
     * Star count from the topic API, then adjusted locally by one on each follow toggle; any
     * positive value also makes loadStarCount skip its request.
     */
    private var followCount = 0

    init {
        // Inflation comes first because setupConstraints reads tvStockNameCode's parent layout and
        // every listener below targets views from this layout.
        LayoutInflater.from(context).inflate(R.layout.market_stock_detail_top_view2, this, true)
        setupConstraints()
        isClickable = true
        SkinViewUtils.applySkin(tvStockNameCode)
        //刷新
        ivRefresh.setOnClickListener { operationListener?.onRefresh() }
        // Builds a fresh popup on each click, listing mReStockIndustry with the current counter
        // checked; returns early while no alternative listings are loaded.
        marketSelectClickListener = View.OnClickListener {
            if (CollectionUtils2.isEmpty(mReStockIndustry)) {
                return@OnClickListener
            }
            val rootView =
                LayoutInflater.from(context).inflate(R.layout.layout_select_market, null)
            rootView.setOnClickListener {
                mPopupWindow.dismiss()
            }
            val recyclerView = rootView.findViewById<View>(R.id.recycler_view) as RecyclerView

            // Eight equal radius values give all four corners the same 16dp rounding.
            recyclerView.addItemDecoration(DividerItemDecoration(context, 1))
            recyclerView.layoutManager = LinearLayoutManager(context)
            val cornerRadius =
                16.dp().toFloat()
            recyclerView.background = DrawableUtils.createRoundRectDrawable(
                R.color.front_bg_color_1,
                floatArrayOf(
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius
                )
            )

            recyclerView.adapter = MarketSelectAdapter(mReStockIndustry)
            // A row tap dismisses the popup, reports the chosen listing's counter_id and reloads
            // the star count; long presses are ignored.
            recyclerView.addOnItemTouchListener(RecyclerItemClickListener(context,
                recyclerView,
                object : RecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        mPopupWindow.dismiss()
                        if (operationListener != null) {
                            operationListener!!.onStockSelected(mReStockIndustry[position].counter_id)
                        }
                        resetFollowCount()
                    }

                    override fun onItemLongClick(view: View, position: Int) {

                    }
                }))

            // The popup spans the full width and the screen height minus this header's measured
            // height, and is shown below the header with a vertical offset of that same height.
            mPopupWindow = RelativePopupWindow(
                rootView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.getScreenHeight(context) - this.measuredHeight, true
            )
            mPopupWindow.animationStyle = 0
            mPopupWindow.showAsDropDown(this, 0, this.measuredHeight)
        }
        // onDown returns true so the detector keeps receiving the rest of each gesture; without
        // it, fling and tap would never fire.
        mGestureDetector =
            GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
                override fun onDown(e: MotionEvent): Boolean {
                    return true
                }

                override fun onFling(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    velocityX: Float,
                    velocityY: Float
                ): Boolean {

                    // Android may pass a null start event, in which case no swipe can be measured.
                    if (e1 == null) return false

                    // With e1.x = 300 and e2.x = 200 the travel is 100 > 50, so this is a left
                    // swipe; 200 to 300 is a right swipe, and a 30-unit move in either direction
                    // returns false.
                    if (e1.x - e2.x > flingDistance) {
                        operationListener?.onSwipeLeft()
                        EventBusUtils.post(SwipeStockEvent())
                        return true
                    } else if (e2.x - e1.x > flingDistance) {
                        operationListener?.onSwipeRight()
                        EventBusUtils.post(SwipeStockEvent())
                        return true
                    }
                    return false
                }

                // The tap first performs a click on the touch area, then routes to the market
                // popup for multi-listed counters or to the title listener otherwise.
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    touchView.performClick()
                    if (QuoteCenterUtils.isMultiListed(counterId)) {
                        marketSelectClickListener.onClick(touchView)
                    } else {
                        titleNameClickListener?.onClick(touchView)
                    }
                    return super.onSingleTapUp(e)
                }

            })
        ivBack.setOnClickListener { operationListener?.onFinish() }
        ViewRippleUtils.setRipple(ivBack)
        ViewRippleUtils.setRipple(ivRefresh)

        followClickListener = View.OnClickListener { onFollowClick() }
        llFollowStatus.setOnClickListener(followClickListener)
        // A long press shows the edit-follow view for 2000 ms and consumes the event so no click
        // follows.
        llFollowStatus.setOnLongClickListener {
            viewEditFollow.visibility = View.VISIBLE
            viewEditFollow.postDelayed({
                viewEditFollow.visibility = View.GONE
            }, 2000)
            true
        }
        // At construction the follow icon and star count are loaded only if the interface already
        // yields a counter id; refreshData covers the icon again later.
        if (!TextUtils.isEmpty(stockDetailInterface?.getCounterId())) {
            initFollowState()
            loadStarCount()
        }
        // Registration is guarded here and again in onAttachedToWindow because EventBus rejects
        // registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Opens the group selection dialog for the current counter on the host's fragment manager.
        viewEditFollow.setOnClickListener {
            stockDetailInterface?.let {
                StockListSelectionDialog.newInstance(arrayOf(it.getCounterId()!!))
                    .show(it.getHostFragmentManager(), "StockGroupSelectionDialog")
            }
        }
        // lastPrice holds the last non-null price from updatePriceViews, so the click is ignored
        // until a price has been shown.
        tvLastPriceChg.setOnClickListener {
            if (!TextUtils.isEmpty(lastPrice)) {
                stockDetailInterface?.onLastPriceClick(lastPrice, false)
            }
        }
        // The gesture detector's result is returned so the touch area keeps receiving the gesture
        // after ACTION_DOWN.
        touchView.setOnTouchListener { v: View?, event: MotionEvent -> onTouchViewEvent(event) }
    }

    /**
     * Cached last traded price string handed to onLastPriceClick; updatePriceViews only overwrites
     * it with a non-null value.
     */
    private var lastPrice: String? = null

    /**
     * Price pushes redraw only price, status and time from the provider already held, without
     * re-reading it or touching name, follow or icons.
     */
    override fun onOptionPriceUpdate(quoteOptionPrice: QuoteOptionPriceOuterClass.QuoteOptionPrice?) {
        super.onOptionPriceUpdate(quoteOptionPrice)
        securityInfoProvider?.let {
            updatePriceViews()
            updateMarketStatus(it.getTradeStatus(), it.getSubStatus2())
            updateMarketTime(it.getTradeStatus(), it.getTimeStamp())
        }
    }

    override fun onWsQuoteDetail(data: OSLQuoteDetail.QuoteDetail) {
        super.onWsQuoteDetail(data)
        securityInfoProvider?.let {
            updatePriceViews()
            updateMarketStatus(it.getTradeStatus(), it.getSubStatus2())
            updateMarketTime(it.getTradeStatus(), it.getTimeStamp())
        }
    }

    override fun onSubMarketTimeChanged(data: QuoteMarketTimeOuterClass.QuoteMarketTime.SubMarketTime) {
        super.onSubMarketTimeChanged(data)
    }

    /**
     * The counter id passed by these handlers is not read by refreshData, which always takes the
     * counter from stockDetailInterface.
     */
    override fun onOptionDetailChanged(optionDetailResponse: OptionDetailResponseOuterClass.OptionDetailResponse?) {
        super.onOptionDetailChanged(optionDetailResponse)
        refreshData((optionDetailResponse?.counterId ?: ""))
    }

    override fun onWarrantDetailChanged(warrantDetail: WarrantDetail?) {
        super.onWarrantDetailChanged(warrantDetail)
        refreshData((warrantDetail?.counter_id ?: ""))
    }

    override fun onMarketClear(data: MarketClearOuterClass.MarketClear) {
        super.onMarketClear(data)
        refreshData(counterId)
    }

    override fun onStockDetailChanged(stockDetail: StockDetail?) {
        super.onStockDetailChanged(stockDetail)
        refreshData(stockDetail?.counter_id ?: "")
    }

    /**
     * The name is set before updateMarketIconVisibility because updateMarketIcon measures
     * tvStockNameCode's current text to place the icon and arrow; nothing is drawn unless both the
     * interface and a provider exist.
     */
    override fun refreshData(counterId: String?) {
        // securityInfoProvider is re-read from the interface before each full update so every step sees
        // the current quote.
        securityInfoProvider = stockDetailInterface?.getSecurityInfo()
        stockDetailInterface?.let { detail ->
            securityInfoProvider?.let {
                updateStockName(it.getStockName(), detail.getCounterId())
                updatePriceViews()
                updateMarketStatus(it.getTradeStatus(), it.getSubStatus2())
                updateMarketTime(it.getTradeStatus(), it.getTimeStamp())
                updateDelayVisibility()
                updateFollowIcon()
                updateMarketIconVisibility()
                loadStockIndustries()
                refreshRefreshIcon()
            }
        }

    }


    /**
     * Returns "" without a provider or interface. A non-zero timestamp is in seconds and is
     * multiplied by 1000 before formatting in the counter's market; a null timestamp yields the
     * placeholder string filled with marketName; a zero timestamp yields "".
     */
    private fun formatMarketTime(tradeStatus: Int, timeStamp: Long?): String {
        securityInfoProvider ?: return ""
        val detail = stockDetailInterface ?: return ""
        if (TextUtils.isEmpty(marketName)) {
            marketName = MarketConfigManager.instance.getRegionName(detail.getCounterId())
        }
        if (TextUtils.isEmpty(market)) {
            market = QuoteCenterUtils.getMarket(detail.getCounterId())
        }
        // Only an explicit 0 skips formatting; null still goes through and falls back to the
        // placeholder because formatted is empty.
        val time: String = if (timeStamp == null || timeStamp != 0L) {
            val formatted: String = if (timeStamp != null) MarketDateUtils.formatDateTime(
                timeStamp * 1000,
                market,
                "MM.dd HH:mm:ss",
                true
            ) else ""
            if (formatted.isEmpty()) {
                String.format(context.getString(R.string.market_place_holder_time), marketName)
            } else {
                formatted
            }
        } else ""
        // A closed status with a zero timestamp always shows no time at all.
        if (QuoteCenterUtils.isClosedStatus(tradeStatus) && timeStamp != null && timeStamp == 0L) {
            return ""
        }
        return time
    }

    /**
     * Only multi-listed counters fetch alternative listings; failures leave the current list
     * untouched.
     */
    private fun loadStockIndustries() {
        val counterId = stockDetailInterface?.getCounterId()
        if (!QuoteCenterUtils.isMultiListed(counterId)) return
        MarketApi.service
            .getIndustryMarketInfo(counterId)
            .enqueue(object : RequestCallback2<ReStockIndustry> {
                override fun onReqSuccess(result: ReStockIndustry?) {
                    if (result?.markets != null) {
                        mReStockIndustry.clear()
                        // Listings without a counter id are dropped; China concept counters are
                        // checked as region "CN", and an empty enabled-market list lets every
                        // region through.
                        for (market in result.markets) {
                            if (!TextUtils.isEmpty(market.counter_id)) {
                                val enableMarkets = TenantConfigManager.getInstance().enabledMarkets
                                var region: String? = QuoteCenterUtils.getMarket(market.counter_id)
                                if (QuoteCenterUtils.isChinaConcept(market.counter_id)) {
                                    region = "CN"
                                }
                                if (CollectionUtils2.isEmpty(enableMarkets) || enableMarkets.contains(
                                        region
                                    )
                                ) {
                                    mReStockIndustry.add(market)
                                }
                            }
                        }
                        // Refreshes an open popup in place, since its adapter holds
                        // mReStockIndustry itself.
                        if (::mPopupWindow.isInitialized && mPopupWindow.isShowing) {
                            mPopupWindow.contentView.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.notifyDataSetChanged()
                        }
                    }
                }

                override fun onReqFailed(code: Int, msg: String) {

                }
            })
    }

    /**
     * Large screens align status, time, price line and lite label with the start of the name;
     * other screens center them against the parent, with status and time as a packed chain.
     */
    fun setupConstraints() {
        val largeScreen = context.isLargeScreenMode()
        val layout = tvStockNameCode.parent as? ConstraintLayout
        val set = ConstraintSet()
        set.clone(layout)
        if (largeScreen) {
            tvStockNameCode.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            val market_status_id = R.id.tv_market_status
            val stock_name_code_id = R.id.tv_stock_name_code
            set.connect(market_status_id, ConstraintSet.START, stock_name_code_id, ConstraintSet.START)
            set.connect(market_status_id, ConstraintSet.END, -1, ConstraintSet.START)
            val market_time_id = R.id.tv_market_time
            set.connect(market_time_id, ConstraintSet.START, market_status_id, ConstraintSet.END)
            set.connect(market_time_id, ConstraintSet.END, -1, ConstraintSet.END)

            set.connect(R.id.ll_price_info, ConstraintSet.START, stock_name_code_id, ConstraintSet.START)
            set.connect(R.id.ll_price_info, ConstraintSet.END, -1, ConstraintSet.END)

            set.connect(R.id.tv_stock_detail_top_lite, ConstraintSet.START, stock_name_code_id, ConstraintSet.START)
            set.connect(R.id.tv_stock_detail_top_lite, ConstraintSet.END, -1, ConstraintSet.END)
            set.applyTo(layout)
        } else {
            tvStockNameCode.gravity = Gravity.CENTER
            val market_status_id = R.id.tv_market_status
            // A packed chain keeps status and time side by side and centers the pair between the
            // parent edges.
            set.setHorizontalChainStyle(market_status_id, ConstraintSet.CHAIN_PACKED)
            set.connect(market_status_id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            val market_time_id = R.id.tv_market_time
            set.connect(market_status_id, ConstraintSet.END, market_time_id, ConstraintSet.START)
            set.connect(market_time_id, ConstraintSet.START, market_status_id, ConstraintSet.END)
            set.connect(market_time_id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)

            set.connect(R.id.ll_price_info, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            set.connect(R.id.ll_price_info, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)

            set.connect(R.id.tv_stock_detail_top_lite, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            set.connect(R.id.tv_stock_detail_top_lite, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            set.applyTo(layout)
        }

        // On each layout of the name view, its left edge is set to screen width minus its right
        // edge, so the text is centered on the screen; with width 1080 and right 900, left becomes
        // 180.
        if (!largeScreen) {
            tvStockNameCode.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                tvStockNameCode.left = (ScreenSizeUtils.getScreenWidth(context) - tvStockNameCode.right)
            }
        }
    }

    /**
     * Text color is chosen before the lite early return, so lite counters also get the status
     * color; status code 1004 uses color_tip_50 and all others the subtitle color.
     */
    private fun updateMarketStatus(tradeStatus: Int, subMarketTradeStatus: Int) {
        val detail = stockDetailInterface ?: return
        if (tradeStatus == 1004) {
            tvMarketStatus.setTextColor(SkinCompatResources.getColor(context, R.color.color_tip_50))
        } else {
            tvMarketStatus.setTextColor(SkinCompatResources.getColor(context, R.color.title_bar_sub_title_text_color))
        }
        // Lite counters always show the placeholder and skip both label sources.
        if (QuoteCenterUtils.isLiteStock(detail.getCounterId())) {
            tvMarketStatus.setText(R.string.market_text_placeholder)
            return
        }
        // oldString is the locally formatted range label; newString is the server status
        // description taken from the warrant, option or stock detail by security type, or "" when
        // missing.
        val oldString: String = marketConfigureService.formatRangeLabel(context, tradeStatus, subMarketTradeStatus)
        val newString: String? = if (QuoteCenterUtils.isWarrant(detail.getCounterId())) {
            val warrantDetail: WarrantDetail? = detail.getWarrantDetail()
            warrantDetail?.status_desc?.status_desc ?: ""
        } else if (QuoteCenterUtils.isOption(detail.getCounterId())) {
            val statusDesc: StatusDescriptionOuterClass.StatusDescription? = detail.getOptionDetail()?.statusDesc
            statusDesc?.statusDesc ?: ""
        } else {
            val stockDetail: StockDetail? = detail.getStockDetail()
            stockDetail?.status_desc?.status_desc ?: ""
        }
        // Callers invoke this only inside securityInfoProvider?.let, which the non-null assertions here
        // rely on.
        LogUtils.d(TAG, "preMarket detailTopView subMarket is ${securityInfoProvider!!.getSubMarket()}")
        logTrace("调试休市提醒", "detailTopView step1 new:" + newString + ",old:" + oldString)

        // In an option market the server text always wins, even when it is empty.
        if (OptionDetailUtils.isOptionMarket(counterId, securityInfoProvider!!.getSubMarket())) {
            logTrace("调试休市提醒", "detailTopView step2 new:" + newString + ",old:" + oldString)
            tvMarketStatus.text = newString
            return
        }
        // With the flag on, the server text is preferred and the local label used only when it is
        // empty; with the flag off, the local label is always shown.
        if (tradingStatusGreyKey) {
            logTrace("调试休市提醒", "detailTopView step3 new:" + newString + ",old:" + oldString)
            tvMarketStatus.text = if ((newString?.isNotEmpty() == true)) newString else oldString
        } else {
            logTrace("调试休市提醒", "detailTopView step4 new:" + newString + ",old:" + oldString)
            tvMarketStatus.text = oldString
        }
    }

    /**
     * Both a provider and an interface are required; the text is either blanked, left unchanged or
     * replaced depending on the branches below.
     */
    private fun updateMarketTime(tradeStatus: Int, timeStamp: Long?) {
        val provider = securityInfoProvider ?: return
        val detail = stockDetailInterface ?: return
        // A lite counter with a zero timestamp shows no time, ahead of every other rule.
        if (QuoteCenterUtils.isLiteStock(detail.getCounterId())
            && timeStamp != null && timeStamp == 0L
        ) {
            tvMarketTime.text = ""
            return
        }

        LogUtils.i(
            TAG,
            "preMarket detailTopView refreshTime counterId $counterId"
        )
        LogUtils.i(
            TAG,
            "preMarket detailTopView refreshTime subMarket ${provider.getSubMarket()}"
        )
        // Status 0 leaves whatever time text is already shown.
        when (tradeStatus) {
            0 -> return
            else -> {
            }
        }
        // When the flag is on or the counter is in an option market, the server's
        // append_market_time flag for the security type decides between a formatted time and
        // blank.
        if (tradingStatusGreyKey || OptionDetailUtils.isOptionMarket(
                counterId,
                provider.getSubMarket()
            )
        ) {
            val append: Boolean = if (QuoteCenterUtils.isWarrant(detail.getCounterId())) {
                detail.getWarrantDetail()?.getStatus_desc()?.append_market_time ?: false
            } else if (QuoteCenterUtils.isOption(detail.getCounterId())) {
                detail.getOptionDetail()?.statusDesc?.appendMarketTime ?: false
            } else {
                detail.getStockDetail()?.getStatus_desc()?.append_market_time ?: false
            }
            if (append) {
                tvMarketTime.text = formatMarketTime(tradeStatus, timeStamp)
            } else {
                tvMarketTime.text = ""
            }
        } else {
            // Otherwise the time only moves forward: after switching counters the baseline resets
            // to 0, so the first non-null timestamp is always shown.
            if (detail.getCounterId() != lastRefreshCounterId) {
                lastRefreshCounterId = detail.getCounterId()
                lastRefreshTime = 0
            }
            // With lastRefreshTime 100, timestamp 100 is skipped and 101 is shown and becomes the
            // new baseline; a null timestamp never updates the text.
            if (timeStamp != null && lastRefreshTime != null && timeStamp >= lastRefreshTime!! + 1) {
                val marketTime = formatMarketTime(tradeStatus, timeStamp)
                lastRefreshTime = timeStamp
                tvMarketTime.text = marketTime
            }
        }

    }

    /**
     * Also refreshes the cached market used by formatMarketTime; the name comes from the watchlist
     * service, which may return a display name different from stockName.
     */
    private fun updateStockName(stockName: String?, counterId: String) {
        market = QuoteCenterUtils.getMarket(counterId)
        val watchListManagerService: WatchListManagerService =
            WatchListRouter.instance.getWatchListManagerService().navigate().get()
                .let {
                    it as WatchListManagerService
                }
        val stockNameDisplay: String =
            watchListManagerService.getCounterDisplayName(counterId, stockName)
        // An empty display name falls back to the common placeholder.
        val dispName =
            if (StringUtils.isEmpty(stockNameDisplay)) context.getString(R.string.common_text_placeholder) else stockNameDisplay
        if (!QuoteCenterUtils.isOption(counterId)) {
            //非期权
            val stockCodeLite = QuoteCenterUtils.getCode(counterId)
            val codeAndName = "$stockCodeLite $dispName"
            // For a four-character code, the text is "code name": characters 0 to 4 take
            // text_color_1 and the space plus name take text_color_1_supplement.
            val spannableString = SpannableString(codeAndName)
            spannableString.setSpan(
                ForegroundColorSpan(
                    SkinCompatResources.getColor(
                        context,
                        R.color.text_color_1
                    )
                ), 0, stockCodeLite?.length ?: 0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                ForegroundColorSpan(
                    SkinCompatResources.getColor(
                        context,
                        R.color.text_color_1_supplement
                    )
                ), stockCodeLite?.length ?: 1, codeAndName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvStockNameCode.setText(spannableString)
        } else {
            // Options show only the display name, with no code and no color spans.
            tvStockNameCode.setText(dispName)
        }
    }

    /**
     * Chooses the session label and the price pair (last and previous close) by market type and
     * status, then renders "price  change  (rate)" colored by direction; without a provider
     * nothing changes.
     */
    private fun updatePriceViews() {
        val provider = securityInfoProvider ?: return
        var lastDone: String? = provider.getLastDone()
        var prevClose: String? = provider.getPreClose()
        val tradeStatus = provider.getTradeStatus()
        // 201 pre-market, 202 regular session, 203 after-hours, 207 overnight
        if (MarketConfigManager2.getInstance().supportExtendedHours(provider.getSubMarket())) {
            if (!QuoteCenterUtils.isOption(counterId)) {
                tvTradeSession.text = when (tradeStatus) {
                    201 -> {
                        resources.getString(R.string.market_trade_status_us_prev)
                    }
                    202 -> {
                        resources.getString(R.string.market_trade_status_us_ing)
                    }
                    203 -> {
                        resources.getString(R.string.market_trade_status_us_after)
                    }
                    207 -> {
                        resources.getString(R.string.market_trade_status_us_overnight)
                    }
                    else -> {
                        ""
                    }
                }
            } else {
                tvTradeSession.text = when (tradeStatus) {
                    201 -> {
                        resources.getString(R.string.market_trade_status_us_prev)
                    }
                    202 -> {
                        resources.getString(R.string.market_trade_status_us_ing)
                    }
                    else -> {
                        ""
                    }
                }
            }
        }
        // In an option market, pre-market takes prices from the option's extendQuote; otherwise
        // the label is cleared and the stock's market_price is used, falling back to the
        // provider's last done.
        if (OptionDetailUtils.isOptionMarket(counterId, provider.getSubMarket())) {
            if (QuoteCenterUtils.isPreMarketStatus(tradeStatus)) {
                tvTradeSession.text = resources.getString(R.string.market_trade_status_us_prev)

                val optionDetail: OptionDetailResponseOuterClass.OptionDetailResponse?
                optionDetail = stockDetailInterface?.getOptionDetail()
                lastDone = optionDetail?.extendQuote?.lastDone
                prevClose = stockDetailInterface?.getOptionDetail()?.extendQuote?.prevClose
                // resolvePrevClose picks the reference close for this status, with the extended
                // last done offered as an alternative.
                prevClose = QuoteCenterUtils.resolvePrevClose(tradeStatus, prevClose, stockDetailInterface?.getOptionDetail()?.extendQuote?.lastDone)

            } else {
                tvTradeSession.text = ""
                val stockDetail: StockDetail?
                stockDetail = stockDetailInterface?.getStockDetail()
                lastDone = stockDetail?.getMarket_price()
                if (TextUtils.isEmpty(lastDone)) {
                    lastDone = securityInfoProvider?.getLastDone()
                }
                prevClose = stockDetailInterface?.getStockDetail()?.pretrade_close
                prevClose = QuoteCenterUtils.resolvePrevClose(tradeStatus, prevClose, securityInfoProvider?.getLastDone())

            }
        } else if (QuoteCenterUtils.isExtendedHoursStatus(tradeStatus)
            && MarketConfigManager2.getInstance()
                .supportExtendedHours(provider.getSubMarket())
        ) {
            // Reached for extended-hours statuses in submarkets that support them: price from
            // StockDetail market_price, falling back to the provider, with prevClose from
            // pretrade_close resolved for the status.
            val stockDetail: StockDetail?
            stockDetail = stockDetailInterface?.getStockDetail()
            lastDone = stockDetail?.getMarket_price()
            if (TextUtils.isEmpty(lastDone)) {
                lastDone = securityInfoProvider?.getLastDone()
            }
            prevClose = stockDetailInterface?.getStockDetail()?.pretrade_close
            prevClose = QuoteCenterUtils.resolvePrevClose(tradeStatus, prevClose, securityInfoProvider?.getLastDone())

            // Status 204 gets the after-hours label for non-options and a blank label for options.
            if (tradeStatus == 204) {
                tvTradeSession.text =
                    if (QuoteCenterUtils.isOption(counterId))
                        ""
                    else
                        resources.getString(R.string.market_trade_status_us_after)
            }
        } else if (QuoteCenterUtils.isOvernightStatus(tradeStatus)
            && MarketConfigManager2.getInstance()
                .supportOvernight(provider.getSubMarket())
        ) {
            // Overnight keeps the provider price when overnight_price has no last_done, but
            // prevClose is taken from overnight_price alone, so it may become null.
            val stockDetail: StockDetail?
            stockDetail = stockDetailInterface?.getStockDetail()
            lastDone = stockDetail?.overnight_price?.last_done ?: lastDone
            prevClose = stockDetail?.overnight_price?.prev_close
        }
        // Decimal places come from the counter and the chosen price, and are used to format the
        // change.
        val priceDecimal = QuoteCenterUtils.getPriceDecimal(
            stockDetailInterface?.getCounterId(),
            lastDone
        )
        // Kept for the click handler on tvLastPriceChg.
        lastDone?.let { lastPrice = it }
        val priceStr =
            if (TextUtils.isEmpty(lastDone)) context.getString(R.string.common_text_placeholder) else lastDone
        val priceChanged: String?
        val priceChangedRate: String?
        if (TextUtils.isEmpty(lastDone) || TextUtils.isEmpty(prevClose)) {
            // Missing price or previous close shows a zero change, "0.00%" and the flat color, and
            // returns before any arithmetic.
            priceChanged = QuoteCenterUtils.formatPriceChange(0.0, priceDecimal)
            priceChangedRate = "0.00%"
            tvLastPriceChg.text = String.format("%s  %s  (%s)", priceStr, priceChanged, priceChangedRate)
            tvLastPriceChg.setTextColor(StockColorProvider.getFlatColor())
            ViewRippleUtils.setTextRipple(tvLastPriceChg)
            return
        }

        // With lastDone "10.50" and prevClose "10.00", the difference is 0.5, formatted to
        // priceDecimal places; the rate divides that formatted change by 10.00, giving 0.05 before
        // formatChangeRate.
        priceChanged =
            QuoteCenterUtils.formatPriceChange(
                DecimalMath.subtract(lastDone.toString(), prevClose.toString()),
                priceDecimal
            )
        priceChangedRate = QuoteCenterUtils.formatChangeRate(
            DecimalMath.divide(
                priceChanged,
                prevClose.toString()
            )
        )
        tvLastPriceChg.text = String.format("%s  %s  (%s)", priceStr, priceChanged, priceChangedRate)
        // Positive difference uses the up color, exactly zero the flat color and anything else the
        // down color, each from the interface's color type.
        if (DecimalMath.subtract(lastDone.toString(), prevClose.toString()) > 0) {
            // 上涨
            tvLastPriceChg.setTextColor(StockColorProvider.getUpColor(stockDetailInterface!!.getColorType()))
        } else if (DecimalMath.subtract(lastDone.toString(), prevClose.toString()) == 0.0) {
            tvLastPriceChg.setTextColor(StockColorProvider.getFlatColor())
        } else {
            // 下跌
            tvLastPriceChg.setTextColor(StockColorProvider.getDownColor(stockDetailInterface!!.getColorType()))
        }
        ViewRippleUtils.setTextRipple(tvLastPriceChg)
    }

    /**
     * Multi-listed counters show the market icon and drop-down arrow, repositioned around the
     * centered name; others hide both.
     */
    private fun updateMarketIconVisibility() {
        val detailInterface = stockDetailInterface ?: return
        if (QuoteCenterUtils.isMultiListed(detailInterface.getCounterId())) {
            ivMarketIcon.visibility = VISIBLE
            ivDownArrow.visibility = VISIBLE
            ViewRippleUtils.setRipple(ivDownArrow)
            updateMarketIcon()
        } else {
            ivMarketIcon.visibility = GONE
            ivDownArrow.visibility = GONE
        }
    }

    /**
     * With screen width 1080, a 400-pixel name, 5dp as 15 pixels and a 48-pixel icon, the icon
     * margin is 540 - 200 - 15 - 48 = 277, placing it just left of the name; the arrow margin uses
     * 25dp instead, so 540 - 200 - 75 = 265.
     */
    private fun updateMarketIcon() {
        val drawable = context.getDrawable(QuoteCenterUtils.getMarketIconRes(QuoteCenterUtils.getMarket(counterId)))
        ivMarketIcon.setImageDrawable(drawable)
        val textWith = tvStockNameCode.paint.measureText(tvStockNameCode.text.toString())
        val marketLayoutParams = ivMarketIcon.layoutParams as ConstraintLayout.LayoutParams
        marketLayoutParams.marginStart =
            (ScreenUtils.getScreenWidth(context) / 2f - textWith / 2f - 5.dp() - drawable?.intrinsicWidth!!).toInt()
        ivMarketIcon.layoutParams = marketLayoutParams
        val arrowLayoutParams = ivDownArrow.layoutParams as ConstraintLayout.LayoutParams
        arrowLayoutParams.marginEnd =
            (ScreenUtils.getScreenWidth(context) / 2f - textWith / 2f - 25.dp()).toInt()
        ivDownArrow.layoutParams = arrowLayoutParams
    }

    /**
     * Re-evaluated on every full refresh and layout update, since latency can change with the
     * counter's detail.
     */
    private fun updateDelayVisibility() {
        tvMarketDelay.visibility = if (latency) VISIBLE else GONE
    }

    private val barrier: Barrier
        get() = barrierRightIcons

    private fun onTouchViewEvent(event: MotionEvent): Boolean {
        return mGestureDetector.onTouchEvent(event)
    }

    /**
     * The tab decides both which header block is shown and whether the refresh icon may appear.
     */
    override fun onTabChanged(tab: String?) {
        this.mTab = tab
        updateLayoutVisibility()
        refreshRefreshIcon()
    }

    /**
     * Hidden for multi-listed counters and for any non-empty tab other than "quote"; otherwise
     * shown only when the submarket supports refresh, the template is not a non-refresh one and
     * the counter allows refresh.
     */
    private fun refreshRefreshIcon() {
        val detail = stockDetailInterface ?: return
        val counterId: String? = detail.getCounterId()
        if (counterId.isNullOrEmpty()) return
        val currentCounterId = stockDetailInterface?.getCounterId()
        if (QuoteCenterUtils.isMultiListed(currentCounterId)) {
            ivRefresh.visibility = GONE
            return
        }
        if (!TextUtils.isEmpty(mTab) && !TextUtils.equals(mTab, "quote")) {
            ivRefresh.visibility = GONE
            return
        }
        val info = securityInfoProvider ?: return
        ivRefresh.visibility =
            if (MarketConfigManager2.getInstance().supportRefresh(info.getSubMarket())
                && !CommonConst.isNonRefreshTpl(info.getTpl())
                && !QuoteCenterUtils.isRefreshDisabled(currentCounterId)
            ) VISIBLE else GONE
        // The weak network loader is bound only while the icon is visible.
        if (ivRefresh.isViewVisible()) {
            weakLoadingView.bindTargetView(ivRefresh)
        }
    }

    /**
     * Skips the request for an empty counter or when a positive count is already held;
     * resetFollowCount clears the count to force a reload.
     */
    fun loadStarCount() {
        val counterId = stockDetailInterface?.getCounterId() ?: return
        if (counterId.isEmpty()) return
        if (followCount > 0) {
            return
        }
        val topicApis = TopicApi.getStockTrend(counterId)
        val context = context
        // The request is tied to the host lifecycle only when the context is a LifecycleOwner.
        if (context is LifecycleOwner) {
            topicApis.bindLifecycle(context)
        }
        topicApis.enqueue(object :
            RequestCallback2<TopicStockTrendData> {
            override fun onReqSuccess(result: TopicStockTrendData?) {
                followCount = result?.stock_star_count ?: 0
                updateFollowCount(null)
            }

            // On failure the count is hidden while followCount keeps its previous value.
            override fun onReqFailed(code: Int, msg: String?) {
                tvFollowCount.visibility = GONE
            }
        })
    }

    /**
     * Null only redraws; true adds one and false subtracts one, so a count of 5 becomes 4 after
     * unfollowing. Zero or below hides the count.
     */
    private fun updateFollowCount(hasFollow: Boolean? = null) {
        if (hasFollow != null) {
            if (hasFollow) {
                followCount++
            } else {
                followCount--
            }
        }
        if (followCount <= 0) {
            tvFollowCount.visibility = GONE
        } else {
            tvFollowCount.visibility = VISIBLE
            tvFollowCount.text = StockFollowCountDataCenter.getInstance().formatCount(followCount)
        }
    }

    /**
     * The current follow state is read from the watchlist service at click time, so the same
     * button toggles in both directions.
     */
    private fun onFollowClick() {
        securityInfoProvider ?: return
        stockDetailInterface ?: return
        followStock(watchListManagerService.isCounterFollowed(stockDetailInterface?.getCounterId()))
    }

    /**
     * Shows the spinner, sends follow or unfollow through a CounterQuoteAgent and records a
     * tracking event with scene, name, counter and direction.
     */
    private fun followStock(isFollowed: Boolean) {
        val detail = stockDetailInterface ?: return
        val agent = CounterQuoteAgent(detail.getCounterId(), object : QuoteListener {
            override fun onError() {
                setFollowLoading(false)
            }

            // Success broadcasts the watchlist change, redraws the icon, which also ends the
            // loading state, and adjusts the count by one; a new follow briefly shows the
            // edit-follow view for 2000 ms.
            override fun onSuccess(follow: Boolean) {
                EventBus.getDefault().post(WatchListChangedEvent())
                updateFollowIcon()
                updateFollowCount(follow)
                if (follow) {
                    operationListener?.onFollowSuccess()
                    viewEditFollow.visibility = View.VISIBLE
                    viewEditFollow.postDelayed({
                        viewEditFollow.visibility = View.GONE
                    }, 2000)
                } else {
                    viewEditFollow.visibility = View.GONE
                }
            }
        })
        // Loading is turned on before the request; onError and the success path's updateFollowIcon
        // each turn it off.
        setFollowLoading(true)
        if (isFollowed) {
            agent.unfollow()
        } else {
            agent.follow(securityInfoProvider?.getStockName())
        }
        detail.trackClick(
            if (isFollowed) "取消自选" else "加自选"
        )
        // An empty stock name is tracked as an empty string rather than left out.
        val map: MutableMap<String, Any?> =
            HashMap()
        map["follow_scene"] = "个股顶部"
        securityInfoProvider?.let {
            val stockName = if (TextUtils.isEmpty(it.getStockName())) "" else {
                it.getStockName()
            }
            map["stock_name"] = stockName!!
        }
        map["counter_id"] = detail.getCounterId()!!
        if (isFollowed) {
            map["follow_direction"] =
                "取消关注"
        } else {
            map["follow_direction"] =
                "关注"
        }

        SensorTracker.track("follow_stock", map)

    }

    private fun initFollowState() {
        updateFollowIcon()
    }

    /**
     * Always ends the loading state first, then picks the followed or unfollowed image from the
     * watchlist service; the ripple is added only in the unfollowed state.
     */
    private fun updateFollowIcon() {
        stockDetailInterface?.let {
            setFollowLoading(false)
            val isFollowed: Boolean = watchListManagerService.isCounterFollowed(it.getCounterId())
            ivFollowStatus.setImageResource(if (isFollowed) R.mipmap.common_stock_item_follow else R.mipmap.market_iv_stock_detail_unfollow)
            if (!isFollowed) {
                ViewRippleUtils.setRipple(ivFollowStatus)
            }
        }
    }

    /**
     * The spinner and the follow button are mutually exclusive: exactly one of them is visible.
     */
    private fun setFollowLoading(loading: Boolean) {
        if (loading) {
            ivFollowProgress.visibility = VISIBLE
            llFollowStatus.visibility = GONE
        } else {
            ivFollowProgress.visibility = GONE
            llFollowStatus.visibility = VISIBLE
        }
    }

    fun setTitleNameClickListener(listener: View.OnClickListener?) {
        this.titleNameClickListener = listener
    }

    /**
     * Listeners are attached before refreshData so pushes arriving after this call are not missed;
     * the EventBus check avoids a duplicate registration after init.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        stockDetailInterface?.addQuoteDetailListener(this)
        AppConfigManager.getInstance().addReloadListener(marketListener)
        refreshData(counterId)
    }

    /**
     * Name and price are redrawn because their spans and colors come from resources that can
     * change with the configuration.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        securityInfoProvider?.let { info ->
            stockDetailInterface?.getCounterId()?.let { updateStockName(info.getStockName(), it) }
        }
        updatePriceViews()
    }

    /**
     * Removes everything onAttachedToWindow added, so a detached header receives no pushes or
     * events.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stockDetailInterface?.removeQuoteDetailListener(this)
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        AppConfigManager.getInstance().removeReloadListener(marketListener)
    }


    /**
     * Rows of the market popup, one per alternative listing of the current security.
     */
    inner class MarketSelectAdapter constructor(
        data: List<ReStockIndustry.StockIndustryMarket>?
    ) : BaseQuickAdapter<ReStockIndustry.StockIndustryMarket, BaseViewHolder>(
        R.layout.item_market_selecte, data
    ) {

        override fun convert(helper: BaseViewHolder, item: ReStockIndustry.StockIndustryMarket?) {
            stockDetailInterface ?: return
            val tvName: TextView = helper.getView(R.id.tv_stock_name_code)
            val ivChecked: ImageView = helper.getView(R.id.iv_checked)
            // Every row shows the current security's name; only the code, market suffix and icon
            // vary per listing.
            var stockName = securityInfoProvider?.getStockName()
            val stockCounterId: String? = item?.counter_id
            if (StringUtils.isEmpty(stockName)) {
                stockName = this@StockDetailTopView.context.getString(R.string.common_text_placeholder)
            }
            val stockCode: String? = QuoteCenterUtils.getCode(stockCounterId)
            val stockMarket: String = QuoteCenterUtils.getMarket(stockCounterId)
            // A listing with market "hk" renders as "name (code.HK)", the market uppercased with
            // the default locale.
            tvName.text = "$stockName ($stockCode.${stockMarket.uppercase(Locale.getDefault())})"
            val marketDraw =
                this@StockDetailTopView.context.getDrawable(QuoteCenterUtils.getMarketIconRes(QuoteCenterUtils.getMarket(stockCounterId)))
            tvName.compoundDrawablePadding = 10
            tvName.setCompoundDrawablesWithIntrinsicBounds(marketDraw, null, null, null)
            // The checkmark marks the listing whose counter matches the one currently displayed.
            if (stockCounterId != null && stockCounterId == this@StockDetailTopView.stockDetailInterface!!.getCounterId()) {
                ivChecked.visibility = VISIBLE
            } else {
                ivChecked.visibility = GONE
            }
        }
    }

    /**
     * Zeroing first defeats loadStarCount's positive-count guard so the count is fetched again.
     */
    fun resetFollowCount() {
        followCount = 0
        loadStarCount()
    }

    /**
     * A drawer opened during a non-closed status switches the header to the price line.
     */
    fun updateDrawOpen(drawOpen: Boolean) {
        this.isDrawOpen = drawOpen
        updateLayoutVisibility()
    }

    /**
     * Lite counters show only the lite or NA label. Template 12 shows the prepare status with no
     * price. Otherwise the price line replaces status and time when the drawer is open during a
     * non-closed status, when the current tab is not "quote" or when the quote fragment hides its
     * last price.
     */
    fun updateLayoutVisibility() {
        val provider = securityInfoProvider ?: return
        if (stockDetailInterface == null) {
            return
        }
        if (QuoteCenterUtils.isLiteStock(stockDetailInterface!!.getCounterId())) {
            groupMarketStatusAndTime.visibility = GONE
            llPriceInfo.visibility = GONE
            tvStockDetailTopLite.visibility = VISIBLE
            tvMarketDelay.visibility = GONE
            if (QuoteCenterUtils.isLiteNaStock(stockDetailInterface!!.getCounterId())) {
                QuoteCenterUtils.applyNaTag(
                    tvStockDetailTopLite,
                    "NA"
                )
                tvStockDetailTopLite.text =
                    context.getString(R.string.common_trade_status_prepare)
            } else {
                QuoteCenterUtils.applyLiteTag(
                    tvStockDetailTopLite,
                    "Lite"
                )
                tvStockDetailTopLite.text = "Lite"
            }
        } else {
            tvStockDetailTopLite.visibility = GONE
            if (provider.getTpl() == 12) {
                groupMarketStatusAndTime.visibility = VISIBLE
                llPriceInfo.visibility = GONE
                tvMarketStatus.setText(R.string.common_trade_status_prepare)
                tvMarketTime.setText("")
                tvMarketDelay.visibility = GONE
            } else {
                val tradeStatus = provider.getTradeStatus()
                if (isDrawOpen && !QuoteCenterUtils.isClosedStatus(
                        tradeStatus
                    )
                ) {
                    groupMarketStatusAndTime.visibility = GONE
                    llPriceInfo.visibility = VISIBLE
                } else if (!"quote".equals(stockDetailInterface?.getCurrentTabName(), ignoreCase = true)) {
                    groupMarketStatusAndTime.visibility = GONE
                    llPriceInfo.visibility = VISIBLE
                } else if (quoteFragmentLastDoneHide) {
                    groupMarketStatusAndTime.visibility = GONE
                    llPriceInfo.visibility = VISIBLE
                } else {
                    groupMarketStatusAndTime.visibility = VISIBLE
                    llPriceInfo.visibility = GONE
                }
            }
        }
        updateDelayVisibility()
    }

    /**
     * Delivered on the main thread, so it can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQuoteLastHideEvent(event: QuoteLastDoneHideEvent) {
        quoteFragmentLastDoneHide = event.isHidden()
        updateLayoutVisibility()
    }

    /**
     * Actions the header delegates to its host; each is fired from a gesture or button in this
     * view.
     */
    interface OperationListener {
        fun onSwipeRight()
        fun onStockSelected(counterId: String)
        fun onSwipeLeft()
        fun onFollowSuccess()
        fun onFinish()
        fun onRefresh()
    }

    companion object {
        const val TAG = "StockDetailTopView"
    }
}
