package com.melritec.mdtrade.widget.order

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The line at the left of an order row that ties attached orders to their main order: style 0
 * starts the group (down from the anchor), 1 runs through, 2 ends it (down to the anchor); a short
 * stroke points at the row at the anchor's height.
 */
class LeftAdditionOrderLineView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFFCCCCCC.toInt()
        strokeWidth = resources.displayMetrics.density
    }
    private var anchorY = 0f

    var style: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    fun setAnchorYMargin(margin: Int) {
        anchorY = margin.toFloat()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val x = width / 2f
        val top = if (style == 0) anchorY else 0f
        val bottom = if (style == 2) anchorY else height.toFloat()
        canvas.drawLine(x, top, x, bottom, paint)
        canvas.drawLine(x, anchorY, width.toFloat(), anchorY, paint)
    }
}
