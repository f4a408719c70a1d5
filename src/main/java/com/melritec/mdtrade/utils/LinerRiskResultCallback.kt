package com.melritec.mdtrade.utils

import com.melritec.android.mdtrade.export.util.ConfirmStepRunner
import com.melritec.android.mdtrade.export.util.OrderConfirmFlow
import com.melritec.common.global.entity.OrderGrantedInfo
import com.melritec.mdtrade.dialogs.LinerRiskDialog
import kotlin.jvm.internal.Ref
import callback.RequestCallback2

/**
 * 用户同意了 LinerRiskDialog 风险提示后的处理
 *
 */
internal class LinerRiskResultCallback(
    private val info: Ref.ObjectRef<OrderGrantedInfo>,
    private val dialog: LinerRiskDialog?,
    private val stepRunner: ConfirmStepRunner,
    private val session: OrderConfirmFlow.Session
) : RequestCallback2<Any?> {

    override fun onReqSuccess(result: Any?) {
        // Status 1 is set on the referenced info before proceeding. The dialog may be null, in
        // which case dismissal is skipped.
        info.element.status = 1
        dialog?.dismissAllowingStateLoss()
        stepRunner.proceed(session, stepRunner)
    }

    override fun onReqFailed(code: Int, message: String?) {
        // On failure the dialog closes, but the flow neither continues nor reports a result.
        dialog?.dismissAllowingStateLoss()
    }

}
