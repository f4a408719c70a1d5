/*
 * Handles the reply to the "vaetf" questionnaire sent by VaetfRiskListener. Either outcome
 * dismisses the dialog if there is one. Only success sets status 1 on the shared OrderGrantedInfo
 * and then calls marketUtils.next.
 */
package com.melritec.mdtrade.utils

import com.melritec.android.mdtrade.export.util.ByteArrayBody
import com.melritec.android.mdtrade.export.util.MarketUtils
import com.melritec.common.global.entity.OrderGrantedInfo
import com.melritec.mdtrade.dialogs.LinerRiskDialog
import kotlin.jvm.internal.Ref
import callback.RequestCallback2

class VaetfAgreeCallback(private val orderInfo: Ref.ObjectRef<OrderGrantedInfo>,
                         private val dialog: LinerRiskDialog?,
                         private val marketUtils: MarketUtils,
                         private val host: ByteArrayBody.Host,) : RequestCallback2<Any> {
    override fun onReqFailed(code: Int, message: String?) {
        dialog?.dismissAllowingStateLoss()
    }

    override fun onReqSuccess(result: Any?) {
        // This is set before next runs, so code reading the same Ref during next already sees 1.
        orderInfo.element.status = 1
        dialog?.dismissAllowingStateLoss()
        marketUtils.next(host, marketUtils)
    }

}
