/*
 * Builds its children in code. setHotTab and setCurrentIndex each store a value and rebuild all
 * children through showTabs, so they can be called in either order and the later call wins. A tap
 * on a tab other than the current one, or on More, goes to the listener read at tap time. The view
 * does not move the selection itself, so the caller must call setCurrentIndex to show the newly
 * picked tab.
 */
package com.melritec.market.mvp.ui.fragment.market.poxy

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.melritec.common.kotlin.extends_.dp
import com.melritec.market.R

/** The industry and heat map section's header: its tabs (the selected one bold) and "More". */
class MarketIndustryHeaderView(context: Context) : LinearLayout(context) {

    /** A tap on a tab or on "More". */
    interface HeaderClickListener {
        fun onTabSelected(position: Int)
        fun onMoreClick()
    }

    private var listener: HeaderClickListener? = null
    private var tabs: List<String> = emptyList()
    private var current = 0

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setPadding(15.dp(), 16.dp(), 15.dp(), 8.dp())
    }

    fun setHeaderClickListener(listener: HeaderClickListener?) {
        this.listener = listener
    }

    fun setHotTab(tabs: List<String>?) {
        this.tabs = tabs.orEmpty()
        showTabs()
    }

    fun setCurrentIndex(index: Int) {
        current = index
        showTabs()
    }

    private fun showTabs() {
        removeAllViews()
        tabs.forEachIndexed { index, title ->
            addView(TextView(context).apply {
                text = title
                // The current tab is 17sp, bold and black; the others are 15sp, plain and grey. An
                // index outside the list marks no tab.
                textSize = if (index == current) 17f else 15f
                typeface = if (index == current) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                setTextColor(if (index == current) Color.BLACK else Color.GRAY)
                setPadding(0, 0, 16.dp(), 0)
                // Tapping the tab that is already selected does nothing.
                setOnClickListener { if (index != current) listener?.onTabSelected(index) }
            })
        }
        // A zero-width spacer with weight 1 takes the leftover width and pushes More to the right
        // end.
        addView(View(context), LayoutParams(0, 0, 1f))
        addView(TextView(context).apply {
            setText(R.string.common_header_more)
            setTextColor(Color.GRAY)
            setOnClickListener { listener?.onMoreClick() }
        })
    }
}
