package com.melritec.market.mvp.ui.widget.stockDetail.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.melritec.common.global.entity.StockDetailOperationItemBean

/**
 * The bottom bar's "more" panel: the counter's further functions (OperationItemFactory), one row
 * each; a tap hands the item to onItemClick (the bar runs it) and closes the panel.
 */
class StockDetailOperationPopupDialog : DialogFragment() {
    var onItemClick: ((View, StockDetailOperationItemBean) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        OperationItemFactory.createItems(requireArguments()).forEach { item ->
            list.addView(TextView(requireContext()).apply {
                setText(item.textRes)
                setPadding(48, 32, 48, 32)
                setOnClickListener {
                    onItemClick?.invoke(it, item)
                    dismissAllowingStateLoss()
                }
            })
        }
        return list
    }

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle) = StockDetailOperationPopupDialog().apply { arguments = args }
    }
}
