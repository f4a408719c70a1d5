/*
 * Maps the HTTP result of a plain order cancel onto visibilityRule. A failure passes its code and
 * message to showWithdrawError, and any success, whatever its data, goes to showWithdrawSuccess.
 */
package com.melritec.mdtrade.utils

import androidx.fragment.app.FragmentActivity
import callback.RequestCallback2
import com.melritec.android.mdtrade.export.entity.OrderCompose
import com.melritec.android.mdtrade.export.service.OrderService

class WithdrawHttpCallback(
    private val activity: FragmentActivity,
    private val order: OrderCompose,
    private val listener: OrderService.OrderControlListener
) : RequestCallback2<Any?> {
    override fun onReqFailed(code: Int, message: String) {
        AdditionVisibilityHelper.visibilityRule.showWithdrawError(activity, order, listener, code, message)
    }

    override fun onReqSuccess(data: Any?) {
        AdditionVisibilityHelper.visibilityRule.showWithdrawSuccess(activity, order, listener)
    }
}
