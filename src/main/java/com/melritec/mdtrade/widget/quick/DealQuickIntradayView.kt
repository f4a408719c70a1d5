/*
 * Shows a quick intraday trading panel for one counter, with buy, sell, clear-position and
 * cancel-all buttons and a holding summary. Per-counter intraday settings from
 * IntradaySettingStore drive it. refreshState resolves each side's deal type and price into
 * dealPrices and redraws the buttons. It then starts a delayed quantity-limit lookup that fills
 * quantityLimits, which getBuyQty and getSellQty read to label the buttons and enable or disable
 * them. Lock, holdings, order and EventBus listeners are added in onAttachedToWindow and removed
 * in onDetachedFromWindow. Throttled button clicks pass several checks before placeOrder opens the
 * order confirmation, and every successful submission ends in onSubmitOrderCallBack.
 */
package com.melritec.mdtrade.widget.quick

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import appcontext.AppContextHolder
import callback.RequestCallback2
import com.jakewharton.rxbinding4.view.clicks
import com.melritec.android.libui.drawer.teriary.TertiaryDrawerLayout
import com.melritec.android.libui.drawer.teriary.DrawerState
import com.melritec.android.mdmarket.export.viewmodel.StockActionViewModel
import com.melritec.android.mdtrade.export.entity.BaseQuoteDetail
import com.melritec.android.mdtrade.export.entity.BuyLimit
import com.melritec.android.mdtrade.export.entity.MlegAvailableOpenQuantity
import com.melritec.android.mdtrade.export.entity.Order
import com.melritec.android.mdtrade.export.inter.OrderWatcher
import com.melritec.android.mdtrade.export.manger.CurrencyBalance
import com.melritec.android.mdtrade.export.respository.BuyLimitRequester
import com.melritec.android.mdtrade.export.respository.OrderGateway
import com.melritec.android.mdtrade.export.util.ConvertUtil
import com.melritec.android.mdtrade.export.util.FeeCalculator
import com.melritec.android.mdtrade.export.util.TradeRules
import com.melritec.android.mdtrade.export.viewmodel.StockDealViewModel
import com.melritec.common.dataCenter.base.DataCenterBase
import com.melritec.core.uitls.NumberFormatUtils
import com.melritec.common.global.entity.CapitalAccountItem
import com.melritec.common.kotlin.extends_.CoroutineUtils.debounce
import com.melritec.common.kotlin.extends_.safeGet
import com.melritec.common.kotlin.extends_.toBigDecimalSafely
import com.melritec.common.kotlin.extends_.toSafeDouble
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.AccountService
import com.melritec.common.router.service.WealthDataService
import com.melritec.common.router.service.WealthService
import com.melritec.common.uiLib.dialog.CommonDialog
import com.melritec.common.utils.ToastUtils2
import com.melritec.core.network.TrackLogData
import com.melritec.core.uitls.DensityUtils
import com.melritec.core.uitls.HoldingUnitsFormatter
import com.melritec.core.uitls.LifecycleUtils
import com.melritec.core.uitls.LogUtils
import com.melritec.core.uitls.NumberUtils
import com.melritec.mdtrade.activity.IntradaySettingAllActivity
import com.melritec.mdtrade.data.api.TradeApi
import com.melritec.mdtrade.data.entity.IntradayDirectionSetting
import com.melritec.mdtrade.data.entity.QuoteDepth
import com.melritec.mdtrade.manager.OrderManager
import com.melritec.mdtrade.manager.TradeManager
import com.melritec.mdtrade.utils.AdditionVisibilityHelper
import com.melritec.mdtrade.utils.BidSizeCalculator
import com.melritec.mdtrade.utils.CounterSettingMapper
import com.melritec.mdtrade.widget.normal.DealStockBaseView
import com.melritec.trade.R
import com.melritec.trade.databinding.TradeQuickIntradayViewBinding
import com.melritec.wealth.util.BlurNumberUtils
import com.ncorti.slidetoact.SlideToActView
import bf.DealStockInterface
import event.IntradaySettingChangeEvent
import eventbus.EventBusUtils
import intraday.IntradaySettingManager
import intraday.IntradaySettingStore
import lb.quote.gateway.QuoteDepthOuterClass
import dealinput.DealInputValidator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import skin.support.content.res.SkinCompatResources
import unnamed.gone
import unnamed.visible
import unnamed.visibleOrGone
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

/**
 * Acts as a holdings listener through DataChangeListener (onDataUpdate) and as an order listener
 * through OrderWatcher (onOrderListChange). The host context must be a LifecycleOwner, because
 * init casts it, and placeOrder, observeViewModel and clear-position need a FragmentActivity.
 */
class DealQuickIntradayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = -1) : DealStockBaseView(context, attrs, defStyle), DataCenterBase.DataChangeListener, OrderWatcher {

    /**
     * Assigned from outside. While it is null, long presses on buy, sell or clear-position call
     * openDrawer and nothing happens.
     */
    var drawerLayout: TertiaryDrawerLayout? = null

    /**
     * Only setBuyBtnEnable and setSellBtnEnable change these flags. Both start false, so button
     * clicks are dropped until updateBuyButton or updateSellButton finds a quantity other than
     * zero.
     */
    private var buyEnabled = false
    private var sellEnabled = false

    private val tag = "DealQuickIntradayView"
    /**
     * The layout is inflated with attachToParent set to true, so it becomes this view's child at
     * construction time.
     */
    private val binding = TradeQuickIntradayViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var wealthService: WealthService = RouteTable.instance.getWealthService().navigate().get() as WealthService
    private val accountService: AccountService = RouteTable.instance.getAccountService().navigate().get() as AccountService

    /**
     * TradeManager gets this same function instance on attach and on detach, so removeLockListener
     * finds the one that was added. It also calls updateClearPositionVisible because that method
     * hides the clear-position button while trading is locked.
     */
    private var onLockedChange: ((Boolean) -> Unit) = { locked ->
        if (locked) {
            binding.layoutLocked.visibleOrGone(true)
            binding.layoutUnlocked.visibleOrGone(false)
        } else {
            binding.layoutLocked.visibleOrGone(false)
            binding.layoutUnlocked.visibleOrGone(true)
        }
        updateClearPositionVisible()
    }

    /**
     * Holds the last fetched limits as strings. onAccountChange replaces it with an empty instance
     * so one account's limits are not shown for another.
     */
    private var quantityLimits = QuantityLimits()
    /**
     * Holds the deal type and price resolved from the settings for each side. The click handlers
     * and the limit lookups read it, and refreshBuySetting and refreshSellSetting rewrite it.
     */
    private var dealPrices = DealPrices()
    /**
     * observeViewModel gives it the counter id and StockActionViewModel.
     * CounterSettingMapper.getPrice then receives it when a price is resolved from the settings.
     */
    private var quoteDepth = QuoteDepth()

