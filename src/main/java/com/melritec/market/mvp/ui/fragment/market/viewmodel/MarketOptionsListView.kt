/*
 * A card that draws a row of text titles from tabs and fills an Epoxy list with the selected tab's
 * header model and one page item model per entry. The caller sets tabs and then calls
 * afterPropsSet. Tapping a title stores its index and calls afterPropsSet again, which redraws the
 * titles with the new bold one and rebuilds the list.
 */
package com.melritec.market.mvp.ui.fragment.market.viewmodel

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.melritec.market.R
import com.melritec.market.mvp.ui.fragment.market.entity.MarketOptionsListIndexItem

/**
 * The option rankings card of the market page: a title per ranking (tab) and the chosen ranking's
 * header and top options; a tapped title shows its ranking.
 */
class MarketOptionsListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    var tabs: List<MarketOptionsListIndexItem>? = null
    private var selected = 0
    private val tabRow: LinearLayout
    private val page: EpoxyRecyclerView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_market_options_list, this, true)
        tabRow = findViewById(R.id.options_list_tabs)
        page = findViewById(R.id.options_list_page)
        page.isNestedScrollingEnabled = false
        page.layoutManager = LinearLayoutManager(context)
    }

    /** Shows the tabs set, keeping the chosen one while it still exists. */
    fun afterPropsSet() {
        val tabs = tabs.orEmpty()
        // Falls back to the first tab when the list got shorter, e.g. selected 2 after tabs shrink
        // to two entries becomes 0.
        if (selected >= tabs.size) selected = 0
        tabRow.removeAllViews()
        tabs.forEachIndexed { i, tab ->
            tabRow.addView(TextView(context).apply {
                text = tab.name
                setPadding(0, 0, 40, 0)
                // Every title is recreated on each call, so only the one at selected is bold.
                setTypeface(null, if (i == selected) Typeface.BOLD else Typeface.NORMAL)
                setOnClickListener {
                    selected = i
                    afterPropsSet()
                }
            })
        }
        val tab = tabs.getOrNull(selected)
        page.withModels {
            // With no tabs the list is built with no models, which empties it.
            if (tab == null) return@withModels
            // Header and item ids carry the tab key, so each tab's header and an option present in
            // two rankings keep distinct ids.
            add(MarketOptionsListHeaderViewModel().id("header:" + tab.key).setItemData(tab))
            tab.list.orEmpty().forEach { item ->
                add(MarketOptionsListPageItemViewModel().id(tab.key + ":" + item.counter_id).setTab(tab).setItemData(item))
            }
        }
    }
}
