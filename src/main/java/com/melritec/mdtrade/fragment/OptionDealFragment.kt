/*
 * Hosts an option order ticket inside a tertiary drawer and keeps it in step with a
 * StockDealViewModel scoped to the host activity. initParams reads the fragment arguments into
 * that view model and into mDealInfoBean. initViews wires drawer callbacks that show, hide and
 * fade the top bar, title, notice and bottom bar as the drawer moves. An idle handler then embeds
 * a child deal fragment. Quote and order-info LiveData drive refreshDealData and a delayed
 * trade-guide check, and fully opening the drawer launches DealStockActivity with the view model's
 * current data.
 */
package com.melritec.mdtrade.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.MessageQueue
import android.text.TextUtils
import android.view.View
import androidx.customview.widget.ViewDragHelper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.melritec.android.libui.drawer.teriary.ContentHeightProxy
import com.melritec.android.libui.drawer.teriary.DrawerListener
import com.melritec.android.libui.drawer.teriary.DrawerState
import com.melritec.android.libui.drawer.teriary.TertiaryDrawerLayout
import com.melritec.android.libui.notice.QuoteNotifyView
import com.melritec.android.mdtrade.export.entity.BaseQuoteDetail
import com.melritec.android.mdtrade.export.entity.DealFillOriginData
import com.melritec.android.mdtrade.export.entity.DealInfoBean
import com.melritec.android.mdtrade.export.entity.OptionStrategyLeg
import com.melritec.android.mdtrade.export.entity.OrderStockInfo
import com.melritec.android.mdtrade.export.manger.CurrencyBalance
import com.melritec.android.mdtrade.export.util.EventTracker
import com.melritec.common.utils.track.TrackHelper
import com.melritec.android.mdtrade.export.util.TradeGuideHelper
import com.melritec.android.mdtrade.export.viewmodel.StockDealViewModel
import com.melritec.common.global.constant.CommonConst
import com.melritec.common.kotlin.extends_.dpToPx
import com.melritec.common.kotlin.extends_.toSafeInt
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.uiLib.keyboard.KeyboardListener
import com.melritec.common.utils.ToastUtils2
import com.melritec.core.uitls.JsonUtils
import com.melritec.core.uitls.StringUtils
import com.melritec.core.uitls.stutusbar.QMUIStatusBarHelper
import com.melritec.mdtrade.activity.DealStockActivity
import bf.DealStockInterface
import com.melritec.mdtrade.widget.normal.DealInput
import com.melritec.mdtrade.widget.normal.GuideBubbleHelper
import com.melritec.trade.R
import com.melritec.trade.databinding.MarketFragmentDealOptionBinding
import android.widget.PopupWindow
import intraday.IntradaySettingManager

/**
 * Every instance is a new order: the mode overrides below report no existing deal, no edit and no
 * addition.
 */
class OptionDealFragment : BaseDealStockFragment<MarketFragmentDealOptionBinding>() {

    /**
     * Popup returned by showGuideBubble; it is dismissed whenever the drawer leaves HOVER_2, and
     * in onDestroy.
     */
    var guideBubble: PopupWindow? = null
    /**
     * Prefill for the first load: initOtherViews passes it to fetchDealData, while onRefresh loads
     * without it.
     */
    var fillData: DealFillOriginData? = null
    /**
     * Counter for which the trade guide was last shown; starting at "" lets the first non-empty
     * counter id pass the inequality in checkOrderCounter.
     */
    var lastCounterId: String? = ""

    /**
     * Stays null until the idle handler runs initChildDealFragment, so earlier counter switches
     * are not forwarded to it.
     */
    var childFragment: BaseDealFragment<*>? = null
    /**
     * Invoked on every drawer state change that reports closed.
     */
    var onCloseCallback: (() -> Unit)? = null
    /**
     * When true, showGuideIfNeeded returns early and leaves the stored guide flag untouched.
     */
    var guideSuppressed: Boolean = false


    override fun getLayoutId(): Int = R.layout.market_fragment_deal_option

    // The option ticket writes a new order: it opens no existing one to edit.
    override fun getDealInfo(): DealInfoBean? = null

    override fun hasDealInfo(): Boolean = false

    override fun isEditMode(): Boolean = false

    override fun isNewOrder(): Boolean = true

    override fun isAdditionOrder(): Boolean = false

