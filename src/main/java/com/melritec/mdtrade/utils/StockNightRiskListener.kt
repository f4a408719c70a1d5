/*
 * When the user agrees in the stock-night LinerRiskDialog, submits the "stocknight" questionnaire
 * with agree set to "true" and lets StockNightAgreeCallback handle the reply. Cancelling sends
 * nothing.
 */
package com.melritec.mdtrade.utils

import app.api.AppApi
import com.melritec.android.mdtrade.export.util.ByteArrayBody
import com.melritec.android.mdtrade.export.util.MarketUtils
import com.melritec.common.global.entity.OrderGrantedInfo
import com.melritec.mdtrade.dialogs.LinerRiskDialog
import kotlin.jvm.internal.Ref

class StockNightRiskListener(
    private val orderInfo: Ref.ObjectRef<OrderGrantedInfo>,
    private val marketUtils: MarketUtils,
    private val host: ByteArrayBody.Host,
) : LinerRiskDialog.Listener {
    override fun onAgree(dialog: LinerRiskDialog?) {
        // dialog may be null, and the callback only dismisses it through a safe call.
        AppApi.api.submitQuestionnaire("stocknight", hashMapOf("agree" to "true")).enqueue(StockNightAgreeCallback(orderInfo, dialog, marketUtils, host))
    }

    override fun onCancel() {

    }
}
