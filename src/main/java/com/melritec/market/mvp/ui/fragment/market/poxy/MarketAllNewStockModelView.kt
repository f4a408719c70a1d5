/*
 * Builds a vertical list from properties set beforehand. The caller assigns stockCode, ipoEntries,
 * showDivider and onStockClickListener, then calls afterPropsSet, which clears the children and
 * inflates the header and one row per entry. Each row's click lambda reads stockCode and
 * onStockClickListener when tapped, so later assignments change what a tap reports even without a
 * rebuild.
 */
package com.melritec.market.mvp.ui.fragment.market.poxy

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.melritec.market.R
import com.melritec.market.mvp.model.entity.IpoEntryList

/**
 * A market's new stocks: a title, then a row per IPO (name, code, stage and that stage's date); a
 * tap calls back with the IPO's counter, name, stage and the market (stockCode).
 */
class MarketAllNewStockModelView(context: Context) : LinearLayout(context) {
    var stockCode: String? = null
    var ipoEntries: IpoEntryList? = null
    var showDivider: Boolean? = null
    var onStockClickListener: ((String, String, Int, String) -> Unit)? = null

    init {
        orientation = VERTICAL
    }

    fun afterPropsSet() {
        // Clearing first keeps repeated calls from stacking a second header and a second set of
        // rows.
        removeAllViews()
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.market_all_new_stock_header, this, true)
        ipoEntries?.list.orEmpty().forEach { ipo ->
            val row = inflater.inflate(R.layout.market_all_new_stock_item, this, false)
            row.findViewById<TextView>(R.id.tv_name).text = ipo.name
            // Shows only the part after the last slash, e.g. "X/Y/123" shows "123". An id without
            // a slash shows whole, and a null id leaves the text empty.
            row.findViewById<TextView>(R.id.tv_code).text = ipo.counter_id?.substringAfterLast('/')
            row.findViewById<TextView>(R.id.tv_ipo_stage).setText(
                when (ipo.stage) {
                    // Stages 1 and 2 get their own labels; any other value shows as listed.
                    1 -> R.string.market_ipo_subscribing
                    2 -> R.string.market_ipo_to_list
                    else -> R.string.market_ipo_listed
                }
            )
            row.findViewById<TextView>(R.id.tv_date).text = ipo.date
            // A null counter id or name reaches the callback as an empty string. The id passed is
            // the full counter id, not the shortened one shown.
            row.setOnClickListener { onStockClickListener?.invoke(ipo.counter_id.orEmpty(), ipo.name.orEmpty(), ipo.stage, stockCode.orEmpty()) }
            addView(row)
        }
        // findViewById searches the header first, then the rows; it needs a view with this id or
        // the assignment throws. A null showDivider counts as false.
        findViewById<android.view.View>(R.id.divider).isVisible = showDivider == true
    }
}
