/*
 * Holds a draw proxy set through setDrawProxy, which attaches this view so the proxy's data
 * changes invalidate it. Each onDraw passes the canvas and the view's current size to the proxy.
 */
package com.melritec.android.mdtrade.export.proxy

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

/** The option chart's drawing surface: its proxy draws the outcome. */
class ProfitLossGraphView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var proxy: ProfitLossDrawProxy? = null

    fun setDrawProxy(proxy: ProfitLossDrawProxy) {
        this.proxy = proxy
        proxy.attach(this)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        proxy?.draw(canvas, width, height)
    }
}
