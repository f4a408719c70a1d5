/*
 * ProfitLossGraphView.setDrawProxy calls attach, so the proxy knows its view. After that,
 * setProfitLossData parses and stores the figures and invalidates the view. The view's onDraw then
 * calls draw with its current size. Until data with at least one parsable price is set, draw
 * returns without painting anything.
 */
package com.melritec.android.mdtrade.export.proxy

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import com.melritec.android.mdtrade.export.entity.OptionProfitLoss

/**
 * Draws an option order's outcome at expiry for a ProfitLossGraphView: the zero line, the strikes,
 * and the outcome's shape by draw type (1 short call, 2 long call, 3 short put, 4 long put; 0 flat
 * between bounds) kinked at the strike, over the prices of the range and strikes.
 */
class ProfitLossDrawProxy {
    private var view: View? = null
    private var drawType = 0
    private var prices: List<Double> = emptyList()
    private var strikes: List<Double> = emptyList()
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 4f; style = Paint.Style.STROKE; color = Color.parseColor("#FF2F80ED") }
    private val axisPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 2f; color = Color.parseColor("#FFD1D5DB") }

    fun attach(view: View) {
        this.view = view
    }

    fun setProfitLossData(drawType: Int, profitLoss: OptionProfitLoss?, range: List<String>?, strikes: List<String>) {
        this.drawType = drawType
        this.strikes = strikes.mapNotNull { it.toDoubleOrNull() }
        // The strikes are added to the prices so the scale always covers them. Strings that do not
        // parse as numbers are dropped.
        this.prices = range.orEmpty().mapNotNull { it.toDoubleOrNull() } + this.strikes
        view?.invalidate()
    }

    fun draw(canvas: Canvas, width: Int, height: Int) {
        if (prices.isEmpty() || width <= 0 || height <= 0) return
        // A fifth of the price spread is padded on each side: prices 90 to 110 give a pad of 4, so
        // the scale runs from 86 to 114. A single price of 100 has no spread, so 20% of the price
        // is used instead, giving 80 to 120.
        val pad = ((prices.max() - prices.min()).takeIf { it > 0 } ?: prices.max()) * 0.2
        val low = prices.min() - pad
        val high = prices.max() + pad
        // Maps a price linearly from low to high onto 0 to width: 100 on 86 to 114 lands at half
        // the width.
        fun x(price: Double) = ((price - low) / (high - low) * width).toFloat()
        val mid = height / 2f
        canvas.drawLine(0f, mid, width.toFloat(), mid, axisPaint)
        strikes.forEach { canvas.drawLine(x(it), 0f, x(it), height.toFloat(), axisPaint) }
        // The kink sits at the first strike, or mid-scale when there is none.
        val kink = x(strikes.firstOrNull() ?: (low + high) / 2)
        val flat = height / 4f
        // Each pair is the start and end y of a segment, and y 0 is the top. For example, type 2
        // lies flat a quarter height below the zero line, then rises to the top edge right of the
        // kink.
        val (left, right) = when (drawType) {
            1 -> Pair(mid - flat to mid - flat, mid - flat to height.toFloat())
            2 -> Pair(mid + flat to mid + flat, mid + flat to 0f)
            3 -> Pair(height.toFloat() to mid - flat, mid - flat to mid - flat)
            4 -> Pair(0f to mid + flat, mid + flat to mid + flat)
            else -> Pair(mid to mid, mid to mid)
        }
        canvas.drawLine(0f, left.first, kink, left.second, linePaint)
        canvas.drawLine(kink, right.first, width.toFloat(), right.second, linePaint)
    }
}
