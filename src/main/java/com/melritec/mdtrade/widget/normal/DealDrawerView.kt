/*
 * Rebuilds a plain list of text rows from WealthService.getStockHoldings(false) each time refresh
 * runs. refresh runs once when bindDrawer is called and again on every onOpen of the drawer. The
 * selection listener is read at tap time, so a listener set after bindDrawer still reaches every
 * row.
 */
package com.melritec.mdtrade.widget.normal

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.melritec.android.libui.drawer.VerticalDrawerLayout
import com.melritec.common.global.entity.StockHold
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.WealthService

/**
 * The ticket's drawer: the member's holdings, read again each time the drawer opens; a tapped
 * holding goes to the listener (the ticket switches to it).
 */
class DealDrawerView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var onSelectStock: ((StockHold) -> Unit)? = null

    init {
        orientation = VERTICAL
    }

    /**
     * fragmentManager is not used here. A null drawerLayout still fills the list once but never
     * refreshes it.
     */
    fun bindDrawer(fragmentManager: FragmentManager?, drawerLayout: VerticalDrawerLayout?) {
        drawerLayout?.addDrawerListener(object : VerticalDrawerLayout.DrawerListener {
            override fun onOpen() = refresh()
        })
        refresh()
    }

    fun setOnSelectStockListener(listener: (StockHold) -> Unit) {
        onSelectStock = listener
    }

    private fun refresh() {
        // Old rows are removed first, so a missing wealth service leaves the drawer empty rather
        // than showing old rows.
        removeAllViews()
        val service = RouteTable.instance.getWealthService().navigate().get() as WealthService? ?: return
        for (hold in service.getStockHoldings(false).orEmpty()) {
            addView(TextView(context).apply {
                text = "${hold.name.orEmpty()}  ${hold.quantity.orEmpty()}"
                // These padding values are raw pixels, not dp.
                setPadding(32, 24, 32, 24)
                setOnClickListener { onSelectStock?.invoke(hold) }
            })
        }
    }
}
