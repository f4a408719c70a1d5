/*
 * Shows a tip with the margin an option order would take and how many contracts may be opened,
 * both taken from a BuyLimit estimate; show builds the message and the CommonDialog in one step.
 */
package com.melritec.mdtrade.dialogs

import android.content.Context
import com.melritec.android.mdtrade.export.entity.BuyLimit
import com.melritec.common.uiLib.dialog.CommonDialog
import com.melritec.core.uitls.HoldingUnitsFormatter
import com.melritec.core.uitls.NumberUtils
import com.melritec.trade.R

/**
 * The option chart's margin tip: the margin the order's quantity takes and the contracts the
 * account may open (from the order estimate); a closing order takes none.
 */
class OptionMarginEffectDialog private constructor(
    private val buyLimit: BuyLimit?,
    private val positionEffect: String?,
    private val currency: String?,
    private val quantity: String?
) {
    fun show(context: Context) {
        val open = buyLimit?.available_open_quantity
        // A closing order takes no margin, so CLOSE, like a missing estimate, shows "--";
        // otherwise the margin for the quantity is rounded to two places and then formatted.
        val margin = if ("CLOSE" == positionEffect || open == null) "--"
        else HoldingUnitsFormatter.format(NumberUtils.round(open.getAllMarginRequirement(quantity), 2))
        // The template is filled in this order: margin, currency, then the quantity that may be
        // opened, or "--".
        val message = context.getString(R.string.trade_option_margin_content, margin, currency.orEmpty(), open?.available_quantity ?: "--")
        CommonDialog.newInstance(context.getString(R.string.trade_option_margin_title), message)
            .setDismissRightBtn(R.string.trade_option_guide_confirm)
            .show(context)
    }

    companion object {
        @JvmStatic
        fun newInstance(buyLimit: BuyLimit?, positionEffect: String?, currency: String?, quantity: String?) =
            OptionMarginEffectDialog(buyLimit, positionEffect, currency, quantity)
    }
}
