/*
 * Reports a successful submit to the session with code 0 and plays the submit sound. An error only
 * plays the warning sound and never invokes resultCallback. No result dialog is shown in either
 * case.
 */
package com.melritec.mdtrade.utils

import com.melritec.android.mdtrade.export.entity.OrderCompose
import com.melritec.android.mdtrade.export.service.OrderService
import com.melritec.android.mdtrade.export.util.OrderConfirmFlow
import com.melritec.common.utils.SoundPlayer
import com.melritec.trade.R

/**
 * 提交订单后的回调处理
 *
 */
internal class OrderSubmitSilentCallback(private val session: OrderConfirmFlow.Session) : OrderService.OrderControlListener {

    override fun onOrderSelected(order: OrderCompose?) {
        session.resultCallback?.invoke(true, null,"", 0)
        SoundPlayer.playSoundIfAllowed(R.raw.submit)
    }

    override fun onOrderError(code: Int?, msg: String?) {
        SoundPlayer.playSoundIfAllowed(R.raw.warning)
    }

    override fun cancel() {}
}