    /**
     * Called after a confirmed order succeeds, after cancel-all succeeds, and after the
     * clear-position callback. The default does nothing.
     */
    var onSubmitOrderCallBack: (() -> Unit) = {
    }

    /**
     * Cache key of the limit now on screen, or empty before the first result. onBuyLimit compares
     * record times against it so a slow reply cannot replace a newer one.
     */
    private var lastBuyKey: String = ""
    private var lastSellKey: String = ""
    /**
     * These span objects are reused on every button label. The size span covers the quantity and
     * price part, and the bold span covers the action name.
     */
    private var sizeSpan = AbsoluteSizeSpan(DensityUtils.dp2px(14f))
    private var boldSpan = StyleSpan(Typeface.BOLD)
    /**
     * Colours are read once at construction. setQtyTextColor uses them only for positive
     * quantities.
     */
    private var buyColor: Int = accountService.getUpColor()
    private var sellColor: Int = accountService.getDownColor()
    /**
     * Keyed by the cache key that BuyLimitRequester passes in. shouldSend creates a record stamped
     * with the current time and an empty limit, and onBuyLimit later fills in the limit.
     */
    private val buyLimitCache = mutableMapOf<String, StockDealViewModel.BuyLimitRecord>()
    private val sellLimitCache = mutableMapOf<String, StockDealViewModel.BuyLimitRecord>()

    // throttled refresh of the buy/sell quantity limits
    private val buyPowerRefresher: (Boolean) -> Unit
    /**
     * The Boolean argument is ignored by both. refreshBuySetting and refreshSellSetting call them
     * after redrawing the labels, so the label first shows the old limits and is redrawn when the
     * lookup answers.
     */
    private val sellPowerRefresher: (Boolean) -> Unit

    init {
        // Once the slide completes, trading is unlocked and the auto-lock timer starts. The slider
        // is then reset so it can be slid again the next time the panel locks.
        binding.slideUnlock.onSlideCompleteListener = object : SlideToActView.OnSlideCompleteListener {
            override fun onSlideComplete(view: SlideToActView) {
                TradeManager.unlock()
                TradeManager.startAutoLock()
                binding.slideUnlock.resetSlider()
            }
        }

        // Cancel-all needs a counter id. The request runs only after the dialog is confirmed, and
        // it is bound to this view's lifecycle.
        binding.tvCancelAll.setOnClickListener {
            if (TextUtils.isEmpty(this.counterId)) return@setOnClickListener

            // The dialog message is the confirmation text, a newline, and then the counter's
            // display name.
            val dialog = CommonDialog.newInstance(context.getString(R.string.trade_sure_withdraw_all_order) + "\n" + QuoteCenterUtils.getDisplayName(counterId, this.dealInfoBean?.stockName), "")

            dialog.setDismissLeftBtn(R.string.comm_cancel)
            dialog.setRightBtn(R.string.comm_confirm) { _ ->
                DealInputValidator.showLoading(this@DealQuickIntradayView)
                TradeApi.get().cancelAllOrders(this.counterId)
                        .bindLifecycle(LifecycleUtils.fromView(this@DealQuickIntradayView))
                        .enqueue(object : RequestCallback2<Any> {
                            // Only a successful reply shows a toast and notifies
                            // onSubmitOrderCallBack. Both outcomes hide the loading indicator and
                            // close the dialog.
                            override fun onReqSuccess(result: Any?) {
                                ToastUtils2.showSuccess(R.string.market_submit_success)
                                DealInputValidator.hideLoading(this@DealQuickIntradayView)
                                dialog.dismiss()

                                onSubmitOrderCallBack.invoke()
                            }

                            // A failed cancel-all shows no message. It only hides the loading
                            // indicator and closes the dialog.
                            override fun onReqFailed(code: Int, message: String?) {
                                DealInputValidator.hideLoading(this@DealQuickIntradayView)
                                dialog.dismiss()
                            }
                        })
            }
            dialog.show(this.context)
        }

        // Clear-position needs three things: a counter id, a FragmentActivity context and a stored
        // clear-position setting. If any is missing, the click is ignored without any message.
        binding.rbClearPosition.setOnClickListener {
            if (TextUtils.isEmpty(counterId)) return@setOnClickListener
            if (this.context !is FragmentActivity) return@setOnClickListener
            val intradaySetting = IntradaySettingStore.getClearPositionSetting(counterId) ?: return@setOnClickListener
            val currentDepth = this.dealStockInterface.getQuoteDetail()
            // If CounterSettingMapper.isQuoteLevelValid rejects the setting against the current
            // quote detail, a toast is shown and nothing is submitted.
            val check = CounterSettingMapper.isQuoteLevelValid(intradaySetting, currentDepth)
            if (!check) {
                ToastUtils2.show(R.string.trade_day_trade_quote_level_change)
                return@setOnClickListener
            }

            val orderViewModel = this.dealStockInterface.getDealViewModel()
            // The price comes from the setting, the deal info and quoteDepth, and the deal type
            // comes from the setting. When the view model is missing, nothing is submitted.
            orderViewModel?.submitClearPosition(this.context as FragmentActivity,
                    CounterSettingMapper.getPrice(intradaySetting,
                            this.dealStockInterface.getDealInfoBean(),
                            this.quoteDepth),
                    CounterSettingMapper.getDealType(intradaySetting,
                            this.counterId),
                    true) {
                onSubmitOrderCallBack.invoke()
            }
        }

        // Returning true consumes the long press, so the normal clear-position click does not also
        // run when the finger lifts.
        binding.rbClearPosition.setOnLongClickListener {
            openDrawer()
            true
        }
        binding.tvSetting.setOnClickListener {
            // Passes the counter, the stock name, the quote's sub-market and the quantity step as
            // an Int, so the settings screen opens for this counter.
            IntradaySettingAllActivity.start(this.context, this.counterId, this.dealStockInterface.getStockName(), this.dealStockInterface.getQuoteDetail()?.getSub_market(), this.dealInfoBean?.quantityStep?.toInt())
        }

        // The buttons are wired before the refreshers are assigned. Because of this, the click
        // lambdas can only reach the refreshers through later refresh calls, never during
        // construction.
        initBuyButton()
        initSellButton()

        val owner = context as LifecycleOwner
        // Each refresher hands a 300 ms delay and the host's lifecycleScope to
        // CoroutineUtils.debounce. getBuyPurchasingPower and getSellPurchasingPower run inside the
        // wrapped lambdas.
        buyPowerRefresher = debounce(300L, owner.lifecycleScope) { _: Boolean ->
            this.getBuyPurchasingPower()
        }
        sellPowerRefresher = debounce(300L, owner.lifecycleScope) { _: Boolean ->
            this.getSellPurchasingPower()
        }
    }

