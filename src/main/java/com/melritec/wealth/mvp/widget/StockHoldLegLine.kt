package com.melritec.wealth.mvp.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.melritec.wealth.R

/** The line left of an option strategy's rows: 1 its group row (from the middle down), 2 a leg (through), 3 the last leg (down to the middle). */
class StockHoldLegLine @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var style = 2
    private val paint = Paint().apply { color = context.getColor(R.color.tag_bg_color); strokeWidth = 2f }

    fun setStyle(style: Int) {
        this.style = style
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val x = width / 2f
        canvas.drawLine(x, if (style == 1) height / 2f else 0f, x, if (style == 3) height / 2f else height.toFloat(), paint)
    }
}
