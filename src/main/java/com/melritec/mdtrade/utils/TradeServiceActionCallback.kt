/*
 * Feeds a TradeService action back into the confirm flow. Success resumes the session; cancel runs
 * the interface's default onCancel and then reports false with code -1.
 */
package com.melritec.mdtrade.utils

import com.melritec.android.mdtrade.export.util.ConfirmStepRunner
import com.melritec.android.mdtrade.export.util.OrderConfirmFlow
import com.melritec.common.router.service.TradeService

/**
 * TradeService操作的回调
 *
 */
internal class TradeServiceActionCallback(private val stepRunner: ConfirmStepRunner, private val session: OrderConfirmFlow.Session) : TradeService.TradeCallback {

    override fun onSuccess() {
        stepRunner.proceed(session, stepRunner)
    }

    override fun onCancel() {
        super.onCancel()
        session.resultCallback?.invoke(false, null,"", -1)
    }

}
