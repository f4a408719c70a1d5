/*
 * Draws a treemap of the industries. The setters only store values; afterPropsSet turns the stored
 * list into one coloured TextView per industry. onMeasure then splits the view's area by the
 * industries' ratios and tags each child with its rectangle, and onLayout reads the tags back.
 * Children and rectangles line up by index, so afterPropsSet must run after setListGlobal and
 * before the next measure, or children are sized from a different list. The colour rule lives in
 * changeColor, which the industry rows reuse.
 */
package com.melritec.market.mvp.ui.fragment.market.poxy

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.melritec.core.uitls.NumberUtils
import com.melritec.market.mvvm.entity.GlobalIndustryData

/**
 * A market's industries as a heat map: a tile per industry, its area by its ratio (the list's order
 * splits the area in halves of equal weight, along the longer side), its colour by its change.
 */
class MarketHeatMapView(context: Context) : FrameLayout(context) {
    private var industries: List<GlobalIndustryData> = emptyList()
    private var screenKey: String? = null
    /**
     * Fixed height in pixels; 0 or less lets the parent's height spec decide.
     */
    private var height = 0
    private var greenUpRedDown = false
    private var language: String? = null

    /**
     * Requests a layout only when the key differs from the last one, so repeated calls with the
     * same key cost nothing.
     */
    fun setRefreshFlagByScreen(key: String?) {
        if (key != screenKey) requestLayout()
        screenKey = key
    }

    fun setUpdateHeight(height: Int) {
        this.height = height
    }

    fun setListGlobal(list: List<@JvmWildcard GlobalIndustryData>?) {
        industries = list.orEmpty()
    }

    fun setGreenUpRedDown(greenUpRedDown: Boolean) {
        this.greenUpRedDown = greenUpRedDown
    }

    fun setLanguage(language: String?) {
        this.language = language
    }

    /** Makes the tiles once all properties are set. */
    fun afterPropsSet() {
        removeAllViews()
        for (industry in industries) {
            addView(TextView(context).apply {
                // The English name is used only when the language starts with "en" and the English
                // name is present; otherwise the default name is shown.
                val name = if (language?.startsWith("en") == true && !industry.name_en.isNullOrEmpty()) industry.name_en else industry.name
                // The change goes on a second line, e.g. chg "1.25" shows "1.25%"; a null change
                // shows just "%".
                text = "$name\n${industry.chg.orEmpty()}%"
                gravity = Gravity.CENTER
                setTextColor(Color.WHITE)
                setBackgroundColor(changeColor(industry.chg, greenUpRedDown))
            })
        }
        // Asks for a new measure so the new children get their rectangles.
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // A set height wins over the parent's height spec.
        val h = if (height > 0) height else MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(width, h)
        val rects = ArrayList<IntArray>()
        // Negative ratios are treated as 0, which gives those industries no area rather than
        // taking area from the others.
        split(industries.map { it.ratio.coerceAtLeast(0.0) }, 0, 0, width, h, rects)
        rects.forEachIndexed { i, r ->
            getChildAt(i)?.measure(MeasureSpec.makeMeasureSpec(r[2] - r[0], MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(r[3] - r[1], MeasureSpec.EXACTLY))
            getChildAt(i)?.tag = r
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        for (i in 0 until childCount) {
            // A child that has not been measured has no rectangle tag and is not laid out.
            val r = getChildAt(i).tag as? IntArray ?: continue
            // Insetting each side by 1 pixel leaves a 2-pixel gap between neighbouring tiles.
            getChildAt(i).layout(r[0] + 1, r[1] + 1, r[2] - 1, r[3] - 1)
        }
    }

    /**
     * Finds the shortest prefix of weights that holds at least half the total and cuts the longer
     * side in proportion to that prefix's share. It then recurses on both parts and adds one
     * rectangle per weight in list order. For example, [3,1,1,1] on 600x300 gives [3] the left 300
     * px, and [1,1,1] then splits 200/100 across the rest.
     */
    private fun split(weights: List<Double>, l: Int, t: Int, r: Int, b: Int, out: MutableList<IntArray>) {
        if (weights.size <= 1) {
            if (weights.isNotEmpty()) out.add(intArrayOf(l, t, r, b))
            return
        }
        val total = weights.sum()
        var half = weights.size / 2
        var sum = 0.0
        for (i in weights.indices) {
            sum += weights[i]
            // Capping at size-1 keeps the second part non-empty, e.g. [0,0,5] first reaches half
            // at index 2, and the split point becomes 2, not 3.
            if (sum >= total / 2) { half = (i + 1).coerceAtMost(weights.size - 1); break }
        }
        val first = weights.subList(0, half).sum()
        // When every weight is 0, the area is split by count instead, e.g. three zero weights give
        // half 1 and share 1/3.
        val share = if (total > 0) first / total else half.toDouble() / weights.size
        // Cuts the longer side, or the width on a tie, so tiles stay closer to square.
        if (r - l >= b - t) {
            // toInt truncates, but both parts share the same x, so together they cover the full
            // width with no gap.
            val x = l + ((r - l) * share).toInt()
            split(weights.subList(0, half), l, t, x, b, out)
            split(weights.subList(half, weights.size), x, t, r, b, out)
        } else {
            val y = t + ((b - t) * share).toInt()
            split(weights.subList(0, half), l, t, r, y, out)
            split(weights.subList(half, weights.size), l, y, r, b, out)
        }
    }

    companion object {
        /** Red up and green down, or the other way for a member who picked green up; grey when flat. */
        fun changeColor(chg: String?, greenUpRedDown: Boolean): Int {
            // Only a strictly positive or strictly negative change is coloured; exactly 0 is grey.
            val change = NumberUtils.parseDouble(chg)
            // Opaque ARGB colours. The literals are Longs, and toInt keeps their low 32 bits as
            // the Int colour.
            val red = 0xFFE5484D.toInt()
            val green = 0xFF30A46C.toInt()
            return when {
                change > 0 -> if (greenUpRedDown) green else red
                change < 0 -> if (greenUpRedDown) red else green
                else -> Color.GRAY
            }
        }
    }
}
