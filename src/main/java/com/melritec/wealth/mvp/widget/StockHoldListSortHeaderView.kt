/*
 * Builds a sort header for holdings rows: a fixed name title plus one clickable title per stock
 * column, taken from BlurPageStore's stock column order. A click cycles that column's direction
 * and records it in a static map keyed by module, so every header with the same module, and the
 * static sort used on the data, read the same choice. After each click the arrows are redrawn and
 * the listener gets the key and the new direction. Until setDirectionWithModule is called, the
 * empty module is used.
 */
package com.melritec.wealth.mvp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.melritec.common.global.entity.StockHold
import com.melritec.wealth.R
import com.melritec.wealth.service.BlurPageStore
import com.melritec.wealth.util.ColumnWidthHelper
import java.math.BigDecimal

/**
 * The titles over a market's holdings rows: the name column, then the figure columns in a
 * scroll view synced with the rows'. A tap on a figure title sorts the rows by it, descending,
 * ascending, then unsorted; the sort is kept per module.
 */
class StockHoldListSortHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    fun interface OnDirectionClickListener {
        fun onDirectionClick(key: String, direction: Int)
    }

    private val nameTitle = TextView(context).apply { setText(R.string.wealth_sort_name) }
    private val columns = LinearLayout(context)
    /**
     * name_code is dropped because the name has its own fixed title; with the stock order this
     * leaves four figure keys.
     */
    private val keys = BlurPageStore.getColumnOrder(false).split(",").filter { it != "name_code" }
    val scrollView = SyncHorizontalScrollView(context).apply {
        isHorizontalScrollBarEnabled = false
        addView(columns)
        // Returning true consumes the touch, so the titles can't be dragged while scrollEnabled is
        // false.
        setOnTouchListener { _, _ -> !scrollEnabled }
    }
    val columnCount get() = keys.size
    var scrollEnabled = true
    private var module = ""
    private var listener: OnDirectionClickListener? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(nameTitle)
        addView(scrollView)
        keys.forEach { key ->
            columns.addView(TextView(context).apply {
                gravity = Gravity.END
                setOnClickListener { onTitleClick(key) }
            })
        }
        showDirection()
    }

    fun setDirectionWithModule(module: String) {
        this.module = module
        showDirection()
    }

    fun setColumnWidth(nameWidth: Int, normalWidth: Int) {
        ColumnWidthHelper.setWidth(nameWidth, nameTitle)
        for (i in 0 until columns.childCount) ColumnWidthHelper.setWidth(normalWidth, columns.getChildAt(i))
    }

    fun setOnDirectionClickListener(listener: OnDirectionClickListener?) {
        this.listener = listener
    }

    /** The rows scrolled to scrollX: the titles follow. */
    fun onScroll(scrollX: Int) {
        if (scrollView.scrollX != scrollX) scrollView.scrollTo(scrollX, 0)
    }

    private fun onTitleClick(key: String) {
        val current = sorts[module]
        // A new key starts at DESC; the same key cycles DESC 1, then ASC 2, then NONE 0, through
        // (direction + 1) % 3.
        val direction = if (current?.first == key) (current.second + 1) % 3 else DESC
        // NONE removes the module's entry, so sort then returns the holds unchanged.
        if (direction == NONE) sorts.remove(module) else sorts[module] = key to direction
        showDirection()
        listener?.onDirectionClick(key, direction)
    }

    private fun showDirection() {
        val sort = sorts[module]
        keys.forEachIndexed { i, key ->
            val arrow = if (sort?.first != key) "" else if (sort.second == DESC) " ↓" else " ↑"
            (columns.getChildAt(i) as TextView).text = context.getString(titleOf(key)) + arrow
        }
    }

    private fun titleOf(key: String) = when (key) {
        "market_quantity" -> R.string.wealth_sort_value
        "price_cost" -> R.string.wealth_sort_price
        "today_income" -> R.string.wealth_sort_today
        else -> R.string.wealth_sort_pl
    }

    companion object {
        const val NONE = 0
        const val DESC = 1
        const val ASC = 2
        private val sorts = HashMap<String, Pair<String, Int>>()

        /** The holds in the module's chosen order (as given when it has none). */
        @JvmStatic
        fun sort(module: String, holds: List<StockHold?>): List<StockHold?> {
            // With no saved sort, the same list object is returned rather than a sorted copy.
            val (key, direction) = sorts[module] ?: return holds
            // Null holds and null figures count as zero; any key other than the three named ones
            // sorts by income.
            val byKey = compareBy<StockHold?> { hold ->
                when (key) {
                    "market_quantity" -> hold?.value
                    "price_cost" -> hold?.lastPrice
                    "today_income" -> hold?.incomeToday
                    else -> hold?.income
                } ?: BigDecimal.ZERO
            }
            // sortedWith is stable, so holds with equal values keep their given order.
            return holds.sortedWith(if (direction == DESC) byKey.reversed() else byKey)
        }
    }
}
