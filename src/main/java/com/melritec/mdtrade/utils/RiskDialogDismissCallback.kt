/*
 * Handles the result of the risk confirmation started by AccountRiskDialogListener. It dismisses
 * the dialog on both outcomes, and on success it calls marketUtils.next before dismissing.
 */
package com.melritec.mdtrade.utils

import com.melritec.android.mdtrade.export.util.ByteArrayBody
import com.melritec.android.mdtrade.export.util.MarketUtils
import com.melritec.mdtrade.dialogs.LinerRiskDialog
import callback.RequestCallback2

class RiskDialogDismissCallback(private val marketUtils: MarketUtils, private val host: ByteArrayBody.Host, private val dialog: LinerRiskDialog) : RequestCallback2<Any> {
    override fun onReqFailed(code: Int, message: String) {
        dialog.dismiss()
    }

    override fun onReqSuccess(result: Any?) {
        marketUtils.next(host, marketUtils)
        dialog.dismiss()
    }
}
