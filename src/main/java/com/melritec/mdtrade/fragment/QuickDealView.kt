/*
 * Builds a quick-order panel by placing an order-entry fragment and a stock-detail fragment into
 * the host activity's fragment manager. It can also add an intraday settings fragment, which is
 * created the first time the intraday tab is picked. openDealPanel must run first: it creates both
 * fragments with view-model observation held back, and fillOrderData later starts that observation
 * and submits the prefilled order. The mode switcher, lock icon and overnight icon are recomputed
 * from the order fragment's intraday flag and the shared stockDealViewModel. Overnight state
 * passes through applyOvernightState into both fragments, and overnightSwitchedOff keeps a manual
 * "off" across later refreshes.
 */
package com.melritec.mdtrade.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import appcontext.AppContextHolder
import com.melritec.android.libui.drawer.teriary.DrawerState
import com.melritec.android.mdmarket.export.util.MarketClickTracker
import com.melritec.android.mdtrade.export.entity.DealFillOriginData
import com.melritec.android.mdtrade.export.util.TradeRules
import com.melritec.common.kotlin.extends_.bindView
import com.melritec.common.kotlin.extends_.dp
import com.melritec.common.kotlin.extends_.resize
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.uiLib.indicate.SwitchIndicator
import com.melritec.common.utils.DrawableUtils
import com.melritec.common.utils.ToastUtils2
import com.melritec.core.uitls.NumberUtils
import com.melritec.mdtrade.activity.IntradaySettingAllActivity
import com.melritec.mdtrade.manager.IntradayLockManager
import com.melritec.mdtrade.utils.AbstractPay
import com.melritec.mdtrade.utils.CounterSettingMapper
import com.melritec.mdtrade.utils.PayChain
import com.melritec.mdtrade.widget.intraday.IntradayQuickExpandView
import com.melritec.mdtrade.widget.normal.QuickDealBaseView
import com.melritec.trade.R
import skin.support.content.res.SkinCompatResources
import intraday.IntradaySettingManager
import unnamed.gone
import unnamed.visible
import unnamed.visibleOrGone

/**
 * 快捷下单面板，承载普通下单与日内交易设置
 */
class QuickDealView(context: Context, attrs: AttributeSet?) : QuickDealBaseView(context, attrs) {

    /**
     * Stays null until openDealPanel runs, so every method reaches it through safe calls and does
     * nothing before then.
     */
    private var quickDealFragment: QuickDealNewFragment? = null
    private var dealStockFragment: DealStockFragment? = null
    /**
     * Created on the first check of tab index 1 and reused afterwards; later checks of that tab
     * only call refreshData on it.
     */
    private var intradaySettingFragment: IntradaySettingFragment? = null

    // 用户手动把夜盘切换为关闭后为 true
    private var overnightSwitchedOff = false

    private val modeSwitcherLazy = bindView<SwitchIndicator>(R.id.mode_switcher)
    protected val mode_switcher: SwitchIndicator by modeSwitcherLazy

    private val ivToLockLazy = bindView<ImageView>(R.id.iv_to_lock)
    protected val iv_to_lock: ImageView by ivToLockLazy

    private val ivToConditionSettingLazy = bindView<ImageView>(R.id.iv_to_condition_setting)
    protected val iv_to_condition_setting: ImageView by ivToConditionSettingLazy

    /**
     * Listeners are attached at construction. A night-icon click before openDealPanel changes
     * nothing, because applyOvernightState finds no fragment and the flag evaluates null == false,
     * which is false.
     */
    init {

        iv_to_lock.setOnClickListener {
            IntradayLockManager.handleLockClick()
        }
        // Toggles the state. overnightSwitchedOff is then true only when the result is off, so a later
        // updateOvernightState will not turn it back on automatically.
        iv_us_night.setOnClickListener {
            applyOvernightState(quickDealFragment?.isOvernightOpen != true)
            overnightSwitchedOff = quickDealFragment?.isOvernightOpen == false
            updateOvernightIcon()
            // The click is tracked with the counter id and stock name read from the deal bean at
            // click time.
            MarketClickTracker.trackClick("下单抽屉", "夜盘切换", stockDealViewModel.getDealInfoBean().counterId,
                    stockDealViewModel.getDealInfoBean().stockName)
        }
    }

    /**
     * Exposes the order-entry fragment, not the stock-detail fragment, to the base view.
     */
    override fun getBaseDealStockFragment(): BaseDealStockFragment<*>? {
        return quickDealFragment
    }

    val dealFragment: DealStockFragment?
        get() = dealStockFragment

    fun refreshStockFragment() {
        quickDealFragment?.resetDealInputs()
    }

