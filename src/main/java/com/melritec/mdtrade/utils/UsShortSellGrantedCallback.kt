/*
 * Runs when the US short-sell declaration request succeeds: it sets us_short_sell_granted on the
 * channel and resumes the confirm flow. A failure does neither.
 */
package com.melritec.mdtrade.utils

import com.melritec.android.mdtrade.export.entity.CapitalAccountChannel
import com.melritec.android.mdtrade.export.util.ConfirmStepRunner
import com.melritec.android.mdtrade.export.util.OrderConfirmFlow
import callback.RequestCallback2

/**
 * 用户同意向美股发卖空单后的处理
 *
 */
internal class UsShortSellGrantedCallback(
    private val channel: CapitalAccountChannel,
    private val stepRunner: ConfirmStepRunner,
    private val session: OrderConfirmFlow.Session
) : RequestCallback2<Any?> {

    override fun onReqSuccess(result: Any?) {
        // The channel is held directly, not through a holder, so this write lands on the object
        // the listener passed in.
        channel.us_short_sell_granted = true
        stepRunner.proceed(session, stepRunner)
    }

    override fun onReqFailed(code: Int, message: String?) {}

}
