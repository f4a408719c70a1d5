/*
 * Inflates a fixed header once, in init. Each afterPropsSet then restyles the tabs already in that
 * layout: the tab at selectedIndex is selected and bold, and the rest are plain. The divider shows
 * only when showDivider is true. Tab taps report their index, and the close button reports
 * selectedIndex.
 */
package com.melritec.market.mvp.ui.fragment.market.poxy

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.melritec.market.R

/** The unusual changes' header: the title, a tab per kind of change (the one picked marked) and a close button. */
class MarketQuoteChangeHeader(context: Context) : LinearLayout(context) {
    var onTabClickListener: ((Int) -> Unit)? = null
    var onCloseClickListener: ((Int) -> Unit)? = null
    var selectedIndex = 0
    var showDivider = false

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.market_quote_change_header, this, true)
    }

    fun afterPropsSet() {
        findViewById<android.view.View>(R.id.divider).isVisible = showDivider
        val tabs = findViewById<LinearLayout>(R.id.ll_tabs)
        // Every child of ll_tabs is cast to TextView, so the layout must hold only TextViews
        // there. A selectedIndex outside 0 until childCount marks no tab.
        for (i in 0 until tabs.childCount) {
            (tabs.getChildAt(i) as TextView).apply {
                isSelected = i == selectedIndex
                setTypeface(null, if (i == selectedIndex) android.graphics.Typeface.BOLD else android.graphics.Typeface.NORMAL)
                setOnClickListener { onTabClickListener?.invoke(i) }
            }
        }
        // The listener reads selectedIndex when tapped, not when wired.
        findViewById<TextView>(R.id.tv_close).setOnClickListener { onCloseClickListener?.invoke(selectedIndex) }
    }
}
