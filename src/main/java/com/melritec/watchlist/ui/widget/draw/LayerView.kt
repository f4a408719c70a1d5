package com.melritec.watchlist.ui.widget.draw

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.melritec.watchlist.export.widget.draw.LayerScope
import com.melritec.watchlist.ui.widget.draw.layer.BaseHeaderLayer
import com.melritec.watchlist.ui.widget.draw.layer.QuoteHeaderLayer

/** Draws a watchlist row's quote columns (a [QuoteHeaderLayer]) and passes taps to the layer's click actions. */
class LayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    val layer: BaseHeaderLayer = QuoteHeaderLayer()
    private var tree: LayerScope.LayoutScope? = null

    /** Builds the layer again from its data (after a change of the stock or of the columns). */
    fun refresh() {
        tree = null
        requestLayout()
        invalidate()
    }

    fun tree(): LayerScope.LayoutScope = tree ?: layer.build().also { tree = it }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(width, tree().layout(width))
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        tree().layout(right - left)
    }

    override fun onDraw(canvas: Canvas) = tree().drawOn(canvas)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean =
        event.action != MotionEvent.ACTION_UP || tree().click(event.x.toInt(), event.y.toInt())
}