    /**
     * Fills the panel before any listener fires. refreshState comes first, then the holding row,
     * then the cancel-all count, which uses exec_type 0 and no track log.
     */
    override fun initViews() {
        refreshState()

        onDataUpdate(false)
        onOrderListChange(OrderManager.getInstance().getAllOrders(), 0, null)
    }

    /**
     * The order watcher gets the context only when it is an AppCompatActivity and gets null
     * otherwise. EventBus registration starts delivery of onSettingChangeEvent.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        TradeManager.addLockListener(onLockedChange)
        wealthService.addDataUpdateListener(this)
        OrderManager.getInstance().addOrderWatcher(context as? AppCompatActivity, this)

        EventBusUtils.register(this)
    }

    /**
     * Removes the same listeners that onAttachedToWindow added, so a detached panel gets no more
     * callbacks.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        TradeManager.removeLockListener(onLockedChange)

        wealthService.removeDataUpdateListener(this)
        OrderManager.getInstance().removeOrderWatcher(this)

        EventBusUtils.unregister(this)
    }

    /**
     * Hiding the view locks trading. When it becomes visible again, refreshState unlocks it only
     * if auto_lock is off. With auto_lock on, refreshState starts the auto-lock timer and the view
     * stays locked until the user slides to unlock.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        LogUtils.info(tag, "visibility=$visibility")
        when (visibility) {
            VISIBLE -> {
                refreshState()
            }
            INVISIBLE, GONE -> {
                TradeManager.lock()
            }
        }
    }

    /**
     * Events arrive on the main thread, and only while the view is attached. Every settings change
     * redraws both sides, whatever setting changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSettingChangeEvent(event: IntradaySettingChangeEvent?) {
        refreshState()
    }

    /**
     * quoteDepth is wired before any observer runs, so price resolution can use it. The context
     * must be a FragmentActivity because of the ViewModelProvider call.
     */
    override fun observeViewModel(stockDealViewModel: StockDealViewModel?, lifecycleOwner: LifecycleOwner) {
        super.observeViewModel(stockDealViewModel, lifecycleOwner)
        quoteDepth.setCounterId(this.counterId)
        quoteDepth.setStockActionViewModel(ViewModelProvider(this.context as FragmentActivity).get(StockActionViewModel::class.java))
        dealStockInterface.getDealViewModel()?.getPositionQuantity()?.let { liveData ->
            liveData.observe(lifecycleOwner, Observer {
                refreshState()
                updateClearPositionVisible()
                updateCanSell()
            })
        }
        dealStockInterface.getDealViewModel()?.let { model ->
            model.getLatestPrice()?.let { liveData ->
                liveData.observe(lifecycleOwner, Observer {
                    // Latest-price updates cause a redraw only when a side prices from the latest
                    // price. The buy check returns early, so refreshState runs once even when both
                    // sides match.
                    val buySetting = IntradaySettingStore.getBuySetting(counterId)
                    if (buySetting != null && CounterSettingMapper.isLatestPrice(buySetting)) {
                        refreshState()
                        return@Observer
                    }

                    val sellSetting = IntradaySettingStore.getSellSetting(counterId)
                    if (sellSetting != null && CounterSettingMapper.isLatestPrice(sellSetting)) {
                        refreshState()
                    }
                })
            }
        }
    }

    /**
     * Values stay null until refreshBuySetting or refreshSellSetting runs, or when a side has no
     * setting. With an empty type or price, the limit lookup is skipped and a click shows the
     * unavailable-price toast.
     */
    class DealPrices(
        var buyPrice: String? = null,
        var buyDealType: String? = null,
        var sellPrice: String? = null,
        var sellDealType: String? = null)

    /**
     * cashQty and marginQty feed the buy side. sellEmptyQty feeds only the sell side's BUYBACK_TAG
     * quantity and the short-sell row.
     */
    class QuantityLimits(
        var cashQty: String? = null,
        var marginQty: String? = null,
        var sellEmptyQty: String? = null)

    @SuppressLint("CheckResult")
    fun initBuyButton() {
        /**
         * throttleFirst lets the first click through and drops any others within one second, so a
         * double tap cannot open two confirmations.
         */
        binding.rbBuy.clicks().throttleFirst(1, TimeUnit.SECONDS)?.subscribe {
            if (!buyEnabled) return@subscribe

            // 判断行情权限
            val setting = IntradaySettingStore.getBuySetting(counterId)
            if (setting != null && !CounterSettingMapper.isQuoteLevelValid(setting, dealStockInterface.getQuoteDetail())) {
                ToastUtils2.show(R.string.trade_day_trade_quote_level_change)
                return@subscribe
            }

            // A missing deal type, or a price that parses to 0.0 (for example "0"), stops the
            // order and shows a toast instead.
            if (TextUtils.isEmpty(dealPrices.buyDealType) || NumberUtils.parseDouble(dealPrices.buyPrice) == 0.0) {
                ToastUtils2.show(R.string.trade_day_trade_unavailable_price)
                return@subscribe
            } else {
                val buyQty = getBuyQty().toString()
                val qtyStep = this@DealQuickIntradayView.dealInfoBean?.quantityStep?.toInt()
                // The quantity from getBuyQty is checked against the deal info's quantityStep
                // before anything is sent.
                if (!BidSizeCalculator.isLotSizeValid(buyQty, qtyStep)) {
                    ToastUtils2.show(R.string.trade_day_is_not_lotsize)
                    return@subscribe
                }

                // Action 1 is the buy side here, and the sell button passes 2.
                placeOrder(1, dealPrices.buyDealType!!, dealPrices.buyPrice!!, buyQty)
            }
        }

        binding.rbBuy.setOnLongClickListener {
            openDrawer()
            true
        }
    }

