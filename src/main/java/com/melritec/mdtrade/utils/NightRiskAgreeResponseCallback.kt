/*
 * Completes the night-trading risk agreement. Once the submit request succeeds, it sets the info
 * status to 1, closes the risk dialog and resumes the confirm flow. On failure it only closes the
 * dialog, so the flow is not resumed.
 */
package com.melritec.mdtrade.utils

import com.melritec.android.mdtrade.export.util.ConfirmStepRunner
import com.melritec.android.mdtrade.export.util.OrderConfirmFlow
import com.melritec.common.global.entity.OrderGrantedInfo
import com.melritec.mdtrade.dialogs.RiskStatementOfExtendedNightTradingDialog
import callback.RequestCallback2

/**
 * 用户同意了夜盘风险后的处理
 *
 */
internal class NightRiskAgreeResponseCallback(
    private val info: OrderGrantedInfo,
    private val dialog: RiskStatementOfExtendedNightTradingDialog,
    private val stepRunner: ConfirmStepRunner,
    private val session: OrderConfirmFlow.Session
) :
    RequestCallback2<Any?> {

    override fun onReqSuccess(result: Any?) {
        info.status = 1
        // The dialog is closed before proceed runs, the reverse of the notice and purchase
        // callbacks.
        dialog.dismissAllowingStateLoss()
        stepRunner.proceed(session, stepRunner)
    }

    override fun onReqFailed(code: Int, message: String?) {
        dialog.dismissAllowingStateLoss()
    }

}
