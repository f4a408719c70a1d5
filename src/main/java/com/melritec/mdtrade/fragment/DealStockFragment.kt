/*
 * Builds the stock order-entry screen on top of BaseDealFragment. It inflates the deal layout,
 * reusing a preloaded view when one exists, looks up each input and display widget lazily from
 * rootView, and gives every widget this fragment as its watcher and DealStockInterface. Quote
 * detail and order info flow from StockDealViewModel LiveData into onDetailChanged and
 * onOrderInfoChanged, which refresh the form and end any pull-to-refresh or progress started by
 * onRefreshLoad or onStockChanged. Picking a holding in the side drawer resets the view model and
 * inputs before onStockChanged loads the new counter. The SHOW_TITLE argument decides whether the
 * page stands alone, which gates the drawer, notice banner, progress spinner and first-run guides,
 * while a grid deal type swaps the normal form for a child grid fragment.
 */
package com.melritec.mdtrade.fragment

import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.melritec.android.libui.drawer.VerticalDrawerLayout
import com.melritec.android.libui.guideview.Guide
import com.melritec.android.libui.notice.NoticeFrameView
import com.melritec.android.libui.notice.QuoteNotifyView
import com.melritec.android.mdtrade.export.entity.BaseQuoteDetail
import com.melritec.android.mdtrade.export.entity.DealInfoBean
import com.melritec.android.mdtrade.export.entity.GridOrder
import com.melritec.android.mdtrade.export.entity.OrderStockInfo
import com.melritec.android.mdtrade.export.util.TradeRules
import com.melritec.android.mdtrade.export.viewmodel.StockDealViewModel
import com.melritec.common.global.entity.StockHold
import com.melritec.common.kotlin.extends_.LiveDataUtils
import com.melritec.common.kotlin.extends_.toDoubleOrDefault
import com.melritec.common.manager.LayoutPreloader
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.tracker.LbTrackerManager
import com.melritec.common.uiLib.keyboard.KeyboardListener
import com.melritec.common.uiLib.moduleview.ModuleViewInflaterFactory
import com.melritec.common.utils.ShareSettings
import com.melritec.common.utils.ToastUtils2
import com.melritec.core.uitls.DensityUtils
import com.melritec.mdtrade.widget.deal.DealWareHouseView
import com.melritec.mdtrade.widget.normal.DealAdditionalView
import com.melritec.mdtrade.widget.normal.DealBaseInputView
import com.melritec.mdtrade.widget.normal.DealBeforeAfterView
import com.melritec.mdtrade.widget.normal.DealCapitalAccountView
import com.melritec.mdtrade.widget.normal.DealConditionView
import com.melritec.mdtrade.widget.normal.DealDirectionNewSwitchView
import com.melritec.mdtrade.widget.normal.DealDrawerView
import com.melritec.mdtrade.widget.normal.DealGuideHelper
import com.melritec.mdtrade.widget.normal.DealInput
import com.melritec.mdtrade.widget.normal.DealLongTermView
import com.melritec.mdtrade.widget.normal.DealOptionInfoView
import com.melritec.mdtrade.widget.normal.DealOptionProfitLossView
import com.melritec.mdtrade.widget.normal.DealOrderBookWrapView
import com.melritec.mdtrade.widget.normal.DealPlaceOrderView
import com.melritec.mdtrade.widget.normal.DealPriceInputView2
import com.melritec.mdtrade.widget.normal.DealQuantityAmountInputView
import com.melritec.mdtrade.widget.normal.DealQuantityEnableView
import com.melritec.mdtrade.widget.normal.DealQuantityInputView2
import com.melritec.mdtrade.widget.normal.DealQuotationView
import com.melritec.mdtrade.widget.normal.DealQuoteFloatView
import com.melritec.mdtrade.widget.normal.DealStopLossPriceInputView2
import com.melritec.mdtrade.widget.normal.DealTopTitleView
import com.melritec.mdtrade.widget.normal.DealTotalAmountVIew
import com.melritec.mdtrade.widget.normal.DealTypeSwitchView
import com.melritec.mdtrade.widget.normal.MarketSelectGuide
import com.melritec.mdtrade.widget.normal.TradeOptionProfitLostLineView
import com.melritec.trade.R
import com.melritec.trade.databinding.MarketFragmentDealStockBinding
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import intraday.IntradaySettingManager
import unnamed.hide
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 股票交易Fragment
 */
