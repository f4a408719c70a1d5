/*
 * Base for side deal panes on detail pages: it keeps the counter id, direction and page tag passed
 * through DealView calls and answers getCurrentCounterId and getDirection from them. While
 * attached it listens on the EventBus for hide events, which reset the pane, and for repeat-order
 * events, which it filters by counter and page before replaying them through applyRepeatOrder.
 */
package com.melritec.mdtrade.widget.normal

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import com.melritec.android.mdtrade.export.entity.DealFillOriginData
import com.melritec.android.mdtrade.export.entity.OptionStrategyLeg
import com.melritec.android.mdtrade.export.inter.DealView
import com.melritec.android.mdtrade.export.viewmodel.StockDealViewModel
import com.melritec.common.global.constant.CommonConst
import com.melritec.common.kotlin.extends_.dpToPx
import com.melritec.core.uitls.JsonUtils
import ha.HideEvent
import oa.OrderTradeEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import eventbus.EventBusUtils
import skin.support.widget.SkinCompatLinearLayout

/**
 * 详情里侧面版基类
 */
abstract class DetailDealBaseView : SkinCompatLinearLayout, DealView {

    /**
     * Updated by each DealView setter that carries a counter id; repeat-order events without leg
     * JSON are compared against it.
     */
    private var counterId: String? = null
    private var direction: String? = null
    /**
     * Set only by setPageTag; while null, the pane skips every event aimed at a specific page.
     */
    private var pageTag: String? = null

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        orientation = VERTICAL
    }

    override fun setDirection(direction: String?) {
        super.setDirection(direction)
        this.direction = direction
    }

    override fun setCounterAndDirection(ccounterId: String?, direction: String?) {
        super.setCounterAndDirection(ccounterId, direction)
        this.counterId = ccounterId
        this.direction = direction
    }

    override fun applyRepeatOrder(counterId: String?, direction: String?, optionStrategyLeg: OptionStrategyLeg?, dealFillOriginData: DealFillOriginData?) {
        super.applyRepeatOrder(counterId, direction, optionStrategyLeg, dealFillOriginData)
        this.counterId = counterId
        this.direction = direction
    }

    override fun getCurrentCounterId() = counterId
    override fun getDirection() = direction

    /**
     * Activity-scoped, so panes in one activity share a StockDealViewModel; the context must be a
     * FragmentActivity or the cast throws.
     */
    fun getStockDealViewModel() = ViewModelProvider(context as FragmentActivity).get(StockDealViewModel::class.java)

    override fun getView(): View? {
        return this
    }

    fun isActivityFinishing(): Boolean {
        return (context as FragmentActivity).let { it.isFinishing || it.isDestroyed }
    }

    override fun hidePane() {
        resetPane()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registered on attach and unregistered on detach, so only panes in a window receive
        // events.
        EventBusUtils.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBusUtils.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHideEvent(event: HideEvent?) {
        if (event != null)
            hidePane()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRepeatOrderEvent(event: OrderTradeEvent?) {
        event ?: return
        // An event without leg JSON must match this pane's counter; one carrying leg JSON is
        // accepted for any counter.
        if (TextUtils.isEmpty(event.legJson) &&
            event.counterId != getCurrentCounterId()
        ) {
            return
        }
        // 事件指定了目标页面时，只由对应页面处理
        val isOtherPage = when {
            // E.g. a detail-page event reaching a pane tagged TRADE_PAGE is dropped, while an
            // event with neither flag reaches every pane.
            event.isDetailPage -> pageTag != CommonConst.PageTags.STOCK_DETAIL
            event.isTradePage -> pageTag != CommonConst.PageTags.TRADE_PAGE
            else -> false
        }
        if (isOtherPage) {
            return
        }
        // Turns the event into fill data and its leg JSON into an OptionStrategyLeg, then replays
        // it through applyRepeatOrder, which also stores the counter and direction.
        val dealFillOriginData = DealFillOriginData.toDealFillOriginData(event)
        applyRepeatOrder(event.counterId,
            event.direction,
            JsonUtils.fromJson(event.legJson, OptionStrategyLeg::class.java),
            dealFillOriginData)
    }

    override fun setPageTag(pageTag: String?) {
        this.pageTag = pageTag
    }

    companion object {
        /**
         * Computed once for the class; heightMedium and heightSmall both use 50dp.
         */
        val heightMedium = dpToPx(50)
        val heightLarge = dpToPx(60)
        val heightSmall = dpToPx(50)
    }

    override fun setOptionLeg(optionStrategyLeg: OptionStrategyLeg?, direction: String?) {
        super.setOptionLeg(optionStrategyLeg, direction)
        this.direction = direction
    }

    override fun setCounter(counterId: String, direction: String?) {
        super.setCounter(counterId,direction)
        this.counterId = counterId
        this.direction = direction
    }

}
