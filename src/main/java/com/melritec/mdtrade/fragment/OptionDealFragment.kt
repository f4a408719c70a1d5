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
import com.melritec.android.mdtrade.export.entity.OptionStrategyLeg
import com.melritec.android.mdtrade.export.entity.OrderStockInfo
import com.melritec.android.mdtrade.export.manger.CurrencyBalance
import com.melritec.android.mdtrade.export.util.TrackHelper
import com.melritec.android.mdtrade.export.util.TradeGuideHelper
import com.melritec.android.mdtrade.export.viewmodel.StockDealViewModel
import com.melritec.common.global.constant.CommonConst
import com.melritec.common.kotlin.extends_.dpToPx
import com.melritec.common.kotlin.extends_.toOrderAction
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.uiLib.keyboard.KeyboardListener
import com.melritec.common.utils.ToastUtils
import com.melritec.core.uitls.JsonUtils
import com.melritec.core.uitls.StringUtils
import com.melritec.core.uitls.stutusbar.QMUIStatusBarHelper
import com.melritec.mdtrade.activity.DealStockActivity
import bf.DealStockInterface
import com.melritec.mdtrade.widget.normal.DealInput
import com.melritec.mdtrade.widget.normal.GuideBubbleHelper
import com.melritec.trade.R
import com.melritec.trade.databinding.MarketFragmentDealOptionBinding
import guide.GuidePopup
import intraday.IntradaySettingManager

class OptionDealFragment : BaseDealStockFragment<MarketFragmentDealOptionBinding>() {

    var guideBubble: GuidePopup? = null
    var fillData: DealFillOriginData? = null
    var lastCounterId: String? = ""

    var childFragment: BaseDealFragment<*>? = null
    var onCloseCallback: (() -> Unit)? = null
    var guideSuppressed: Boolean = false


    override val layoutId: Int
        get() = R.layout.market_fragment_deal_option

    override fun initParams() {
        fillData = arguments?.getParcelable(keys.dealFillOriginDataKey)

        // The view model is scoped to the host activity, so this fragment and its child share the
        // same deal state. The host must be a FragmentActivity.
        stockDealViewModel =
            ViewModelProvider(context as FragmentActivity).get(StockDealViewModel::class.java)
        dealInfo = stockDealViewModel.dealInfo
        val counterId = arguments?.getString(keys.counterIdKey)
        // Bundle.getInt returns 0 for a missing key, so direction is null only when arguments is
        // null; a factory call without a direction still passes 0 here.
        val direction: Int? = arguments?.getInt(keys.directionKey)
        val page: String? = arguments?.getString(keys.pageKey)

        val selectLeg =
            arguments?.getParcelable<OptionStrategyLeg>(keys.optionStrategyLegKey)

        applyOrderArguments(selectLeg, counterId, direction, fillData, page)

        showUnsupportedToast()
    }

    override val drawerLayout: TertiaryDrawerLayout?
        get() = mBinding?.c

    override fun isDrawerEnabled(): Boolean {
        return true
    }

