/*
 * After the important-notice request succeeds, sets confirm_important_notice on the channel in the
 * holder, resumes the confirm flow, then dismisses the dialog. The failure handler is empty, so
 * the flag is left unchanged and the dialog is not dismissed.
 */
package com.melritec.mdtrade.utils

import com.melritec.android.mdtrade.export.entity.CapitalAccountChannel
import com.melritec.android.mdtrade.export.util.ConfirmStepRunner
import com.melritec.android.mdtrade.export.util.OrderConfirmFlow
import com.melritec.common.uiLib.dialog.CommonDialog
import kotlin.jvm.internal.Ref
import callback.RequestCallback2

/**
 * 用户确认了重要提示后的回调
 *
 */
internal class ImportantNoticeConfirmedCallback(
    private val channel: Ref.ObjectRef<CapitalAccountChannel>,
    private val stepRunner: ConfirmStepRunner,
    private val session: OrderConfirmFlow.Session,
    private val dialog: Ref.ObjectRef<CommonDialog>
) : RequestCallback2<Any?> {

    override fun onReqSuccess(result: Any?) {
        channel.element.confirm_important_notice = true
        stepRunner.proceed(session, stepRunner)
        // Dismissed after proceed, so the dialog is still showing while proceed runs.
        dialog.element.dismiss()
    }

    override fun onReqFailed(code: Int, message: String?) {

    }

}
