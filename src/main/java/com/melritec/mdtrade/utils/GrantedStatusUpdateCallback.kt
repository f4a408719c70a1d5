/*
 * When the grant request succeeds, sets status 1 on the OrderGrantedInfo in the holder and resumes
 * the confirm flow. A failure neither updates the status nor resumes.
 */
package com.melritec.mdtrade.utils

import com.melritec.android.mdtrade.export.util.ConfirmStepRunner
import com.melritec.android.mdtrade.export.util.OrderConfirmFlow
import com.melritec.common.global.entity.OrderGrantedInfo
import kotlin.jvm.internal.Ref
import callback.RequestCallback2

/**
 * 授权请求成功后更新状态并继续下单流程
 *
 */
internal class GrantedStatusUpdateCallback(
    private val info: Ref.ObjectRef<OrderGrantedInfo>,
    private val stepRunner: ConfirmStepRunner,
    private val session: OrderConfirmFlow.Session
) : RequestCallback2<Any?> {

    override fun onReqSuccess(result: Any?) {
        // Set before proceed runs, so any read of this info during proceed already sees 1.
        info.element.status = 1
        stepRunner.proceed(session, stepRunner)
    }

    override fun onReqFailed(code: Int, message: String?) {}

}
