/*
 * Builds a scrolling bottom sheet in code that lists order types, each with a description text
 * chosen by its type code; newInstance sets the types into a field.
 */
package com.melritec.mdtrade.dialogs

import android.app.Dialog
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melritec.android.mdmarket.export.entity.PopupListItemBean2
import com.melritec.trade.R

/** What each order type the ticket offers does: its name, then its description. */
class OrderTypeDescribeBottomDialog : DialogFragment() {

    /**
     * The list is held only in memory, not in arguments, so a fragment recreated by the system
     * shows an empty list.
     */
    private var types: List<PopupListItemBean2> = emptyList()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // distinctBy drops rows that share a value, so a type offered twice is described only
        // once.
        for (type in types.distinctBy { it.value }) {
            content.addView(TextView(context).apply { text = type.displayStr })
            content.addView(TextView(context).apply { setText(describeRes(type.value as? String)) })
        }
        return BottomSheetDialog(context).apply { setContentView(ScrollView(context).apply { addView(content) }) }
    }

    /**
     * Several codes share one description: "TSMPCT" gives the trailing text, and any unlisted
     * code, or null, gives the plain limit text.
     */
    private fun describeRes(type: String?): Int = when (type) {
        "ELO", "ALO", "SLO", "SpecialLO", "ODD" -> R.string.trade3_order_type_desc_special_limit
        "MO", "AO" -> R.string.trade3_order_type_desc_market
        "LIT", "MIT" -> R.string.trade3_order_type_desc_triggered
        "TSLPAMT", "TSLPPCT", "TSMAMT", "TSMPCT" -> R.string.trade3_order_type_desc_trailing
        else -> R.string.trade3_order_type_desc_limit
    }

    companion object {
        @JvmStatic
        fun newInstance(types: List<PopupListItemBean2>, counterId: String?): OrderTypeDescribeBottomDialog =
            OrderTypeDescribeBottomDialog().apply {
                // Copies the list, so later changes to the caller's list don't reach the sheet.
                this.types = ArrayList(types)
                arguments = Bundle().apply { putString("counter_id", counterId) }
            }
    }
}