    /**
     * The view model must be assigned before applyOrderArguments, which writes the leg, counter
     * id, source and direction into it.
     */
    override fun initParams() {
        fillData = arguments?.getParcelable(DEAL_FILL_ORIGIN_DATA)

        // Scoped to the activity, so the child fragment and DealStockActivity's extras read the
        // same instance; the cast throws if the context is not a FragmentActivity.
        stockDealViewModel =
            ViewModelProvider(context as FragmentActivity).get(StockDealViewModel::class.java)
        mDealInfoBean = stockDealViewModel.getDealInfoBean()
        val counterId = arguments?.getString(COUNTER_ID)
        // Bundle.getInt returns 0 for a missing key, so direction is read only when the key is
        // present; a factory call without a direction passes null here.
        val direction: Int? = arguments?.takeIf { it.containsKey(DIRECTION) }?.getInt(DIRECTION)
        val page: String? = arguments?.getString(PAGE)

        // Only createWithLeg stores this key, so a counter-id ticket gets null and falls back to
        // the counter id.
        val selectLeg =
            arguments?.getParcelable<OptionStrategyLeg>(OPTION_STRATEGY_LEG)

        applyOrderArguments(selectLeg, counterId, direction, fillData, page)

        showUnsupportedToast()
    }

    val drawerLayout: TertiaryDrawerLayout?
        get() = mBinding?.drawerLayout

    fun isDrawerEnabled(): Boolean {
        return true
    }

    override fun initViews() {
        super.initViews()

        mBinding.topBar.setOnClickListener { onTopBarClick(it) }
        mBinding.bottomBar.setOnClickListener {
            onBottomBarClick(it)
        }

        // Heights come from measured sizes, so they read 0 before the first layout pass; with a
        // 1600 px content layout, expanded is 1600, half is 800 and collapsed is the top bar's
        // height.
        mBinding.drawerLayout.setContentHeightProxy(object : ContentHeightProxy {
            override fun isFixedHeight(): Boolean = true

            override fun expandedHeight(): Int = mBinding.contentLayout.measuredHeight

            override fun collapsedHeight(): Int = mBinding.topBar.measuredHeight

            override fun halfHeight(): Int = expandedHeight() / 2

            override fun defaultPeekHeight(): Int = peekHeight
        })


        mBinding.drawerLayout.addListener(object : DrawerListener {
            override fun onStateChanged(viewState: DrawerState?) {
                super.onStateChanged(viewState)
                // Any state change or slide dismisses a pending toast so it does not float over
                // the moving drawer.
                ToastUtils2.cancel()
                // INVISIBLE rather than GONE keeps the bottom bar's space while closed.
                if (viewState?.isClose() == true) {
                    onCloseCallback?.invoke()
                    mBinding.bottomBar.visibility = View.INVISIBLE
                } else {
                    mBinding.bottomBar.visibility = View.VISIBLE
                }
                if (viewState?.isHover() == true) {
                    applyCollapsedLayout()
                }
                // Only HOVER_2 may show the guide; every other state dismisses any bubble already
                // shown.
                if (viewState == DrawerState.HOVER_2) {
                    showGuideIfNeeded()
                } else {
                    guideBubble?.dismiss()
                }
            }

            // Only STATE_DRAGGING updates the views; while settling or idle they keep the look of
            // the last drag step.
            override fun onSlide(top: Int, state: Int) {
                ToastUtils2.cancel()
                // Tops grow downward, so a larger top means the drawer sits lower on screen.
                val hoverTop = DrawerState.HOVER_2.getTop(mBinding.drawerLayout)
                when (state) {

                    ViewDragHelper.STATE_DRAGGING -> {
                        when {
                            // The top bar shows from 50 dp above the HOVER_2 top downward.
                            top.toFloat() >= hoverTop - bubbleOffset -> mBinding.topBar.visibility =
                                View.VISIBLE
                            else -> mBinding.topBar.visibility = View.GONE
                        }

                        if (top >= hoverTop) {
                            mBinding.dragHandle.visibility = View.GONE
                        } else {
                            mBinding.dragHandle.visibility = View.VISIBLE
                        }

                        when {
                            // Title and notice appear only while the drawer is dragged within 50
                            // dp of the top and is not yet opened; with a 150 px threshold, top 75
                            // gives alpha 0.5, and alpha is applied only below the FILL top.
                            top.toFloat() < dragThreshold && !mBinding.drawerLayout.isOpened() -> {
                                mBinding.titleView.visibility = View.VISIBLE
                                mBinding.noticeLayout.visibility = View.VISIBLE
                                if (top > DrawerState.FILL.getTop(mBinding.drawerLayout)) {
                                    val alpha = 1f - 1.0f * top / dragThreshold
                                    mBinding.titleView.alpha = alpha
                                    mBinding.noticeLayout.alpha = alpha
                                }
                            }
                            else -> {
                                mBinding.titleView.visibility = View.INVISIBLE
                                mBinding.noticeLayout.visibility = View.INVISIBLE
                            }
                        }

                        when {
                            // Within 40 dp of the hover top the bar is opaque; between 40 and 50
                            // dp above it, alpha is 1 - distance/50 dp, e.g. 45 dp above gives
                            // 0.1.
                            top.toFloat() >= hoverTop - dpToPx(40) -> {
                                mBinding.topBar.alpha = 1f
                            }
                            top <= hoverTop && top.toFloat() >= hoverTop - bubbleOffset -> {
                                mBinding.topBar.alpha = 1 - (hoverTop - top) * 1.0f / bubbleOffset
                            }
                            else -> {
                            }
                        }
                    }
                }
            }

            // After the activity starts, the drawer is closed and collapsed 200 ms later, so the
            // ticket is collapsed when the user comes back.
            override fun onOpened() {
                super.onOpened()
                TrackHelper.track(EventTracker.getPageName(), "上滑打开交易大厅")
                launchDealActivity()
                mBinding.drawerLayout.postDelayed({
                    mBinding.drawerLayout.setState(DrawerState.CLOSE)
                    applyCollapsedLayout()
                }, 200)
            }
        })

        // The child fragment is built only once the main queue is idle, after the first frame's
        // work; the handler returns false, so it runs once.
        Looper.getMainLooper().queue.addIdleHandler(idleHandler)
    }

