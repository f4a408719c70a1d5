/*
 * Shows an order's fills as text in a bottom sheet. The static show sums quantity times price over
 * the fills, builds the text lines and hands them to a new dialog. onCreateView then puts that
 * text into a padded TextView.
 */
package com.melritec.mdtrade.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.melritec.android.mdtrade.export.entity.OptionStrategyLeg
import com.melritec.android.mdtrade.export.entity.Order
import com.melritec.common.base.BaseBottomSheetDialogFragment
import com.melritec.common.router.service.TradeService
import com.melritec.common.kotlin.extends_.dp
import java.math.BigDecimal

/**
 * The fills of an order from its result panel: each fill's quantity at its price, and what they
 * come to in the order's currency.
 */
class ProfitLossDialog : BaseBottomSheetDialogFragment() {
    /**
     * Set only by show; a dialog recreated by the system starts with this empty text.
     */
    private var lines: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            val pad = 16.dp.toInt()
            setPadding(pad, pad, pad, pad)
            text = lines
        }

    companion object {
        @JvmStatic
        fun show(fragmentManager: FragmentManager, negativeColor: Int, positiveColor: Int, tradeService: TradeService,
                 result: QueryOrderDetailResultBean, currency: String?, details: List<Order.Fill>?,
                 multiLeg: OptionStrategyLeg?, orderId: String?) {
            val fills = details.orEmpty()
            var total = BigDecimal.ZERO
            // For a multi-leg order, the text starts with its combination code.
            val text = StringBuilder(multiLeg?.combine_code?.let { "$it\n" } ?: "")
            for (fill in fills) {
                // A fill whose quantity or price is missing or can't be parsed is left out of both
                // the lines and the total.
                val qty = fill.quantity?.toBigDecimalOrNull() ?: continue
                val price = fill.price?.toBigDecimalOrNull() ?: continue
                // Example: fills of 10 @ 1.5 and 5 @ 2 give a total of 25.0.
                total += qty * price
                text.append(qty.toPlainString()).append(" @ ").append(price.toPlainString()).append('\n')
            }
            text.append(currency.orEmpty()).append(' ').append(total.toPlainString())
            val dialog = ProfitLossDialog()
            dialog.lines = text.toString()
            // The tag includes the order id, so dialogs for different orders get different tags.
            dialog.show(fragmentManager, "ProfitLossDialog$orderId")
        }
    }
}
