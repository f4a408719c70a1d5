/*
 * Holds the shared logic for a stock order ticket fragment: it connects a StockDealViewModel to
 * the ticket's views, to a DealHelper and to the event bus. stockDealViewModel and mDealInfoBean
 * are lateinit and are never assigned in this class, so they must be set before initViews or any
 * method that reads them runs. onAttach runs initParams, creates the keyboard controller and
 * registers for events. initViews builds the DealHelper, calls the three view hooks and then
 * starts observing live data. When fill-origin data arrives, values waiting in the deal info are
 * merged into the ticket defaults before onDealFillOriginData sees them. onDestroy unregisters the
 * fragment and removes the currency listener.
 */
package com.melritec.mdtrade.fragment

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import bf.DealInputCallback
import bf.DealStockInterface
import bf.LegCounterInfo
import counter.LegCounterNames
import com.melritec.android.mdmarket.export.util.TradeReporter
import com.melritec.android.mdtrade.export.entity.BaseQuoteDetail
import com.melritec.android.mdtrade.export.entity.DealFillOriginData
import com.melritec.android.mdtrade.export.entity.DealInfoBean
import com.melritec.android.mdtrade.export.entity.OrderStockInfo
import com.melritec.android.mdtrade.export.util.DealTracker
import com.melritec.android.mdtrade.export.util.TradeRules
import com.melritec.android.mdtrade.export.viewmodel.StockDealViewModel
import com.melritec.android.mdtrade.export.manger.CurrencyBalance
import com.melritec.common.dataCenter.base.DataCenterBase
import com.melritec.common.eventbus.BindEventBus
import com.melritec.common.kotlin.extends_.toSafeDouble
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.uiLib.keyboard.KeyboardContainerNew
import com.melritec.common.uiLib.keyboard.KeyboardController
import com.melritec.common.utils.ResourceHolder
import com.melritec.common.utils.ToastUtils2
import com.melritec.core.uitls.NumberUtils
import com.melritec.mdtrade.quote.deal.DealHelper
import com.melritec.mdtrade.utils.AdditionOrderTypeHelper
import com.melritec.mdtrade.utils.BidSizeCalculator
import com.melritec.mdtrade.widget.normal.DealInput
import com.melritec.trade.R
import lb.quote.gateway.QuoteDepthOuterClass
import event.QuestionnaireResultEvent
import event.RiskResultEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sa.BusEvent
import eventbus.EventBusUtils

