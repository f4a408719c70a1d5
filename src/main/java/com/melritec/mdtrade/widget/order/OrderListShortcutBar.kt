/*
 * A horizontal, end-aligned bar of two text buttons under an order row. setData stores the row's
 * order and shows the cancel button only for a status that
 * AdditionVisibilityHelper.isCancelableStatus accepts. The click listeners are set once in init
 * and read the stored order when clicked, so a reused bar acts on whichever order was bound last.
 */
package com.melritec.mdtrade.widget.order

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.melritec.android.mdtrade.export.entity.OrderCompose
import com.melritec.common.router.RouteTable
import com.melritec.mdtrade.utils.AdditionVisibilityHelper
import com.melritec.trade.R

/** The shortcut bar under an order row: cancel the order (when it can be), open its details. */
class OrderListShortcutBar(context: Context) : LinearLayout(context) {

    private val cancel = TextView(context).apply { setText(R.string.trade_order_shortcut_cancel) }
    private val detail = TextView(context).apply { setText(R.string.trade_order_shortcut_detail) }
    private var order: OrderCompose? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.END
        addView(cancel)
        addView(detail)
        cancel.setOnClickListener {
            // The cast gives null when the context is not a FragmentActivity, and order is still
            // null until setData has run.
            AdditionVisibilityHelper.openOrderControl(context as? FragmentActivity, order, null)
        }
        detail.setOnClickListener {
            // Does nothing before setData has given the bar an order.
            order?.run { RouteTable.instance.showTradeOrderDetail(id, account_channel, org_id, aaid, isAttach).navigate() }
        }
    }

    fun setData(item: OrderCompose) {
        order = item
        cancel.visibility = if (AdditionVisibilityHelper.isCancelableStatus(item.status)) VISIBLE else GONE
    }
}
