/*
 * Shows a hold's action summary icons, one per line, under the hold's name, with a single dismiss
 * button.
 */
package com.melritec.wealth.mvp.ui.dialog

import android.content.Context
import com.melritec.common.global.entity.StockHold
import com.melritec.common.uiLib.dialog.CommonDialog
import com.melritec.wealth.R
import com.melritec.wealth.service.wealthdata.WealthDataManager

/** A hold's corporate actions (the marks of its action summary). */
object StockActionDialog {
    @JvmStatic
    fun show(context: Context, hold: StockHold?) {
        // A missing summary or icon list gives an empty message rather than a failure.
        val actions = WealthDataManager.instance.getActionSummary(hold)?.getShowIcons().orEmpty()
        CommonDialog.newInstance(hold?.name.orEmpty(), actions.joinToString("\n"))
            .setDismissRightBtn(R.string.common_i_know).show(context)
    }
}
