/*
 * Reacts to the user agreeing in a LinerRiskDialog by asking the routed AccountService to confirm
 * the risk. A RiskDialogDismissCallback then closes the dialog and calls marketUtils.next, but
 * only on success. Cancelling does nothing.
 */
package com.melritec.mdtrade.utils

import com.melritec.android.mdtrade.export.util.ByteArrayBody
import com.melritec.android.mdtrade.export.util.MarketUtils
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.AccountService
import com.melritec.mdtrade.dialogs.LinerRiskDialog

class AccountRiskDialogListener(private val marketUtils: MarketUtils, private val host: ByteArrayBody.Host) : LinerRiskDialog.Listener {
    override fun onAgree(dialog: LinerRiskDialog) {
        (RouteTable.instance.accountService.serviceHolder.service as AccountService)
            .requestConfirmRisk(RiskDialogDismissCallback(marketUtils, host, dialog))
    }

    override fun onCancel() {
    }
}
