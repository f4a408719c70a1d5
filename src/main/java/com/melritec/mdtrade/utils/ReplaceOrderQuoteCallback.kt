/*
 * Receives the outcome of a trade-socket order replacement sent by modifyOrderRequest. It holds
 * the same order values the HTTP routes give to modifyOrderResult, so success and failure reach
 * the same visibilityRule handlers. Unlike modifyOrderResult, it does not dismiss any progress
 * indicator.
 */
package com.melritec.mdtrade.utils

import androidx.fragment.app.FragmentActivity
import com.melritec.android.mdtrade.export.entity.DealInfoBean
import com.melritec.android.mdtrade.export.entity.OrderCompose
import com.melritec.android.mdtrade.export.service.OrderService
import com.melritec.common.quoteCenter.quotews.QuoteWSCallback
import wsstatus.WsStatusManager
import lb.order.connect.OrderPB

class ReplaceOrderQuoteCallback(
    private val order: OrderCompose,
    private val quantity: String,
    private val price: String,
    private val triggerPrice: String,
    private val tailingAmount: String,
    private val tailingPercent: String,
    private val limitOffset: String,
    private val listener: OrderService.OrderControlListener,
    private val stockName: String,
    private val showSuccessToast: Boolean,
    private val dealInfoBean: DealInfoBean?,
    private val fragmentActivity: FragmentActivity
) : QuoteWSCallback<OrderPB.ReplaceOrderOrderResponse?> {
    /**
     * The response body is ignored. Success is reported with the values captured at construction
     * rather than anything the server returned.
     */
    override fun onQuoteWSSuccess(data: OrderPB.ReplaceOrderOrderResponse?) {
        AdditionVisibilityHelper.visibilityRule.modifyOrder(
            order,
            quantity,
            price,
            triggerPrice,
            tailingAmount,
            tailingPercent,
            limitOffset,
            listener,
            stockName,
            showSuccessToast,
            dealInfoBean = dealInfoBean
        )
    }

    /**
     * The socket status code and message become the error code and message. Reconnect is then
     * switched back on for the socket status manager.
     */
    override fun onQuoteWSFail(statusCode: Int, msg: String?) {
        AdditionVisibilityHelper.visibilityRule.showModifyError(
            order, price, quantity, listener,
            msg, statusCode, fragmentActivity)
        WsStatusManager.setReconnectEnabled(true)
    }
}
