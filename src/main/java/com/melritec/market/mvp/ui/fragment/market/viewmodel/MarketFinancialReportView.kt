/*
 * A vertical card that turns tabs into a row of plain text titles and fills an Epoxy list with the
 * report items that tabDataMap holds under the selected tab's key. Callers set tabs, tabDataMap,
 * refreshFlagByScreen and visibleListener, then call bindData. A title tap stores its index and
 * reruns bindData, which rebuilds both the titles and the list. handleVisibilityState is driven
 * from outside with Epoxy visibility states and reports the selected tab with its index.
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
import com.airbnb.epoxy.VisibilityState
import com.melritec.market.R
import com.melritec.market.mvp.ui.fragment.market.entity.MarketFinancialReportItem
import com.melritec.market.mvp.ui.fragment.market.entity.MarketRankFirstTag
import listener.CommonVisibleListener

/**
 * The upcoming earnings card of the Discover page: a title per tab (day) and the chosen tab's
 * reports; a tapped title shows its reports. The visible listener hears of the tab shown when the
 * card comes on screen.
 */
class MarketFinancialReportView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    var refreshFlagByScreen: String? = null
    var tabs: List<MarketRankFirstTag>? = null
    var tabDataMap: Map<String, List<MarketFinancialReportItem>>? = null
    var visibleListener: CommonVisibleListener<Any>? = null
    private var selected = 0
    private val tabRow: LinearLayout
    private val page: EpoxyRecyclerView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_market_financial_report, this, true)
        tabRow = findViewById(R.id.financial_report_tabs)
        page = findViewById(R.id.financial_report_page)
        page.layoutManager = LinearLayoutManager(context)
        page.isNestedScrollingEnabled = false
    }

    fun handleVisibilityState(visibilityState: Int) {
        // Returns without a call when tabs is null or selected is out of range, so the listener is
        // not told anything before tabs are set.
        val tab = tabs?.getOrNull(selected) ?: return
        if (visibilityState == VisibilityState.VISIBLE) visibleListener?.onVisible(tab, selected)
    }

    fun bindData() {
        val tabs = tabs.orEmpty()
        // Falls back to the first tab when the tab list shrank, e.g. selected 3 with two tabs
        // becomes 0; an empty list also gives 0, and then no key.
        if (selected >= tabs.size) selected = 0
        tabRow.removeAllViews()
        tabs.forEachIndexed { i, tab ->
            tabRow.addView(TextView(context).apply {
                text = tab.name
                setPadding(0, 0, 40, 0)
                // Every title is rebuilt on each call, so only the one at selected is bold.
                setTypeface(null, if (i == selected) Typeface.BOLD else Typeface.NORMAL)
                setOnClickListener {
                    selected = i
                    bindData()
                }
            })
        }
        val key = tabs.getOrNull(selected)?.key
        // A null key (no tabs) or a key missing from the map gives an empty list, so the page is
        // rebuilt with no models rather than keeping the previous tab's rows.
        val items = tabDataMap?.get(key).orEmpty()
        // Model ids join the tab key and counter_id with a colon, so the same counter listed under
        // two tabs gets two distinct ids.
        page.withModels {
            items.forEach { item ->
                add(ProgressRequestBody().id(key + ":" + item.counter_id).setRefreshFlagByScreen(refreshFlagByScreen.orEmpty()).setFinancialReportData(item))
            }
        }
    }
}
