/*
 * Hosts one OptionDealFragment at a time in a trade container and routes the pane calls from
 * DetailDealBaseView to it. The fragment is built from a strategy leg or from a counter id. The
 * leg, counter, repeat-order and direction entry points all go through openFragment, which either
 * commits a replace of the container or gives the attached fragment new arguments. After that,
 * showQuickTradePanel posts a HOVER drawer state and scheduleHoverHint may play a one-time hover
 * animation. currentFragment and the two cached fragments are the shared state, and every drawer
 * change is read against whichever fragment is current when the posted task runs.
 */
package com.melritec.mdtrade.widget.normal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.melritec.android.libui.drawer.teriary.DrawerState
import com.melritec.android.mdtrade.export.entity.DealFillOriginData
import com.melritec.android.mdtrade.export.entity.OptionProfitLoss
import com.melritec.android.mdtrade.export.entity.OptionStrategyLeg
import com.melritec.android.mdtrade.export.manger.CurrencyBalance
import com.melritec.android.mdtrade.export.util.ConvertUtil
import com.melritec.android.mdtrade.export.util.EventTracker
import com.melritec.android.mdtrade.export.viewmodel.StockDealViewModel
import com.melritec.common.global.constant.CommonConst
import com.melritec.common.kotlin.extends_.toSafeInt
import com.melritec.trade.R
import com.melritec.core.concurrent.ThreadUtils
import com.melritec.mdtrade.fragment.OptionDealFragment
import intraday.IntradaySettingManager