    /**
     * Collects the quote's trading status, a fee estimate, the trade type, the cash balance, the
     * RTH flag and the stock info, and passes them to BidSizeCalculator.showOrderConfirm.
     * IntradaySettingManager's double_check setting goes with them. The method does nothing
     * without a view model.
     */
    fun placeOrder(orderAction: Int, dealType: String, priceValue: String, qty: String) {
        val orderEditPart = dealStockInterface.getDealViewModel() ?: return
        val baseQuoteDetail: BaseQuoteDetail? = orderEditPart.getQuoteDetailLiveData().value
        val trade_sub_status = baseQuoteDetail?.getTrade_sub_status()
        val trade_status_trade = baseQuoteDetail?.getTrade_status_trade()

        // The two values read just above are used only for this log line.
        LogUtils.debug("QuickDealView", "trade_sub_status9:$trade_sub_status trade_status_trade:$trade_status_trade")

        val quoteCounterId = baseQuoteDetail?.counter_id
        //费用计算出来
        val estimate = FeeCalculator.estimateAmount(orderEditPart.getDealInfoBean(), priceValue, qty)
        val tradeType = orderEditPart.getTradeType().value
        val cashBalance = orderEditPart.getCashBalance()
        val forceOnlyRth = orderEditPart.getDealInfoBean().force_only_rth
        val dealInfo = orderEditPart.getDealInfoBean()
        val orderStockInfo = orderEditPart.getOrderStockInfoLiveData().value
        val trade_status = baseQuoteDetail?.getTrade_status()
        val status_trade = baseQuoteDetail?.getTrade_status_trade()
        val sub_status = baseQuoteDetail?.getSub_status()
        val sub_status_trade = baseQuoteDetail?.getTrade_sub_status()
        val latency = baseQuoteDetail?.getLatency()
        val activity = context as FragmentActivity
        BidSizeCalculator.showOrderConfirm(
                quoteCounterId,
                priceValue,
                qty,
                dealType,
                estimate,
                tradeType,
                cashBalance,
                orderAction,
                forceOnlyRth,
                dealInfo,
                orderStockInfo,
                trade_status,
                status_trade,
                sub_status,
                sub_status_trade,
                latency,
                activity,
                IntradaySettingManager.getSettings().double_check,
                null,
                null,
                null,
                false,
                true,
                null,
                callback = { success, _, _, _ ->
                    if (success == true) {
                        onSubmitOrderCallBack.invoke()
                    }
                }
        )
    }

    /**
     * Takes one of four paths. With no price or type, the buy limits are cleared. With a custom
     * quantity, the button is only redrawn. With a local buy limit, the limits are computed on the
     * device. Otherwise they are requested through OrderGateway. Each path that sets new values
     * then calls updateBuyButton.
     */
    private fun getBuyPurchasingPower() {
        val dealType = dealPrices.buyDealType
        val price: String? = dealPrices.buyPrice
        if (TextUtils.isEmpty(price) || TextUtils.isEmpty(dealType)) {
            quantityLimits.cashQty = ""
            quantityLimits.marginQty = ""
            updateBuyButton()
            return
        }

        //如果是自定义数量，不可买不可卖
        val currentSetting = IntradaySettingStore.getBuySetting(counterId)
        // A custom quantity does not depend on the limits, so the stored limits are left as they
        // are and only the label is redrawn.
        currentSetting?.run {
            val qtyTag = this.qty_tag
            if (qtyTag != null && qtyTag.toInt() == IntradayDirectionSetting.CUSTOM_TAG) {
                updateBuyButton()
                return
            }
        }

        // The local path returns without redrawing when there is no deal info or view model. The
        // cash-and-margin buying power from ConvertUtil is turned into a margin maximum, and that
        // maximum plus the fee rate becomes the cash maximum.
        if (accountService.useLocalBuyLimit()) {
            if (dealInfoBean == null) return
            val viewModel = dealStockInterface.getDealViewModel() ?: return

            // The cross-currency flag compares the deal info's currency with its trade currency
            // for this counter.
            val hasCurrency = QuoteCenterUtils.isCrossCurrency(this.counterId, this.dealInfoBean!!.currency, this.dealInfoBean!!.tradeCurrency)
            val limitQty = ConvertUtil.calcBuyingPower(viewModel.getCashBalance(),
                    hasCurrency,
                    viewModel.getMarginRatio(dealType!!),
                    "",
                    "",
                    false)

            val fee = FeeCalculator
            val marginQty = fee.calcMarginMaxQty(this.counterId,
                    this.dealInfoBean!!.optionUnitNum,
                    dealType,
                    price.toSafeDouble(),
                    this.dealInfoBean!!.quantityStep.toInt(),
                    limitQty)

            // The fee rate is computed with 0.0 as its last argument, and the cash maximum is then
            // bounded using the margin maximum just computed.
            val feeRate = fee.calcFeeRate(this.counterId, this.dealInfoBean!!.tradeCurrency, this.dealInfoBean!!.currency, 0.0)
            quantityLimits.cashQty = fee.calcCashMaxQty(this.counterId,
                    this.dealInfoBean!!.optionUnitNum,
                    dealType,
                    this.dealInfoBean!!.quantityStep.toInt(),
                    price.toSafeDouble(),
                    marginQty.toString().toBigDecimalSafely(),
                    feeRate)
                    .toString()
            quantityLimits.marginQty = marginQty.toString()
            updateBuyButton()
            return
        }

        val acc = this.accountService.getCurrentAccount()
        // The account key joins the channel, org id and aaid with no separator.
        val accKey = acc.getAccount_channel() + acc.getOrgId() + acc.getAaid()

        // Asks for buy-side limits (action 1) at the current buy price and deal type, and passes
        // the account key.
        OrderGateway.getInstance().submit(price!!, counterId, QuoteCenterUtils.getMarket(counterId), dealStockInterface.getDealInfoBean().currency ?: "", "", "", 1, dealType ?: "", false, accKey, object : BuyLimitRequester.BuyLimitRequestListener {
            // If a stored limit exists for the key, it is applied at once and false is returned so
            // no request is sent. Otherwise an empty record is stored with the current time, and
            // that time is later used to judge whether a reply is stale.
            override fun shouldSend(cacheKey: String?): Boolean {
                if (!TextUtils.isEmpty(cacheKey)) {
                    val record = buyLimitCache[cacheKey!!] ?: StockDealViewModel.BuyLimitRecord(null, System.currentTimeMillis()).also { buyLimitCache[cacheKey] = it }
                    if (record.buyLimit != null) {
                        lastBuyKey = cacheKey
                        quantityLimits.cashQty = record.buyLimit?.getCashMaxQty(dealType)
                        quantityLimits.marginQty = record.buyLimit?.getMarginMaxQty(dealType)
                        updateBuyButton()
                        return false
                    }
                }
                return true
            }

            // Errors change nothing, so the last limits stay on screen.
            override fun onError(message: String?) {
            }

            // The reply is always stored in its record, but it is shown only if its request is no
            // older than the one on screen. For example, key A is requested at t=100 and key B at
            // t=200. B replies first and is shown. When A's reply arrives later, 100 < 200, so it
            // is cached but not shown.
            override fun onBuyLimit(cacheKey: String?, buyLimit: BuyLimit?) {
                buyLimit?.let {
                    var cachedLimit: StockDealViewModel.BuyLimitRecord? = null
                    var currentLimit: StockDealViewModel.BuyLimitRecord? = null

                    if (!TextUtils.isEmpty(cacheKey)) {
                        currentLimit = buyLimitCache[cacheKey!!]
                        currentLimit?.buyLimit = buyLimit
                    }
                    if (!TextUtils.isEmpty(lastBuyKey)) cachedLimit = buyLimitCache[lastBuyKey]

                    if (cachedLimit == null || currentLimit == null || currentLimit.time >= cachedLimit.time) {
                        lastBuyKey = cacheKey ?: ""

                        quantityLimits.cashQty = buyLimit.getCashMaxQty(dealType)
                        quantityLimits.marginQty = buyLimit.getMarginMaxQty(dealType)
                        updateBuyButton()
                    }
                }
            }

            override fun onMlegQuantity(cacheKey: String?, data: MlegAvailableOpenQuantity?) {
            }
        })
    }

