/*
 * The bottom action bar of a stock detail screen. For the current security and tab it decides
 * which trade buttons to show (buy and sell, login or open account, IPO subscribe), which
 * derivative guide entry to show (options or warrants) and which function items fill the
 * RecyclerView, and it sends their clicks to trading, IPO subscription, sharing, posts, watchlists
 * and settings. Everything passes through refreshOperations, which is posted on tab selection, on
 * stock, warrant or option detail changes, on counter binding and after login. Buy and sell need
 * channelInfos, which bindCounterId fetches cache-then-network. Attach and detach add and remove
 * the quote listener and EventBus registration and cancel running coroutines.
 */
package com.melritec.market.mvp.ui.widget.stockDetail

import accountevent.LoginSuccessEvent
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.facade.template.IProvider
import com.chad.library.adapter.base.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melritec.android.libui.guideview.GuideViewManager
import com.melritec.android.mdcomment.export.api.CommentApiRegistry
import com.melritec.android.mdcomment.export.service.CommentService
import com.melritec.android.mdmarket.export.util.MarketClickTracker
import com.melritec.android.mdmarket.export.util.MarketLogger
import com.melritec.mdtrade.data.api.TradeApi
import com.melritec.android.mdtrade.export.service.TradeRoutes
import com.melritec.android.mdtrade.export.util.TradeLogger
import com.melritec.common.global.constant.CommonConst
import com.melritec.common.global.entity.HashTag
import com.melritec.common.global.entity.Stock
import com.melritec.common.global.entity.StockDetail
import com.melritec.common.global.entity.StockDetailOperationItemBean
import com.melritec.common.global.entity.TradableChannelInfo
import com.melritec.common.global.entity.TradableChannelInfos
import com.melritec.common.kotlin.expansion.isTablet
import com.melritec.common.kotlin.expansion.notifyDataSetChanged
import com.melritec.common.kotlin.extends_.addAllIgnoreNull
import com.melritec.common.kotlin.extends_.drawableRes
import com.melritec.common.kotlin.extends_.dp
import com.melritec.common.kotlin.extends_.stringRes
import com.melritec.common.kotlin.extends_.tinted
import com.melritec.common.kotlin.extends_.lazyFindView
import com.melritec.common.kotlin.extends_.logTrack
import com.melritec.common.manager.AppConfigManager
import com.melritec.common.manager.TenantConfigManager
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.quoteCenter.TradableChannelUtils
import com.melritec.common.quoteCenter.entity.WarrantDetail
import com.melritec.common.router.RouteTable
import com.melritec.common.router.Router
import com.melritec.common.router.service.AccountService
import com.melritec.common.router.service.FollowAgentService
import com.melritec.common.router.service.FollowService
import com.melritec.common.router.service.GlobalCommentService
import com.melritec.common.router.service.LongPortService
import com.melritec.common.router.service.MarketService
import com.melritec.common.router.service.NewsService
import com.melritec.common.router.service.TradeService
import com.melritec.common.router.service.WealthDataService
import com.melritec.common.router.service.WealthService
import com.melritec.common.utils.DrawableUtils
import com.melritec.common.utils.TokenCheckListener
import com.melritec.common.utils.VendorUtils
import com.melritec.common.utils.track.TrackUtils
import com.melritec.common.utils.trackdata.SensorTracker
import com.melritec.common.utils.trackdata.TrackDataUploader
import com.melritec.core.cache.CacheRequestHelper
import com.melritec.core.concurrent.ThreadUtils
import com.melritec.core.network.ApiCall
import com.melritec.core.network.TrackLogData
import com.melritec.core.preferences.Preferences
import com.melritec.core.uitls.DateUtils
import com.melritec.core.uitls.LogUtils
import com.melritec.core.uitls.StringUtils
import com.melritec.libplayer.util.ScreenSizeUtils
import com.melritec.market.R
import com.melritec.market.config.OptionTipConfig
import com.melritec.market.databinding.ItemStockDetailOperationBinding
import com.melritec.market.mvp.ui.dialog.StockListSelectionDialog
import com.melritec.market.mvp.ui.utils.GuideHelper
import com.melritec.market.mvp.ui.utils.StockTabUtils
import com.melritec.market.mvp.ui.widget.option.strategy.OptionStrategyViewModel
import com.melritec.market.mvp.ui.widget.stockDetail.base.accountService
import com.melritec.market.mvp.ui.widget.stockDetail.base.tradeService
import com.melritec.market.mvp.ui.widget.stockDetail.dialog.OperationItemFactory
import com.melritec.market.mvp.ui.widget.stockDetail.dialog.StockDetailOperationPopupDialog
import com.melritec.market.mvp.ui.widget.stockDetail.utils.OperationConfig
import com.melritec.market.mvp.ui.widget.stockDetail.view.FunctionItemView
import global.longbridge.libpierui.adapter.BaseBindingAdapter
import ipoevent.IpoDataInfoEvent
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import lb.quote.gateway.OptionDetailResponseOuterClass
import callback.ReqCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import skinview.SkinViewUtils
import textstyle.applySkinText
import unnamed.isViewShown

/**
 * Most methods below dereference stockDetailInterface and securityInfoProvider with !!, so they
 * assume both are set whenever the view is attached, refreshed or clicked.
 */