    override fun onRefresh(isRefresh: Boolean?) {
        super.onRefresh(isRefresh)
        // A null flag counts as a non-refresh load, and no fill data is sent.
        fetchDealData(isRefresh == true, null)
    }

    override fun initTopViews() {
        // Every sub-view gets this fragment as both watcher and DealStockInterface; the ?. calls
        // make a line a no-op when the binding or that view is null.
        mBinding?.typeSwitchView?.tv_type_title?.visibility = View.GONE
        mBinding?.typeSwitchView?.setWatcher(this)
        mBinding?.legTopInfoView?.setWatcher(this)
        mBinding?.orderBookView?.setWatcher(this)
        mBinding?.quotationView?.setWatcher(this)
        mBinding?.beforeAfterView?.setWatcher(this)
        mBinding?.capitalAccountView?.setWatcher(this)
        mBinding?.directionSwitchView?.setWatcher(this)
        mBinding?.profitLossView?.setWatcher(this)


        mBinding?.quantityInput?.setWatcher(this)
        mBinding?.priceInput?.setWatcher(this)
        mBinding?.placeOrderView?.setWatcher(this)
        mBinding?.totalAmountView?.setWatcher(this)

        mBinding?.typeSwitchView?.setDealStockInterface(this)
        mBinding?.legTopInfoView?.setDealStockInterface(this)
        mBinding?.orderBookView?.setDealStockInterface(this)
        mBinding?.quotationView?.setDealStockInterface(this)
        mBinding?.beforeAfterView?.setDealStockInterface(this)
        mBinding?.capitalAccountView?.setDealStockInterface(this)
        mBinding?.directionSwitchView?.setDealStockInterface(this)
        mBinding?.profitLossView?.setDealStockInterface(this)


        mBinding?.quantityInput?.setDealStockInterface(this)
        mBinding?.priceInput?.setDealStockInterface(this)
        mBinding?.placeOrderView?.setDealStockInterface(this)
        mBinding?.totalAmountView?.setDealStockInterface(this)

    }

