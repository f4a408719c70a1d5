/*
 * Rebuilds a vertical card from scratch on each afterPropsSet. It clears its children, inflates
 * the header, adds one tab per name in hotTab, then adds one row per security in hotList. The
 * caller sets the four properties first. A tap on a tab hands the tab's name to clickListener. A
 * tap on a row opens the stock-detail route with the list's counter ids.
 */
package com.melritec.market.mvp.ui.fragment.market.poxy

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.melritec.common.router.RouteTable
import com.melritec.market.R
import com.melritec.market.mvp.model.entity.HotListBean
import com.melritec.market.mvp.ui.fragment.market.entity.MarketRankIndicator
import com.melritec.market.mvp.ui.utils.MarketRankFormatter

/**
 * A market's hot lists: the title, a tab per list (the one shown marked; a tap reports the tab's
 * name), then the list's securities (name, code, change, value); a row opens the security with the
 * list's others a swipe away.
 */
class MarketLbHotPoxyItem(context: Context) : LinearLayout(context) {
    var hotTab: ArrayList<String> = arrayListOf()
    var currentIndex = 0
    var hotList: HotListBean? = null
    var clickListener: ((String) -> Unit)? = null
    /**
     * One formatter per view, made from its context and reused for every row's change colour.
     */
    private val formatter = MarketRankFormatter(context)

    init {
        orientation = VERTICAL
    }

    fun afterPropsSet() {
        // Clearing first keeps repeated calls from stacking a second header, tab strip and set of
        // rows.
        removeAllViews()
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.market_lb_hot_header, this, true)
        val tabs = findViewById<LinearLayout>(R.id.ll_tabs)
        // For example, with hotTab [A, B, C] and currentIndex 1, only B is selected and bold, and
        // A and C stay plain.
        hotTab.forEachIndexed { index, name ->
            val tab = inflater.inflate(R.layout.market_lb_hot_tab, tabs, false) as TextView
            tab.text = name
            tab.isSelected = index == currentIndex
            tab.setTypeface(null, if (index == currentIndex) android.graphics.Typeface.BOLD else android.graphics.Typeface.NORMAL)
            tab.setOnClickListener { clickListener?.invoke(name) }
            tabs.addView(tab)
        }
        // A null bean or a null list gives no rows, leaving just the header and the tabs.
        val items = hotList?.list.orEmpty()
        items.forEachIndexed { position, item ->
            val row = inflater.inflate(R.layout.market_all_like_item, this, false)
            row.findViewById<TextView>(R.id.tv_name).text = item.name
            row.findViewById<TextView>(R.id.tv_code).text = item.code
            row.findViewById<TextView>(R.id.tv_chg).apply {
                text = MarketRankFormatter.formatValue(item.chg, "percent_signed")
                setTextColor(formatter.textColor(item.chg, MarketRankIndicator(color = "volatile")))
            }
            row.findViewById<TextView>(R.id.tv_like_count).text = item.value
            row.setOnClickListener {
                // The start index counts only the earlier items that have a counter id, because
                // items without one are left out of the list passed. For example, with ids [x,
                // null, y], tapping y gives index 1 in [x, y].
                RouteTable.instance.showStockDetailBasic(items.take(position).count { it.counter_id != null }, ArrayList(items.mapNotNull { it.counter_id })).navigate()
            }
            addView(row)
        }
    }
}
