/*
 * Links OrderCheckDialog's confirm button to the confirm flow: pressing it resumes the session
 * through stepRunner, with no state saved.
 */
package com.melritec.mdtrade.utils

import com.melritec.android.mdtrade.export.util.ConfirmStepRunner
import com.melritec.android.mdtrade.export.util.OrderConfirmFlow
import com.melritec.mdtrade.widget.normal.OrderCheckDialog

/**
 * 下单前检查弹窗的确认回调
 *
 */
internal class OrderCheckDialogListener(
    private val stepRunner: ConfirmStepRunner,
    private val session: OrderConfirmFlow.Session
) : OrderCheckDialog.OnConfirmListener {

    override fun onConfirm() {
        stepRunner.proceed(session, stepRunner)
    }

}