    override fun initBottomViews() {
        // Without a ready keyboard helper the custom keyboard is never set up, and
        // updateKeyboardLayout is then never called through its listener.
        if (!isKeyboardUtilReady()) {
            return
        }
        keyboardUtil.keyboardContainer.topFrameLayout.visibility = View.GONE
        // Numeric keyboard with the decimal-point key disabled, bound to the price and quantity
        // inputs below.
        keyboardUtil.keyboardView.isPointEnable = false
        keyboardUtil.keyboardView.xml = R.xml.keyboard_number_normal
        val quickFocusListener = qtyPriceListener

        //焦点监听
        DealInput.DealInputHelper.bindQuickFocus(
            this,
            keyboardUtil,
            stockDealViewModel,
            false,
            quickFocusListener,
            mBinding.priceInput,
            mBinding.quantityInput
        )

        keyboardUtil.setKeyboardListener(object : KeyboardListener {
            override fun onShow() {
                updateKeyboardLayout(true)
            }

            override fun onHide(text: String) {
                updateKeyboardLayout(false)
            }
        })
    }

    override fun initOtherViews() {
        fetchDealData(false, fillData)
    }

    override fun observeViewModelData() {
        super.observeViewModelData()
        // Each new quote re-runs refreshDealData for the current counter, which also calls
        // onCounterIdChanged.
        stockDealViewModel.getQuoteDetailLiveData().observe(this, {
            refreshDealData(mDealInfoBean.counterId, it)
        })
        // The value is re-read inside scheduleOrderCheck rather than taken from this callback.
        stockDealViewModel.getOrderStockInfoLiveData().observe(this, {
            scheduleOrderCheck()
        })
    }


    /**
     * Returning false removes the handler after its first run.
     */
    private val idleHandler = MessageQueue.IdleHandler {
        initChildDealFragment()
        false
    }


    /**
     * A selected strategy leg gets the leg fragment; otherwise the stock fragment for the counter
     * id is used, and both receive the current order action as a string.
     */
    private fun initChildDealFragment() {
        val fragmentManager = this.childFragmentManager
        val transaction = fragmentManager.beginTransaction()
        val child = if (isOptionStrategy()) {
            DealOptionLegFragment.newInstance(
                stockDealViewModel.getSelectedLeg(),
                false,
                mDealInfoBean.orderAction.toString()
            )
        } else {
            DealStockFragment.newInstanceByCounterId(
                stockDealViewModel.getDealInfoBean().counterId,
                mDealInfoBean.orderAction.toString(),
                null, false, false
            )
        }
        transaction.replace(R.id.fl_container_mirror_trade_stock, child)
        // This runs from an idle callback that can fire after state is saved, and allowing state
        // loss avoids the IllegalStateException a plain commit would throw then.
        transaction.commitAllowingStateLoss()

        val quoteNoticeView = mBinding.noticeLayout.findViewById<QuoteNotifyView>(R.id.quote_notice_view)
        // The notice is keyed by the market derived from the counter id, plus the counter id
        // itself.
        quoteNoticeView?.show(
            QuoteNotifyView.PosType.TRADE.posName,
            QuoteCenterUtils.getMarketName(QuoteCenterUtils.getMarket(stockDealViewModel.getDealInfoBean().counterId)),
            stockDealViewModel.getDealInfoBean().counterId
        )

        // Both branches above must yield an DealStockInterface, or this cast throws
        // ClassCastException.
        mBinding.titleView.setDealStockInterface(child as DealStockInterface)
        // The title view reads deal data from the child, so it is refreshed only after the child
        // is set; the top padding puts it below the status bar.
        mBinding.titleView.setWatcher(child)
        mBinding.titleView.onDealDataChanged()
        mBinding.titleView.setPadding(0, QMUIStatusBarHelper.getStatusBarHeight(context), 0, 0)
        childFragment = child
    }

    override fun onCounterSwitched(counterId: String?) {
        super.onCounterSwitched(counterId)
        // The child is updated before this fragment's own counter-change handling.
        childFragment?.onCounterSwitched(counterId)
        onCounterIdChanged(counterId)
    }

    override fun onDestroy() {
        // The bubble is dismissed before super so the popup does not outlive the fragment.
        guideBubble?.dismiss()
        guideBubble = null
        super.onDestroy()
        onCounterSwitched(getCounterId())
    }

    private fun onTopBarClick(view: View) {
        // Intentionally empty: consumes the click.
    }

    private fun onBottomBarClick(view: View) {
        // Intentionally empty: consumes the click.
    }


    /**
     * Same look as a hover state: opaque top bar, no drag handle, title and notice hidden but
     * still taking space.
     */
    fun applyCollapsedLayout() {
        mBinding.dragHandle.visibility = View.GONE
        mBinding.topBar.visibility = View.VISIBLE
        mBinding.topBar.alpha = 1f
        mBinding.titleView.visibility = View.INVISIBLE
        mBinding.noticeLayout.visibility = View.INVISIBLE
    }

