/*
 * Builds the screener header from its properties: the fields are set first, then afterPropsSet
 * clears and refills the tab row and the column-title strip in one pass. Taps on tabs and titles
 * go out through the two callbacks. The title strip's scroller is registered with whichever
 * ScrollSynchronizer is set, so it scrolls together with the rows that share that synchronizer.
 */
package com.melritec.market.mvp.ui.fragment.market.poxy

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import com.melritec.android.libui.scroll.ScrollSynchronizer
import com.melritec.market.R
import com.melritec.market.mvp.model.entity.ScreenerResultItemIndicator
import com.melritec.market.mvp.model.entity.UserScreener

/**
 * The stock screener's header: a tab per screener (the one picked marked; a tap reports it and the
 * one picked before), then the result columns' titles in a strip that scrolls with the rows, the
 * sorted one (defaultIndex) marked; a tap on a title asks to sort by it.
 */
class MarketStockFilterPoxyView(context: Context) : LinearLayout(context) {
    var screeners: List<UserScreener>? = null
    var selectedIndex: Int? = null
    var defaultIndex: Int? = null
    var indicators: List<ScreenerResultItemIndicator>? = null
    /**
     * Caps the number of titles shown: 0 shows none, and a negative value makes take throw.
     */
    var columnCount = 0
    /**
     * Called with the tapped tab's index and with the index that was picked when the tabs were
     * last built.
     */
    var onItemClicked: ((Int, Int) -> Unit)? = null
    var onSortSelected: ((Int) -> Unit)? = null
    private val scroller: HorizontalScrollView
    /**
     * The initial null goes straight to the backing field without running this setter, so the
     * setter never reads scroller before init assigns it. Each later set unlinks the scroller from
     * the old synchronizer before linking it to the new one.
     */
    var scrollCallback: ScrollSynchronizer? = null
        set(value) {
            field?.removeScroller(scroller)
            field = value
            value?.addScroller(scroller)
        }

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.market_stock_filter_header, this, true)
        scroller = findViewById(R.id.sv_columns)
    }

    fun afterPropsSet() {
        val inflater = LayoutInflater.from(context)
        val tabs = findViewById<LinearLayout>(R.id.ll_tabs)
        tabs.removeAllViews()
        // With selectedIndex null and three screeners, the first tab is drawn selected and bold.
        val selected = selectedIndex ?: 0
        screeners.orEmpty().forEachIndexed { index, screener ->
            val tab = inflater.inflate(R.layout.market_lb_hot_tab, tabs, false) as TextView
            tab.text = screener.name
            tab.isSelected = index == selected
            tab.setTypeface(null, if (index == selected) Typeface.BOLD else Typeface.NORMAL)
            tab.setOnClickListener { onItemClicked?.invoke(index, selected) }
            tabs.addView(tab)
        }
        val columns = findViewById<LinearLayout>(R.id.ll_columns)
        columns.removeAllViews()
        // With five indicators, columnCount 3 and defaultIndex 1, three titles appear and the
        // second is bold; a null defaultIndex marks none of them.
        indicators.orEmpty().take(columnCount).forEachIndexed { index, indicator ->
            val title = inflater.inflate(R.layout.market_stock_filter_cell, columns, false) as TextView
            title.text = indicator.name
            title.isSelected = index == defaultIndex
            title.setTypeface(null, if (index == defaultIndex) Typeface.BOLD else Typeface.NORMAL)
            title.setOnClickListener { onSortSelected?.invoke(index) }
            columns.addView(title)
        }
    }
}
