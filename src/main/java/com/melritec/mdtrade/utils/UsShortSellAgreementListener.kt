/*
 * Handles the US short-sell agreement dialog. Confirming with the box ticked submits the
 * "short_risk_declare.US" questionnaire with agree=true. On success, UsShortSellGrantedCallback
 * marks the channel and resumes the flow.
 */
package com.melritec.mdtrade.utils

import app.api.AppApi
import com.melritec.android.libui.widget.BaseSettingWarningView
import com.melritec.android.mdtrade.export.entity.CapitalAccountChannel
import com.melritec.android.mdtrade.export.util.ConfirmStepRunner
import com.melritec.android.mdtrade.export.util.OrderConfirmFlow

/**
 * 用户通过签署卖空协议后的处理
 *
 */
internal class UsShortSellAgreementListener(
    private val channel: CapitalAccountChannel,
    private val stepRunner: ConfirmStepRunner,
    private val session: OrderConfirmFlow.Session
) : BaseSettingWarningView.Listener {

    override fun onConfirm(isChecked: Boolean) {
        // Here the checkbox is the agreement itself: confirming with it unticked sends nothing and
        // does not resume the flow.
        if (isChecked) {
            AppApi.api.submitQuestionnaire("short_risk_declare.US", hashMapOf("agree" to "true")).enqueue(
                UsShortSellGrantedCallback(channel, stepRunner, session)
            )
        }
    }

    override fun onCancel() {}

}
