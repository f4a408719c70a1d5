/*
 * Adds a list decoration that reserves divider space in each row's offsets and paints rectangles
 * into exactly that space. Offsets and drawing therefore follow the same position rules. Each call
 * adds a further decoration.
 */
package com.melritec.common.kotlin.recycler

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Lines of [height] pixels in [colorRes] between the rows of a vertical list, also above the first
 * row ([showFirst]) and below the last ([showLast]).
 */
fun RecyclerView.addDivider(height: Number, colorRes: Int, showFirst: Boolean, showLast: Boolean) {
    // toInt truncates the height, so 1.5 becomes 1 pixel.
    val size = height.toInt()
    val paint = Paint().apply { color = ContextCompat.getColor(context, colorRes) }
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            val last = (parent.adapter?.itemCount ?: 0) - 1
            outRect.top = if (position == 0 && showFirst) size else 0
            // Every row except the last gets a bottom line, and the last row gets one only when
            // showLast is set. With 3 items, last is 2: rows 0 and 1 get size pixels below them,
            // and row 2 gets 0 unless showLast.
            outRect.bottom = if (position < last || showLast) size else 0
        }

        // Drawing happens in onDraw, so the lines are painted beneath the rows, inside the gaps
        // their offsets left.
        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                val position = parent.getChildAdapterPosition(child)
                val last = (parent.adapter?.itemCount ?: 0) - 1
                if (position == 0 && showFirst) {
                    // This fills the top offset reserved for the first row, from size pixels above
                    // the row to its top edge.
                    c.drawRect(child.left.toFloat(), (child.top - size).toFloat(), child.right.toFloat(), child.top.toFloat(), paint)
                }
                if (position < last || showLast) {
                    c.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(), (child.bottom + size).toFloat(), paint)
                }
            }
        }
    })
}
