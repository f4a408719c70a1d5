package com.melritec.mdtrade.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melritec.android.mdmarket.export.entity.PopupListItemBean2
import com.melritec.common.utils.ContextUtils
import com.melritec.mdtrade.fragment.OrderTypeSelectListener

/**
 * The ticket's order type sheet: the groups of order types (AdditionOrderTypeHelper.wrapOrderTypes),
 * each with its note and its rows; a row that can't be picked is shown disabled, the current one
 * selected. A picked row goes to the listener, which closes the sheet.
 */
class OrderTypeSelectBottomDialog : DialogFragment() {

    private var groups: List<PopupListItemBean2> = emptyList()
    private var listener: OrderTypeSelectListener? = null

    fun setOnOrderTypeSelectListener(listener: OrderTypeSelectListener?) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        for (group in groups) {
            content.addView(TextView(context).apply { text = group.displayStr })
            group.content?.let { note -> content.addView(TextView(context).apply { text = note }) }
            for (row in group.types.orEmpty()) {
                content.addView(TextView(context).apply {
                    text = row.displayStr
                    isEnabled = row.canSelect
                    isSelected = row.selected
                    setOnClickListener { listener?.onOrderTypeSelected(row) }
                })
            }
        }
        return BottomSheetDialog(context).apply { setContentView(ScrollView(context).apply { addView(content) }) }
    }

    /** Shows the sheet in the activity of the context; nothing without one. */
    fun show(context: Context) {
        val activity = ContextUtils.getFragmentActivity(context) ?: return
        if (activity.isFinishing || activity.supportFragmentManager.isStateSaved) return
        show(activity.supportFragmentManager, "OrderTypeSelect")
    }

    companion object {
        @JvmStatic
        fun newInstance(groups: List<PopupListItemBean2>, counterId: String?): OrderTypeSelectBottomDialog =
            OrderTypeSelectBottomDialog().apply {
                this.groups = groups
                arguments = Bundle().apply { putString("counter_id", counterId) }
            }
    }
}
