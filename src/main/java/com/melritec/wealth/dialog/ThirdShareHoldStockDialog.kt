/*
 * Shares a stock hold as text through ThirdShareDialog: the title is the hold's name, and the text
 * is its shown code, a space and its quantity as formatted by HoldingUnitsFormatter.
 */
package com.melritec.wealth.dialog

import androidx.fragment.app.FragmentManager
import com.melritec.common.dialog.ThirdShareDialog
import com.melritec.common.global.entity.StockHold
import com.melritec.core.uitls.HoldingUnitsFormatter
import share.ShareContent

/** Shares a hold (its name, code and quantity) through the app's share sheet. */
class ThirdShareHoldStockDialog private constructor(private val hold: StockHold) {

    fun show(manager: FragmentManager?) {
        // A null manager returns at once, so no dialog is built or shown.
        manager ?: return
        ThirdShareDialog.newInstance(ShareContent().apply {
            title = hold.name
            text = "${hold.getShowCode()} ${HoldingUnitsFormatter.format(hold.quantity)}"
        }).show(manager)
    }

    companion object {
        @JvmStatic
        fun newInstance(hold: StockHold) = ThirdShareHoldStockDialog(hold)
    }
}