    private fun scheduleOrderCheck() {
        // No order info or an empty counter id schedules nothing; the info captured here is the
        // value checked 500 ms later.
        val info = stockDealViewModel.getOrderStockInfoLiveData().value ?: return
        if (TextUtils.isEmpty(info.counter_id))
            return
        mBinding.drawerLayout.postDelayed({
            checkOrderCounter(info)
        }, 500)
    }

    /**
     * Shows the trade guide at most once in a row per counter id, and only while visible, added,
     * drawer ready and TradeGuideHelper allows it; lastCounterId is set before the show.
     */
    private fun checkOrderCounter(orderInfo: OrderStockInfo) {
        if (!isFragmentVisible) {
            return
        }
        if (TradeGuideHelper.canShow(stockDealViewModel)
            && mBinding.drawerLayout.isDrawerReady()
            && isAdded
            && orderInfo.counter_id != this.lastCounterId
        ) {
            this.lastCounterId = orderInfo.counter_id
            TradeGuideHelper.show(childFragmentManager)
        }
    }

    /**
     * The leg goes in as a JSON string, not a parcelable; CLEAR_TOP with SINGLE_TOP reuses an
     * existing DealStockActivity on the stack, and the zero transition removes the animation.
     */
    private fun launchDealActivity() {
        val newIntent = Intent(context, DealStockActivity::class.java)
        val stockDetail = stockDealViewModel.getQuoteDetailLiveData().value
        val stockOrderInfo = stockDealViewModel.getOrderStockInfoLiveData().value
        newIntent.putExtra("deal_info", stockDealViewModel.getDealInfoBean())
        newIntent.putExtra("stock_detail", stockDetail)
        newIntent.putExtra("stock_info", stockOrderInfo)
        if (stockDealViewModel.getSelectedLeg() != null) {
            newIntent.putExtra(
                "option_strategy_leg",
                JsonUtils.toJson(stockDealViewModel.getSelectedLeg())
            )
        }
        newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        context?.startActivity(newIntent)
        (context as Activity).overridePendingTransition(0, 0)
    }

    private fun showGuideBubble() {
        // Runs 500 ms after being posted, so the fragment may be gone by then.
        if (!isAlive()) {
            return
        }
        guideBubble = GuideBubbleHelper.showBubble(
            mBinding.profitLossView,
            getString(R.string.trade_hold_and_drag_to_view_pl),
            true,
            -dpToPx(220).toInt(),
            R.layout.trade_guide_bubble_middle_layout_chart,
            true
        )
    }

    fun setDrawerState(state: DrawerState) {
        // Calls before the fragment is added are ignored.
        if (!isAdded) {
            return
        }
        mBinding?.drawerLayout?.setState(state)
    }

    fun isDrawerOpen(): Boolean {

        // Reports false when not added or when the binding or drawer is missing.
        if (!isAdded) {
            return false
        }

        return mBinding?.drawerLayout?.isOpened() == true
    }

    fun syncProfitLossLine() {
        // Gives the on-demand form of the keyboard listener's P/L hiding.
        mBinding.profitLossView.setHidden(keyboardUtil.isShowing())
    }

    /**
     * While the keyboard shows, the P/L view hides, drag is off so the drawer cannot move under
     * the keyboard, and the inputs rise by 230 dp; hiding undoes all three.
     */
    fun updateKeyboardLayout(keyboardShown: Boolean) {
        mBinding.profitLossView.setHidden(keyboardShown)
        mBinding.drawerLayout.setEnableDrag(!keyboardShown)
        mBinding.inputLayout.translationY =
            if (keyboardShown) dpToPx(-230) else 0f
    }

    fun resetWithFillData(fillData: DealFillOriginData?) {
        // A missing fill direction defaults to action 1; inputs and deal info are cleared before
        // the reload so stale values are not merged with the new data.
        stockDealViewModel.setOrderAction(fillData?.direction?.toSafeInt() ?: 1)
        dismissProgress()
        resetDealInputs()
        clearDealInfo()
        stockDealViewModel.loadDealData(mDealInfoBean.counterId, fillData, null)
    }