class OptionDetailDealView(context: Context, attrs: AttributeSet?) :
    DetailDealBaseView(context, attrs) {
    /**
     * Called from each fragment's onCloseCallback set in openFragment, before refreshDealView.
     */
    private var paneCloseListener: (() -> Unit)? = null
    /**
     * Null until the first openFragment; afterwards it always points at legFragment or
     * counterFragment.
     */
    private var currentFragment: OptionDealFragment? = null
    private var legFragment: OptionDealFragment? = null
    private var counterFragment: OptionDealFragment? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_option_detail_deal, this, true)
    }

    /**
     * On the OPTION_LIST path the counter id is read before resetDealData is called, then passed
     * to the fragment after its inputs are cleared.
     */
    private fun refreshDealView() {
        val dealHmsViewModel = getStockDealViewModel()
        if (dealHmsViewModel.getDealSource() == StockDealViewModel.DealSource.OPTION_LIST) {
            val counterId = dealHmsViewModel.getDealInfoBean().counterId
            dealHmsViewModel.resetDealData()
            currentFragment?.resetDealInputs()
            currentFragment?.onCounterSwitched(counterId)
        } else {
            currentFragment?.resetDealInputs()
        }
    }

    /**
     * Forwards the price only while the fragment is attached; otherwise the call is dropped.
     */
    private fun updateDealPrice(price: String?, assignPrice: Boolean, needAnim: Boolean) {
        if (currentFragment?.isAdded == true) {
            currentFragment?.onPriceSelected(price, assignPrice)
        }
    }

    private fun resetDealFragment() {
        if (currentFragment?.isAdded == true) {
            currentFragment?.applyCollapsedLayout()
        }
    }

    /**
     * The hint may run only when the drawer has a second hover state whose top position differs
     * from the first, and the drawer itself allows hovering.
     */
    private fun shouldShowHover(): Boolean {
        val drawerLayout = currentFragment?.drawerLayout
        return drawerLayout != null &&
                drawerLayout.enableHover2 &&
                drawerLayout.topStateHover != drawerLayout.topStateHover2 &&
                drawerLayout.canShowHover()
    }

    private fun showLegFragment(
        optionStrategyLeg: OptionStrategyLeg?,
        direction: String?,
        originData: DealFillOriginData?
    ) {
        // true means a new fragment was committed, false means the attached one was reused, and
        // null means the activity is finishing, so nothing more runs.
        val success = openFragment(
            sourceCounterId = null,
            targetLeg = optionStrategyLeg,
            direction = direction?.toInt(),
            originData = originData,
            pageKey = CommonConst.PageKey.PAGE_OPTION_LIST,
        )
        if (success != null) {
            fun update() {
                showQuickTradePanel()
                scheduleHoverHint()
            }
            // A committed replace runs asynchronously, so the panel update waits 48 ms for the
            // fragment to attach; a reused fragment is updated at once.
            if (success) {
                ThreadUtils.handler.postDelayed({
                    update()
                }, 48L)
            } else {
                update()
            }
        }
    }

    /**
     * Same flow as showLegFragment, keyed by counter id with no leg.
     */
    private fun showCounterFragment(
        counterId: String?,
        direction: String?,
        originData: DealFillOriginData?
    ) {
        val update = openFragment(
            sourceCounterId = counterId,
            targetLeg = null,
            direction = direction?.toInt(),
            originData = originData,
            pageKey = CommonConst.PageKey.PAGE_OPTION_LIST,
        )
        if (update != null) {
            fun update() {
                showQuickTradePanel()
                scheduleHoverHint()
            }
            if (update) {
                ThreadUtils.handler.postDelayed({
                    update()
                }, 48L)
            } else {
                update()
            }
        }
    }

    private fun updateFillData(originData: DealFillOriginData?) {
        if (currentFragment?.isAdded == true) {
            currentFragment?.resetWithFillData(originData)
        }
    }

    /**
     * Profit/loss visibility is published first, then the panel is shown, then the inputs are
     * refilled.
     */
    private fun applyFillData(originData: DealFillOriginData?) {
        updateProfitLoss(originData)
        showQuickTradePanel()
        updateFillData(originData)
    }

    /**
     * @return null 已销毁不继续刷新
     */
    private fun openFragment(
        sourceCounterId: String?,
        targetLeg: OptionStrategyLeg?,
        direction: Int? = 1,
        originData: DealFillOriginData?,
        pageKey: String = CommonConst.PageKey.PAGE_STOCK_DETAIL
    ): Boolean? {
        // Callers treat null as "stop", so no fragment is created or committed here.
        if (isActivityFinishing()) {
            return null
        }
        val stockDealViewModel = getStockDealViewModel()
        // The view model gets the chosen leg, which is null on the counter path.
        stockDealViewModel.selectOptionLeg(targetLeg)
        var isNeedAddFragment = true
        // Leg and counter fragments are cached separately. Switching from one to the other makes
        // that one anew with the new arguments and leaves isNeedAddFragment true, so the container
        // is replaced with it.
        if (targetLeg != null) {
            val cachedLeg = legFragment
            if (cachedLeg == null || (currentFragment != null && currentFragment != cachedLeg)) {
                legFragment = OptionDealFragment.createWithLeg(targetLeg, direction, originData, pageKey)
            } else if (currentFragment == null || currentFragment == cachedLeg) {
                // Stays false only when the cached fragment is current and attached; a detached
                // cached fragment is committed again.
                isNeedAddFragment = currentFragment?.isAdded == false
            }
            currentFragment = legFragment
        } else {
            if (counterFragment == null || (currentFragment != null && currentFragment != counterFragment)) {
                counterFragment = OptionDealFragment.createWithCounterId(sourceCounterId, direction, originData, pageKey)
            } else if (currentFragment == null || currentFragment == counterFragment) {
                isNeedAddFragment = currentFragment?.isAdded == false
            }
            currentFragment = counterFragment
        }

        // Reassigned on every open, so the fragment that was just shown is the one whose close
        // notifies the listener and resets the inputs.
        currentFragment?.onCloseCallback = {
            paneCloseListener?.invoke()
            refreshDealView()
        }
        // The cast requires the host context to be a FragmentActivity; commitAllowingStateLoss
        // lets the replace go through even after the activity state was saved.
        if (isNeedAddFragment) {
            (context as FragmentActivity).supportFragmentManager.beginTransaction()
                .replace(R.id.fl_container_trade, currentFragment!!)
                .commitAllowingStateLoss()
            return true
        } else {
            // Reuse path: the counter id is synced from the view model, then the new arguments are
            // applied, then the deal data is fetched again with the fill data.
            currentFragment!!.let {
                it.onCounterSwitched(stockDealViewModel.getDealInfoBean().counterId)
                it.applyOrderArguments(targetLeg, sourceCounterId, direction, originData, pageKey)
                it.fetchDealData(false, originData)
            }
        }
        return false
    }

    private fun showQuickTradePanel() {
        EventTracker.trackEvent(
            EventTracker.getPageName(),
            "点击打开快捷交易面板"
        )
        postHoverState(DrawerState.HOVER)
    }

    /**
     * Runs at most once, because the setting is switched off before anything is scheduled.
     * Timeline: after 1000 ms it moves to HOVER_2 while the guide is suppressed, 1000 ms later it
     * returns to HOVER, and 200 ms after that the suppression is lifted, 2200 ms in all.
     */
    private fun scheduleHoverHint() {
        if (!IntradaySettingManager.isHoverGuideEnabled()) {
            return
        }
        IntradaySettingManager.setHoverGuideEnabled(false)
        postDelayed({
            if (shouldShowHover()) {
                currentFragment?.guideSuppressed = true
                postHoverState(DrawerState.HOVER_2)
                postDelayed({
                    if (shouldShowHover()) {
                        postHoverState(DrawerState.HOVER)
                    }
                    postDelayed({
                        currentFragment?.guideSuppressed = false
                    }, 200L)
                }, 1000L)
            }
        }, 1000L)
    }

    /**
     * Posting defers the drawer change to a later main-loop pass and reads currentFragment when
     * the task runs, not when it is posted.
     */
    private fun postHoverState(state: DrawerState) {
        post {
            currentFragment?.setDrawerState(state)
        }
    }

    /**
     * Visibility comes from the direction in the fill data and the position quantity held for the
     * current counter: VISIBLE when ConvertUtil reports profit, else GONE.
     */
    private fun updateProfitLoss(item: DealFillOriginData?) {
        val currentBalance =
            CurrencyBalance.getPositionQuantity(getCurrentCounterId())
        val isProfit = item?.direction.let {
            ConvertUtil.isProfit(
                it.toSafeInt(),
                currentBalance
            )
        }
        getStockDealViewModel().getOptionProfitLoss().setValue(OptionProfitLoss(if (isProfit) View.VISIBLE else View.GONE))
    }

    /**
     * The last done price is applied as an assigned price, and only to an attached fragment.
     */
    fun updateLastDone(lastDone: String) {
        if (currentFragment?.isAdded == true) {
            currentFragment?.onPriceSelected(lastDone, true)
        }
    }

    /**
     * Collapses the fragment layout only when the drawer is not already open.
     */
    override fun onPaneShown() {
        if (!isPaneOpened()) {
            resetDealFragment()
        }
    }

    /**
     * direction must be null or a numeric string, because toInt() is called on it. The first call,
     * with no fragment yet, opens a counter fragment for the current counter under the
     * stock-detail page key and shows the panel without the hover hint. Later calls only refill
     * the existing fragment.
     */
    override fun setDirection(direction: String?) {
        super.setDirection(direction)
        val data = DealFillOriginData(direction)
        if (currentFragment == null) {
            updateProfitLoss(data)
            val currentCounterId = getCurrentCounterId()
            openFragment(
                sourceCounterId = currentCounterId,
                targetLeg = null,
                direction = direction?.toInt(),
                originData = data,
                pageKey = CommonConst.PageKey.PAGE_STOCK_DETAIL,
            )
            showQuickTradePanel()
        } else {
            applyFillData(data)
        }
    }

    /**
     * Leaves an open pane untouched; a closed one is collapsed and its drawer is posted to CLOSE.
     */
    override fun resetPane() {
        if (this.isPaneOpened()) {
            return
        }
        resetDealFragment()
        // 重置抽屉状态为CLOSE
        postHoverState(DrawerState.CLOSE)
    }

    override fun applyRepeatOrder(
        counterId: String?,
        direction: String?,
        leg: OptionStrategyLeg?,
        originData: DealFillOriginData?
    ) {
        super.applyRepeatOrder(counterId, direction, leg, originData)
        // From the option list the leg takes priority over the counter id, and when both are null
        // only the super call runs. Other sources just refill the current fragment.
        if (getStockDealViewModel().getDealSource() == StockDealViewModel.DealSource.OPTION_LIST) {
            if (leg != null) {
                showLegFragment(leg, direction, originData)
            } else if (counterId != null) {
                showCounterFragment(counterId, direction, originData)
            }
        } else {
            applyFillData(originData)
        }
    }

    /**
     * With no fragment this reports open, so onPaneShown and resetPane do nothing before the first
     * fragment exists.
     */
    override fun isPaneOpened(): Boolean {
        return currentFragment?.isDrawerOpen() ?: true
    }

    override fun clearState() {
        refreshDealView()
    }

    override fun setOnPaneCloseListener(listener: () -> Unit) {
        this.paneCloseListener = listener
    }

    override fun setOptionLeg(leg: OptionStrategyLeg?, direction: String?) {
        super.setOptionLeg(leg, direction)
        showLegFragment(leg, direction, null)
    }

    override fun setCounter(counterId: String, direction: String?) {
        super.setCounter(counterId, direction)
        showCounterFragment(counterId, direction, null)
    }

    /**
     * Reapplies the view model's stored input price as an assigned price, if one is set.
     */
    override fun refreshPane() {
        getStockDealViewModel().getInputPrice()?.let {
            updateDealPrice(it, true, false)
        }
    }

    override fun onStockSelected(lastDone: String?) {
        lastDone?.let {
            updateLastDone(it)
        }
    }

    /**
     * The view model is reset even when the fragment is detached; only the input reset depends on
     * attachment.
     */
    override fun onPaneReset() {
        getStockDealViewModel().resetDealData()
        if (currentFragment?.isAdded == true) {
            currentFragment?.resetDealInputs()
        }
    }
}
