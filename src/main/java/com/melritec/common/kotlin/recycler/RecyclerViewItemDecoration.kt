/*
 * Draws separators between a list's items. getItemOffsets moves every item except the first away
 * from the one before it by thickness, and onDraw fills that gap. The orientation is read on every
 * call from a LinearLayoutManager, so any other layout manager is treated as vertical. Instances
 * come only from Builder, whose values all default to 0.
 */
package com.melritec.common.kotlin.recycler

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** A gap of the thickness between a list's items (in its direction), painted in the colour. */
class RecyclerViewItemDecoration private constructor(color: Int, private val thickness: Int, private val marginStart: Int = 0, private val marginEnd: Int = 0) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { this.color = color }

    private fun horizontal(parent: RecyclerView) =
        (parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Adapter position 0 gets no gap, so n items get n-1 separators. For example, 4 items get
        // 3 lines.
        if (parent.getChildAdapterPosition(view) == 0) return
        if (horizontal(parent)) outRect.left = thickness else outRect.top = thickness
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // A colour with alpha 0, which includes the Builder's default colour 0, would paint
        // nothing, so the loop is skipped.
        if (paint.alpha == 0) return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) == 0) continue
            if (horizontal(parent)) {
                c.drawRect((child.left - thickness).toFloat(), child.top.toFloat(), child.left.toFloat(), child.bottom.toFloat(), paint)
            } else {
                // The margins shorten only vertical lines. A child spanning 0 to 1080 with both
                // margins at 16 gets a line from 16 to 1064.
                c.drawRect((child.left + marginStart).toFloat(), (child.top - thickness).toFloat(), (child.right - marginEnd).toFloat(), child.top.toFloat(), paint)
            }
        }
    }

    /**
     * The context is not used.
     */
    class Builder(@Suppress("UNUSED_PARAMETER") context: Context?) {
        private var color = 0
        private var thickness = 0
        private var marginStart = 0
        private var marginEnd = 0

        fun color(color: Int) = apply { this.color = color }

        fun thickness(thickness: Int) = apply { this.thickness = thickness }

        /** Insets of a vertical list's line from the item's start and end. */
        fun marginStart(margin: Int) = apply { marginStart = margin }

        fun marginEnd(margin: Int) = apply { marginEnd = margin }

        fun build() = RecyclerViewItemDecoration(color, thickness, marginStart, marginEnd)
    }
}
