/*
 * Uses the same agree flow for "stocksplit": it submits the questionnaire with agree set to "true"
 * and passes the shared order Ref, dialog, marketUtils and host to a LinerRiskResultCallback.
 * Cancelling submits nothing.
 */
package com.melritec.mdtrade.utils

import app.api.AppApi
import com.melritec.android.mdtrade.export.util.ByteArrayBody
import com.melritec.android.mdtrade.export.util.MarketUtils
import com.melritec.common.global.entity.OrderGrantedInfo
import com.melritec.mdtrade.dialogs.LinerRiskDialog
import kotlin.jvm.internal.Ref

class StockSplitRiskListener(
    private val orderInfo: Ref.ObjectRef<OrderGrantedInfo>,
    private val marketUtils: MarketUtils,
    private val host: ByteArrayBody.Host
) : LinerRiskDialog.Listener {
    /**
     * The dialog is passed on as received, so it may be null.
     */
    override fun onAgree(dialog: LinerRiskDialog?) {
        AppApi.api.submitQuestionnaire("stocksplit", hashMapOf("agree" to "true")).enqueue(
            LinerRiskResultCallback(orderInfo, dialog, marketUtils, host)
        )
    }

    override fun onCancel() {

    }
}
