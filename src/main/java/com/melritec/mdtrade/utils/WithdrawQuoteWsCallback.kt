/*
 * Handles the trade-socket reply to a cancel sent by WithdrawConfirmListener. Success and error go
 * to the same visibilityRule handlers as the HTTP callbacks, and the response data is ignored.
 */
package com.melritec.mdtrade.utils

import androidx.fragment.app.FragmentActivity
import com.melritec.android.mdtrade.export.entity.OrderCompose
import com.melritec.android.mdtrade.export.service.OrderService
import com.melritec.common.quoteCenter.quotews.QuoteWSCallback
import wsstatus.WsStatusManager
import lb.order.connect.OrderPB

class WithdrawQuoteWsCallback(
    private val activity: FragmentActivity,
    private val order: OrderCompose,
    private val listener: OrderService.OrderControlListener
) : QuoteWSCallback<OrderPB.WithdrawOrderV2Response?> {
    override fun onQuoteWSSuccess(data: OrderPB.WithdrawOrderV2Response?) {
        AdditionVisibilityHelper.visibilityRule.showWithdrawSuccess(activity, order, listener)
    }

    override fun onQuoteWSFail(statusCode: Int, msg: String?) {
        AdditionVisibilityHelper.visibilityRule.showWithdrawError(activity, order, listener,statusCode, msg)
        // After a failure, socket reconnect is switched back on, just as ReplaceOrderQuoteCallback
        // does.
        WsStatusManager.setReconnectEnabled(true)
    }
}