@BindEventBus
abstract class BaseDealStockFragment<T : ViewDataBinding> : BaseDealStockWatcherFragment<T>(),
    DealStockInterface {
    companion object {
        val NAME = "name"
        val COUNTER_ID = "counter_id"
        val DIRECTION = "direction"
        val DEAL_INFO = "deal_info"
        val SHOW_TITLE = "show_title"
        val STOCK_DETAIL = "stock_detail"
        val STOCK_INFO = "stock_info"
        val WITH_ORIGINAL_DATA = "whitOriginalData"
        val OPTION_STRATEGY_LEG = "option_strategy_leg"
        val GRID_ORDER = "gridOrder"
        val PAGE = "page"
        val ORDER = "order"
        val DEAL_FILL_ORIGIN_DATA = "deal_fill_origin_data"
        val OUT_SUPPORT_QTY_AMOUNT_CUT = "out_support_qty_amount_cut"
        val EDITABLE = "editable"
        val KEEP_TIME_IN_FORCE = "keep_time_in_force"
    }

    protected lateinit var stockDealViewModel: StockDealViewModel
    protected lateinit var mDealInfoBean: DealInfoBean
    protected lateinit var keyboardUtil: KeyboardController
    protected var dealHelper: DealHelper? = null
    abstract fun initParams()
    abstract fun initTopViews()
    abstract fun initBottomViews()
    abstract fun initOtherViews()
    override fun isFragmentAdded(): Boolean {
        return isAdded
    }

    override fun getHostActivity(): FragmentActivity? {
        return activity
    }

    /**
     * Reports the view model's isUnitQuantity() result. It is false while the view model has not
     * been assigned, so this can be asked before initialization without throwing.
     */
    override fun isDealModelReady(): Boolean {
        return if (this::stockDealViewModel.isInitialized) {
            stockDealViewModel.isUnitQuantity()
        } else {
            false
        }
    }

    override fun isFullScreenDeal(): Boolean {
        return false
    }

    override fun getDealInfoBean(): DealInfoBean {
        return stockDealViewModel.getDealInfoBean()
    }

    override fun isReadOnlyMode(): Boolean {
        return false
    }

    override fun isViewModelReady(): Boolean {
        return this::stockDealViewModel.isInitialized
    }

    override fun getPositionNameOverride(): String? {
        return null
    }

    override fun reportOrderSetting(orderName: String?, data: Map<String, String>?) {
        // The report category depends on option mode: option tickets report under one label and
        // every other ticket under another, with the same counter id and stock name.
        TradeReporter.reportNormal(if (stockDealViewModel.isOptionMode()) "下单抽屉" else "订单设置", orderName, getCounterId(), getStockName(), data)
    }

    override fun removeWatcher(callback: DealInputCallback) {
        mDealInputWatchers.remove(callback)
    }

    fun onCounterIdChanged(counterId: String?) {
        dealHelper?.switchCounter(counterId)
    }

    open fun refreshDealData(counterId: String?, info: BaseQuoteDetail?) {
        dealHelper?.clearQuote()
        dealHelper?.bindQuote(counterId, info)
    }

    /**
     * Duplicates are ignored, so each callback is held once, and a single removeWatcher call fully
     * detaches it.
     */
    override fun addWatcher(callback: DealInputCallback) {
        if (mDealInputWatchers.contains(callback)) {
            return
        }
        mDealInputWatchers.add(callback)
    }

    override fun getLegCounterInfo(): LegCounterInfo {
        return LegCounterNames.create(getCounterId(), stockDealViewModel)
    }

    override fun getDealViewModel(): StockDealViewModel {
        return stockDealViewModel
    }

    override fun isTradeDisabled(): Boolean {
        return false
    }

    /**
     * The helper resets before it loads, so no state from the previous counter remains when the
     * new id is loaded.
     */
    override fun onCounterSwitched(id: String?) {
        dealHelper?.resetCounter()
        dealHelper?.loadCounter(id)
    }

    override fun getDealTitle(): String? {
        return null
    }

    /** The counter's quote detail arrived: the ticket's views read the ticket again. */
    open fun onQuoteDetailUpdated(info: DealInfoBean) = onDealDataChanged()

    /** The counter's trading info arrived (lot size, currency, order types): the views read it again. */
    open fun onOrderStockInfoUpdated() = onDealDataChanged()

    /** The ticket is about to be filled anew (what it opens with, after its counter loaded). */
    open fun onFillOriginDataUpdated(info: DealInfoBean) {}

    /** A quantity picked from the keyboard's bar. */
    open fun setInputQty(qty: Double) {
        // BigDecimal turns the double into plain text without a trailing zero or exponent. For
        // example, 200.0 becomes "200" and 1.0E7 becomes "10000000".
        stockDealViewModel.updateQuantity(java.math.BigDecimal.valueOf(qty).stripTrailingZeros().toPlainString())
        onInputChanged()
    }

    /**
     * Every callback returns early once the fragment is no longer added, so late emissions after
     * detach do not reach the views.
     */
    open fun observeViewModelData() {
        stockDealViewModel.getQuoteDetailLiveData().observe(this) {
            if (!isAdded) {
                return@observe
            }
            onQuoteDetailUpdated(stockDealViewModel.getDealInfoBean())
        }
        stockDealViewModel.getOrderStockInfoLiveData().observe(this) {
            if (!isAdded) {
                return@observe
            }
            onOrderStockInfoUpdated()
        }
        // The fill-origin path runs only in editable mode. A null emission is replaced by an empty
        // DealFillOriginData, fillOrderDefaults fills it, and only then does onDealFillOriginData
        // apply it.
        stockDealViewModel.getFillOriginLiveData().observe(this) {
            if (isAdded) {
                onFillOriginDataUpdated(stockDealViewModel.getDealInfoBean())
                if (!isReadOnlyMode()) {
                    val originData = it ?: DealFillOriginData()
                    fillOrderDefaults(originData)
                    onDealFillOriginData(originData)
                    // let only scopes the calls. The tracking info is reported as interactive
                    // first and then refreshed.
                    DealTracker.let {
                        val dealTrackInfo = DealTracker.getDealTrackInfo(stockDealViewModel)
                        DealTracker.report(dealTrackInfo, "页面刷新可交互")
                        DealTracker.refresh(dealTrackInfo)
                    }

                }
            }
        }
        // Read-only tickets never listen for currency balance changes. onDestroy removes the
        // listener in both modes.
        if (!isReadOnlyMode()) {
            CurrencyBalance.addListener(dataChangeListener)
        }
    }

    override fun getKeyboardController(): KeyboardController? {
        // Creates the controller on first use. It returns null when the context is not an
        // Activity, because initKeyboardUtil then leaves keyboardUtil unassigned.
        initKeyboardUtil()
        return if (isKeyboardUtilReady()) {
            keyboardUtil
        } else {
            null
        }
    }

    override fun getInputTip(): String? {
        return null
    }

    protected open fun initKeyboardUtil() {
        // An existing controller is kept, so repeated calls from onAttach and
        // getKeyboardController build only one.
        if (isKeyboardUtilReady() || context !is Activity)
            return
        keyboardUtil = KeyboardController(context as Activity, KeyboardContainerNew(context as Activity), true)
    }

    fun isKeyboardUtilReady(): Boolean {
        return this::keyboardUtil.isInitialized
    }

    override fun onKeyboardRefresh() {
        getKeyboardController()?.hideKeyboard()
    }

    override fun onDepthUpdated(depth: QuoteDepthOuterClass.QuoteDepth?) {
    }

    /**
     * For each field, a value waiting in the deal info wins and is then cleared, so it is applied
     * to one fill only. Otherwise a default is used, but only when originData has no value yet.
     */
    open fun fillOrderDefaults(originData: DealFillOriginData) {
        val info = getDealInfo()
        val price = info?.inputPrice
        // Only a price above zero counts. An inputPrice of "0" is ignored and left in place, and
        // the price falls back to the view model default if originData has none.
        if (!TextUtils.isEmpty(price) && NumberUtils.parseDouble(price) > 0.0) {
            originData.price = price
            info?.inputPrice = null
        } else if (TextUtils.isEmpty(originData.price)) {
            originData.price = stockDealViewModel.getDefaultPrice()
        }
        val dealType = info?.dealType
        if (!TextUtils.isEmpty(dealType)) {
            originData.dealType = dealType
            info?.dealType = null
        } else {
            if (TextUtils.isEmpty(originData.dealType)) {
                // When no quote detail has arrived, both statuses reach the resolver as 0.
                originData.dealType = AdditionOrderTypeHelper.resolveDealType(
                    getQuoteDetail()?.getTrade_status_trade() ?: 0,
                    stockDealViewModel.isRestrictedOrderType(),
                    getCounterId(),
                    getQuoteDetail()?.getTrade_sub_status() ?: 0,
                    stockDealViewModel.getOrderStockInfoLiveData().value?.channel_infos?.supportOrderTypes
                )
            }
        }
        val qty = info?.inputQty
        if (!TextUtils.isEmpty(qty)) {
            originData.qty = qty
            info?.inputQty = null
        } else {
            // A default of "1" is filled only for unit-quantity tickets or unit-lot counters. Any
            // other ticket keeps an empty quantity.
            if (TextUtils.isEmpty(originData.qty) && (stockDealViewModel.isUnitQuantity() || QuoteCenterUtils.isUnitLotCounter(getCounterId()))) {
                originData.qty = "1"
            }
        }
        // The submit price and the regular-hours flag are copied only when present. They have no
        // fallback.
        val submitPrice = info?.submitted_price
        if (!TextUtils.isEmpty(submitPrice)) {
            originData.submitPrice = submitPrice
            info?.submitted_price = null
        }
        val forceOnlyRth = info?.force_only_rth
        if (!TextUtils.isEmpty(forceOnlyRth)) {
            originData.forceOnlyRth = forceOnlyRth
            info?.force_only_rth = null
        }
    }

    override fun getActivateOrderType(): String? {
        return null
    }

    override fun getActivateRth(): String? {
        return null
    }

    /**
     * Before the view model exists this returns an empty string, not null. getStockName does the
     * same.
     */
    override fun getCounterId(): String? {
        return if (isViewModelReady()) {
            stockDealViewModel.getDealInfoBean().counterId
        } else ""
    }

    override fun getForceOnlyRth(): String? {
        return stockDealViewModel.resolveForceOnlyRth()
    }

    override fun getProfitTakerSubmitPrice(): String? {
        return null
    }

    override fun getStockName(): String? {
        return if (this::stockDealViewModel.isInitialized) {
            stockDealViewModel.getDealInfoBean().stockName
        } else ""
    }

    override fun getStopLossSubmitPrice(): String? {
        return null
    }

    override fun getTailingAmount(): String? {
        return null
    }

    override fun getTailingPercent(): String? {
        return null
    }

    override fun initDataBinding() {
    }

    /**
     * dealHelper is null until this line runs. Until then onCounterIdChanged, refreshDealData,
     * onCounterSwitched and reloadCounter do nothing.
     */
    override fun initViews() {
        dealHelper = DealHelper(stockDealViewModel, this, this)
        initTopViews()
        initBottomViews()
        initOtherViews()
        // Observation starts only after all three view hooks have run.
        observeViewModelData()
        DealTracker.let { DealTracker.report(DealTracker.getDealTrackInfo(stockDealViewModel), "渲染完成") }
    }

    /**
     * Stricter than isAdded, because it also requires an attached, non-finishing activity.
     */
    fun isAlive(): Boolean {
        val activity = this.activity
        return isAdded && !isDetached && activity != null && !activity.isFinishing
    }

    override fun getChildFm(): FragmentManager? {
        return childFragmentManager
    }

    override fun shouldRefreshOnResume(): Boolean {
        return true
    }

    /**
     * Hands mDealInfoBean to CurrencyBalance.syncDealInfo. Nothing else in this class changes it
     * here.
     */
    fun clearDealInfo() {
        CurrencyBalance.syncDealInfo(mDealInfoBean)
    }

    /**
     * The order type, quantity and price are reset first, and listeners are notified once at the
     * end, so they see all three changes together.
     */
    fun resetDealInputs() {
        stockDealViewModel.changeDealType(AdditionOrderTypeHelper.getDefaultDealType(stockDealViewModel))
        stockDealViewModel.updateQuantity("")
        stockDealViewModel.setInputPrice("")
        stockDealViewModel.notifyInputsReset()
    }

    fun reloadCounter(counterId: String?) {
        dealHelper?.reload(counterId)
    }

    /**
     * Only two event codes are handled. A payload that is not a String, or is empty, is ignored.
     */
    override fun receiveEvent(event: BusEvent<*>?) {
        super.receiveEvent(event)
        event?.let {
            if (it.getCode() == "code_change_deal_type") {
                val dealType = it.getData()
                if (dealType is String) {
                    if (dealType.isEmpty()) {
                        return
                    }
                    stockDealViewModel.changeDealType(dealType)
                    // false is passed to onDealTypeChanged for type changes that come from the
                    // event bus.
                    onDealTypeChanged(false)
                    return
                }
            } else if (it.getCode() == "code_change_force_only_rth") {
                val forceOnlyRth = it.getData()
                if (forceOnlyRth is String) {
                    if (forceOnlyRth.isEmpty()) {
                        return
                    }
                    stockDealViewModel.getDealInfoBean().force_only_rth = forceOnlyRth
                    onRthChanged(forceOnlyRth)
                }
            }
        }
    }

    override fun onPreviewClick() {
        keyboardUtil.hideKeyboard()
        // The preview callback maps resetCoupon's result to a view model call: 1, 2 or 3 select
        // primary, secondary or tertiary. Any other result changes nothing.
        BidSizeCalculator.showOrderPreview(stockDealViewModel, getChildFm()) {
            when (mDealInfoBean.resetCoupon(it)) {
                1 -> stockDealViewModel.onCouponResetPrimary()
                2 -> stockDealViewModel.onCouponResetSecondary()
                3 -> stockDealViewModel.onCouponResetTertiary()
            }
        }
        reportPosition("预览按钮")
    }

    /**
     * Quick picks from the input widget: a picked quantity goes through setInputQty, and a picked
     * price is forwarded with true.
     */
    protected val qtyPriceListener = object : DealInput.QuickInputListener {
        override fun onQtySelected(qty: String) {
            setInputQty(qty.toSafeDouble())
        }

        override fun onPriceSelected(askPrice: String) {
            onPriceSelected(askPrice, true)
        }
    }

    /**
     * The payload is ignored. Every currency data change just tells the view model to recompute.
     */
    val dataChangeListener = DataCenterBase.DataChangeListener { _ ->
        stockDealViewModel.onCurrencyDataChanged()
    }

    override fun getOrderStockInfo(): OrderStockInfo? {
        return stockDealViewModel.getOrderStockInfoLiveData().value
    }

    override fun getLifecycleOwner(): LifecycleOwner? {
        return this
    }

    override fun getQuoteDetail(): BaseQuoteDetail? {
        return stockDealViewModel.getQuoteDetailLiveData().value
    }

    override fun reportPosition(position: String?) {
        reportOrderSetting(position, null)
    }

    override fun isSubmitting(): Boolean {
        return false
    }

    /**
     * initParams runs before the keyboard is set up and before registration. Calling after
     * super.onAttach means context is set when initKeyboardUtil checks for an Activity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initParams()
        initKeyboardUtil()
        EventBusUtils.register(this)
    }

    override fun getPageType(): Int {
        return 0
    }

    /**
     * The currency listener is removed even if it was never added, which happens in read-only
     * mode.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBusUtils.unregister(this)
        ResourceHolder.release()
        CurrencyBalance.removeListener(dataChangeListener)
    }

    /**
     * Runs only for a finished questionnaire. It marks the cached trading info as OTC, WT and SPAC
     * granted and then re-requests it for the current counter. When no trading info is cached yet,
     * only the request is made.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onQuestionnaireResultEvent(event: QuestionnaireResultEvent?) {
        if (event != null && event.finishStatus) {
            getOrderStockInfo()?.setOtcGranted(true)
            getOrderStockInfo()?.setWTGranted(true)
            getOrderStockInfo()?.setSPACGranted(true)
            stockDealViewModel.requestOrderStockInfo(mDealInfoBean.counterId, null)
        }
    }

    /**
     * Any non-null risk result re-requests the trading info. The event's contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onRequestOrderInfoEvent(event: RiskResultEvent?) {
        if (event != null) {
            stockDealViewModel.requestOrderStockInfo(mDealInfoBean.counterId, null)
        }
    }

    /**
     * Shows the toast only for a non-empty counter id that TradeRules reports as not supported.
     */
    fun showUnsupportedToast() {
        if (mDealInfoBean != null && !TextUtils.isEmpty(mDealInfoBean.counterId) && !TradeRules.isDealSupported(mDealInfoBean.counterId)) {
            ToastUtils2.showToast(R.string.market_counter_id_unsupport_deal)
        }
    }
}