    fun fetchDealData(isRefresh: Boolean, fillData: DealFillOriginData?) {
        // Without a counter id nothing loads, which happens for a leg ticket until the counter id
        // is set elsewhere.
        if (TextUtils.isEmpty(mDealInfoBean.counterId)) return
        stockDealViewModel.setRefresh(isRefresh)
        stockDealViewModel.loadDealData(mDealInfoBean.counterId, fillData)
        CurrencyBalance.refresh(mDealInfoBean)
    }

    /**
     * A leg takes precedence over a counter id; an empty counter id leaves the current one, and a
     * null direction leaves the order action unchanged.
     */
    fun applyOrderArguments(
        optionStrategyLeg: OptionStrategyLeg?,
        counterId: String?,
        direction: Int?,
        dealFillOriginData: DealFillOriginData?,
        page: String?,
    ) {
        fillData = dealFillOriginData
        if (optionStrategyLeg != null) {
            stockDealViewModel.selectOptionLeg(optionStrategyLeg)
        } else if (!StringUtils.isEmpty(counterId)) {
            mDealInfoBean.counterId = counterId
            // The counter id is written to both mDealInfoBean and the view model's bean.
            stockDealViewModel.getDealInfoBean().counterId = counterId
        }
        // Only the stock-detail page maps to QUICK_DEAL_OPTION; any other page, including null,
        // maps to OPTION_LIST.
        stockDealViewModel.updateDealSource(
            if (CommonConst.PageKey.PAGE_STOCK_DETAIL == page) StockDealViewModel.DealSource.QUICK_DEAL_OPTION
            else StockDealViewModel.DealSource.OPTION_LIST
        )
        if (direction != null) {
            mDealInfoBean.orderAction = direction
            stockDealViewModel.setOrderAction(direction)
        }
    }

    override fun getForceOnlyRth(): String? {
        // Null when the binding or the before/after view is missing.
        return mBinding?.beforeAfterView?.getForceOnlyRth()
    }

    override fun refreshDealData(counterId: String?, quoteDetail: BaseQuoteDetail?) {
        super.refreshDealData(counterId, quoteDetail)
        onCounterIdChanged(counterId)
    }

    fun showGuideIfNeeded() {
        // One-shot guide: the stored flag is cleared before the delayed show, so it is not offered
        // again even if the bubble is then skipped.
        if (!isAlive() || guideSuppressed) {
            return
        }
        if (IntradaySettingManager.isOptionGuideEnabled()
            && mBinding.profitLossView.visibility == View.VISIBLE
        ) {
            IntradaySettingManager.setOptionGuideEnabled(false)
            mBinding.profitLossView.postDelayed({
                showGuideBubble()
            }, 500)
        }
    }

    companion object {

        /**
         * Pixel values are computed once when the companion is first used.
         */
        val bubbleOffset = dpToPx(50)
        val peekHeight = dpToPx(20).toInt()
        val dragThreshold = dpToPx(50)

        /**
         * The leg is always stored, even when null, while the other values are stored only when
         * non-null, so initParams' containsKey check sees a missing direction.
         */
        @JvmStatic
        fun createWithLeg(
            optionStrategyLeg: OptionStrategyLeg?,
            direction: Int?,
            dealFillOriginData: DealFillOriginData?,
            page: String?,
        ): OptionDealFragment {
            val bundle = Bundle()
            bundle.putParcelable(OPTION_STRATEGY_LEG, optionStrategyLeg)
            if (direction != null) {
                bundle.putInt(DIRECTION, direction)
            }
            if (dealFillOriginData != null) {
                bundle.putParcelable(DEAL_FILL_ORIGIN_DATA, dealFillOriginData)
            }
            if (page != null) {
                bundle.putString(PAGE, page)
            }
            return OptionDealFragment().apply {
                this.arguments = bundle
            }
        }

        /**
         * Stores no leg, so applyOrderArguments takes the counter-id branch when the id is
         * non-empty.
         */
        @JvmStatic
        fun createWithCounterId(
            counterId: String?,
            direction: Int?,
            dealFillOriginData: DealFillOriginData?,
            page: String?,
        ): OptionDealFragment {
            val bundle = Bundle()
            bundle.putString(COUNTER_ID, counterId)
            if (direction != null) {
                bundle.putInt(DIRECTION, direction)
            }
            if (dealFillOriginData != null) {
                bundle.putParcelable(DEAL_FILL_ORIGIN_DATA, dealFillOriginData)
            }
            if (page != null) {
                bundle.putString(PAGE, page)
            }
            return OptionDealFragment().apply {
                this.arguments = bundle
            }
        }
    }

}
