/*
 * A scrolling row of tab labels that show rebuilds on each call from the given rankings, selection
 * and listener. Apart from its children, the view keeps no state of its own.
 */
package com.melritec.market.mvp.ui.fragment.market.poxy

import android.content.Context
import android.graphics.Color
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import com.melritec.common.kotlin.extends_.dp
import com.melritec.market.mvvm.entity.IndustrySortIndicators

/** The industry section's rankings as a row of tabs; the selected one is dark. */
class MarketIndustryTabChildView(context: Context) : HorizontalScrollView(context) {

    /**
     * Called with the tapped tab's index; a tap on the selected tab does not call it.
     */
    interface OnTabSelectedListener {
        fun onTabSelected(position: Int)
    }

    private val row = LinearLayout(context)

    init {
        isHorizontalScrollBarEnabled = false
        addView(row)
        row.setPadding(15.dp(), 0, 15.dp(), 0)
    }

    fun show(indicators: List<IndustrySortIndicators>, selected: Int, listener: OnTabSelectedListener?) {
        // Old tabs are removed first so each call shows only the new list.
        row.removeAllViews()
        indicators.forEachIndexed { index, indicator ->
            row.addView(TextView(context).apply {
                text = indicator.name
                // A selected index outside the list leaves every tab grey.
                setTextColor(if (index == selected) Color.BLACK else Color.GRAY)
                setPadding(0, 4.dp(), 16.dp(), 4.dp())
                setOnClickListener { if (index != selected) listener?.onTabSelected(index) }
            })
        }
    }
}