    override fun initViews() {
        super.initViews()
        mBinding.u.setRange(0, 0)
        mBinding.w.setRange(0, 0)

        mBinding.g.setOnClickListener { onTopBarClick(it) }
        mBinding.i.setOnClickListener {
            onBottomBarClick(it)
        }

        // Heights follow the measured views. If f measures 800px, half height is 400px; peek
        // height is 20dp.
        mBinding.c.setContentHeightProxy(object : ContentHeightProxy {
            override fun isFixedHeight(): Boolean = true

            override fun expandedHeight(): Int = mBinding.f.measuredHeight

            override fun collapsedHeight(): Int = mBinding.g.measuredHeight

            override fun halfHeight(): Int = expandedHeight() / 2

            override fun defaultPeekHeight(): Int = peekHeight
        })


        mBinding.c.addListener(object : DrawerListener {
            override fun onStateChanged(viewState: DrawerState?) {
                super.onStateChanged(viewState)
                ToastUtils.dismiss()
                // INVISIBLE, not GONE, keeps i's space in the layout while closed.
                if (viewState?.isClose() == true) {
                    onCloseCallback?.invoke()
                    mBinding.i.visibility = View.INVISIBLE
                } else {
                    mBinding.i.visibility = View.VISIBLE
                }
                if (viewState?.isHover() == true) {
                    applyCollapsedLayout()
                }
                // The guide is offered only at HOVER_2; any other state dismisses a showing
                // bubble.
                if (viewState == DrawerState.HOVER_2) {
                    showGuideIfNeeded()
                } else {
                    guideBubble?.dismiss()
                }
            }

            override fun onSlide(top: Int, state: Int) {
                ToastUtils.dismiss()
                val hoverTop = DrawerState.HOVER_2.getTop(mBinding.c)
                when (state) {

                    ViewDragHelper.STATE_DRAGGING -> {
                        when {
                            top.toFloat() >= hoverTop - bubbleOffset -> mBinding.g.visibility =
                                View.VISIBLE
                            else -> mBinding.g.visibility = View.GONE
                        }

                        // A larger top means the drawer sits lower; d is hidden once it reaches or
                        // passes the hover position.
                        if (top >= hoverTop) {
                            mBinding.d.visibility = View.GONE
                        } else {
                            mBinding.d.visibility = View.VISIBLE
                        }

                        when {
                            // a and b show only while the drawer is dragged within dragThreshold
                            // of the top and is not yet opened.
                            top.toFloat() < dragThreshold && !mBinding.c.isOpened() -> {
                                mBinding.b.visibility = View.VISIBLE
                                mBinding.a.visibility = View.VISIBLE
                                if (top > DrawerState.FILL.getTop(mBinding.c)) {
                                    // Fades as the drawer moves down. With dragThreshold at 50dp,
                                    // top at 25dp gives 1 - 25/50 = 0.5. It is applied only below
                                    // the FILL top.
                                    val alpha = 1f - 1.0f * top / dragThreshold
                                    mBinding.b.alpha = alpha
                                    mBinding.a.alpha = alpha
                                }
                            }
                            else -> {
                                mBinding.b.visibility = View.INVISIBLE
                                mBinding.a.visibility = View.INVISIBLE
                            }
                        }

                        when {
                            // Within 40dp above the hover top, this branch wins and g is fully
                            // opaque, so the fade below only covers the 40dp to 50dp band.
                            top.toFloat() >= hoverTop - dpToPx(40) -> {
                                mBinding.g.alpha = 1f
                            }
                            top <= hoverTop && top.toFloat() >= hoverTop - bubbleOffset -> {
                                // Fades from 0 at bubbleOffset above hoverTop. With bubbleOffset
                                // at 50dp, top 45dp above hoverTop gives 1 - 45/50 = 0.1.
                                mBinding.g.alpha = 1 - (hoverTop - top) * 1.0f / bubbleOffset
                            }
                            else -> {
                            }
                        }
                    }
                }
            }

            override fun onOpened() {
                super.onOpened()
                TrackHelper.track(TrackHelper.page, "上滑打开交易大厅")
                // Opening the drawer hands the order over to DealStockActivity, carrying the
                // current deal state.
                launchDealActivity()
                // After the hand-off, the drawer is put back to CLOSE with the collapsed layout,
                // so this screen is collapsed when shown again.
                mBinding.c.postDelayed({
                    mBinding.c.setState(DrawerState.CLOSE)
                    applyCollapsedLayout()
                }, 200)
            }
        })

        // Registers the one-shot idle handler, so the child trade fragment is built once the main
        // queue first goes idle, after this view has been set up.
        Looper.getMainLooper().queue.addIdleHandler(idleHandler)
    }

    override fun reloadData(isRefresh: Boolean) {
        fetchDealData(isRefresh, null)
    }

