/*
 * Draws a polyline of values scaled between a caller-given minimum and maximum, with an optional
 * vertical gradient fill under it. setValues and setShadeColors only store state and invalidate,
 * and onDraw rebuilds both paths from that state on each draw. max and min are helpers a caller
 * can use to derive the bounds from the list, returning 0 for an empty one.
 */
package com.melritec.wealth.mvp.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.melritec.wealth.R

/**
 * A line of values between a lower and an upper bound, with the area under it shaded in the shade
 * colours (top to bottom).
 */
class LineChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // The stroke is 1.5 dp, converted to pixels with the screen density.
        strokeWidth = resources.displayMetrics.density * 1.5f
        color = ContextCompat.getColor(context, R.color.wealth_chart_line)
    }
    private val shadePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private var values: List<Float> = emptyList()
    private var maxValue = 0f
    private var minValue = 0f
    private var shadeColors: List<Int> = emptyList()

    fun getLineColor(): Int = linePaint.color

    fun setShadeColors(colors: List<Int>) {
        shadeColors = colors
        invalidate()
    }

    fun max(list: List<Float>): Float = list.maxOrNull() ?: 0f

    fun min(list: List<Float>): Float = list.minOrNull() ?: 0f

    /** Draws values, max at the top edge and min at the bottom. */
    fun setValues(list: List<Float>, max: Float, min: Float) {
        values = list
        maxValue = max
        minValue = min
        invalidate()
    }

    fun getValues(): List<Float> = values

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing is drawn with fewer than two points or with a zero or inverted range, either of
        // which would divide by zero below.
        if (values.size < 2 || maxValue <= minValue) return
        val w = width.toFloat()
        val h = height.toFloat()
        val step = w / (values.size - 1)
        val line = Path()
        values.forEachIndexed { i, v ->
            val x = i * step
            // Maps min to the bottom edge and max to the top; e.g. min 0, max 10 and height 200
            // put value 5 at y 100 and value 10 at y 0.
            val y = h - (v - minValue) / (maxValue - minValue) * h
            if (i == 0) line.moveTo(x, y) else line.lineTo(x, y)
        }
        if (shadeColors.isNotEmpty()) {
            val shade = Path(line).apply {
                lineTo(w, h)
                lineTo(0f, h)
                close()
            }
            // A single colour fades to transparent 0, because LinearGradient needs at least two
            // colours.
            val colors = if (shadeColors.size > 1) shadeColors.toIntArray() else intArrayOf(shadeColors[0], 0)
            shadePaint.shader = LinearGradient(0f, 0f, 0f, h, colors, null, Shader.TileMode.CLAMP)
            canvas.drawPath(shade, shadePaint)
        }
        canvas.drawPath(line, linePaint)
    }
}
