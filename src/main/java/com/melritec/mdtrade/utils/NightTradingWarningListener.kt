/*
 * Saves a warning switch per session.counterId through IntradaySettingManager. Both confirm and
 * cancel continue the confirm flow.
 */
package com.melritec.mdtrade.utils

import com.melritec.android.libui.widget.BaseSettingWarningView
import com.melritec.android.mdtrade.export.util.ConfirmStepRunner
import com.melritec.android.mdtrade.export.util.OrderConfirmFlow
import intraday.IntradaySettingManager

/**
 * 按标的保存提示开关的弹窗回调
 *
 */
internal class NightTradingWarningListener(
    private val session: OrderConfirmFlow.Session,
    private val stepRunner: ConfirmStepRunner
) : BaseSettingWarningView.Listener {

    override fun onConfirm(isChecked: Boolean) {
        IntradaySettingManager.setWarningEnabled(session.counterId, !isChecked)
        stepRunner.proceed(session, stepRunner)
    }

    override fun onCancel() {
        // Cancel continues too, just without saving the checkbox.
        stepRunner.proceed(session, stepRunner)
    }


    /**
     * Ticking the box saves nothing until confirm.
     */
    override fun onCheckChanged(isChecked: Boolean) {}

}
