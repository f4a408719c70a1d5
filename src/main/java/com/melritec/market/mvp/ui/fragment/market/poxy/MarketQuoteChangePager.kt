package com.melritec.market.mvp.ui.fragment.market.poxy

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.melritec.android.mdmarket.export.util.MarketDateUtils
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.market.R
import com.melritec.market.mvp.model.entity.QuoteChange

/**
 * The unusual changes of the tab picked (key): a row each (name, the change, its time), the first
 * three unless expanded, then a line that expands the list (onSelect is told the count and key).
 */
class MarketQuoteChangePager(context: Context) : LinearLayout(context) {

    /** A change tapped, with its place in the list. */
    fun interface OnItemClickListener {
        fun onItemClick(change: QuoteChange, position: Int)
    }

    var quoteChanges: List<QuoteChange> = emptyList()
    var key = ""
    var expanded = false
    var onItemClick: OnItemClickListener? = null
    var onSelect: ((Int, String) -> Unit)? = null

    init {
        orientation = VERTICAL
    }

    fun afterPropsSet() {
        removeAllViews()
        val inflater = LayoutInflater.from(context)
        val shown = if (expanded) quoteChanges else quoteChanges.take(COLLAPSED)
        shown.forEachIndexed { position, change ->
            val row = inflater.inflate(R.layout.view_market_options_change_item, this, false)
            row.findViewById<TextView>(R.id.options_change_name).text = change.name
            row.findViewById<TextView>(R.id.options_change_alert).text =
                listOfNotNull(change.alert_name, change.change_values?.joinToString(" ")).joinToString(" ")
            row.findViewById<TextView>(R.id.options_change_time).text =
                MarketDateUtils.formatDateTime(change.alert_time, QuoteCenterUtils.getMarket(change.counter_id), "HH:mm", false)
            row.setOnClickListener { onItemClick?.onItemClick(change, position) }
            addView(row)
        }
        if (!expanded && quoteChanges.size > COLLAPSED) {
            val more = inflater.inflate(R.layout.market_quote_change_more, this, false) as TextView
            more.setOnClickListener { onSelect?.invoke(quoteChanges.size, key) }
            addView(more)
        }
    }

    companion object {
        const val COLLAPSED = 3
    }
}