    /**
     * Cancels any visible toast before clearing the quantity input, so a stale message does not
     * outlive the reset.
     */
    fun refreshQuickDeal() {
        ToastUtils2.cancel()
        quickDealFragment?.resetQuantityInput()
    }

    @SuppressLint("ClickableViewAccessibility")
    fun openDealPanel(counterId: String?, direction: String?) {
        // Returns early once the panel is built, so the fragments, observer and transaction below
        // are created only once per view.
        val viewModel = if (isInitialized()) {
            return
        } else {
            stockDealViewModel
        }
        val activity: FragmentActivity = context as FragmentActivity
        val supportFragmentManager = activity.supportFragmentManager
        // skipObserve keeps the fragment from observing the view model until fillOrderData clears
        // it.
        quickDealFragment = QuickDealNewFragment.newInstance(counterId, direction)?.apply {
            skipObserve = true
        }
        // The callback flag means the keyboard is showing. While it shows, drawer scrolling is off
        // and the panel moves up. The shift is -231dp when a special counter's quantity field or
        // any amount field has focus, otherwise -275dp. For example, an ordinary counter with the
        // quantity field focused matches neither case and moves -275dp. It returns to 0 when the
        // keyboard hides.
        quickDealFragment?.setKeyboardCallback {
            paneCallBack?.onScrollEnabledChange(!it)
            translationY = if (it) {
                if (QuoteCenterUtils.isSpecialCounter(counterId) && quickDealFragment?.quantityInputEt != null
                        && quickDealFragment?.quantityInputEt?.hasFocus() == true) {
                    (-231).dp().toFloat()
                } else if (quickDealFragment?.amountInputEt != null && quickDealFragment?.amountInputEt?.hasFocus() == true) {
                    (-231).dp().toFloat()
                } else {
                    (-275).dp().toFloat()
                }
            } else {
                0f
            }

        }
        viewModel.getDealInfoBean().orderAction = NumberUtils.parseInt(direction)

        // isRestored marks this fragment so that fillOrderData starts its observation later.
        dealStockFragment = DealStockFragment.newInstance(viewModel.getDealInfoBean(), false)?.apply {
            isRestored = true
        }
        // Whether overnight is supported depends on the deal type, so each deal-type change
        // recomputes the overnight state. The observer is tied to the host context's lifecycle.
        viewModel.dealTypeLiveData.observe(context as LifecycleOwner) {
            updateOvernightState()
        }
        // Committing synchronously attaches both fragments before the calls below read isAdded and
        // isIntradayMode from them.
        supportFragmentManager.beginTransaction().replace(R.id.fl_container_mirror_trade_stock, dealStockFragment!!)
                .replace(R.id.fl_container_trade, quickDealFragment!!)
                .commitNowAllowingStateLoss()
        // Mode visibility runs first because it may fire the tab listener and switch modes;
        // overnight state is then computed for the resulting mode.
        updateModeSwitcherVisibility()
        updateOvernightState()
    }

