/*
 * Builds every row as a CommonStockTodayOrder view rather than from a layout id. Each row is wired
 * to objects the adapter creates once, so all rows share one price keyboard, one shortcut manager
 * and the two state maps. Rows read and write those maps, so state held there outlives rebinding
 * and recycling. setLimitEnabled and the shortcut manager's callback both redraw every row through
 * notifyDataSetChanged. onHidden only hides the shared keyboard.
 */
package com.melritec.mdtrade.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melritec.android.mdtrade.export.entity.OrderCompose
import com.melritec.android.mdtrade.export.inter.IStockOrderProxy
import com.melritec.mdtrade.keyboard.QuickPriceKeyBoardUtils
import com.melritec.mdtrade.manager.OrderShortcutManager
import com.melritec.mdtrade.widget.order.CommonStockTodayOrder
import com.melritec.trade.R

/**
 * The day's order rows of the order service (createOrderAdapter): each a CommonStockTodayOrder,
 * sharing the list's price keyboard, shortcut bar and quick price state.
 */
class StockTodayOrderAdapter(context: Context?, orders: MutableList<OrderCompose>) :
    BaseQuickAdapter<OrderCompose, BaseViewHolder>(orders), IStockOrderProxy {

    private val keyboard = QuickPriceKeyBoardUtils()
    /**
     * Any change the shortcut manager reports redraws the whole list.
     */
    private val shortcuts = OrderShortcutManager { notifyDataSetChanged() }
    /**
     * Both maps are shared by every row, so what one row stores there can be read when another
     * item is bound to a recycled view.
     */
    private val priceHolder = HashMap<String, Double>()
    private val modifyingHolder = HashMap<String, Boolean>()
    private var limitEnabled = true

    override fun setLimitEnabled(enabled: Boolean) {
        limitEnabled = enabled
        notifyDataSetChanged()
    }

    override fun onHidden() {
        keyboard.hide()
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val row = CommonStockTodayOrder(parent.context, null)
        // The row is built without a parent, so it gets full-width, wrap-height list params here.
        row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        row.keyBoardUtils = keyboard
        row.quickPriceMinusPlusView.keyboardUtil = keyboard
        row.priceHolder = priceHolder
        row.modifyOrderingHolder = modifyingHolder
        row.setShortCutStatus(shortcuts)
        return createBaseViewHolder(row)
    }

    override fun convert(holder: BaseViewHolder, item: OrderCompose) {
        val row = holder.itemView as CommonStockTodayOrder
        // The first-row flag comes from indexOf, which returns the first matching item, so it is
        // true for index 0.
        row.bindOrder(item, data.indexOf(item) == 0, data)
        if (!limitEnabled) {
            // no limit price to change: the price shows without its buttons and takes no typing
            row.findViewById<View>(R.id.iv_price_minus).visibility = View.GONE
            row.findViewById<View>(R.id.iv_price_plus).visibility = View.GONE
            row.quickPriceMinusPlusView.tvPrice.isEnabled = false
        }
    }
}