    /**
     * The label is "<action>\n<qty> @ <first line of price tab>". For example, a quantity of 300
     * gives the action name, a newline, then "300 @ " and the tab text. The bold span covers only
     * the action name, and the 14dp span covers the rest, including the newline.
     */
    fun updateBuyButton() {
        if (TextUtils.isEmpty(counterId)) return

        val buyQty = getBuyQty()
        val dealName = if (TradeRules.isDemoAccount()) context.getString(R.string.common_demo_buy) else context.getString(R.string.common_buy)
        val str = dealName + "\n" + buyQty + " @ " + IntradayDirectionSetting.getPriceTabByTag(IntradaySettingStore.getBuySetting(counterId)?.getPrice_tag()).split("\n")[0]
        val highlightText = SpannableString(str)
        val length = dealName.length
        highlightText.setSpan(sizeSpan, length, str.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        highlightText.setSpan(boldSpan, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.rbBuy.text = highlightText
        // The button is disabled only when the quantity is exactly 0.
        this.setBuyBtnEnable(buyQty != 0)

        /* 显示最大可购买数量*/
        updateCashBuy()
        //以及 现金可用 与 保证金可用
        updateMarginBuy()
        LogUtils.info(tag, "buyDealType=${dealPrices.buyDealType},buyQty=$buyQty,buyPrice=${dealPrices.buyPrice}")
    }

    /* 显示最大可购买数量*/
    private fun updateCashBuy() {

        // The quantity row text comes from the deal config's format string resource, with the
        // formatted number filled in.
        val currencyName = dealStockInterface.getDealConfig().getQuantityFormat()
        val viewModel = dealStockInterface.getDealConfig()
        val model = dealStockInterface.getDealViewModel()
        // -1 stands in when there is no buy-back value, which keeps the buy-back branch below from
        // being taken.
        val buyLimitValue: BigDecimal = model?.getBuyBackQty()?.value ?: BigDecimal(-1)

        // a zero buy-back quantity still counts as buy-back while the position is short
        if ((buyLimitValue == BigDecimal.ZERO && CurrencyBalance.getPositionQuantity(this.dealInfoBean?.counterId) < 0.0)
                || buyLimitValue > BigDecimal.ZERO) {
            // In buy-back mode the cash row is retitled and shows the buy-back quantity.
            // updateMarginBuy hides the margin row only when the buy-back is above zero, so a zero
            // buy-back on a short position keeps the margin row visible.
            binding.tvIntradayCashBuyTitle.text = context.getString(R.string.market_option_need_buy_back)
            binding.tvIntradayCashBuy.text = context.getString(viewModel.getQuantityFormat(), HoldingUnitsFormatter.format(buyLimitValue.toString()))
            setQtyTextColor(1, binding.tvIntradayCashBuy, buyLimitValue)
            return
        }

        val cashValue = quantityLimits.cashQty.toBigDecimalSafely()

        // A negative cash limit shows the placeholder text. Zero is shown as a number, in the
        // default colour.
        val qtyText = if (cashValue >= BigDecimal.ZERO) {
            context.getString(currencyName, HoldingUnitsFormatter.format(cashValue.toString()))
        } else {
            context.getString(R.string.common_text_placeholder)
        }
        binding.tvIntradayCashBuy.text = qtyText
        binding.tvIntradayCashBuyTitle.text = context.getString(R.string.market_currecy_can_buy)
        setQtyTextColor(1, binding.tvIntradayCashBuy, cashValue)
    }

    private fun updateMarginBuy() {
        val currencyName = dealStockInterface.getDealConfig().getQuantityFormat()
        val marginValue = quantityLimits.marginQty.toBigDecimalSafely()
        val buyBackValue = dealStockInterface.getDealViewModel()?.getBuyBackQty()?.value
        // A positive buy-back hides the margin row. In that case the cash row above already shows
        // the buy-back quantity.
        if (buyBackValue != null && buyBackValue > BigDecimal.ZERO) {
            binding.layoutMarginBuy.gone()
            return
        }

        binding.layoutMarginBuy.visible()
        // A negative margin limit shows the placeholder. A positive one is coloured with buyColor
        // through setQtyTextColor with action 1.
        val qtyText = if (marginValue >= BigDecimal.ZERO) {
            context.getString(currencyName, HoldingUnitsFormatter.format(marginValue.toString()))
        } else {
            context.getString(R.string.common_text_placeholder)
        }
        binding.tvIntradayMarginBuy.text = qtyText
        setQtyTextColor(1, binding.tvIntradayMarginBuy, marginValue)
    }

    /**
     * The meta flag is not used. The holding row is hidden when there is no counter, no holding,
     * or a quantity that parses to 0.0.
     */
    override fun onDataUpdate(meta: Boolean) {
        if (TextUtils.isEmpty(counterId)) {
            binding.layoutHold.visibleOrGone(false)
            return
        }

        val hold = wealthService.findHold(counterId)
        if (hold == null || hold.quantity?.toSafeDouble() == 0.0) {
            binding.layoutHold.visibleOrGone(false)
            return
        }

        binding.layoutHold.visibleOrGone(true)

        // In "%1s" the 1 is a minimum width, not a position, so both values appear as plain
        // strings in order: quantity, then cost.
        binding.tvHoldQuantity.text = String.format("%1s @ %2s",
                hold.getQuantityNonZeroOrFloat(),
                NumberFormatUtils.formatPrice(hold.getCost()))
        // getFloatIncome returns an array. Element 1 comes first in the text, and element 0 comes
        // second and also sets the colour.
        val marketValue = (RouteTable.instance.getWealthDataService().navigate().get() as WealthDataService)
                .getFloatIncome(hold)

        binding.tvHoldFloatIncome.text = String.format("%1s %2s", marketValue[1], marketValue[0])
        BlurNumberUtils.setIncomeColor(binding.tvHoldFloatIncome, marketValue[0])

        var positionTextColor = 0
        // A negative quantity is labelled short, and zero or positive is labelled long. The short
        // and long colour resources also colour the badge border.
        if (hold.quantity.toSafeDouble() < 0) {
            positionTextColor = accountService.getShortColorRes()
            binding.rbPositionType.setText(R.string.trade_short_position)
        } else {
            positionTextColor = accountService.getLongColorRes()
            binding.rbPositionType.setText(R.string.trade_long_position)
        }
        binding.rbPositionType.setBorderColorResId(positionTextColor)
        binding.rbPositionType.setTextColorResId(positionTextColor)
    }

    /**
     * The list argument is not used. Orders are fetched again for this counter, filtered against
     * the track log, and counted as cancelable. The button is enabled only when that count is
     * above 0.
     */
    override fun onOrderListChange(list: List<Order>?, exec_type: Int, trackLogData: TrackLogData?) {
        if (TextUtils.isEmpty(counterId)) return

        val orderList = OrderManager.getInstance().getOrdersForCounter(this.counterId)
        val visible = AdditionVisibilityHelper.withTrackLog(orderList, trackLogData)

        val orderCount = AdditionVisibilityHelper.countCancelableOrders(visible)

        binding.tvCancelAll.text = orderCount.toString()

        binding.tvCancelAll.isEnabled = orderCount > 0
        // The top drawable is set again before tinting, so compoundDrawables[1], the top slot, is
        // the drawable that receives the colour filter below.
        binding.tvCancelAll.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.trade_cancel_order, 0, 0)

        // With pending orders the icon is white in night mode and black otherwise. With none it
        // takes the skin's text_color_3.
        val mask = if (orderCount > 0) {
            if (accountService.isNightMode()) R.color.white else R.color.black
        } else {
            SkinCompatResources.getTargetResId(context, R.color.text_color_3)
        }
        binding.tvCancelAll.compoundDrawables[1].colorFilter = PorterDuffColorFilter(ContextCompat.getColor(AppContextHolder.getContext(), mask), PorterDuff.Mode.SRC_IN)
    }

    @SuppressLint("CheckResult")
    fun initSellButton() {
        /**
         * 卖出数量点击确认卖出
         * */
        binding.rbSell.clicks().throttleFirst(1, TimeUnit.SECONDS)?.subscribe {
            if (!sellEnabled) return@subscribe
            // 判断行情权限
            val setting = IntradaySettingStore.getSellSetting(counterId)
            if (setting != null && !CounterSettingMapper.isQuoteLevelValid(setting, dealStockInterface.getQuoteDetail())) {
                ToastUtils2.show(R.string.trade_day_trade_quote_level_change)
                return@subscribe
            }
            if (TextUtils.isEmpty(dealPrices.sellDealType) || NumberUtils.parseDouble(dealPrices.sellPrice) == 0.0) {
                ToastUtils2.show(R.string.trade_day_trade_unavailable_price)
                return@subscribe
            } else {
                val sellQty = getSellQty().toString()
                // The lot check uses the deal info's quantityStep, just as the buy side does.
                if (!BidSizeCalculator.isLotSizeValid(sellQty, dealInfoBean?.quantityStep?.toInt())) {
                    ToastUtils2.show(R.string.trade_day_is_not_lotsize)
                    return@subscribe
                }
                placeOrder(2, dealPrices.sellDealType!!, dealPrices.sellPrice!!, sellQty)
            }
        }

        binding.rbSell.setOnLongClickListener {
            openDrawer()
            true
        }
    }

    /**
     * Builds the label in the same way as updateBuyButton. The sell side has no margin row, so
     * only updateCanSell follows.
     */
    fun updateSellButton() {
        if (TextUtils.isEmpty(counterId)) return
        val sellQty = getSellQty()
        val dealTypeStr = if (TradeRules.isDemoAccount()) context.getString(R.string.common_demo_sell) else context.getString(R.string.common_sell)
        val str = dealTypeStr + "\n" + sellQty + " @ " + IntradayDirectionSetting.getPriceTabByTag(IntradaySettingStore.getSellSetting(counterId)?.getPrice_tag()).split("\n")[0]
        val highlightText = SpannableString(str)
        val length = dealTypeStr.length
        highlightText.setSpan(sizeSpan, length, str.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        highlightText.setSpan(boldSpan, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.rbSell.text = highlightText
        setSellBtnEnable(sellQty != 0)

        updateCanSell()

        LogUtils.info(tag, "sellDealType=${dealPrices.sellDealType},sellQty=$sellQty,sellPrice=${dealPrices.sellPrice}")
    }

    private fun updateCanSell() {
        // The short-sell row applies only when the deal config allows short selling and the
        // position quantity is zero or negative. A missing position value counts as not short.
        if (dealStockInterface.getDealConfig().isShortSellEnabled()) {
            val isShortSell = dealStockInterface.getDealViewModel()?.getPositionQuantity()?.let c@{ liveData ->
                val dataValue = liveData.value

                if (dataValue != null) {
                    if (dataValue <= BigDecimal.ZERO) {
                        return@c true
                    }
                }
                return@c false
            } ?: false

            if (isShortSell) {
                binding.tvIntradayCanSellTitle.text = context.getString(R.string.market_can_sell_empty)
                // Shows the sellEmptyQty fetched by getSellPurchasingPower. A negative value shows
                // the placeholder.
                val shortQuantity = quantityLimits.sellEmptyQty.toBigDecimalSafely()
                val qtyText = if (shortQuantity >= BigDecimal.ZERO) {
                    context.getString(dealStockInterface.getDealConfig().getQuantityFormat(), HoldingUnitsFormatter.format(shortQuantity.toString()))
                } else {
                    context.getString(R.string.common_text_placeholder)
                }
                binding.tvIntradayCanSell.text = qtyText
                setQtyTextColor(2, binding.tvIntradayCanSell, shortQuantity)
                return
            }
        }

        binding.tvIntradayCanSellTitle.text = context.getString(R.string.market_currecy_can_sell)
        // The maximum sell quantity is clamped at zero, so -200 shows as 0. Without a view model
        // the value is null, which gives the placeholder and the default colour.
        val limitQuantity = dealStockInterface.getDealViewModel()?.getMaxSellQuantity()?.max(BigDecimal.ZERO)
        val qtyText = if (limitQuantity != null) {
            context.getString(dealStockInterface.getDealConfig().getQuantityFormat(), HoldingUnitsFormatter.format(limitQuantity.toString()))
        } else {
            context.getString(R.string.common_text_placeholder)
        }

        binding.tvIntradayCanSell.text = qtyText
        setQtyTextColor(2, binding.tvIntradayCanSell, limitQuantity)
    }

    /**
     * Returns at once when the sell price or deal type is empty. A request is sent only when the
     * sell setting uses BUYBACK_TAG, because that is the only sell quantity that reads
     * sellEmptyQty. CASH_TAG quantities come from getMaxSellQuantity instead.
     */
    private fun getSellPurchasingPower() {
        val dealType = dealPrices.sellDealType
        val price: String? = dealPrices.sellPrice
        if (TextUtils.isEmpty(price) || TextUtils.isEmpty(dealType)) return

        //特殊标签处理
        IntradaySettingStore.getSellSetting(counterId)?.run {
            val qtyTag = this.qty_tag
            if (qtyTag != null && qtyTag.toInt() == IntradayDirectionSetting.BUYBACK_TAG) {

                val acc = this@DealQuickIntradayView.accountService.getCurrentAccount()
                val accKey = acc.getAccount_channel() + acc.getOrgId() + acc.getAaid()
                // Asks for sell-side limits (action 2) with the same account key scheme as the buy
                // side, and stores them in sellLimitCache.
                OrderGateway.getInstance().submit(price!!,
                        this@DealQuickIntradayView.counterId,
                        QuoteCenterUtils.getMarket(this@DealQuickIntradayView.counterId),
                        dealStockInterface.getDealInfoBean().currency ?: "",
                        "",
                        "",
                        2, dealType
                        ?: "", false, accKey, object : BuyLimitRequester.BuyLimitRequestListener {
                    // Works like the buy listener. A stored limit is applied and false skips the
                    // request. Otherwise a record with the current time is created and true lets
                    // the request go ahead.
                    override fun shouldSend(cacheKey: String?): Boolean {
                        if (!TextUtils.isEmpty(cacheKey)) {
                            val record = sellLimitCache[cacheKey!!] ?: StockDealViewModel.BuyLimitRecord(null, System.currentTimeMillis()).also { sellLimitCache[cacheKey] = it }
                            if (record.buyLimit != null) {
                                lastSellKey = cacheKey
                                quantityLimits.sellEmptyQty = record.buyLimit?.getSellEmptyQty(dealType)
                                updateSellButton()
                                return false
                            }
                        }
                        return true
                    }

                    override fun onError(message: String?) {
                    }

                    // Stores the reply in its record, but shows it only when that record is no
                    // older than the record for lastSellKey. An older reply arriving late stays
                    // cached without changing sellEmptyQty.
                    override fun onBuyLimit(cacheKey: String?, buyLimit: BuyLimit?) {
                        buyLimit?.let {
                            var cachedLimit: StockDealViewModel.BuyLimitRecord? = null
                            var currentLimit: StockDealViewModel.BuyLimitRecord? = null

                            if (!TextUtils.isEmpty(cacheKey)) {
                                currentLimit = sellLimitCache[cacheKey!!]
                                currentLimit?.buyLimit = buyLimit
                            }

                            if (!TextUtils.isEmpty(lastSellKey)) cachedLimit = sellLimitCache[lastSellKey]

                            if (cachedLimit == null || currentLimit == null || currentLimit.time >= cachedLimit.time) {
                                lastSellKey = cacheKey ?: ""

                                quantityLimits.sellEmptyQty = buyLimit.getSellEmptyQty(dealType)
                                updateSellButton()
                            }
                        }
                    }

                    override fun onMlegQuantity(cacheKey: String?, data: MlegAvailableOpenQuantity?) {
                    }
                })
                return
            }
        }
    }

    /**
     * Stores the flag the click handler checks, then applies the enabled or disabled colours from
     * ConvertUtil.
     */
    fun setBuyBtnEnable(enable: Boolean) {
        buyEnabled = enable
        if (enable) {
            binding.rbBuy.setBgColor(ConvertUtil.getBuyBgColor(true))
            binding.rbBuy.setTextColorResId(ConvertUtil.getBuyTextColor(true))
        } else {
            binding.rbBuy.setBgColor(ConvertUtil.getBuyBgColor(false))
            binding.rbBuy.setTextColorResId(ConvertUtil.getBuyTextColor(false))
        }
    }

    fun setSellBtnEnable(enable: Boolean) {
        sellEnabled = enable
        if (enable) {
            binding.rbSell.setBgColor(ConvertUtil.getSellBgColor(true))
            binding.rbSell.setTextColorResId(ConvertUtil.getSellTextColor(true))
        } else {
            binding.rbSell.setBgColor(ConvertUtil.getSellBgColor(false))
            binding.rbSell.setTextColorResId(ConvertUtil.getSellTextColor(false))
        }
    }

    /**
     * A null value or a quantity of zero or less gets text_color_1. A positive value gets buyColor
     * for action 1 and sellColor for any other action.
     */
    private fun setQtyTextColor(action: Int, tv: TextView, value: BigDecimal?) {
        if (value == null) {
            tv.setTextColor(SkinCompatResources.getColor(context, R.color.text_color_1))
            return
        }
        if (1 == action) {
            if (value > BigDecimal.ZERO) {
                tv.setTextColor(buyColor)
            } else {
                tv.setTextColor(SkinCompatResources.getColor(context, R.color.text_color_1))
            }
        } else {
            if (value > BigDecimal.ZERO) {
                tv.setTextColor(sellColor)
            } else {
                tv.setTextColor(SkinCompatResources.getColor(context, R.color.text_color_1))
            }
        }
    }

    /**
     * Returns 0 when there is no sell setting, when its tag is null, or for any tag other than
     * CUSTOM, CASH or BUYBACK. For calcQuantity the index is passed as qty_index + 1, so index 0
     * becomes 1.
     */
    fun getSellQty(): Int {
        var result = 0
        IntradaySettingStore.getSellSetting(counterId)?.run {
            val step = this.qty_index?.toInt() ?: 0

            val qtyTag = this.qty_tag
            when {
                qtyTag == null -> return 0

                qtyTag.toInt() == IntradayDirectionSetting.CUSTOM_TAG -> {
                    val qtyList = this.custom_qty
                    // A custom quantity is the custom_qty entry at qty_index, parsed as an Int.
                    result = NumberUtils.parseInt(qtyList?.safeGet(this.qty_index))
                }

                qtyTag.toInt() == IntradayDirectionSetting.CASH_TAG -> {
                    result = BidSizeCalculator.calcQuantity(this@DealQuickIntradayView.dealStockInterface.getDealViewModel()?.getMaxSellQuantity()?.toString(), this@DealQuickIntradayView.dealStockInterface.getDealInfoBean().quantityStep, step + 1).toInt()
                }

                qtyTag.toInt() == IntradayDirectionSetting.BUYBACK_TAG -> {
                    result = BidSizeCalculator.calcQuantity(this@DealQuickIntradayView.quantityLimits.sellEmptyQty, this@DealQuickIntradayView.dealStockInterface.getDealInfoBean().quantityStep, step + 1).toInt()
                }
            }
        }
        return result
    }

    /**
     * Returns 0 when there is no buy setting, when its tag is null, or for any tag other than
     * CUSTOM, CASH, MARGIN or BUYBACK. The computed tags pass qty_index + 1 to calcQuantity,
     * together with the limit that matches the tag.
     */
    fun getBuyQty(): Int {
        var result = 0
        IntradaySettingStore.getBuySetting(counterId)?.run {
            var step = this.qty_index ?: 0
            step += 1

            val qtyTag = this.qty_tag
            when {
                qtyTag == null -> return 0
                qtyTag.toInt() == IntradayDirectionSetting.CUSTOM_TAG -> {
                    val qtyList = this.custom_qty
                    result = NumberUtils.parseInt(qtyList?.safeGet(this.qty_index))
                }
                qtyTag.toInt() == IntradayDirectionSetting.CASH_TAG -> {
                    result = BidSizeCalculator.calcQuantity(this@DealQuickIntradayView.quantityLimits.cashQty, this@DealQuickIntradayView.dealStockInterface.getDealInfoBean().quantityStep, step).toInt()
                }
                qtyTag.toInt() == IntradayDirectionSetting.MARGIN_TAG -> {
                    result = BidSizeCalculator.calcQuantity(this@DealQuickIntradayView.quantityLimits.marginQty, this@DealQuickIntradayView.dealStockInterface.getDealInfoBean().quantityStep, step).toInt()
                }

                qtyTag.toInt() == IntradayDirectionSetting.BUYBACK_TAG -> {
                    // Buy-back takes its source quantity from the view model's buy-back value, not
                    // from quantityLimits, so it does not wait for a limit lookup.
                    result = BidSizeCalculator.calcQuantity(this@DealQuickIntradayView.dealStockInterface.getDealViewModel()?.getBuyBackQty()?.value.toString(), this@DealQuickIntradayView.dealStockInterface.getDealInfoBean().quantityStep, step).toInt()
                }
            }
        }
        return result
    }

    /**
     * After super stores the interface, this view registers itself with it so the interface can
     * reach it.
     */
    override fun setDealStockInterface(iDealStockInterface: DealStockInterface?) {
        super.setDealStockInterface(iDealStockInterface)
        iDealStockInterface?.registerDealView(this)
    }

    /**
     * Only null is checked on the depth data itself. A redraw happens only when either side prices
     * from depth. The first match returns, so refreshState runs at most once per update.
     */
    fun onQuoteDepthChange(data: QuoteDepthOuterClass.QuoteDepth?) {
        if (data == null) return

        IntradaySettingStore.getBuySetting(counterId)
                ?.let { intradaySetting: IntradayDirectionSetting ->
                    if (CounterSettingMapper.isDepthPrice(intradaySetting)) {
                        refreshState()
                        return
                    }
                }

        IntradaySettingStore.getSellSetting(counterId)
                ?.let { intradaySetting: IntradayDirectionSetting ->
                    if (CounterSettingMapper.isDepthPrice(intradaySetting)) {
                        refreshState()
                        return
                    }
                }
    }

    /**
     * Clears both sides' limits and prices so the new account starts empty. refreshState then
     * resolves prices again and starts new limit lookups.
     */
    override fun onAccountChange(account: CapitalAccountItem?) {
        super.onAccountChange(account)
        //在切换账户的时候需要重置状态
        quantityLimits = QuantityLimits()
        dealPrices = DealPrices()
        refreshState()
    }

    /**
     * Requires a counter id. When intraday is enabled, this applies the auto-lock preference,
     * shows the quick-deal layout and refreshes both sides. Otherwise it shows the settings entry
     * instead, with text that depends on whether this counter already has settings.
     */
    fun refreshState() {
        if (counterId.isNullOrEmpty()) return
        if (isIntradayEnabled()) {
            if (IntradaySettingManager.getSettings().auto_lock == true) {
                TradeManager.startAutoLock()
            } else {
                TradeManager.unlock()
                TradeManager.cancelAutoLock()
            }
            // 查看设置，展示快捷下单界面
            binding.layoutQuickDeal.visibleOrGone(true)
            binding.tvSetting.visibleOrGone(false)

            this.refreshBuySetting()
            this.refreshSellSetting()
        } else {
            binding.layoutQuickDeal.visibleOrGone(false)
            binding.tvSetting.visibleOrGone(true)

            val settings = IntradaySettingManager.getSettings()
            val text = if (CounterSettingMapper.hasSetting(settings, this.counterId)) this.context.getString(R.string.trade_day_trade_continue_setting) else this.context.getString(R.string.trade_day_trade_init_setting)
            binding.tvSetting.setText(text)
        }
    }

    fun refreshBuySetting() {
        if (TextUtils.isEmpty(counterId)) return
        if (!isIntradayEnabled()) return

        // The buy setting is read separately for the deal type and for the price. If it is
        // missing, both values become null and the buy button is disabled.
        dealPrices.buyDealType = IntradaySettingStore.getBuySetting(counterId)?.let {
            CounterSettingMapper.getDealType(it, counterId)
        }

        dealPrices.buyPrice = IntradaySettingStore.getBuySetting(counterId)?.let {
            CounterSettingMapper.getPrice(it,
                    dealStockInterface.getDealInfoBean(),
                    quoteDepth)
        }

        // The redraw uses the limits already stored, and the limit refresh that follows redraws
        // again once new values arrive.
        updateBuyButton()
        buyPowerRefresher(true)
    }

    fun refreshSellSetting() {
        if (TextUtils.isEmpty(counterId)) return
        if (!isIntradayEnabled()) return
        // Works like refreshBuySetting, but for the sell setting, sellPrice and the sell limit
        // refresher.
        dealPrices.sellDealType = IntradaySettingStore.getSellSetting(counterId)?.let {
            CounterSettingMapper.getDealType(it, counterId)
        }
        dealPrices.sellPrice = IntradaySettingStore.getSellSetting(counterId)?.let {
            CounterSettingMapper.getPrice(it,
                    dealStockInterface.getDealInfoBean(),
                    quoteDepth)
        }

        updateSellButton()
        sellPowerRefresher(true)
    }

    /**
     * Asks CounterSettingMapper whether the current intraday settings enable this counter.
     * refreshState and both side refresh methods depend on the answer.
     */
    fun isIntradayEnabled(): Boolean {
        return CounterSettingMapper.isEnabled(IntradaySettingManager.getSettings(), counterId)
    }

    /**
     * While locked, the button is hidden whatever the position. Otherwise it shows for any
     * non-zero position, long or short. Using compareTo means a value like 0.00 also counts as
     * zero.
     */
    fun updateClearPositionVisible() {
        if (TradeManager.isLocked()) {
            binding.rbClearPosition.visibleOrGone(false)
            return
        }
        val position = dealStockInterface?.getDealViewModel()?.getPositionQuantity()?.value ?: BigDecimal.ZERO
        binding.rbClearPosition.visibleOrGone(position.compareTo(BigDecimal.ZERO) != 0)
    }

    private fun openDrawer() {
        // The fill state is posted 200 ms later on the drawer itself. Nothing happens if no drawer
        // was assigned.
        drawerLayout?.let { drawer: TertiaryDrawerLayout ->
            drawer.postDelayed({ performDrawerFill(drawer) }, 200)
        }
    }

    /**
     * Puts the drawer into DrawerState.FILL.
     */
    private fun performDrawerFill(drawer: TertiaryDrawerLayout) {
        drawer.setState(DrawerState.FILL)
    }
}
