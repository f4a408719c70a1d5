/*
 * Inflates a fixed row once, in init, and keeps its value strip registered with whichever
 * ScrollSynchronizer is set. On each afterPropsSet it fills the row from item. The check box
 * reflects checked, or whether the counter id is in selectedItems. Check changes go to
 * onSelectedChanged, and name taps go to onNameChanged. With no item, afterPropsSet returns and
 * leaves the row as it was.
 */
package com.melritec.market.mvp.ui.fragment.market.poxy

import android.content.Context
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import com.melritec.android.libui.scroll.ScrollSynchronizer
import com.melritec.market.R
import com.melritec.market.mvp.model.entity.ScreenerResultItem

/**
 * A stock a screener found: a check box (checked when picked; a tap reports the new state), its
 * name and code (a tap reports the counter), then its values in a strip that scrolls with the header.
 */
class MarketStockFilterItem(context: Context) : LinearLayout(context) {
    var item: ScreenerResultItem? = null
    var position = 0
    var checked = false
    /**
     * A shared pick list. Membership of the item's counter id checks the box even when checked is
     * false.
     */
    var selectedItems: ArrayList<String>? = null
    var onSelectedChanged: ((Boolean) -> Unit)? = null
    var onNameChanged: ((String) -> Unit)? = null
    private val scroller: HorizontalScrollView
    var scrollListener: ScrollSynchronizer? = null
        set(value) {
            field?.removeScroller(scroller)
            field = value
            value?.addScroller(scroller)
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.market_stock_filter_item, this, true)
        // scroller is assigned here, before any later assignment of scrollListener reaches the
        // setter that uses it.
        scroller = findViewById(R.id.sv_values)
    }

    fun afterPropsSet() {
        val stock = item ?: return
        findViewById<CheckBox>(R.id.cb_pick).apply {
            // The listener is cleared before isChecked is set, so this change made by the code is
            // not reported through onSelectedChanged.
            setOnCheckedChangeListener(null)
            // For example, with checked false, selectedItems [a, b] and counter id b, the box is
            // checked. A null list or an absent id falls back to checked.
            isChecked = checked || selectedItems?.contains(stock.counter_id) == true
            setOnCheckedChangeListener { _, picked -> onSelectedChanged?.invoke(picked) }
        }
        findViewById<TextView>(R.id.tv_name).text = stock.name
        findViewById<TextView>(R.id.tv_code).text = stock.code
        findViewById<android.view.View>(R.id.ll_name).setOnClickListener { stock.counter_id?.let { onNameChanged?.invoke(it) } }
        val values = findViewById<LinearLayout>(R.id.ll_values)
        // Old cells are removed first because the row is reused; a null values list leaves the
        // strip empty.
        values.removeAllViews()
        stock.values.orEmpty().forEach { value ->
            val cell = LayoutInflater.from(context).inflate(R.layout.market_stock_filter_cell, values, false) as TextView
            cell.text = value
            values.addView(cell)
        }
    }
}
