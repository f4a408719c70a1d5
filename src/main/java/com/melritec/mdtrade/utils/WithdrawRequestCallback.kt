/*
 * Reports the HTTP result of an attached-order cancel sent by WithdrawConfirmListener to
 * visibilityRule, in the same way WithdrawHttpCallback does, ignoring any success data.
 */
package com.melritec.mdtrade.utils

import androidx.fragment.app.FragmentActivity
import callback.RequestCallback2
import com.melritec.android.mdtrade.export.entity.OrderCompose
import com.melritec.android.mdtrade.export.service.OrderService

class WithdrawRequestCallback(
    private val activity: FragmentActivity,
    private val order: OrderCompose,
    private val listener: OrderService.OrderControlListener
) : RequestCallback2<Any?> {
    /**
     * The server's code and message pass through unchanged.
     */
    override fun onReqFailed(code: Int, message: String) {
        AdditionVisibilityHelper.visibilityRule.showWithdrawError(activity, order, listener, code, message)
    }

    override fun onReqSuccess(data: Any?) {
        AdditionVisibilityHelper.visibilityRule.showWithdrawSuccess(activity, order, listener)
    }
}
