/*
 * Replaces the spanned text with a short tip string. getSize reports the tip's width at its own
 * text size, so the layout reserves exactly that room. draw then paints the tip at x, on a
 * baseline picked by location.
 */
package com.melritec.common.kotlin.extends_

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import kotlin.math.roundToInt

/** A small tip text drawn in place of one character, at the line's top, centre or bottom (LOCATION_*). */
class TipsSpan(private val tips: String, private val size: Float, private val location: Int) : ReplacementSpan() {

    /**
     * The tip copies the line's paint, so colour and typeface carry over. Changing textSize on the
     * copy leaves the paint of the surrounding text untouched.
     */
    private fun tipPaint(paint: Paint) = Paint(paint).apply { textSize = size }

    /**
     * fm is left unchanged, so the line height still comes from the surrounding text.
     */
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        tipPaint(paint).measureText(tips).roundToInt()

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val p = tipPaint(paint)
        val metrics = p.fontMetrics
        val baseline = when (location) {
            // Ascent is negative, so top minus ascent places the tip's top edge on the line's top.
            LOCATION_TOP -> top - metrics.ascent
            // This centres the glyph box in the line. With top 0, bottom 40, ascent -12 and
            // descent 4, it gives 20 minus -4, which is a baseline of 24.
            LOCATION_CENTER -> (top + bottom) / 2f - (metrics.ascent + metrics.descent) / 2
            else -> y.toFloat()
        }
        canvas.drawText(tips, x, baseline, p)
    }
}