    override fun initTopViews() {
        mBinding?.x?.setTypeTitleCanVisible(false)
        mBinding?.x?.setWatcher(this)
        mBinding?.m?.setWatcher(this)
        mBinding?.r?.setWatcher(this)
        mBinding?.s?.setWatcher(this)
        mBinding?.n?.setWatcher(this)
        mBinding?.t?.setWatcher(this)
        mBinding?.v?.setWatcher(this)
        mBinding?.p?.setWatcher(this)


        mBinding?.u?.setWatcher(this)
        mBinding?.w?.setWatcher(this)
        mBinding?.o?.setWatcher(this)
        mBinding?.q?.setWatcher(this)

        mBinding?.x?.setDealStockInterface(this)
        mBinding?.m?.setDealStockInterface(this)
        mBinding?.r?.setDealStockInterface(this)
        mBinding?.s?.setDealStockInterface(this)
        mBinding?.n?.setDealStockInterface(this)
        mBinding?.t?.setDealStockInterface(this)
        mBinding?.v?.setDealStockInterface(this)
        mBinding?.p?.setDealStockInterface(this)


        mBinding?.u?.setDealStockInterface(this)
        mBinding?.w?.setDealStockInterface(this)
        mBinding?.o?.setDealStockInterface(this)
        mBinding?.q?.setDealStockInterface(this)

    }