open class DealStockFragment : BaseDealFragment<MarketFragmentDealStockBinding>() {
    companion object {
        /**
         * Builds the fragment from a full DealInfoBean, with stockDetail and orderInfo stored as
         * Serializable extras. OUT_SUPPORT_QTY_AMOUNT_CUT is not set here, so initViews falls back
         * to true for it.
         */
        fun newInstance(
                paramsDealInfoBean: DealInfoBean?,
                showTitle: Boolean = true,
                stockDetail: BaseQuoteDetail? = null,
                orderInfo: OrderStockInfo? = null,
                withOriginalData: Boolean = false
        ): DealStockFragment {
            val bundle = Bundle()
            bundle.putParcelable(BaseDealStockFragment.DEAL_INFO, paramsDealInfoBean)
            bundle.putBoolean(BaseDealStockFragment.SHOW_TITLE, showTitle)
            bundle.putSerializable(BaseDealStockFragment.STOCK_DETAIL, stockDetail)
            bundle.putSerializable(BaseDealStockFragment.STOCK_INFO, orderInfo)
            bundle.putBoolean(BaseDealStockFragment.WITH_ORIGINAL_DATA, withOriginalData)
            val fragment = DealStockFragment()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Builds the fragment from ids only, with no DealInfoBean; direction and name are stored
         * as plain strings. Passing showTitle=false embeds it, so isFullScreenDeal returns false,
         * and outSupportAmountQtyCut is applied to both quantity inputs in initViews.
         */
        fun newInstanceByCounterId(
                counterId: String?,
                direction: String?,
                name: String?,
                showTitle: Boolean = true,
                outSupportAmountQtyCut: Boolean = true
        ): DealStockFragment {
            val bundle = Bundle()
            bundle.putString(BaseDealStockFragment.COUNTER_ID, counterId)
            bundle.putString(BaseDealStockFragment.NAME, name)
            bundle.putString(BaseDealStockFragment.DIRECTION, direction)
            bundle.putBoolean(BaseDealStockFragment.SHOW_TITLE, showTitle)
            bundle.putBoolean(BaseDealStockFragment.OUT_SUPPORT_QTY_AMOUNT_CUT, outSupportAmountQtyCut)
            val fragment = DealStockFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    //侧边抽屉
    var drawerLayout: VerticalDrawerLayout? = null

    //网格交易Fragment
    var strategyGridFragment: DealStrategyGirdStockFragment? = null

    //为true时不再订阅viewmodel的数据
    var isRestored = false

    //上一支观察的证券
    var lastCounterId: String? = ""

    /**
     * Each widget below is looked up in rootView on first access and lazy caches the result, a
     * null result included, so reading one before rootView is set keeps it null for the fragment's
     * lifetime.
     */
    val noticeFrameView: NoticeFrameView? by lazy {
        rootView?.findViewById(R.id.notice_frame_view)
    }

    val containerLayout: LinearLayout? by lazy {
        rootView?.findViewById(R.id.cl_container)
    }

    val titleView: DealTopTitleView? by lazy {
        rootView?.findViewById(R.id.deal_title_view)
    }

    val smartRefreshLayout: SmartRefreshLayout? by lazy {
        rootView?.findViewById(R.id.smart_refresh_layout) as SmartRefreshLayout?
    }

    val drawerScroll: NestedScrollView? by lazy {
        rootView?.findViewById(R.id.drawer_scroll)
    }

    val capitalAccountView: DealCapitalAccountView? by lazy {
        rootView?.findViewById(R.id.deal_capital_account_view)
    }

    /**
     * Marker view inside the scroll content; onScrollChanged uses its visibility to decide whether
     * the floating quote bar is needed.
     */
    val anchorView: View? by lazy {
        rootView?.findViewById(R.id.view_anchor)
    }

    val quotationView: DealQuotationView? by lazy {
        rootView?.findViewById(R.id.deal_quotation)
    }

    val optionInfoView: DealOptionInfoView? by lazy {
        rootView?.findViewById(R.id.deal_option_info)
    }

    val orderBookView: DealOrderBookWrapView? by lazy {
        rootView?.findViewById(R.id.deal_order_view)
    }

    val typeSwitchView: DealTypeSwitchView? by lazy {
        rootView?.findViewById(R.id.deal_switch_type)
    }

    val directionSwitchView: DealDirectionNewSwitchView? by lazy {
        rootView?.findViewById(R.id.deal_switch_direction)
    }

    val stopLossPriceInput: DealStopLossPriceInputView2? by lazy {
        rootView?.findViewById(R.id.div_trigger_price)
    }

    val conditionView: DealConditionView? by lazy {
        rootView?.findViewById(R.id.condition_view)
    }

    val priceInput: DealPriceInputView2? by lazy {
        rootView?.findViewById(R.id.div_price)
    }

    val quantityInput: DealQuantityInputView2? by lazy {
        rootView?.findViewById(R.id.div_quantity)
    }

    val quantityAmountInput: DealQuantityAmountInputView? by lazy {
        rootView?.findViewById(R.id.div_quantity_amount)
    }

    val quantityEnableView: DealQuantityEnableView? by lazy {
        rootView?.findViewById(R.id.deal_quantity_enable)
    }

    val totalAmountView: DealTotalAmountVIew? by lazy {
        rootView?.findViewById(R.id.deal_total_amount)
    }

    val longTermView: DealLongTermView? by lazy {
        rootView?.findViewById(R.id.deal_long_term)
    }

    val beforeAfterView: DealBeforeAfterView? by lazy {
        rootView?.findViewById(R.id.deal_before_after)
    }

    val additionalView: DealAdditionalView? by lazy {
        rootView?.findViewById(R.id.deal_additional_view)
    }

    val placeOrderView: DealPlaceOrderView? by lazy {
        rootView?.findViewById(R.id.deal_place_order)
    }

    val optionProfitLossView: DealOptionProfitLossView? by lazy {
        rootView?.findViewById(R.id.view_option_profit_loss)
    }

    val optionChartView: TradeOptionProfitLostLineView? by lazy {
        rootView?.findViewById(R.id.view_option_chart_view)
    }

    val quoteFloatView: DealQuoteFloatView? by lazy {
        rootView?.findViewById(R.id.deal_qoute_float_view)
    }

    val normalLayout: LinearLayout? by lazy {
        rootView?.findViewById(R.id.ll_normal)
    }

    val gridContainer: FrameLayout? by lazy {
        rootView?.findViewById(R.id.fr_gird_deal_container)
    }

    val orderBookLayout: RelativeLayout? by lazy {
        rootView?.findViewById(R.id.rl_deal_order_book)
    }

    /**
     * Wires pull-to-refresh, the scroll listener and the drawer. It runs from an idle handler
     * queued in initOtherViews, so these listeners are absent until the main queue first goes
     * idle.
     */
    private fun bindListeners() {
        smartRefreshLayout?.setOnRefreshListener {
            onRefreshLoad()
        }
        drawerScroll?.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY)
        }
        initDrawer()
    }

    //处理下拉刷新
    private fun onRefreshLoad() {
        ToastUtils2.cancel()
        // The refresh indicator is stopped later, by onDetailChanged, onOrderInfoChanged or
        // showEmptyState, once the reloaded data arrives.
        stockDealViewModel.refreshStockData(mDealInfoBean.counterId)
    }

    /**
     * getLocalVisibleRect returns whether any part of the anchor is on screen and fills rect with
     * its visible area. When the anchor scrolls fully out of view, the floating quote bar and its
     * bid/ask row appear; they hide again once it returns.
     */
    private fun onScrollChanged(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val rect = Rect()
        drawerScroll?.getHitRect(rect)
        //锚点可见时隐藏悬浮行情
        if (anchorView?.getLocalVisibleRect(rect) == true) {
            quoteFloatView?.visibility = View.GONE
            quoteFloatView?.setBuySellOneVisible(View.GONE)
        } else {
            quoteFloatView?.visibility = View.VISIBLE
            quoteFloatView?.setBuySellOneVisible(View.VISIBLE)
        }
    }

    /**
     * Builds the drawer only on a stand-alone page outside edit mode, inflating it from a
     * ViewStub. A ViewStub can be inflated only once, so this must run at most once per view.
     */
    private fun initDrawer() {
        if (!isFullScreenDeal() || isEditMode()) {
            return
        }
        rootView?.findViewById<ViewStub>(R.id.view_stub_drawer)?.inflate()
        val drawer = rootView?.findViewById<DealDrawerView>(R.id.draw_view)
        drawerLayout = rootView?.findViewById(R.id.vertical_drawer_layout)
        // Pull-to-refresh is switched off while the drawer is open, so the vertical drag goes to
        // the drawer, and back on when it closes.
        drawerLayout?.addDrawerListener(object : VerticalDrawerLayout.DrawerListener {
            override fun onClose() {
                smartRefreshLayout?.setEnableRefresh(true)
            }

            override fun onOpen() {
                smartRefreshLayout?.setEnableRefresh(false)
            }
        })
        //drawer data init
        drawer?.bindDrawer(childFragmentManager, drawerLayout)

        //设置点击事件
        drawer?.setOnSelectStockListener {
            onSelectStock(it)
        }

    }

    /**
     * Skips leg groups and the counter already shown, comparing ids without regard to case.
     * Otherwise the order matters: view-model data is cleared, the bean switches to the new
     * counter with direction "1", the inputs are reset, and only then does onStockChanged start
     * loading, so no price or quantity from the old counter carries over.
     */
    private fun onSelectStock(it: StockHold) {
        if (!it.isLegGroup && !it.counter_id.equals(stockDealViewModel.getDealInfoBean().counterId, true)) {
            stockDealViewModel.resetDealData()
            stockDealViewModel.getDealInfoBean().switchCounterId(it.counter_id, it.name, "1")
            resetDealInputs()
            onStockChanged(it.counter_id, it.name, "1")
            drawerLayout?.closeDrawer()
        }
    }

    /**
     * Forwards the last and previous-close prices to the floating bar after the base class has
     * handled them.
     */
    override fun onQuoteLoaded(lastDone: String?, prevClose: String?) {
        super.onQuoteLoaded(lastDone, prevClose)
        quoteFloatView?.updateQuote(lastDone, prevClose)
    }

    /**
     * Detail with an empty or null counter id is ignored, which also keeps the non-null assertion
     * below from failing. The form is refreshed with the bean's current counter id, not the id
     * carried in the detail.
     */
    private fun onDetailChanged(detail: BaseQuoteDetail?) {
        if (TextUtils.isEmpty(detail?.counter_id)) {
            return
        }
        refreshDealData(mDealInfoBean.counterId, detail!!)
        smartRefreshLayout?.finishRefresh()
        dismissProgress()
    }

    private fun onOrderInfoChanged(info: OrderStockInfo?) {
        if (TextUtils.isEmpty(info?.counter_id) || !isAdded) {
            return
        }
        // The guide needs a stand-alone page outside edit mode that is visible and attached, and
        // DealGuideHelper.canShow must agree. The refresh and progress end below in every case
        // that passes the first check.
        if (isFullScreenDeal() && !isEditMode() && isFragmentVisible && isAdded) {
            //检查条件
            if (DealGuideHelper.canShow(stockDealViewModel)) {
                //判定本次所属的证券，是不是已经进行过弹窗了
                if (info!!.counter_id != lastCounterId) {
                    lastCounterId = info.counter_id
                    DealGuideHelper.show(childFragmentManager)
                }

            }

        }

        smartRefreshLayout?.finishRefresh()
        dismissProgress()
    }

    /**
     * Embedded pages hide the notice banner. Stand-alone pages show the trade-position notices for
     * the market derived from the current counter id. onStockChanged calls this again so the
     * notices follow a counter switch.
     */
    private fun refreshQuoteNotice() {
        if (!isFullScreenDeal()) {
            noticeFrameView?.hide()
        } else {
            noticeFrameView?.findViewById<QuoteNotifyView>(R.id.quote_notice_view)?.show(
                    QuoteNotifyView.PosType.TRADE.posName,
                    QuoteCenterUtils.getMarketName(QuoteCenterUtils.getMarket(mDealInfoBean.counterId)),
                    mDealInfoBean.counterId)
        }
    }

    /**
     * Runs posted on rootView from initOtherViews when deal info exists. Each extra found is
     * stored in the view model and also pushed into its LiveData, so the observers attached in
     * observeViewModelData fill the form without waiting for a load.
     */
    private fun readArguments() {
        (arguments?.getSerializable("stock_detail") as? BaseQuoteDetail)?.run {
            stockDealViewModel.setQuoteDetail(this)
            LiveDataUtils.setValue(stockDealViewModel.getQuoteDetailLiveData(), this)
        }
        (arguments?.getSerializable("stock_info") as? OrderStockInfo)?.run {
            stockDealViewModel.setOrderStockInfo(this)
            LiveDataUtils.setValue(stockDealViewModel.getOrderStockInfoLiveData(), this)
        }
    }

    //状态已保存时，等页面resume后再显示标题提示
    private val fragmentLifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
            super.onFragmentResumed(fm, f)
            if (f == this@DealStockFragment) {
                fragmentManager?.unregisterFragmentLifecycleCallbacks(this)
                showTitleTip()
            }
        }
    }

    private fun showTitleTip() {
        titleView?.showTitleGuide(childFragmentManager, 1001, "trade", true)
    }

    /**
     * Posted 200 ms after initOtherViews on a stand-alone page that has no counter yet. It shows
     * the title tip at once unless the fragment manager has saved its state; in that case it waits
     * for the next resume. The callback is registered non-recursively, so it is told only about
     * fragments held directly in that manager.
     */
    private val lifecycleRunnable = Runnable {
        if (isAdded) {
            if (fragmentManager?.isStateSaved != true) {
                showTitleTip()
            } else {
                fragmentManager?.registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, false)
            }
        }
    }


    /**
     * The base observers are set up first. The two LiveData observers use the fragment as
     * lifecycle owner and are skipped entirely when isRestored is true.
     */
    override fun observeViewModelData() {
        super.observeViewModelData()
        if (isRestored) {
            return
        }
        stockDealViewModel.getQuoteDetailLiveData().observe(this) {
            onDetailChanged(it)
        }

        stockDealViewModel.getOrderStockInfoLiveData().observe(this) {
            onOrderInfoChanged(it)
        }
    }

    /**
     * Returning false removes this idle handler after its single run, so bindListeners is called
     * only once.
     */
    private fun bindListenersOnIdle(): Boolean {
        bindListeners()
        return false
    }

    /**
     * Order of setup: notices, deferred listener binding, an initial refresh on stand-alone pages,
     * grid or normal layout, argument data (posted so the views exist first), the delayed title
     * tip when no counter is chosen, hiding the available-quantity row unless settings enable it,
     * and last the US-market guide.
     */
    override fun initOtherViews() {
        refreshQuoteNotice()
        // The idle handler runs only when the main message queue has nothing pending, which keeps
        // listener setup out of the first layout pass.
        Handler(Looper.getMainLooper()).looper.queue.addIdleHandler { bindListenersOnIdle() }
        if (isFullScreenDeal()) {
            onRefresh(false)
        }
        updateStrategyGrid()
        if (hasDealInfo()) {
            rootView?.post { readArguments() }
        }
        if (isFullScreenDeal() && TextUtils.isEmpty(mDealInfoBean.counterId)) {
            titleView?.postDelayed(lifecycleRunnable, 200L)
        }
        if (!ShareSettings.isQuantityEnableVisible()) {
            quantityEnableView?.visibility = View.GONE
        }
        //引导
        scheduleGuide()
    }

    //仓库视图
    fun initWareHouse() {
        // The warehouse view is added only when settings enable it; its stub is inflated and the
        // view is wired like the other widgets.
        if (ShareSettings.isWareHouseEnabled()) {
            (rootView?.findViewById(R.id.view_stub_deal_ware_house) as ViewStub?)?.inflate()
            val wareHouse = rootView?.findViewById(R.id.deal_ware_house) as DealWareHouseView?
            wareHouse?.setWatcher(this)
            wareHouse?.setDealStockInterface(this)
        }
    }

    override fun initTopViews() {
        // Every widget receives this fragment both as watcher and as DealStockInterface, and null
        // widgets are skipped. An exception from any call skips the remaining calls, initWareHouse
        // included, and is swallowed.
        try {
            titleView?.setWatcher(this)
            optionInfoView?.setWatcher(this)
            capitalAccountView?.setWatcher(this)
            orderBookView?.setWatcher(this)
            conditionView?.setWatcher(this)
            directionSwitchView?.setWatcher(this)
            typeSwitchView?.setWatcher(this)
            stopLossPriceInput?.setWatcher(this)
            priceInput?.setWatcher(this)
            quantityInput?.setWatcher(this)
            quantityAmountInput?.setWatcher(this)
            quantityEnableView?.setWatcher(this)
            totalAmountView?.setWatcher(this)
            longTermView?.setWatcher(this)
            beforeAfterView?.setWatcher(this)
            optionProfitLossView?.setWatcher(this)
            optionChartView?.setWatcher(this)
            placeOrderView?.setWatcher(this)
            quotationView?.setWatcher(this)
            quoteFloatView?.setWatcher(this)
            additionalView?.setWatcher(this)
            titleView?.setDealStockInterface(this)
            optionInfoView?.setDealStockInterface(this)
            capitalAccountView?.setDealStockInterface(this)
            orderBookView?.setDealStockInterface(this)
            conditionView?.setDealStockInterface(this)
            directionSwitchView?.setDealStockInterface(this)
            typeSwitchView?.setDealStockInterface(this)
            stopLossPriceInput?.setDealStockInterface(this)
            priceInput?.setDealStockInterface(this)
            quantityInput?.setDealStockInterface(this)
            quantityAmountInput?.setDealStockInterface(this)
            quantityEnableView?.setDealStockInterface(this)
            totalAmountView?.setDealStockInterface(this)
            longTermView?.setDealStockInterface(this)
            beforeAfterView?.setDealStockInterface(this)
            optionProfitLossView?.setDealStockInterface(this)
            optionChartView?.setDealStockInterface(this)
            placeOrderView?.setDealStockInterface(this)
            quotationView?.setDealStockInterface(this)
            quoteFloatView?.setDealStockInterface(this)
            additionalView?.setDealStockInterface(this)
            initWareHouse()
        } catch (e: java.lang.Exception) {
        }
    }

    override fun initBottomViews() {
        // Does nothing until the shared number keyboard is ready. The place-order layout is
        // created before the inputs are bound, and every price and quantity field, including those
        // nested in the condition and additional views, is routed to the custom keyboard through
        // DealInputHelper.
        if (!isKeyboardUtilReady()) {
            return
        }
        val layout = createPlaceOrderLayout()
        rootView?.isFocusable = true
        // The root can hold focus but cannot take it in touch mode, so a tap on empty background
        // does not move focus onto it.
        rootView?.isFocusableInTouchMode = false
        keyboardUtil.keyboardView.setXml(R.xml.keyboard_number_normal)
        DealInput.DealInputHelper.bindFocusListeners(this, keyboardUtil, layout, stockDealViewModel, qtyPriceListener, priceInput, quantityInput, quantityAmountInput, stopLossPriceInput,
                conditionView?.findViewById<DealBaseInputView>(R.id.div_tsl),
                conditionView?.findViewById<DealBaseInputView>(R.id.div_price_diff),
                conditionView?.findViewById<DealBaseInputView>(R.id.div_condition_trigger_price),
                conditionView?.findViewById<DealBaseInputView>(R.id.div_condition_monitor_price),
                additionalView?.findViewById<DealBaseInputView>(R.id.div_profit_trigger_price),
                additionalView?.findViewById<DealBaseInputView>(R.id.div_loss_trigger_price),
                additionalView?.getAdditionDealTypeSelect()?.findViewById<DealBaseInputView>(R.id.div_profit_entrust_price),
                additionalView?.getAdditionDealTypeSelect()?.findViewById<DealBaseInputView>(R.id.div_loss_entrust_price))
        val keyboardListener = object : KeyboardListener {
            // While the keyboard shows, the place-order bar and the drawer are hidden and the
            // container's bottom margin drops to 0, which frees room for the inputs.
            override fun onShow() {
                placeOrderView?.visibility = View.GONE
                drawerLayout?.visibility = View.GONE
                (containerLayout?.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = DensityUtils.dp2px(0F)

            }

            override fun onHide(text: String) {
                placeOrderView?.visibility = View.VISIBLE
                // Restored after 300 ms. Drawer visibility follows isEditMode again, not
                // whatever it was before.
                drawerLayout?.postDelayed({
                    (containerLayout?.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = bottomPadding
                    drawerLayout?.run {
                        visibility = if (isEditMode()) View.GONE else View.VISIBLE
                    }
                }, 300)
            }
        }
        keyboardUtil.setKeyboardListener(keyboardListener)
    }


    fun updateStrategyGrid() {
        // Deal types that TradeRules.isGtDeal accepts swap the order book and normal form for the
        // grid container. The grid fragment is built once, from getGridOrder when that returns an
        // order and otherwise from the current counter id. It is committed allowing state loss, so
        // a call after state saving does not throw. The fragment must be attached, because the
        // grid is added through childFragmentManager.
        if (TradeRules.isGtDeal(stockDealViewModel.getDealInfoBean().dealType) == true && isAdded) {
            //替换为网格策略
            orderBookLayout?.visibility = View.GONE
            normalLayout?.visibility = View.GONE
            gridContainer?.visibility = View.VISIBLE
            if (strategyGridFragment == null) {
                strategyGridFragment = getGridOrder()?.let {
                    DealStrategyGirdStockFragment.fromGridOrder(it)
                } ?: DealStrategyGirdStockFragment.fromCounterId(stockDealViewModel.getDealInfoBean().counterId)
                childFragmentManager.beginTransaction().add(R.id.fr_gird_deal_container, strategyGridFragment!!).commitAllowingStateLoss()
            }
        } else {
            //替换为普通策略
            orderBookLayout?.visibility = View.VISIBLE
            normalLayout?.visibility = View.VISIBLE
            gridContainer?.visibility = View.GONE

        }
    }

    /**
     * Returns null here, so the grid fragment is built from the counter id unless a subclass
     * supplies an order.
     */
    open fun getGridOrder(): GridOrder? {
        return null
    }

    /** A page of its own (opened with its title); false when embedded in the quick panel or the option ticket. */
    override fun isFullScreenDeal(): Boolean {
        // Missing arguments or a missing SHOW_TITLE both count as stand-alone.
        return arguments?.getBoolean(BaseDealStockFragment.SHOW_TITLE, true) ?: true
    }

    override fun isDealModeActive(): Boolean {
        return argsFlag
    }

    /**
     * The view is supplied by initContentView, so no layout id is given here.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    override fun onDestroyView() {
        // Cancels a pending title-tip runnable and drops the lifecycle callback, so neither fires
        // after the view is gone. Errors here are ignored, so super.onDestroyView always runs.
        try {
            titleView?.removeCallbacks(lifecycleRunnable)
            fragmentManager?.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks)
        } catch (e: Exception) {
        }
        super.onDestroyView()
    }


    override fun onDestroy() {
        // Releases the notice banner, resets the shared state in DealInputHelper, and ends the
        // tracker page under its fixed page code.
        super.onDestroy()
        noticeFrameView?.release()
        DealInput.DealInputHelper.reset()
        LbTrackerManager.onPageEnd("70000")
    }

    override fun isAdditionalEditEmpty(): Boolean {
        // A missing view counts as not empty.
        return additionalView?.editEmpty?:false
    }

    override fun isConditionEmpty(): Boolean {
        return conditionView?.editEmpty?:false
    }

    override fun getStopLossSubmitPrice(): String? {
        return additionalView?.stopLossSubmitPrice
    }

    override fun getLimitOffset(): String? {
        return conditionView?.limitOffset
    }

    override fun getAdditionalProfit(): String? {
        return additionalView?.additionalProfit
    }

    override fun getAdditionalLoss(): String? {
        return additionalView?.additionalLoss
    }

    override fun getProfitTakerSubmitPrice(): String? {
        return additionalView?.profitTakerSubmitPrice
    }

    override fun getAdditionType(): Int {
        // Returns 0 whenever the additional view is hidden or missing, so an additional type
        // chosen earlier is not reported once the view is hidden.
        if (additionalView?.visibility == View.VISIBLE) {
            return mDealInfoBean.additionType
        }
        return 0
    }

    override fun getActivateRth(): String? {
        return additionalView?.activateRth
    }

    override fun getForceOnlyRth(): String? {
        return beforeAfterView?.getForceOnlyRth()
    }

    override fun getActivateOrderType(): String? {
        return additionalView?.activateOrderType
    }

    override fun getTailingAmount(): String? {
        return conditionView?.tailingAmount
    }

    override fun getTailingPercent(): String? {
        return conditionView?.tailingPercent
    }

    override fun onDealTypeChanged(isChangeByManual: Boolean) {
        // After the base class runs, the grid or normal layout is chosen again, and then
        // fractional quantities are truncated for the new type.
        super.onDealTypeChanged(isChangeByManual)
        updateStrategyGrid()
        fixDecimalQuantities()
    }

    override fun onStockChanged(counterId: String?, stockName: String?, direction: String?) {
        // A stand-alone page shows progress here, and onDetailChanged or onOrderInfoChanged
        // dismisses it.
        super.onStockChanged(counterId, stockName, direction)
        refreshQuoteNotice()
        if (isFullScreenDeal()) {
            showProgress()
        }
        // The new counter is loaded (its quote, then its trading info) only when a counter id is given.
        counterId?.run {
            onCounterSwitched(this)
        }

    }

    override fun showEmptyState() {
        smartRefreshLayout?.finishRefresh()
    }

    override fun getSensorPageName(): String {
        return "lb_trade_order_home"
    }


    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Reuses a view preloaded for this layout when LayoutPreloader has one. Otherwise it asks
        // for an idle preload and inflates with a cloned inflater whose factory2 is
        // ModuleViewInflaterFactory; cloning leaves the shared inflater untouched, since a factory
        // can be set only once per inflater. context!! throws if the fragment is not attached.
        val layoutId = R.layout.market_fragment_deal_stock
        val context = context!!
        val preloadedView = LayoutPreloader.takePreloadedView(layoutId, context)
        if (preloadedView != null) return preloadedView

        LayoutPreloader.runIdlePreload(layoutId)

        val localInflater = LayoutInflater.from(this.context).cloneInContext(this.context).apply {
            factory2 = ModuleViewInflaterFactory()
        }
        return localInflater.inflate(layoutId, container, false)
    }


    override fun initViews() {
        // The flag defaults to true and is set on both quantity inputs before super.initViews
        // runs; the capital account view is tagged to mark this screen.
        val outSupportQtyAmountCut = arguments?.getBoolean(
                BaseDealStockFragment.OUT_SUPPORT_QTY_AMOUNT_CUT,
                true
        ) ?: true
        quantityInput?.outSupportQtyAmountCut = outSupportQtyAmountCut
        quantityAmountInput?.outSupportQtyAmountCut = outSupportQtyAmountCut
        capitalAccountView?.setTag(R.id.id_trade_account_change, "deal_stock")
        super.initViews()
    }

    override fun initParams() {
        // Marks the view model source as DEAL only on stand-alone pages, and seeds lastCounterId
        // with the opening counter.
        super.initParams()
        if (isFullScreenDeal()) {
            stockDealViewModel.updateDealSource(StockDealViewModel.DealSource.DEAL)
        }
        lastCounterId = mDealInfoBean.counterId
    }

    private fun scheduleGuide() {
        // Each condition must hold: a stand-alone page, not edit mode, attached, a US stock, not a
        // grid deal, and the guide enabled and still pending. Then, after 1 s, checkGuideTrigger
        // runs, the page scrolls by 60 dp, and after another 1 s the guide shows.
        if (!isFullScreenDeal() || isEditMode()) return
        if (isAdded) {
            if (QuoteCenterUtils.isUsStock(getCounterId()) && !TradeRules.isGtDeal(stockDealViewModel.getDealInfoBean().dealType)) {
                if (IntradaySettingManager.isGuideEnabled() && IntradaySettingManager.isMarketSelectGuidePending()) {
                    beforeAfterView?.postDelayed({
                        checkGuideTrigger()
                    }, 1000)
                }
            }
        }
    }

    private fun checkGuideTrigger() {
        // isMarketSelectShowing returns a nullable Boolean: the first takeIf rejects a hidden view
        // or null, and the second rejects false. The pending flag is cleared before scrolling, so
        // the guide is not retried if the later steps never run.
        beforeAfterView?.takeIf {
            it.visibility == View.VISIBLE && it.isMarketSelectShowing() != null
        }?.takeIf {
            it.isMarketSelectShowing()
        }?.let {
            IntradaySettingManager.setMarketSelectGuidePending(false)
            drawerScroll?.post { scrollToGuide() }
        }
    }

    private fun scrollToGuide() {
        drawerScroll?.smoothScrollTo(0, DensityUtils.dp2px(60F))
        beforeAfterView?.postDelayed({ showMarketSelectGuide() }, 1000)
    }

    private fun showMarketSelectGuide() {
        // Stops if the fragment is detached, since the guide needs the activity; the step listener
        // ignores every step.
        if (context == null) return
        MarketSelectGuide.showGuide(
                activity,
                beforeAfterView?.getMarketSelectButton(),
                object : MarketSelectGuide.StepListener {
                    override fun onStep(guide: Guide?, stepPos: Int) {}
                }
        )
    }

    /**
     * 修复可能存在的原有的碎股数据
     */
    fun fixDecimalQuantities() {
        // Applies only to grid deals or deal types that TradeRules.isDealTypeSupported accepts.
        // Quantities are truncated toward zero, never rounded: "12.7" gives 12.7 % 1 ≈ 0.7, which
        // is not zero, so BigDecimal("12.7").setScale(0, DOWN) yields "12". "5" leaves remainder 0
        // and is kept as is, and "-2.5" becomes "-2".
        if (TradeRules.isGtDeal(stockDealViewModel.getDealInfoBean().dealType) || TradeRules.isDealTypeSupported(stockDealViewModel.getDealInfoBean().dealType)) {
            val quantity = stockDealViewModel.quantityLiveData.value
            if (quantity != null && !TextUtils.isEmpty(quantity)) {
                val decimalPart = quantity.toDoubleOrDefault() % 1
                if (decimalPart != 0.0) {
                    val fixQuantity = BigDecimal(quantity).setScale(0, RoundingMode.DOWN).toString()
                    getDealViewModel().updateQuantity(fixQuantity)
                }
            }
            // The deal info's inputQty is truncated the same way. It returns early when there is
            // no deal info, no quantity or no fractional part.
            if (hasDealInfo()) {
                val dealInfo = getDealInfo()
                val inputQty = dealInfo?.inputQty
                if (dealInfo == null || inputQty == null || TextUtils.isEmpty(inputQty)) return
                val decimalPart = inputQty.toDoubleOrDefault() % 1
                if (decimalPart == 0.0) return
                else {
                    getDealInfo()?.inputQty = BigDecimal(inputQty).setScale(0, RoundingMode.DOWN).toString()
                }
            }
        }
    }

}
