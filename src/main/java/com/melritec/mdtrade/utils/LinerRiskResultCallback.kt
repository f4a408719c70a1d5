/*
 * Reacts to the response of the LinerRiskDialog's request. Either outcome dismisses the dialog
 * when one was given. Only success sets the order info status to 1 and asks marketUtils to
 * continue with host.
 */
package com.melritec.mdtrade.utils

import com.melritec.android.mdtrade.export.util.ByteArrayBody
import com.melritec.android.mdtrade.export.util.MarketUtils
import com.melritec.common.global.entity.OrderGrantedInfo
import com.melritec.mdtrade.dialogs.LinerRiskDialog
import kotlin.jvm.internal.Ref
import callback.RequestCallback2

class LinerRiskResultCallback(
    private val orderInfo: Ref.ObjectRef<OrderGrantedInfo>,
    private val dialog: LinerRiskDialog?,
    private val marketUtils: MarketUtils,
    private val host: ByteArrayBody.Host,
) : RequestCallback2<Any> {
    override fun onReqFailed(code: Int, message: String?) {
        // Failure leaves status unchanged and does not call next.
        dialog?.dismissAllowingStateLoss()
    }

    override fun onReqSuccess(result: Any?) {
        orderInfo.element.status = 1
        dialog?.dismissAllowingStateLoss()
        marketUtils.next(host, marketUtils)
    }

}