    override fun initBottomViews() {
        if (!isKeyboardUtilReady()) {
            return
        }
        // Quantity-style numeric keyboard: price and symbol keys are turned off.
        keyboardUtil.setPriceKeyEnabled(false)
        keyboardUtil.setSymbolKeyEnabled(false)
        keyboardUtil.keyboard.setXml(R.xml.keyboard_number_normal)
        val quickFocusListener = qtyPriceListener

        //焦点监听
        DealInput.DealInputHelper.bindQuickFocus(
            this,
            keyboardUtil,
            stockDealViewModel,
            false,
            quickFocusListener,
            mBinding.w,
            mBinding.u
        )

        keyboardUtil.setListener(object : KeyboardListener {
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
        stockDealViewModel.stockDetail.observe(this, {
            refreshDealData(dealInfo.counterId, it)
        })
        stockDealViewModel.stockInfo.observe(this, {
            scheduleOrderCheck()
        })
    }


    private val idleHandler = MessageQueue.IdleHandler {
        initChildDealFragment()
        // Returning false removes the handler after this run, so initChildDealFragment runs at
        // most once per registration.
        false
    }


    private fun initChildDealFragment() {
        val fragmentManager = this.childFragmentManager
        val transaction = fragmentManager.beginTransaction()
        val child = if (isOptionLegMode()) {
            DealOptionLegFragment.newInstance(
                stockDealViewModel.optionStrategyLeg,
                false,
                dealInfo.orderAction.toString()
            )
        } else {
            DealStockFragment.FACTORY.create(
                stockDealViewModel.dealInfo.counterId,
                dealInfo.orderAction.toString(),
                null, false, false
            )
        }
        transaction.replace(R.id.fl_container_mirror_trade_stock, child)
        // The idle callback can fire after state has been saved, and a plain commit would throw
        // then.
        transaction.commitAllowingStateLoss()

        val quoteNoticeView = mBinding.a.findViewById<QuoteNotifyView>(R.id.quote_notice_view)
        quoteNoticeView?.show(
            QuoteNotifyView.NoticeType.TRADE.posName,
            QuoteCenterUtils.marketName(QuoteCenterUtils.market(stockDealViewModel.dealInfo.counterId)),
            stockDealViewModel.dealInfo.counterId
        )

        mBinding.b.resetView()
        // Both branches above must yield an DealStockInterface, or this cast throws
        // ClassCastException.
        mBinding.b.setDealStockInterface(child as DealStockInterface)
        mBinding.b.setWatcher(child)
        mBinding.b.initView()
        // Top padding equal to the status bar height keeps b's content below it.
        mBinding.b.setPadding(0, QMUIStatusBarHelper.getStatusBarHeight(context), 0, 0)
        childFragment = child
    }

    override fun updateCounterId(counterId: String?) {
        super.updateCounterId(counterId)
        childFragment?.updateCounterId(counterId)
        notifyCounterIdUpdated(counterId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Re-sends the current counter id to the child and listeners as this fragment is torn
        // down.
        updateCounterId(this.counterId)
    }

    private fun onTopBarClick(view: View) {
        // Intentionally empty: consumes the click.
    }

    private fun onBottomBarClick(view: View) {
        // Intentionally empty: consumes the click.
    }


    private fun applyCollapsedLayout() {
        mBinding.d.visibility = View.GONE
        mBinding.g.visibility = View.VISIBLE
        mBinding.g.alpha = 1f
        mBinding.b.visibility = View.INVISIBLE
        mBinding.a.visibility = View.INVISIBLE
    }

    private fun scheduleOrderCheck() {
        val info = stockDealViewModel.stockInfo.value ?: return
        if (TextUtils.isEmpty(info.counter_id))
            return
        // Captures the stock info as it was when scheduled and checks it 500ms later. Empty
        // counter ids never schedule a check.
        mBinding.c.postDelayed({
            checkOrderCounter(info)
        }, 500)
    }

    private fun checkOrderCounter(orderInfo: OrderStockInfo) {
        if (!isFragmentVisible) {
            return
        }
        if (TradeGuideHelper.canShow(stockDealViewModel)
            && mBinding.c.isDrawerReady()
            && isAdded
            && orderInfo.counter_id != this.lastCounterId
        ) {
            this.lastCounterId = orderInfo.counter_id
            TradeGuideHelper.show(childFragmentManager)
        }
    }

    private fun launchDealActivity() {
        val newIntent = Intent(context, DealStockActivity::class.java)
        val stockDetail = stockDealViewModel.stockDetail.value
        val stockOrderInfo = stockDealViewModel.stockInfo.value
        newIntent.putExtra("deal_info", stockDealViewModel.dealInfo)
        newIntent.putExtra("stock_detail", stockDetail)
        newIntent.putExtra("stock_info", stockOrderInfo)
        if (stockDealViewModel.optionStrategyLeg != null) {
            newIntent.putExtra(
                "option_strategy_leg",
                JsonUtils.toJson(stockDealViewModel.optionStrategyLeg)
            )
        }
        // CLEAR_TOP with SINGLE_TOP reuses an existing DealStockActivity on the stack and delivers
        // this intent through onNewIntent instead of stacking a new one.
        newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        context?.startActivity(newIntent)
        (context as Activity).overridePendingTransition(0, 0)
    }

    private fun showGuideBubble() {
        if (!isAlive()) {
            return
        }
        guideBubble = GuideBubbleHelper.showBubble(
            mBinding.p,
            getString(R.string.trade_hold_and_drag_to_view_pl),
            true,
            -dpToPx(220).toInt(),
            R.layout.trade_guide_bubble_middle_layout_chart,
            true
        )
    }

    fun setDrawerState(state: DrawerState) {
        if (!isAdded) {
            return
        }
        mBinding?.c?.setState(state)
    }

    fun isDrawerOpen(): Boolean {

        if (!isAdded) {
            return false
        }

        return mBinding?.c?.isOpened() == true
    }

    override fun syncProfitLossLine() {
        mBinding.p.setProfitLossVisible(keyboardUtil.isShowing())
    }

    fun updateKeyboardLayout(keyboardShown: Boolean) {
        mBinding.p.setProfitLossVisible(keyboardShown)
        // Drawer dragging is blocked while the keyboard is up, and j is lifted 230dp to stay above
        // it.
        mBinding.c.setEnableDrag(!keyboardShown)
        mBinding.j.translationY =
            if (keyboardShown) dpToPx(-230) else 0f
    }

    fun resetWithFillData(fillData: DealFillOriginData?) {
        // With no fill data or no direction, the order direction falls back to 1.
        stockDealViewModel.orderDirection = fillData?.direction?.toOrderAction() ?: 1
        updateLoading(false)
        resetInputs()
        refreshDealInfoCache()
        stockDealViewModel.loadDealData(dealInfo.counterId, fillData, null)
    }

    fun fetchDealData(isRefresh: Boolean, fillData: DealFillOriginData?) {
        // Nothing is loaded until a counter id is set.
        if (TextUtils.isEmpty(dealInfo.counterId)) return
        stockDealViewModel.markRefresh(isRefresh)
        stockDealViewModel.loadDealData(dealInfo.counterId, fillData)
        CurrencyBalance.refresh(dealInfo)
    }

    fun applyOrderArguments(
        optionStrategyLeg: OptionStrategyLeg?,
        counterId: String?,
        direction: Int?,
        dealFillOriginData: DealFillOriginData?,
        page: String?,
    ) {
        fillData = dealFillOriginData
        // A leg takes precedence: when one is given, counterId is ignored.
        if (optionStrategyLeg != null) {
            stockDealViewModel.selectOptionLeg(optionStrategyLeg)
        } else if (!StringUtils.isEmpty(counterId)) {
            dealInfo.counterId = counterId
            stockDealViewModel.dealInfo.counterId = counterId
        }
        stockDealViewModel.updateDealSource(
            if (CommonConst.PageSource.QUICK_DEAL == page) StockDealViewModel.DealSource.QUICK_DEAL_OPTION
            else StockDealViewModel.DealSource.OPTION_LIST
        )
        // Direction overrides the current order action only when supplied.
        if (direction != null) {
            dealInfo.orderAction = direction
            stockDealViewModel.orderDirection = direction
        }
    }

    override fun getForceOnlyRth(): String? {
        return mBinding?.n?.forceOnlyRth
    }

    override fun refreshDealData(counterId: String?, quoteDetail: BaseQuoteDetail?) {
        super.refreshDealData(counterId, quoteDetail)
        onCounterIdChanged(counterId)
    }

    fun showGuideIfNeeded() {
        if (!isAlive() || guideSuppressed) {
            return
        }
        if (IntradaySettingManager.isOptionGuideEnabled()
            && mBinding.p.visibility == View.VISIBLE
        ) {
            // The flag is cleared before the delayed show, so the guide is attempted once even if
            // the fragment is gone when the bubble would appear.
            IntradaySettingManager.setOptionGuideEnabled(false)
            mBinding.p.postDelayed({
                showGuideBubble()
            }, 500)
        }
    }

    companion object {

        val bubbleOffset = dpToPx(50)
        val peekHeight = dpToPx(20).toInt()
        val dragThreshold = dpToPx(50)

        @JvmStatic
        fun createWithLeg(
            optionStrategyLeg: OptionStrategyLeg?,
            direction: Int?,
            dealFillOriginData: DealFillOriginData?,
            page: String?,
        ): OptionDealFragment {
            val bundle = Bundle()
            // A null leg is stored as null; initParams then finds neither a leg nor a counter id,
            // so neither is applied.
            bundle.putParcelable(keys.optionStrategyLegKey, optionStrategyLeg)
            if (direction != null) {
                bundle.putInt(keys.directionKey, direction)
            }
            if (dealFillOriginData != null) {
                bundle.putParcelable(keys.dealFillOriginDataKey, dealFillOriginData)
            }
            if (page != null) {
                bundle.putString(keys.pageKey, page)
            }
            return OptionDealFragment().apply {
                this.arguments = bundle
            }
        }

        @JvmStatic
        fun createWithCounterId(
            counterId: String?,
            direction: Int?,
            dealFillOriginData: DealFillOriginData?,
            page: String?,
        ): OptionDealFragment {
            val bundle = Bundle()
            // A null counterId is stored as-is; an empty or null id leaves the deal's counter id
            // unchanged.
            bundle.putString(keys.counterIdKey, counterId)
            if (direction != null) {
                bundle.putInt(keys.directionKey, direction)
            }
            if (dealFillOriginData != null) {
                bundle.putParcelable(keys.dealFillOriginDataKey, dealFillOriginData)
            }
            if (page != null) {
                bundle.putString(keys.pageKey, page)
            }
            return OptionDealFragment().apply {
                this.arguments = bundle
            }
        }
    }

}