class StockDetailOperationView(context: Context, attrs: AttributeSet?) :
    BaseStockDetailView(context, attrs) {
    /**
     * Wraps the buy and sell buttons. refreshOperations shows it only when the trade types contain
     * BUY or SELL.
     */
    private val bgTradeTotal: LinearLayout by lazyFindView(R.id.tv_trade_total)
    private val tvSell: TextView by lazyFindView(R.id.tv_sell)
    /**
     * Public, unlike the other buttons, so code outside this class can reach the buy button
     * directly.
     */
    val tv_buy: TextView by lazyFindView(R.id.tv_buy)
    /**
     * The IPO subscribe button. It is visible only for the SUB_NEW_STOCK trade type, and
     * onIpoDataInfoEvent restyles it and turns its click on or off.
     */
    private val tvSubBuy: TextView by lazyFindView(R.id.tv_sub_buy)
    private val tvOpenAccount: TextView by lazyFindView(R.id.tv_open_account)
    private val clTradeInfo: View by lazyFindView(R.id.cl_trade_info)
    /**
     * The container for the derivative guide entry. updateOptionFunctionUI reads whether it is
     * shown before choosing the guide mode.
     */
    private val clGuideInfo: View by lazyFindView(R.id.cl_guide_info)
    private val functionGuide: FunctionItemView by lazyFindView(R.id.function_guide)
    private val clFunctionItems: ViewGroup by lazyFindView(R.id.cl_function_items)
    /**
     * Lottie tip played over the option entry. showLoadTipAnimation starts it and
     * hideLoadOptionTip stops it.
     */
    private val loadOptionTip: LottieAnimationView by lazyFindView(R.id.loadOptionTip)
    /**
     * Lists the function items from operationItems. Each item's width comes from itemWidth.
     */
    private val rvOperation: RecyclerView by lazyFindView(R.id.rv_operation)
    private var functionItems = ArrayList<FunctionItemView>()

    /**
     * Resolved once at construction through the route table. The cast throws if navigation yields
     * another type. It is used for login checks and for the option visibility request made before
     * trading or opening option pages.
     */
    private val longPortService: LongPortService =
        RouteTable.instance.getLongPortService().navigate().get() as LongPortService
    /**
     * The backing list handed to operationAdapter. refreshOperations clears and refills this same
     * instance, so the adapter never needs a new list.
     */
    private val operationItems = arrayListOf<StockDetailOperationItemBean>()
    /**
     * Holds the "already shown" flag for the option entry guide under guideStateKey.
     */
    private val detailPreferences = Preferences("detail_operation_info")
    private val guideStateKey = "option_state"
    /**
     * Scoped to the host activity, so the context must be a FragmentActivity. Otherwise the cast
     * fails on first use in loadStockDetailAsync.
     */
    internal val viewModel by lazy {
        ViewModelProvider(context as FragmentActivity)[OptionStrategyViewModel::class.java]
    }
    /**
     * Main-thread scope with a SupervisorJob, so one failed child does not cancel the others.
     * Detach cancels only the children, so the scope can launch again after re-attach.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private lateinit var operationAdapter: BaseBindingAdapter<ItemStockDetailOperationBinding, StockDetailOperationItemBean>
    /**
     * Points a guide step at functionGuide with fixed offsets, anchor and layout. On dismiss it
     * stores the flag as true, so triggerExtendGuide will not show the guide again, and resets the
     * entry to guide mode 1.
     */
    internal val guideConfigAction : (GuideHelper.GuideStep) -> Unit = { guideStep ->
        guideStep.target = functionGuide
        guideStep.xOffset = 0
        guideStep.yOffset = 0
        guideStep.anchor = 2
        guideStep.fitPosition = 32
        guideStep.layoutId = R.layout.common_new_view_guide
        guideStep.title = stringRes(R.string.option_detail_entrance_guide)
        guideStep.buttonText = stringRes(R.string.common_i_know_3)
        guideStep.arrowMargin = 16
        guideStep.onDismiss = {
            setDetailGuideStateFromSp(true)
            refreshGuide()
        }
    }
    /**
     * Stays null until bindCounterId gets a non-null channel_infos. Until then isTradable returns
     * false, so buy, sell and open-account never appear.
     */
    private var channelInfos: HashMap<String, TradableChannelInfo>? = null
    private var visibleListener: OnVisibleListener? = null
    private var shareClickListener: OnClickListener? = null
    /**
     * The per-item width in pixels. refreshOperations computes it before notifying the adapter,
     * and onBindItem applies it.
     */
    private var itemWidth = 0
    /**
     * Makes sure the login observer is added at most once for this view instance, however often
     * the open-account button is tapped.
     */
    private var loginListenerRegistered = false
    /**
     * Passed on to shareStock and to the popup arguments unchanged, including null.
     */
    private var modeClass: String? = ""
    fun setModeClass(modeClass: String?) {
        this.modeClass = modeClass
    }

    init {
        // Inflates into this view with attachToRoot true. It must run before any lazily found view
        // is touched.
        LayoutInflater.from(context).inflate(R.layout.market_stock_detail_operation_view2, this, true)
        // Registers early if the interface already exists. onAttachedToWindow registers again with
        // !!.
        stockDetailInterface?.addQuoteDetailListener(this)
        SkinViewUtils.applySkin(tvSell)
        SkinViewUtils.applySkin(tv_buy)
        // Starts with the default, non-VAHK colours. refreshOperations repaints them for the real
        // counter.
        updateButtonBackgrounds()
        // When the user is logged out, it first subscribes to the login-complete event so the bar
        // refreshes for the current tab once login finishes. Then it starts the login flow and
        // tracks the click.
        tvOpenAccount.setOnClickListener {
            // Refresh the buttons once the user has logged in from here
            if (!longPortService.hasLogin() && !loginListenerRegistered) {
                loginListenerRegistered = true
                // The observer is bound to lifecycleOwner, so it stops delivering with that
                // lifecycle.
                LiveEventBus.get("login_complete_event", LoginSuccessEvent::class.java).observe(lifecycleOwner) {
                    stockDetailInterface?.let {
                        refreshOperations(it.getCurrentTabName())
                    }
                }
            }
            accountService.checkLogin(context, 2)
            MarketClickTracker.trackClick(
                "底部菜单栏", "开户按钮",
                stockDetailInterface?.getCounterId(), stockDetailInterface?.getStockDetail()
                    ?.getStock_name()
            )
        }
        tvSell.setOnClickListener {
            // For a restricted account, the login check runs first. If checkLogin returns true the
            // click stops here. Otherwise it goes on to trade.
            if (accountService.isRestricted() && accountService.checkLogin(context, 2)) {
                return@setOnClickListener
            }
            // Direction 2 is sell and 1 is buy. The value reaches the trade panel or trade hall as
            // a string. checkTradeToken does nothing when there is no interface, so calling it
            // before the null check below has no effect in that case.
            checkTradeToken(2)
            stockDetailInterface ?: return@setOnClickListener
            stockDetailInterface?.trackClick("卖出")
            MarketClickTracker.trackClick(
                "底部菜单栏", "卖出按钮",
                stockDetailInterface?.getCounterId(),
                stockDetailInterface?.getStockDetail()?.getStock_name()
            )
        }
        tv_buy.setOnClickListener {
            // The early return here is what lets the !! on the trackClick call hold.
            stockDetailInterface ?: return@setOnClickListener
            if (accountService.isRestricted() && accountService.checkLogin(context, 2)) {
                return@setOnClickListener
            }
            checkTradeToken(1)
            stockDetailInterface!!.trackClick("买入")
            MarketClickTracker.trackClick(
                "底部菜单栏", "买入按钮",
                stockDetailInterface?.getCounterId(),
                stockDetailInterface?.getStockDetail()?.getStock_name()
            )
        }
        // Fills all eight corner-radius values with 18dp for a pill shape in the up colour.
        // onIpoDataInfoEvent later replaces this background according to the IPO state.
        tvSubBuy.background = DrawableUtils.createRoundRectDrawable(
            accountService.getUpColorRes(),
            floatArrayOf(
                dp(18).toFloat(),
                dp(18).toFloat(),
                dp(18).toFloat(),
                dp(18).toFloat(),
                dp(18).toFloat(),
                dp(18).toFloat(),
                dp(18).toFloat(),
                dp(18).toFloat()
            )
        )
        // Starts IPO verification for the current counter. The debounce drops repeat taps within
        // 1500 ms.
        tvSubBuy.setDebounceClick {
            stockDetailInterface?.let { stockDetailInterface ->
                loadIpoInfo(stockDetailInterface.getCounterId())
            }
        }
        // The login label is set only at construction. refreshOperations decides whether this
        // button is visible.
        if (!longPortService.hasLogin()) {
            tvOpenAccount.setText(R.string.account_wealth_login)
        }
        operationAdapter = object :
            BaseBindingAdapter<ItemStockDetailOperationBinding, StockDetailOperationItemBean>(operationItems) {
            override fun getLayoutResId(viewType: Int): Int {
                return R.layout.item_stock_detail_operation
            }

            override fun onBindItem(
                viewDataBinding: ItemStockDetailOperationBinding?,
                item: StockDetailOperationItemBean,
                position: Int,
                holder: BaseViewHolder?
            ) {
                // Binds one function item. The text size is fitted to the item width, the icon is
                // tinted, the width is applied and a debounced click is set.
                viewDataBinding?.let {
                    val context = viewDataBinding.root.context
                    val text = context.getString(item.textRes)
                    // applySkinText gets the room left after 10dp of padding, itemWidth - dp(10),
                    // along with two dp bounds. Its result is applied in pixels.
                    val textSize = applySkinText(itemWidth - dp(10), text, dp(10), dp(7))
                    viewDataBinding.tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                    viewDataBinding.tvName.text = text
                    // Warrant and option icons keep their own colours. All other icons are tinted
                    // with text_color_1.
                    if (item.type != "FUNCTION_WARRANT" &&
                        item.type != "FUNCTION_OPTION"
                    ) {
                        viewDataBinding.ivIcon.setImageDrawable(drawableRes(item.iconRes).tinted(R.color.text_color_1))
                    } else {
                        viewDataBinding.ivIcon.setImageDrawable(drawableRes(item.iconRes))
                    }
                    // Compares the whole bar's layout width, not the item's, with itemWidth. The
                    // item root is resized only when they differ.
                    val currentWidth = this@StockDetailOperationView.layoutParams.width
                    logTrack("测试底部按钮", "当前宽度:$currentWidth,计算宽度:$itemWidth,type:${item.type}")
                    if (currentWidth != itemWidth) {
                        val params = viewDataBinding.root.layoutParams
                        params.width = itemWidth
                        viewDataBinding.root.layoutParams = params
                    }
                    // A new debounced listener is made on every bind, so the 1500 ms window starts
                    // fresh after each rebind.
                    viewDataBinding.root.setDebounceClick {
                        handleFunctionClick(viewDataBinding.root, item)
                    }
                }
            }

        }
        rvOperation.adapter = operationAdapter
    }
    /**
     * isVAHK picks the colour variant from accountService for the sell (down colour) and buy (up
     * colour) pills. Both use an 18dp radius on every corner.
     */
    private fun updateButtonBackgrounds(isVAHK : Boolean = false){
        val sellColor= accountService.getDownColorRes(isVAHK)
        tvSell.background = DrawableUtils.createRoundRectDrawable(
            sellColor,
            floatArrayOf(
                dp(18).toFloat(),
                dp(18).toFloat(),
                dp(18).toFloat(),
                dp(18).toFloat(),
                dp(18).toFloat(),
                dp(18).toFloat(),
                dp(18).toFloat(),
                dp(18).toFloat()
            )
        )
        val longPrimaryColor = accountService.getUpColorRes(isVAHK)
        tv_buy.background = DrawableUtils.createRoundRectDrawable(
           longPrimaryColor,
            floatArrayOf(
                dp(18).toFloat(),
                dp(18).toFloat(),
                dp(18).toFloat(),
                dp(18).toFloat(),
                dp(18).toFloat(),
                dp(18).toFloat(),
                dp(18).toFloat(),
                dp(18).toFloat()
            )
        )
    }

    private fun onShareClick(view: View) {
        // Does nothing until setOnShareClickListener has been called.
        shareClickListener?.onClick(view)
    }

    /**
     * Shows the option entry guide once no other detail guide is pending.
     */
    private fun triggerExtendGuide() {
        // The 100 ms delay gives the other guides time to register. The option guide starts only
        // when neither the tab overview guide nor the drawer guide is showing, the stored flag is
        // false and the context is a FragmentActivity.
        ThreadUtils.postDelayed({
            val showOverViewGuide = GuideViewManager.getInstance().isGuideShowing("stock_detail_390_tab")
            val showDrawerGuide =
                GuideViewManager.getInstance().isGuideShowing("stock_detail_drawer_new_guideline")
            val alreadyShow = detailGuideStateFromSp
            LogUtils.info(LOG_TAG, "preMarket triggerExtendGuide showOverViewGuide is $showOverViewGuide")
            LogUtils.info(LOG_TAG, "preMarket triggerExtendGuide showDrawerGuide is $showDrawerGuide")
            LogUtils.info(LOG_TAG, "preMarket triggerExtendGuide alreadyShow is $alreadyShow")
            if (!showOverViewGuide && !showDrawerGuide && !alreadyShow) {
                context?.let {
                    if (it is FragmentActivity) {
                        GuideHelper.startSequence(it) { addStep { guideConfigAction(this) } }
                    }
                } ?: LogUtils.warn(LOG_TAG, "preMarket context triggerExtendGuide invalid")
            }
        }, 100L)
    }

    /**
     * Tracks the subscribe tap with account channel, currency, market, code and name, all
     * uppercased where shown. It then asks tradeService to verify trading and opens the IPO
     * subscribe route only on success. Failure does nothing here.
     */
    private fun loadIpoInfo(counterId: String) {
        accountService?.let { account ->
            val map: MutableMap<String, Any> = HashMap()
            map["account_type"] = account.getAccountChannel()
            map["ipo_page_name"] = "新股详情页"
            // Uses an empty currency when the stock detail or its currency is missing.
            map["currency"] = stockDetailInterface?.getStockDetail()?.currency?.uppercase(Locale.ROOT) ?: ""
            map["market_code"] = QuoteCenterUtils.getMarket(counterId).uppercase(Locale.ROOT)
            map["product_code"] = QuoteCenterUtils.getCode(counterId)
            // Throws if securityInfoProvider is null. The subscribe button is only shown when getTpl() is
            // 12, which reads securityInfoProvider.
            map["product_name"] = securityInfoProvider!!.getStockName()
            SensorTracker.track("ipo_ljrg", map)
            // verifyTrade needs the host fragment manager, so this path requires a non-null
            // interface.
            tradeService?.verifyTrade(
                stockDetailInterface!!.getHostFragmentManager(),
                object : TradeService.TradeCallback {
                    override fun onSuccess() {
                        RouteTable.instance.ipoSubscribe(counterId).navigate()
                    }
                })
        }
    }

    private fun hideLoadOptionTip() {
        // Stops a running animation before hiding the tip. Marking it clicked keeps
        // showLoadTipAnimation from playing it again until OptionTipConfig resets.
        if (loadOptionTip.isAnimating) {
            loadOptionTip.cancelAnimation()
        }
        loadOptionTip.visibility = View.GONE
        OptionTipConfig.markTipClicked()
    }

    /**
     * Uses guide mode 2 only when the security is actively trading, options are supported and the
     * guide container is shown. In that case it also schedules the one-time entry guide. Any other
     * combination falls back to mode 1.
     */
    internal fun updateOptionFunctionUI(isSupported: Boolean) {
        val detail = stockDetailInterface
        if (detail != null) {
            val isNormalTrading = QuoteCenterUtils.isActiveTradeStatus(detail.getStockDetail().trade_status)
            val guideShown = clGuideInfo.isViewShown()
            if (isNormalTrading && isSupported && guideShown) {
                triggerExtendGuide()
            }
            val guideMode = if (isNormalTrading && isSupported && guideShown) 2 else 1
            functionGuide.setGuideMode(guideMode)
            functionGuide.refreshView()
            return
        }
        // Reached only when there is no interface. The option entry is left unchanged.
        LogUtils.info(LOG_TAG, "preMarket updateOptionFunctionUI iStockDetailInterface is null")
    }

    /**
     * Plays the option entry tip at most once a day, for seven days from the stored start time.
     */
    private fun showLoadTipAnimation(loadTipView: LottieAnimationView) {
        // Skips entirely while the drawer guide is showing, so the two never overlap.
        if (!GuideViewManager.getInstance().isGuideShowing("stock_detail_drawer_new_guideline")) {
            // Read before the reset below. On the call that resets, a tip that was already clicked
            // still stays hidden, and only later calls see the cleared flag.
            val tipClicked = OptionTipConfig.isTipClicked()
            if (OptionTipConfig.needsReset()) {
                OptionTipConfig.resetTipClicked()
                OptionTipConfig.resetStartTime()
            }
            if (!tipClicked) {
                val startTime = OptionTipConfig.getStartTime()
                val date = Date()
                // Example: start time on day 0 shows the tip on days 0 through 6, once each. On
                // day 7 days is 7 and nothing plays. A start time in the future gives a negative
                // count, which is also skipped.
                val days = DateUtils.getDaysBetween(startTime, date.time)
                if (days >= 0 && days < 7) {
                    val today = DateUtils.format(date, "yyyy.MM.dd")
                    // Stores the day as yyyy.MM.dd, so it plays once per calendar day. repeatCount
                    // 2 means three plays in total.
                    if (!OptionTipConfig.isShownOn(today)) {
                        loadTipView.visibility = View.VISIBLE
                        loadTipView.repeatCount = 2
                        loadTipView.playAnimation()
                        OptionTipConfig.markShownOn(today)
                    }
                }
            }
        }
    }

    /**
     * Drops clicks that come within debounceTime of the last accepted one. Example with 1500 ms:
     * taps at 1000, 2000 and 2600 ms. 1000 runs because lastClickTime starts at 0. 2000 is dropped
     * because the gap is 1000. 2600 runs because the gap is 1600. It uses the wall clock, so clock
     * changes move the window.
     */
    private fun View.setDebounceClick(debounceTime: Long = 1500, action: () -> Unit) {
        setOnClickListener(object : OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View?) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > debounceTime) {
                    lastClickTime = now
                    action()
                }
            }
        })
    }

    /**
     * Hands channelInfos to the virtual-account check. When that check returns true right away,
     * trading goes on through checkLoginAndTrade. Option counters first ask for option visibility,
     * and the trade continues in that callback. Otherwise the listener may continue later, trading
     * at once if a token exists or after verifyTrade succeeds.
     */
    private fun checkTradeToken(tradeDirection: Int) {
        val info = stockDetailInterface
        info?.let {
            if (accountService?.checkVirtualAccountTrade(
                    channelInfos,
                    info.getCounterId(),
                    stockDetailInterface!!.getHostFragmentManager(),
                    object : TokenCheckListener {
                        override fun onTokenChecked(success: Boolean) {
                            if (tradeService.hasToken()) {
                                tradeWithDirectionNow(tradeDirection)
                                return
                            }
                            tradeService.verifyTrade(
                                stockDetailInterface!!.getHostFragmentManager(),
                                object : TradeService.TradeCallback {
                                    override fun onSuccess() {
                                        tradeWithDirectionNow(tradeDirection)
                                    }
                                })
                        }
                    }
                ) == true
            ) {
                if (!QuoteCenterUtils.isOption(counterId)) {
                    checkLoginAndTrade(tradeDirection)
                } else {
                    longPortService.requestOptionVisible(false) {
                        checkLoginAndTrade(tradeDirection)
                    }
                }
            }
        }
    }


    /**
     * Accounts without a trade account, or unopened accounts that cannot trade, go to the login
     * flow instead of trading. Everyone else trades now with an existing token, or after trade
     * verification succeeds.
     */
    private fun checkLoginAndTrade(tradeDirection: Int) {
        if (!accountService.hasTradeAccount()) {
            accountService.checkLogin(context, 2)
        } else if (!accountService.canTrade() && accountService.isAccountNotOpened()) {
            accountService.checkLogin(context, 2)
        } else {
            if (tradeService.hasToken()) {
                tradeWithDirectionNow(tradeDirection)
            } else {
                tradeService.verifyTrade(
                    this@StockDetailOperationView.stockDetailInterface!!.getHostFragmentManager(),
                    object : TradeService.TradeCallback {
                        override fun onSuccess() {
                            tradeWithDirectionNow(tradeDirection)
                        }
                    })
            }
        }
    }

    /**
     * 判断是否支持交易
     */
    private fun isTradable(): Boolean {
        // Stays false until channelInfos has at least one entry. The !! below needs the interface
        // once channel data has arrived.
        if (channelInfos.isNullOrEmpty()) return false
        return TradableChannelUtils.isTradable(
            stockDetailInterface!!.getCounterId(), channelInfos
        )
    }

    /**
     * Defaults to false, meaning the option guide has not been shown yet.
     */
    private val detailGuideStateFromSp: Boolean
        get() = detailPreferences.getBoolean(guideStateKey, false)

    /**
     * 获取带期权、牛熊证功能派生品列表
     */
    private fun getStockDerivatives(): ArrayList<String> {
        // Builds a fresh list on each call, so callers may change it. Option counters read the
        // option detail, warrants read the warrant detail, and everything else reads the stock
        // detail. Without an interface the list is empty.
        val stockDerivatives = arrayListOf<String>()
        stockDetailInterface?.run {
            if (QuoteCenterUtils.isOption(this.getCounterId())) {
                if (this.getOptionDetail()?.stockDerivativesList != null) {
                    stockDerivatives.addAll(this.getOptionDetail().stockDerivativesList)
                }
            } else if (QuoteCenterUtils.isWarrant(this.getCounterId())) {
                if (this.getWarrantDetail()?.stock_derivatives != null) {
                    stockDerivatives.addAll(this.getWarrantDetail().stock_derivatives!!)
                }
            } else {
                if (this.getStockDetail()?.stock_derivatives != null) {
                    stockDerivatives.addAll(this.getStockDetail().stock_derivatives)
                }
            }
            // Tenant switches remove warrant ("WT") and option ("OP") codes, so every caller sees
            // only the enabled derivatives.
            if (!TenantConfigManager.getInstance().isFeatureEnabled("market_hk_warrant")) {
                stockDerivatives.remove("WT")
            }
            if (!TenantConfigManager.getInstance().isFeatureEnabled("market_us_option")) {
                stockDerivatives.remove("OP")
            }
        }
        return stockDerivatives
    }

    /**
     * Width available for each bottom operation button.
     */
    private fun calculateButtonWidth(
        showGuide: Boolean,
        supportBuy: Boolean,
        supportSell: Boolean,
        supportOpen: Boolean,
        supportSubNew: Boolean
    ): Int {
        // Example: a 1080 px screen where dp(10) is 30 px leaves 1020 px after margins. Showing
        // the guide takes another 65dp, 195 px, leaving 825. Any trade button halves it to 412.
        // refreshOperations then splits that among the items.
        val screenWidth = ScreenSizeUtils.getScreenWidth(context)
        val marginWidth = dp(10) * 2f
        var resultWidth = screenWidth - marginWidth
        resultWidth = if (showGuide) {
            resultWidth - dp(65)
        } else {
            resultWidth
        }
        // With any trade button the width is halved, half for the trade buttons and half for the
        // items. With none, items get the full width.
        val tradeButtonSize = if ((supportBuy || supportSell || supportOpen || supportSubNew)) 2f else 1f
        return (resultWidth / tradeButtonSize).toInt()
    }

    /**
     * Arguments for the operation popup and OperationItemFactory. canTrade is 1 or 0, and the
     * derivatives list is the filtered one from getStockDerivatives. It requires both interface
     * and provider.
     */
    private fun buildArguments(): Bundle {
        val args = Bundle()
        args.putString("counterId", stockDetailInterface!!.getCounterId())
        args.putString(
            "stockName",
            if (!StringUtils.isEmpty(securityInfoProvider!!.getStockName())) securityInfoProvider!!.getStockName() else ""
        )
        args.putInt("tpl", securityInfoProvider!!.getTpl())
        args.putInt("canTrade", if (isTradable()) 1 else 0)
        args.putBoolean("Derivatives", getStockDerivatives().isNotEmpty())
        args.putStringArrayList("DerivativesList", getStockDerivatives())
        args.putString("modeClass", modeClass)
        return args
    }

    /**
     * Decides which derivative guide entry is shown.
     */
    private fun resolveGuideType(tradeTypes: List<OperationConfig.TradeType>?): OperationConfig.GuideType {
        // The first matching branch wins, and every branch needs non-empty trade types, so
        // non-tradable securities never get a guide. Option counters get the option guide. Other
        // counters get it when they list "OP" and the market service says options are supported.
        // Any remaining counter listing "WT" gets the warrant guide. Example: a stock with [OP,
        // WT] where options are unsupported gets GUIDE_WARRANT.
        val stockDerivatives = getStockDerivatives()
        val stockDetail = stockDetailInterface!!
        return when {
            QuoteCenterUtils.isOption(
                stockDetail.getCounterId()
            ) && !tradeTypes.isNullOrEmpty() -> OperationConfig.GuideType.GUIDE_OPTION
            !QuoteCenterUtils.isOption(
                stockDetail.getCounterId()
            ) && stockDerivatives.contains("OP") && !tradeTypes.isNullOrEmpty() && ((RouteTable.instance.getMarketService().navigate().get() as MarketService?)?.isOptionSupported(stockDetail.getCounterId()) == true) -> OperationConfig.GuideType.GUIDE_OPTION
            QuoteCenterUtils.isWarrant(
                stockDetail.getCounterId()
            ) && stockDerivatives.contains("WT") && !tradeTypes.isNullOrEmpty() -> OperationConfig.GuideType.GUIDE_WARRANT
            !QuoteCenterUtils.isWarrant(
                stockDetail.getCounterId()
            ) && stockDerivatives.contains("WT") && !tradeTypes.isNullOrEmpty() -> OperationConfig.GuideType.GUIDE_WARRANT
            else -> OperationConfig.GuideType.NONE
        }
    }

    /**
     * Handles a click on a bottom operation item.
     */
    internal fun handleFunctionClick(
        v: View, item: StockDetailOperationItemBean
    ) {
        // These reads run before the type switch, so every click needs both interface and
        // provider, even for types that use neither. Types that are not listed fall through and do
        // nothing.
        val counterId = stockDetailInterface!!.getCounterId()
        val tpl = securityInfoProvider!!.getTpl()
        val stockName = if (!StringUtils.isEmpty(securityInfoProvider!!.getStockName())) securityInfoProvider!!.getStockName() else ""
        when (item.type) {
            "FUNCTION_GROUP" -> {
                val detail = stockDetailInterface ?: return
                StockListSelectionDialog.newInstance(
                    arrayOf(
                        detail.getCounterId()
                    )
                )
                    .show(
                        stockDetailInterface!!.getHostFragmentManager(),
                        StockListSelectionDialog.javaClass.simpleName
                    )
            }

            "FUNCTION_SHARE" -> {
                // Forwards to the share listener that was set from outside.
                onShareClick(v)
                return
            }

            "NOTICE" -> {
                // Fills the alert page URL template with the counter id and opens it.
                val url = String.format(
                    CommonConst.WebUrl.personal_stock_remind, counterId
                )
                Router.open(url)
                return
            }

            "DISCUSS" -> {
                // serviceClass is fixed to GlobalCommentService, so the when resolves that
                // service's provider. The cast below expects that type.
                val stock = Stock()
                stock.setCounter_id(counterId)
                stock.setName(stockName)
                val serviceClass: Class<*> = GlobalCommentService::class.java
                val provider = when (serviceClass) {
                    AccountService::class.java ->
                        RouteTable.instance.getAccountService().navigate().get() as IProvider?
                    GlobalCommentService::class.java ->
                        RouteTable.instance.getGlobalCommentService().navigate().get() as IProvider?
                    NewsService::class.java ->
                        RouteTable.instance.getNewsService().navigate().get() as IProvider?
                    WealthService::class.java ->
                        RouteTable.instance.getWealthService().navigate().get() as IProvider?
                    WealthDataService::class.java ->
                        RouteTable.instance.getWealthDataService().navigate().get() as IProvider?
                    MarketService::class.java ->
                        RouteTable.instance.getMarketService().navigate().get() as IProvider?
                    FollowAgentService::class.java ->
                        RouteTable.instance.getFollowAgentService().navigate().get() as IProvider?
                    FollowService::class.java ->
                        RouteTable.instance.getFollowService().navigate().get() as IProvider?
                    else -> throw IllegalArgumentException(GlobalCommentService::class.java.name + " is not supported!")
                }
                val service = provider as GlobalCommentService
                service.shareStock(
                    context as? Activity,
                    stock,
                    null,
                    modeClass
                )
                return
            }

            "SETTING" -> {
                // Opens the settings page for this template.
                RouteTable.instance.showStockDetailSetting(tpl).navigate()
                return
            }

            "MARK" -> {
                val url = String.format(
                    CommonConst.WebUrl.stock_mark, counterId
                )
                Router.open(url)
                return
            }

            "GROUP" -> {
                // Unlike FUNCTION_GROUP, this uses the activity's own fragment manager, so the
                // context must be an AppCompatActivity.
                StockListSelectionDialog.newInstance(arrayOf(counterId!!))
                    .show(
                        (context as AppCompatActivity).supportFragmentManager,
                        StockListSelectionDialog.javaClass.simpleName
                    )
                return
            }

            "FUNCTION_MORE" -> {
                // On tablets refreshOperations removes FUNCTION_MORE, so this path is reached
                // mostly on phones.
                showOperationPopup()
                return
            }

            "FUNCTION_WARRANT" -> {
                RouteTable.instance.showWarrantsList(stockDetailInterface!!.getCounterId()).navigate()
                return
            }

            "COMPLAINT" -> {
                // A tenant-configured feedback URL takes priority. Only without one does it open a
                // post composer for this security with a fixed hashtag, which needs an Activity
                // context.
                val complaintUrl: String? =
                    TenantConfigManager.getInstance().getRawString("stock_toolbar_feedback_url")
                if (!complaintUrl.isNullOrBlank()) {
                    Router.open(context, complaintUrl)
                    return
                }
                val hashTag = HashTag()
                hashTag.name = "提点小建议"
                val commentService =
                    CommentApiRegistry.instance.getCommentService().navigate().get() as CommentService
                commentService.publishPost(
                    context as Activity,
                    counterId,
                    "Security",
                    null,
                    hashTag
                )
                return
            }

            "FUNCTION_NOTICE" -> {
                // Tracks the entry first, then opens the alert page for the counter and records
                // the click.
                TrackUtils.trackEvent("entrance", "stock_detail", "股价提醒入口", "click", stockDetailInterface!!.getCounterId())
                val url = String.format(
                    CommonConst.WebUrl.personal_stock_remind, stockDetailInterface!!.getCounterId()
                )
                Router.open(url)
                stockDetailInterface!!.trackClick("提醒")
                return
            }

            "FUNCTION_OPTION" -> {
                // Opens the option list directly, without the visibility request that
                // openDerivativesPage makes.
                RouteTable.instance.showOptionList(stockDetailInterface!!.getCounterId()).navigate()
                return
            }

            "FUNCTION_DISCUSS" -> {
                showDiscuss()
                return
            }

            "FUNCTION_PAGE_SETTING" -> {
                // Same destination as SETTING.
                RouteTable.instance.showStockDetailSetting(securityInfoProvider!!.getTpl()).navigate()
                return
            }
        }
    }

    /**
     * navigate to option or warrant page
     */
    private fun openDerivativesPage() {
        // Options take priority. When "OP" is listed or the counter is itself an option, the
        // option list opens only after the visibility request calls back, which also hides the
        // tip. Warrants follow the same rule with "WT". Otherwise nothing happens.
        when {
            (getStockDerivatives().contains("OP") || QuoteCenterUtils.isOption(
                stockDetailInterface!!.getCounterId()
            )) -> {
                longPortService.requestOptionVisible(true) {
                    hideLoadOptionTip()
                    RouteTable.instance.showOptionList(stockDetailInterface!!.getCounterId()).navigate()
                }
            }

            (getStockDerivatives().contains("WT") || QuoteCenterUtils.isWarrant(
                stockDetailInterface!!.getCounterId()
            )) -> {
                RouteTable.instance.showWarrantsList(stockDetailInterface!!.getCounterId()).navigate()
            }
        }
    }

    /**
     * Resets the function guide to its default mode.
     */
    internal fun refreshGuide() {
        // Mode 1 is the default, non-highlighted entry. guideConfigAction restores it when the
        // guide is dismissed.
        functionGuide.setGuideMode(1)
        functionGuide.refreshView()
    }

    /**
     * detail view guide display switch, stored in local shared preference
     */
    internal fun setDetailGuideStateFromSp(show: Boolean) {
        // Stores true once the option guide has been shown. triggerExtendGuide reads it back as
        // "already shown".
        detailPreferences.put(guideStateKey, show)
    }

    /**
     * Checks option support for the current counter and updates the option entry.
     */
    private fun loadStockDetailAsync() {
        // Returns at once without a counter. The coroutine runs on Main, and detach cancels it.
        // Its result drives the option entry mode.
        val counterId = stockDetailInterface?.getCounterId() ?: return
        coroutineScope.launch {
            updateOptionFunctionUI(viewModel.loadOptionSupport(counterId))
        }
    }

    /**
     * Opens the quick trade panel or the trade hall for the given direction.
     */
    internal fun tradeWithDirectionNow(tradeDirection: Int) {
        // Option counters and users with quick trade enabled get the in-page trade panel. Everyone
        // else is routed to the trade hall with the stock name. Both pass the direction as a
        // string.
        if (quickDealSwitch) {
            TradeLogger.log(
                TradeLogger.getQuickTradeEvent(),
                "点击打开快捷交易面板"
            )
            stockDetailInterface!!.openTradePanel(
                stockDetailInterface!!.getCounterId(), tradeDirection.toString()
            )
        } else {
            TradeLogger.log(
                TradeLogger.getTradeHallEvent(),
                "点击打开交易大厅"
            )
            TradeRoutes.tradeHall(
                stockDetailInterface!!.getCounterId(),
                securityInfoProvider!!.getStockName(), tradeDirection.toString()
            ).navigate()
        }
    }

    /**
     * Needs both interface and provider. Items tapped in the popup are routed back through
     * handleFunctionClick.
     */
    fun showOperationPopup() {
        stockDetailInterface?.run {
            securityInfoProvider?.run {
                StockDetailOperationPopupDialog.newInstance(buildArguments())
                    .apply { onItemClick = { v, item -> handleFunctionClick(v, item) } }
                    .show((stockDetailInterface!!.getHostFragmentManager()), StockDetailOperationPopupDialog.javaClass.simpleName)
            }
        }
    }

    /**
     * Builds a Stock with counter id, name and template as a string, and resolves the comment
     * service the same way as the DISCUSS branch. It then tells visibleListener the action is
     * done.
     */
    fun showDiscuss() {
        stockDetailInterface?.run {
            val stock = Stock().apply {
                counter_id = stockDetailInterface?.getCounterId()
                name = securityInfoProvider?.getStockName()
                tpl = securityInfoProvider?.getTpl()?.toString()
            }
            val serviceClass: Class<*> = GlobalCommentService::class.java
            val provider = when (serviceClass) {
                AccountService::class.java ->
                    RouteTable.instance.getAccountService().navigate().get() as IProvider?
                GlobalCommentService::class.java ->
                    RouteTable.instance.getGlobalCommentService().navigate().get() as IProvider?
                NewsService::class.java ->
                    RouteTable.instance.getNewsService().navigate().get() as IProvider?
                WealthService::class.java ->
                    RouteTable.instance.getWealthService().navigate().get() as IProvider?
                WealthDataService::class.java ->
                    RouteTable.instance.getWealthDataService().navigate().get() as IProvider?
                MarketService::class.java ->
                    RouteTable.instance.getMarketService().navigate().get() as IProvider?
                FollowAgentService::class.java ->
                    RouteTable.instance.getFollowAgentService().navigate().get() as IProvider?
                FollowService::class.java ->
                    RouteTable.instance.getFollowService().navigate().get() as IProvider?
                else -> throw IllegalArgumentException(GlobalCommentService::class.java.name + " is not supported!")
            }
            val service = provider as GlobalCommentService
            service.shareStock(
                context as? Activity,
                stock,
                null,
                modeClass
            )
            visibleListener?.onActionDone()
        }
    }


    override fun onTabSelected(tabString: String) {
        // Posting defers the refresh to the view's message queue rather than running it inside the
        // tab callback.
        post {
            refreshOperations(tabString)
        }
    }

    /**
     * Plays the option tip only when the app option_chain switch and the tenant option switch are
     * on, the counter lists "OP" and it is tradable.
     */
    fun updateOptionGuide() {
        val isOptionEnabled =
            AppConfigManager.getInstance().isFeatureOn("option_chain") && TenantConfigManager.getInstance().isFeatureEnabled("market_us_option")
        if ((getStockDerivatives()
                .contains("OP")) && isOptionEnabled && isTradable()
        ) {
            showLoadTipAnimation(loadOptionTip)
        }
    }

    /**
     * Refreshes trade buttons, guide entry and operation items for the given tab.
     */
    fun refreshOperations(tabString: String) {
        // Returns early without an interface, or with an empty sub-market unless getTpl() is 15.
        // securityInfoProvider must be non-null once an interface exists.
        if (stockDetailInterface == null || (TextUtils.isEmpty(securityInfoProvider!!.getSubMarket()) && securityInfoProvider!!.getTpl() != 15)) return
        // Kept so visibleListener hears only about real visibility changes.
        val preVisible = visibility
        // An empty tab name counts as an operation tab. Any other tab hides the whole bar.
        if (StockTabUtils.isOperationTab(tabString) || TextUtils.isEmpty(tabString)) {
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
        // 更新交易按钮
        if (visibility == View.VISIBLE) {
            // Never null. An empty result hides the trade area below.
            val tradeTypes = getTradeItems()
            bgTradeTotal.visibility =
                if (tradeTypes?.contains(OperationConfig.TradeType.BUY) == true || tradeTypes?.contains(OperationConfig.TradeType.SELL) == true) View.VISIBLE else View.GONE
            tv_buy.visibility =
                if (tradeTypes?.contains(OperationConfig.TradeType.BUY) == true) View.VISIBLE else View.GONE // 買入
            tvSell.visibility =
                if (tradeTypes?.contains(OperationConfig.TradeType.SELL) == true) View.VISIBLE else View.GONE // 賣出
            tvOpenAccount.visibility =
                if (tradeTypes?.contains(OperationConfig.TradeType.OPEN_ACCOUNT) == true) View.VISIBLE else View.GONE // 登陸&開戶
            tvSubBuy.visibility =
                if (tradeTypes?.contains(OperationConfig.TradeType.SUB_NEW_STOCK) == true) View.VISIBLE else View.GONE // ipo
            if (tradeTypes.isNullOrEmpty()) {
                clTradeInfo.visibility = View.GONE
            } else {
                clTradeInfo.visibility = View.VISIBLE
            }
            // 更新过度菜单
            val guideType = resolveGuideType(tradeTypes)
            if (guideType == OperationConfig.GuideType.NONE) {
                clGuideInfo.visibility = View.GONE
            } else {
                clGuideInfo.visibility = View.VISIBLE
                if (guideType == OperationConfig.GuideType.GUIDE_OPTION) {
                    showLoadTipAnimation(loadOptionTip)
                }
                val isWarrantEnable =
                    TenantConfigManager.getInstance().isFeatureEnabled("market_hk_warrant")
                val isOptionEnable =
                    TenantConfigManager.getInstance().isFeatureEnabled("market_us_option")
                // The entry is configured only when the matching tenant switch is on. Otherwise
                // the container shows with whatever functionGuide last held. Mode 1 is set in both
                // vendor cases.
                if ((isOptionEnable && guideType == OperationConfig.GuideType.GUIDE_OPTION) || (isWarrantEnable && guideType == OperationConfig.GuideType.GUIDE_WARRANT)) {
                    if (VendorUtils.isOptionsOvernight) {
                        functionGuide.setGuideMode(1)
                    } else {
                        functionGuide.setGuideMode(1)
                    }
                    functionGuide.setGuideType(guideType)
                    functionGuide.refreshView()
                    functionGuide.setOnClickListener { openDerivativesPage() }
                }
            }
            // Null only when there are no trade types but a guide is given. The discuss item is
            // removed when the tenant post-icon switch is off.
            val itemTypes = getOperationItems(tradeTypes, guideType)
            if (!TenantConfigManager.getInstance().isFeatureEnabled("stock_toolbar_post_icon") && itemTypes != null) {
                itemTypes.remove(OperationConfig.FunctionItem.FUNCTION_DISCUSS)
            }
            // 更新底部按钮
            operationItems.clear()
            // Tablets drop the "more" item and show the popup's entries inline, placed ahead of
            // the regular items.
            if (rvOperation.context.isTablet()) {
                itemTypes?.remove(OperationConfig.FunctionItem.FUNCTION_MORE)
                val projectsEntry = OperationItemFactory.createItems(buildArguments())
                operationItems.addAllIgnoreNull(projectsEntry, true)
            }
            // Each enum maps to a bean with its title and icon. The enum name becomes the type
            // string that handleFunctionClick and onBindItem match on.
            operationItems.addAllIgnoreNull(itemTypes?.map {
                StockDetailOperationItemBean().also { entity ->
                    entity.textRes = it.titleRes
                    entity.iconRes = it.drawableTop
                    entity.type = it.name
                }
            }, false)
            LogUtils.debug(
                LOG_TAG,
                "preMarket mOperationDatas typelist：${operationItems.map { it.type }}"
            )
            // Example: with a guide, buy and sell, and three items, the 412 px from
            // calculateButtonWidth becomes about 137 px per item. A single item keeps the full
            // width.
            var buttonWidth = calculateButtonWidth(
                guideType != OperationConfig.GuideType.NONE,
                tradeTypes?.contains(OperationConfig.TradeType.BUY) == true,
                tradeTypes?.contains(OperationConfig.TradeType.SELL) == true,
                tradeTypes?.contains(OperationConfig.TradeType.OPEN_ACCOUNT) == true,
                tradeTypes?.contains(OperationConfig.TradeType.SUB_NEW_STOCK) == true,
            )

            if (operationItems.size > 1) {
                buttonWidth /= operationItems.size
            }
            itemWidth = buttonWidth
            logTrack("测试底部按钮", "宽度计算:${buttonWidth},按钮个数:${operationItems.size}")
            // itemWidth must be set before this notify, since onBindItem reads it.
            rvOperation.notifyDataSetChanged()
        }
        // Reports the new visibility only when it changed during this call.
        if (visibleListener != null && preVisible != visibility) {
            visibleListener?.viewVisibleStatus(visibility)
        }
        // Repaints buy and sell for the VAHK colour variant even when the bar is hidden.
        updateButtonBackgrounds(QuoteCenterUtils.isVAHK(stockDetailInterface!!.getCounterId()))
    }

    override fun onStockDetailChanged(stockDetail: StockDetail?) {
        super.onStockDetailChanged(stockDetail)
        // Deferred with post so it runs after the base class handles the new detail.
        post {
            refreshOperations(stockDetailInterface!!.getCurrentTabName())
        }
    }

    /**
     * Refreshes right away, without channel data, so only IPO or function items can appear. It
     * then requests channel infos cache-then-network. Each successful result, possibly first from
     * cache and then from network, refreshes again. The call is bound to lifecycleOwner.
     */
    override fun bindCounterId(counterId: String?) {
        post {
            refreshOperations(stockDetailInterface!!.getCurrentTabName())
        }
        val apiCall: ApiCall<TradableChannelInfos> =
            TradeApi.get().getTradableChannelInfos(stockDetailInterface!!.getCounterId())
        MarketLogger.log("请求channel_infos", scene = MarketLogger.Scene.TRADE_BUTTON)
        apiCall.bindLifecycle(lifecycleOwner)
        CacheRequestHelper.request(CacheRequestHelper.MODE_CACHE_THEN_NETWORK, apiCall, object : ReqCallback<TradableChannelInfos> {
            override fun onReqSuccess(
                isCache: Boolean,
                data: TradableChannelInfos?
            ) {
                // A null payload keeps any earlier channelInfos, so buttons from a cached response
                // stay.
                if (data?.channel_infos == null) {
                    MarketLogger.log("请求channel_infos成功，数据为空", scene = MarketLogger.Scene.TRADE_BUTTON)
                    return
                }
                channelInfos = data.channel_infos
                MarketLogger.log(
                    "请求channel_infos成功有效,${if (!isTradable(
                    )) "不" else ""}支持交易", scene = MarketLogger.Scene.TRADE_BUTTON
                )
                refreshOperations(stockDetailInterface!!.getCurrentTabName())
            }

            // Attaches the response to the track log before uploading it.
            override fun onTrackLog(trackLogData: TrackLogData?, data: TradableChannelInfos?) {
                super.onTrackLog(trackLogData, data)
                trackLogData?.responseUploadData = data?.toUploadLog()
                TrackDataUploader.upload(trackLogData)
            }

            // Failure is only logged. The buttons stay as last computed.
            override fun onReqFailed(errorCode: Int, errorMsg: String?) {
                MarketLogger.log("请求channel_infos失败", scene = MarketLogger.Scene.TRADE_BUTTON)
            }
        })
    }

    /**
     * True for every option counter, whatever the quick-trade setting.
     */
    val quickDealSwitch: Boolean get() = accountService.isQuickTradeEnabled() || QuoteCenterUtils.isOption(stockDetailInterface!!.getCounterId())


    /**
     * Template 12 yields only SUB_NEW_STOCK. A tradable security yields BUY and SELL for users
     * with a trade account, or OPEN_ACCOUNT otherwise. Everything else gives an empty list, never
     * null.
     */
    fun getTradeItems(): List<OperationConfig.TradeType>? {
        val tradeTypes = mutableListOf<OperationConfig.TradeType>()
        stockDetailInterface?.apply {
            when {
                securityInfoProvider!!.getTpl() == 12 -> {
                    tradeTypes.add(OperationConfig.TradeType.SUB_NEW_STOCK) // ipo
                    return tradeTypes
                }

                isTradable() -> {
                    if (accountService.hasTradeAccount()) {
                        tradeTypes.add(OperationConfig.TradeType.BUY) // 買入
                        tradeTypes.add(OperationConfig.TradeType.SELL) // 賣出
                    } else {
                        tradeTypes.add(OperationConfig.TradeType.OPEN_ACCOUNT) // 登陸&開戶
                    }
                }
            }
        }
        return tradeTypes
    }

    /**
     * Template 15 gets four fixed items. IPO gets more, share and discuss. Trades with a guide get
     * more and share, because the guide takes space. Trades without a guide add discuss. With no
     * trades and no guide the list is built below. With no trades but a guide it returns null.
     */
    fun getOperationItems(tradeTypes: List<OperationConfig.TradeType>?, guideType: OperationConfig.GuideType): ArrayList<OperationConfig.FunctionItem>? {
        val operationItemTypes = arrayListOf<OperationConfig.FunctionItem>()
        when {
            securityInfoProvider!!.getTpl() == 15 -> {
                operationItemTypes.add(OperationConfig.FunctionItem.FUNCTION_PAGE_SETTING) // 頁面設置
                operationItemTypes.add(OperationConfig.FunctionItem.FUNCTION_GROUP) // 加入自選
                operationItemTypes.add(OperationConfig.FunctionItem.FUNCTION_DISCUSS) // 相關帖子
                operationItemTypes.add(OperationConfig.FunctionItem.FUNCTION_SHARE) // 分享
            }

            tradeTypes != null && tradeTypes.contains(OperationConfig.TradeType.SUB_NEW_STOCK) -> {
                operationItemTypes.add(OperationConfig.FunctionItem.FUNCTION_MORE) // 更多
                operationItemTypes.add(OperationConfig.FunctionItem.FUNCTION_SHARE) // 分享
                operationItemTypes.add(OperationConfig.FunctionItem.FUNCTION_DISCUSS) // 相關帖子
            }

            !tradeTypes.isNullOrEmpty() && guideType != OperationConfig.GuideType.NONE -> {
                operationItemTypes.add(OperationConfig.FunctionItem.FUNCTION_MORE) // 更多
                operationItemTypes.add(OperationConfig.FunctionItem.FUNCTION_SHARE) // 分享
            }

            !tradeTypes.isNullOrEmpty() && !tradeTypes.isNullOrEmpty() && guideType == OperationConfig.GuideType.NONE -> {
                operationItemTypes.add(OperationConfig.FunctionItem.FUNCTION_MORE) // 更多
                operationItemTypes.add(OperationConfig.FunctionItem.FUNCTION_SHARE) // 分享
                operationItemTypes.add(OperationConfig.FunctionItem.FUNCTION_DISCUSS) // 相關帖子
            }

            else -> if (guideType == OperationConfig.GuideType.NONE && (tradeTypes.isNullOrEmpty() || tradeTypes.isNullOrEmpty())
            ) {
                operationItemTypes.add(OperationConfig.FunctionItem.FUNCTION_MORE) // 更多
                // Templates 35 and 16 in this branch get watchlist and page settings. Other
                // templates get the price alert.
                if (securityInfoProvider!!.getTpl() == 15 || securityInfoProvider!!.getTpl() == 35 || securityInfoProvider!!.getTpl() == 16) {
                    operationItemTypes.add(OperationConfig.FunctionItem.FUNCTION_GROUP) // 加入自選
                    operationItemTypes.add(OperationConfig.FunctionItem.FUNCTION_PAGE_SETTING) // 頁面設置
                } else {
                    operationItemTypes.add(OperationConfig.FunctionItem.FUNCTION_NOTICE) // 股价提醒
                }
                // 增加帶期權，牛熊入口
                val stockDerivatives = getStockDerivatives()
                // Share is added only with derivatives, followed by warrants if listed, or options
                // if listed and supported by the market service.
                if (stockDerivatives.isNotEmpty()) {
                    operationItemTypes.add(OperationConfig.FunctionItem.FUNCTION_SHARE) // 分享
                    if (stockDerivatives.contains("WT")) {
                        operationItemTypes.add(OperationConfig.FunctionItem.FUNCTION_WARRANT) // 牛熊证
                    } else if (stockDerivatives.contains("OP") && ((RouteTable.instance.getMarketService().navigate().get() as MarketService?)?.isOptionSupported(stockDetailInterface!!.getCounterId()) == true)) {
                        operationItemTypes.add(OperationConfig.FunctionItem.FUNCTION_OPTION) // 期权
                    }
                }

                // Pads to four slots. Example: [MORE, NOTICE] becomes [MORE, NOTICE, DISCUSS,
                // SHARE]. Template 35 with no derivatives, [MORE, GROUP, PAGE_SETTING], gains
                // SHARE.
                if (operationItemTypes.size == 2) { // 添加空位
                    operationItemTypes.add(OperationConfig.FunctionItem.FUNCTION_DISCUSS) // 相關帖子
                    operationItemTypes.add(OperationConfig.FunctionItem.FUNCTION_SHARE) // 分享
                } else if (operationItemTypes.size == 3) {
                    operationItemTypes.add(OperationConfig.FunctionItem.FUNCTION_SHARE) // 分享
                }
                // Runs after padding, so turning off quote alerts can leave three items.
                if (!TenantConfigManager.getInstance()
                        .isFeatureEnabled("quote_alert")
                ) {
                    operationItemTypes.remove(OperationConfig.FunctionItem.FUNCTION_NOTICE)
                }
            } else return null
        }
        return operationItemTypes
    }

    override fun onWarrantDetailChanged(warrantDetail: WarrantDetail?) {
        super.onWarrantDetailChanged(warrantDetail)
        // Deferred so it runs after the base class stores the warrant detail.
        post {
            refreshOperations(stockDetailInterface!!.getCurrentTabName())
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Adds the listener on every attach. The EventBus check stops double registration.
        stockDetailInterface!!.addQuoteDetailListener(this@StockDetailOperationView)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        val isUs = QuoteCenterUtils.isUsMarket(counterId)
        val isOptionCounter = QuoteCenterUtils.isOption(counterId)
        LogUtils.info(LOG_TAG, "preMarket onAttachedToWindow counterId is $counterId")
        LogUtils.info(LOG_TAG, "preMarket onAttachedToWindow usId is $isUs")
        LogUtils.info(LOG_TAG, "preMarket onAttachedToWindow optionId is $isOptionCounter")
        // The async option-support check runs only with the options-overnight vendor flag on, and
        // only for US counters that are not options themselves.
        if (!VendorUtils.isOptionsOvernight) return
        if (isUs && !isOptionCounter) {
            loadStockDetailAsync()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Mirrors attach. Cancelling the children stops a pending option-support result from
        // updating a detached view.
        stockDetailInterface!!.removeQuoteDetailListener(this@StockDetailOperationView)
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        coroutineScope.coroutineContext.cancelChildren()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIpoDataInfoEvent(event: IpoDataInfoEvent) {
        // Acts only on template 12, the same template that shows the subscribe button.
        if (stockDetailInterface!!.getStockDetail().tpl == 12) {
            // Checked in order: not started, subscribed, can subscribe, and otherwise. Each state
            // except "can subscribe" shows the line colour and removes the click listener, so only
            // that state stays tappable.
            if (!event.isStarted()) {
                tvSubBuy.setText(R.string.market_ipo_wait_subscribe)
                tvSubBuy.background = DrawableUtils.createRoundRectDrawable(
                    R.color.line_color,
                    floatArrayOf(
                        dp(18).toFloat(),
                        dp(18).toFloat(),
                        dp(18).toFloat(),
                        dp(18).toFloat(),
                        dp(18).toFloat(),
                        dp(18).toFloat(),
                        dp(18).toFloat(),
                        dp(18).toFloat()
                    )
                )
                tvSubBuy.setOnClickListener(null)
                return
            }
            if (event.isSubscribed()) {
                tvSubBuy.setText(R.string.market_ipo_subscribed)
                tvSubBuy.background = DrawableUtils.createRoundRectDrawable(
                    R.color.line_color,
                    floatArrayOf(
                        dp(18).toFloat(),
                        dp(18).toFloat(),
                        dp(18).toFloat(),
                        dp(18).toFloat(),
                        dp(18).toFloat(),
                        dp(18).toFloat(),
                        dp(18).toFloat(),
                        dp(18).toFloat()
                    )
                )
                tvSubBuy.setOnClickListener(null)
                return
            }
            // Restores the up colour and the debounced subscribe click, which the disabled states
            // cleared.
            if (event.canSubscribe()) {
                tvSubBuy.setText(R.string.market_subscription_buy)
                tvSubBuy.background = DrawableUtils.createRoundRectDrawable(
                    accountService.getUpColorRes(),
                    floatArrayOf(
                        dp(18).toFloat(),
                        dp(18).toFloat(),
                        dp(18).toFloat(),
                        dp(18).toFloat(),
                        dp(18).toFloat(),
                        dp(18).toFloat(),
                        dp(18).toFloat(),
                        dp(18).toFloat()
                    )
                )
                tvSubBuy.setDebounceClick {
                    stockDetailInterface?.let { stockDetailInterface ->
                        loadIpoInfo(stockDetailInterface.getCounterId())
                    }
                }
                return
            }
            // Any other state keeps the subscribe text but is greyed out and not tappable.
            tvSubBuy.setText(R.string.market_subscription_buy)
            tvSubBuy.background = DrawableUtils.createRoundRectDrawable(
                R.color.line_color,
                floatArrayOf(
                    dp(18).toFloat(),
                    dp(18).toFloat(),
                    dp(18).toFloat(),
                    dp(18).toFloat(),
                    dp(18).toFloat(),
                    dp(18).toFloat(),
                    dp(18).toFloat(),
                    dp(18).toFloat()
                )
            )
            tvSubBuy.setOnClickListener(null)
        }
    }

    fun setOnShareClickListener(listener: OnClickListener) {
        // Used by the FUNCTION_SHARE item through onShareClick.
        shareClickListener = listener
    }

    fun setVisibleListener(visibleListener: OnVisibleListener?) {
        // Null removes the listener, so visibility changes and finished actions are no longer
        // reported.
        this.visibleListener = visibleListener
    }

    override fun onOptionDetailChanged(entity: OptionDetailResponseOuterClass.OptionDetailResponse?) {
        super.onOptionDetailChanged(entity)
        // Deferred like the other detail callbacks so the base class handles the option detail
        // first.
        post {
            refreshOperations(stockDetailInterface!!.getCurrentTabName())
        }
    }

    /**
     * viewVisibleStatus receives the bar's new View visibility constant. onActionDone fires after
     * showDiscuss hands off to the comment service.
     */
    interface OnVisibleListener {
        fun viewVisibleStatus(visibleStatus: Int? = 0)
        fun onActionDone()
    }

    companion object {
        /**
         * Tag used for every LogUtils call in this view.
         */
        const val LOG_TAG = "StockDetailOperationView"
    }
}