    /**
     * Tab 0 is the regular mode and tab 1 is intraday. Both tabs show icons only, and the !!
     * assertions throw if any of the four icons resolves to null.
     */
    fun setupModeSwitcher() {
        mode_switcher.apply {
            setBackgroundDrawables(DrawableUtils.createRoundDrawable(R.color.color_neutral_colour_50, 100.dp().toFloat()),
                    DrawableUtils.createRoundDrawable(R.color.front_bg_color_1, 100.dp().toFloat()))
        }
        val iconRegulateNormal = ContextCompat.getDrawable(AppContextHolder.getContext(),
                R.mipmap.trade_quick_mode_c_uncheck)?.resize(16.dp(), 16.dp())
        val iconIntradayNormal = ContextCompat.getDrawable(AppContextHolder.getContext(),
                R.mipmap.trade_quick_mode_t_uncheck)?.resize(16.dp(), 16.dp())
        val iconRegulateLight = SkinCompatResources.getDrawable(AppContextHolder.getContext(), R.mipmap.trade_quick_mode_c)?.resize(16.dp(), 16.dp())
        val iconIntradayLight = SkinCompatResources.getDrawable(AppContextHolder.getContext(), R.mipmap.trade_quick_mode_t)?.resize(16.dp(), 16.dp())
        mode_switcher.setItems(arrayOf("", ""),
                arrayOf(iconRegulateNormal!!, iconIntradayNormal!!),
                arrayOf(iconRegulateLight!!, iconIntradayLight!!))
        mode_switcher.setItemCheckListener(object : SwitchIndicator.OnItemCheckListener {
            override fun onItemCheck(index: Int) {
                if (index == 1) {
                    if (intradaySettingFragment == null) {
                        val activity = (context as FragmentActivity)
                        val supportFragmentManager = activity.supportFragmentManager
                        val transaction = supportFragmentManager.beginTransaction()
                        val viewModel = stockDealViewModel
                        val bean = viewModel.getDealInfoBean()
                        intradaySettingFragment = IntradaySettingFragment.newInstance(
                                viewModel.getDealInfoBean().stockName, viewModel.getDealInfoBean().counterId,
                                viewModel.getQuoteDetailLiveData().value?.sub_market,
                                viewModel.getDealInfoBean().quantityStep.toInt()).apply {
                            // The first listener moves the drawer to the hover state. The second
                            // opens the full settings screen with the same counter, market and
                            // quantity step.
                            this?.initQuickMode(true, View.OnClickListener {
                                paneCallBack?.getDrawerLayout()?.let {
                                    it.setState(DrawerState.HOVER)
                                }
                            }, View.OnClickListener {
                                IntradaySettingAllActivity.start(this@QuickDealView.context, bean.counterId,
                                    viewModel.getDealInfoBean().stockName, viewModel.getQuoteDetailLiveData().value?.sub_market,
                                    viewModel.getDealInfoBean().quantityStep.toInt())
                            })
                        }

                        transaction.replace(R.id.fl_container_mirror_trade_intraday, intradaySettingFragment!!)
                        transaction.commitAllowingStateLoss()
                        // Replaces whatever the expand container held with a view bound to the
                        // order fragment's counter id.
                        val intradayExpandView = IntradayQuickExpandView(getContext())
                        intradayExpandView.bindCounterId(quickDealFragment?.counterId)
                        fl_expand_view.removeAllViews()
                        fl_expand_view.addView(intradayExpandView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT))
                    } else {
                        intradaySettingFragment?.refreshData()
                    }
                }
                val isIntraday = index == 1
                // Index 0 shows the stock container and hides the intraday and expand views. Any
                // other index does the reverse.
                if (index == 0) {
                    (findViewById<FrameLayout>(R.id.fl_container_mirror_trade_stock)).visibility = View.VISIBLE
                    (findViewById<FrameLayout>(R.id.fl_container_mirror_trade_intraday)).visibility = View.GONE
                    fl_expand_view.visibility = View.GONE
                } else {
                    (findViewById<FrameLayout>(R.id.fl_container_mirror_trade_stock)).visibility = View.GONE
                    (findViewById<FrameLayout>(R.id.fl_container_mirror_trade_intraday)).visibility = View.VISIBLE
                    fl_expand_view.visibility = View.VISIBLE
                }

                // The mode switches before the lock and overnight updates because both of them
                // read isIntradayMode.
                quickDealFragment?.switchMode(if (isIntraday) 1 else 0, paneCallBack?.getDrawerLayout())
                updateLockVisibility()
                if (index == 1) {
                    iv_to_condition_setting.visible()
                } else {
                    iv_to_condition_setting.gone()
                }
                updateOvernightState()
            }

        })
    }

    fun isQuickModeActive(): Boolean = quickDealFragment?.isIntradayMode == true

    /**
     * Does nothing unless the order fragment is attached. The pane is shown 100 ms later.
     * Observation held back by openDealPanel starts here only once, because each flag is cleared
     * before its observer starts.
     */
    fun fillOrderData(dealFillOriginData: DealFillOriginData?,
                      onDefaultValueSetted: (() -> Unit)? = null) {
        quickDealFragment?.run {
            if (isAdded) {
                this@QuickDealView.postDelayed({ showTertiaryPane() }, 100)

                if (skipObserve) {
                    skipObserve = false
                    observeViewModelData()
                }
                if (dealStockFragment?.isRestored == true) {
                    dealStockFragment?.isRestored = false
                    dealStockFragment?.observeViewModelData()
                }
                submitOrder(dealFillOriginData, onDefaultValueSetted)
            }
        }
    }

    /**
     * Acts only when the switcher is shown. A mode_default of 1 selects intraday and any other
     * value selects regular. The listener fires either way, so the containers and the mode are
     * updated.
     */
    fun applyDefaultMode() {
        if (mode_switcher.visibility == View.VISIBLE) {
            if (IntradaySettingManager.getSettings().mode_default == 1) {
                mode_switcher.setCheckIndexWithListener(1)
            } else {
                mode_switcher.setCheckIndexWithListener(0)
            }
        }
    }

    fun refreshQuickFragment() {
        if (quickDealFragment?.isAdded == true) {
            quickDealFragment?.resetUserEdited()
        }
    }

    /**
     * The switcher appears only when day trading is enabled and the counter is not special; in
     * that case the detail icon is hidden. setupModeSwitcher runs on every call, so its items and
     * listener are set again each time.
     */
    fun updateModeSwitcherVisibility() {
        val counterId = stockDealViewModel.getDealInfoBean().counterId
        if (TradeRules.isDayTradeEnabled() && !QuoteCenterUtils.isSpecialCounter(counterId)) {
            iv_to_detail.visibility = View.GONE
            mode_switcher.visibility = View.VISIBLE
            setupModeSwitcher()
            // The counter id is captured when this method runs, while the name, market and step
            // are read at click time.
            iv_to_condition_setting.setOnClickListener {
                IntradaySettingAllActivity.start(context, counterId,
                        stockDealViewModel.getDealInfoBean().stockName, stockDealViewModel.getQuoteDetailLiveData().value?.sub_market,
                        stockDealViewModel.getDealInfoBean().quantityStep.toInt())
            }
        } else {
            iv_to_detail.visibility = View.VISIBLE
            mode_switcher.visibility = View.GONE
        }
        applyDefaultMode()
    }

    /**
     * The lock shows only in intraday mode when the current settings mark this counter as locked.
     */
    fun updateLockVisibility() {
        if (quickDealFragment?.isIntradayMode == true && CounterSettingMapper.isCounterLocked(IntradaySettingManager.getSettings(),
                        stockDealViewModel.getDealInfoBean().counterId)) {
            iv_to_lock.visible()
        } else iv_to_lock.gone()
    }

    fun updateOvernightState() {
        // In intraday mode overnight is always off. overnightSwitchedOff is left untouched so the user's
        // choice survives the mode switch.
        if (quickDealFragment?.isIntradayMode == true) {
            iv_us_night.gone()
            applyOvernightState(false)
            return
        }
        // Both values are read from LiveData at call time and may be null before the first
        // emission.
        val quoteDetail = stockDealViewModel.getQuoteDetailLiveData().value
        val value = stockDealViewModel.getOrderStockInfoLiveData().value
        iv_us_night.visibleOrGone(TradeRules.supportsOvernight(value, stockDealViewModel.dealTypeLiveData.value))
        // Overnight turns on only if all three hold: the user has not switched it off, the quote
        // is in overnight status, and the icon is shown because overnight is supported. For
        // example, if overnight is supported and the status is overnight but overnightSwitchedOff is true,
        // the state stays off.
        val overnightOpen = !overnightSwitchedOff && quoteDetail?.isOverNightStatus == true && iv_us_night.visibility == View.VISIBLE
        applyOvernightState(overnightOpen)
        updateOvernightIcon()
    }

    /**
     * The stock fragment receives the order fragment's derived getForceOnlyRth value rather than
     * isOpen itself. It is updated only while it is attached.
     */
    private fun applyOvernightState(isOpen: Boolean) {
        quickDealFragment?.setOvernightOpen(isOpen)
        if (dealStockFragment?.isAdded == true) {
            dealStockFragment?.onRthChanged(quickDealFragment?.getForceOnlyRth())
        }
    }

    /**
     * Reads the state back from the fragment rather than taking a parameter, so the icon matches
     * what the fragment actually holds.
     */
    private fun updateOvernightIcon() {
        if (quickDealFragment?.isOvernightOpen == true) {
            iv_us_night.setImageResource(R.mipmap.trade_overnight_icon_on)
        } else {
            iv_us_night.setImageResource(R.mipmap.trade_overnight_icon_off)
        }
    }

    /**
     * Each time the view becomes visible, the pane is shown again and the lock icon is recomputed,
     * since the settings may have changed while it was hidden.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == View.VISIBLE) {
            showTertiaryPane()
            updateLockVisibility()
        }
    }

    /**
     * Runs only while the order fragment is attached and not detached, and only when the drawer is
     * open.
     */
    private fun showTertiaryPane() {
        if (quickDealFragment?.isAdded == true && quickDealFragment!!.isDetached.not()) {
            val layout = paneCallBack?.getDrawerLayout()
            if (layout?.isOpened() == true) {
                // Builds a chain with a single step. In quick mode the step continues at once.
                // Otherwise it asks the fragment to show an operation button whose click continues
                // the chain. If the fragment reports that it showed the button, the chain waits
                // for that click; if not, it continues immediately.
                val dispatcher = PayChain()
                val callback = object : AbstractPay() {
                    override fun process(processor: AbstractPay) {
                        if (isQuickModeActive()) {
                            processor.process(processor)
                            return
                        }
                        val listener = View.OnClickListener {
                            processor.process(processor)
                        }
                        if (quickDealFragment?.showOperationButton(listener) == true) {
                            return
                        }
                        processor.process(processor)
                    }
                }
                dispatcher.addPay(callback)
                dispatcher.processNext(dispatcher)
            }
        }
    }
}
