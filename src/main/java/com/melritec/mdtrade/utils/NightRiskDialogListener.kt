/*
 * Connects the night-trading risk dialog to the server. Agreeing submits the "optionsnight"
 * questionnaire with agree=true; NightRiskAgreeResponseCallback then updates the info, closes the
 * dialog and resumes the flow.
 */
package com.melritec.mdtrade.utils

import app.api.AppApi
import com.melritec.android.mdtrade.export.util.ConfirmStepRunner
import com.melritec.android.mdtrade.export.util.OrderConfirmFlow
import com.melritec.common.global.entity.OrderGrantedInfo
import com.melritec.mdtrade.dialogs.RiskStatementOfExtendedNightTradingDialog

/**
 * 夜盘风险相关弹窗回调
 *
 */
internal class NightRiskDialogListener(
    private val info: OrderGrantedInfo,
    private val stepRunner: ConfirmStepRunner,
    private val session: OrderConfirmFlow.Session
) : RiskStatementOfExtendedNightTradingDialog.Listener {

    override fun onAgree(dialog: RiskStatementOfExtendedNightTradingDialog) {
        // The dialog passed to onAgree goes into the callback, which dismisses it whichever way
        // the request ends.
        AppApi.api.submitQuestionnaire("optionsnight", hashMapOf("agree" to "true"))
            .enqueue(NightRiskAgreeResponseCallback(info, dialog, stepRunner, session))
    }

    override fun onCancel() {}

}
