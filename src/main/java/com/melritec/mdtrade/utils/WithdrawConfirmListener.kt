/*
 * Drives the cancel flow for one order. The TradeService callbacks show progress when a check
 * starts and hide it when done, and success sends the cancel request. Attached orders use
 * cancelAttachedOrder; other orders use the trade socket when it is enabled, and otherwise HTTP
 * cancelOrder. Each route's own callback reports success or error to visibilityRule.
 */
package com.melritec.mdtrade.utils

import androidx.fragment.app.FragmentActivity
import app.api.AppApi
import com.melritec.android.mdtrade.export.entity.OrderCompose
import com.melritec.android.mdtrade.export.service.OrderService
import com.melritec.android.mdtrade.export.util.EventTracker
import com.melritec.android.mdtrade.export.util.TradeRules
import com.melritec.common.base.FBaseActivity
import com.melritec.common.kotlin.extends_.toLongSafely
import com.melritec.common.router.service.TradeService
import com.melritec.mdtrade.data.api.TradeApi
import lb.order.connect.OrderPB

/**
 * activity must be an FBaseActivity, because every callback below casts it without checking and
 * any other FragmentActivity throws ClassCastException.
 */
class WithdrawConfirmListener(
    private val activity: FragmentActivity,
    private val order: OrderCompose,
    private val listener: OrderService.OrderControlListener
) : TradeService.TradeCallback {
    override fun onDone() {
        (activity as FBaseActivity<*>).dismissProgress()
    }

    override fun onStartCheck() {
        (activity as FBaseActivity<*>).showProgress()
    }

    /**
     * Progress is shown again because the cancel request starts here, and the route's callback
     * handles the result.
     */
    override fun onSuccess() {
        (activity as FBaseActivity<*>).showProgress()
        EventTracker.trackEvent(EventTracker.getPageName(), "提交撤单")
        // isAttach is tested before the socket flag, so attached orders always go over HTTP.
        if (order.isAttach) {
            AppApi.api.cancelAttachedOrder(
                order.id, order.account_channel, order.org_id,
                order.aaid
            ).disableCache().enqueue(
                WithdrawRequestCallback(activity, order, listener)
            )
        } else if (TradeRules.isTradeWsEnabled()) {
            // The id is sent both as a number via toLongSafely and as the original string.
            val requestV2 = OrderPB.WithdrawOrderV2Request.newBuilder()
                .setOrderId(order.id.toLongSafely()).setOrderIdStr(order.id).build()
            TradeApi.get().withdrawOrderV2(requestV2).enqueue(
                WithdrawQuoteWsCallback(activity, order, listener)
            )
        } else {
            // order.id fills both of the first two arguments.
            AppApi.api.cancelOrder(
                order.id, order.id, order.account_channel, order.org_id,
                order.aaid
            ).disableCache().enqueue(
                WithdrawHttpCallback(activity, order, listener)
            )
        }
    }
}
