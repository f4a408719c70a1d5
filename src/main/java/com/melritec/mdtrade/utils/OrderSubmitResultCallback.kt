/*
 * Turns the order service's submit outcome into a call to the session's result callback and a
 * sound. On success it also opens the order result dialog for the new order id, unless the account
 * service's isSubmitShowAgain is false.
 */
package com.melritec.mdtrade.utils

import com.melritec.android.mdtrade.export.entity.OrderCompose
import com.melritec.android.mdtrade.export.service.OrderService
import com.melritec.android.mdtrade.export.util.OrderConfirmFlow
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.AccountService
import com.melritec.common.utils.SoundPlayer
import com.melritec.mdtrade.data.entity.OrderPageHelperBean
import com.melritec.mdtrade.dialogs.OrderSubmitSuccessDialog
import com.melritec.trade.R

/**
 * 下单提交后处理各类返回情况，结果回传给外部
 *
 */
internal class OrderSubmitResultCallback(private val session: OrderConfirmFlow.Session) : OrderService.OrderControlListener {

    override fun onOrderSelected(order: OrderCompose?) {
        // The caller is told before the sound and the dialog, with code 0 for success.
        session.resultCallback?.invoke(true, null,"", 0)
        SoundPlayer.playSoundIfAllowed(R.raw.submit)
        // The placed order's result panel, unless the member turned it off on the panel.
        val account = RouteTable.instance.getAccountService().navigate().get() as AccountService?
        if (order?.id != null && account?.isSubmitShowAgain != false) {
            // The dialog shows when isSubmitShowAgain is true or null, or when no account service
            // comes back; only an explicit false hides it. A null order id skips it. A null
            // isIntraday or isClose becomes false.
            OrderSubmitSuccessDialog.showOrderDialog(session.activity, order.id, session.dealInfoBean,
                OrderPageHelperBean(isIntraday = session.isIntraday == true, isClose = session.isClose == true))
        }
    }

    override fun onOrderError(code: Int?, msg: String?) {
        // The error code, which may be null, is forwarded unchanged.
        session.resultCallback?.invoke(false, null,"", code)
        SoundPlayer.playSoundIfAllowed(R.raw.warning)
    }

    override fun cancel() {}
}
