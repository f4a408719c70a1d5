/*
 * Turns the HTTP response of an order change into UI feedback. It first dismisses the progress of
 * the current activity, then passes a successful response to visibilityRule.modifyOrder and any
 * other outcome to showModifyError.
 */
package com.melritec.mdtrade.utils

import androidx.fragment.app.FragmentActivity
import com.melritec.android.mdtrade.export.entity.DealInfoBean
import com.melritec.android.mdtrade.export.entity.OrderCompose
import com.melritec.android.mdtrade.export.service.OrderService
import com.melritec.common.base.FBaseActivity
import com.melritec.common.kotlin.extends_.checkSuccess
import com.melritec.core.network.FResponse
import appcontext.AppContextHolder

fun modifyOrderResult(
    response: FResponse<Any?>?,
    order: OrderCompose,
    quantity: String,
    price: String,
    triggerPrice: String,
    tailingAmount: String,
    tailingPercent: String,
    limitOffset: String,
    listener: OrderService.OrderControlListener,
    stockName: String,
    showSuccessToast: Boolean,
    dealInfoBean: DealInfoBean?,
    fragmentActivity: FragmentActivity
) {
    // Dismissal uses the foreground activity from AppContextHolder, not the fragmentActivity
    // argument, and is skipped when that activity is not an FBaseActivity.
    if (AppContextHolder.currentActivity() is FBaseActivity<*>) {
        (AppContextHolder.currentActivity() as FBaseActivity<*>).dismissProgress()
    }
    // A null response and one that fails checkSuccess both end up in the error branch. The message
    // and code are null when the response or its result is null.
    if (response?.checkSuccess() == true) {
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
    } else {
        AdditionVisibilityHelper.visibilityRule.showModifyError(order, price, quantity, listener,
            response?.result?.message, response?.result?.code, fragmentActivity)
    }
}
