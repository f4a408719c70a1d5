package com.melritec.wealth.util

import android.graphics.Paint
import android.view.View
import appcontext.AppContextHolder
import com.melritec.core.uitls.DensityUtils

/**
 * Column widths of the holdings lists: each figure column gets the width of the widest figure (a
 * sample amount at the rows' text size) unless the list is too narrow for it, and the name column
 * takes what is left. Also keeps which list sections are expanded.
 */
object ColumnWidthHelper {
    private const val SAMPLE = "-00,000,000.00"
    private val expanded = HashMap<String, Boolean>()

    /** The widest figure a column shows, in px (a sample amount at 14sp). */
    @JvmStatic
    val baseWidth: Int by lazy {
        val paint = Paint().apply { textSize = 14 * AppContextHolder.getContext().resources.displayMetrics.scaledDensity }
        paint.measureText(SAMPLE).toInt() + DensityUtils.dp(8f)
    }

    /** Name, value and income columns; the quantity shares the value's. */
    @JvmStatic
    fun getColumnCount(withQuantity: Boolean) = if (withQuantity) 4 else 3

    /** (name width, figure column width, column count): a figure column is at most an even share of the width. */
    @JvmStatic
    fun calculate(totalWidth: Int, baseWidth: Int, columnCount: Int): Triple<Int, Int, Int> {
        val column = minOf(baseWidth, totalWidth / columnCount.coerceAtLeast(1))
        return Triple(totalWidth - column * (columnCount - 1), column, columnCount)
    }

    @JvmStatic
    fun setWidth(width: Int, view: View) {
        val params = view.layoutParams ?: return
        if (params.width != width) {
            params.width = width
            view.layoutParams = params
        }
    }

    @JvmStatic
    fun setVisibilityAll(visibility: Int, vararg views: View) = views.forEach { it.visibility = visibility }

    @JvmStatic
    fun getExpandKey(market: Any?) = "wealth_expand_$market"

    /** A section is expanded until it is folded. */
    @JvmStatic
    fun isExpanded(key: String) = expanded[key] ?: true

    @JvmStatic
    fun setExpandState(key: String, isExpand: Boolean) {
        expanded[key] = isExpand
    }

    /** A merged holdings group's expanded state, by list (module) and counter. */
    @JvmStatic
    fun setMergeExpanded(isExpand: Boolean, counterId: String?, module: String) = setExpandState("merge_${module}_$counterId", isExpand)
}
