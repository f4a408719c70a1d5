/*
 * Draws a horizontal row of equal-width text choices and tracks the selected index. setItems
 * rebuilds every child from the list and marks the given position without calling onSelected; a
 * tap or setSelectedItem marks the position and then calls onSelected. mark casts each child to
 * TextView, so children must only be added through setItems.
 */
package com.melritec.mdtrade.widget.intraday

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.melritec.trade.R

/**
 * A row of choices of which one is selected.
 */
class IntradaySegmentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private var items: List<String> = emptyList()
    /**
     * Starts at -1, meaning nothing is selected; it keeps whatever position was last marked, even
     * one outside the list, and then no child shows as selected.
     */
    private var selected = -1

    /** Told when a choice is selected, by a tap or by setSelectedItem. */
    var onSelected: ((item: String?, position: Int) -> Unit)? = null

    init {
        orientation = HORIZONTAL
    }

    fun setItems(items: List<String>, selectedPosition: Int) {
        this.items = items
        // Old children are removed first, so calling setItems again replaces the row instead of
        // adding to it.
        removeAllViews()
        // Each choice gets width 0 and weight 1, so three items each take a third of the row.
        items.forEachIndexed { index, text ->
            addView(TextView(context).apply {
                this.text = text
                gravity = Gravity.CENTER
                setPadding(12, 16, 12, 16)
                // A tap reports the choice's own text and index, and goes through the same path as
                // a call from code.
                setOnClickListener { setSelectedItem(text, index) }
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        mark(selectedPosition)
    }

    fun getItem(position: Int): String? = items.getOrNull(position)

    fun getSelectedPosition(): Int = selected

    fun setSelectedItem(item: String?, position: Int) {
        mark(position)
        onSelected?.invoke(item, position)
    }

    /**
     * Restyles every child on each call: only the child at position gets the selected colour and
     * background, and background resource 0 clears the background of the others.
     */
    private fun mark(position: Int) {
        selected = position
        for (i in 0 until childCount) {
            val view = getChildAt(i) as TextView
            val on = i == position
            view.isSelected = on
            view.setTextColor(ContextCompat.getColor(context, if (on) R.color.trade_segment_selected else R.color.trade_text_secondary))
            view.setBackgroundResource(if (on) R.drawable.trade_segment_selected_bg else 0)
        }
    }
}
