/*
 * Lets its content measure itself, then clamps the height between a least and a greatest pixel
 * value. Each setter triggers a new layout.
 */
package com.melritec.libcomment.ui.widget.chart

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** Holds the discussion chart between a least and a greatest height (pixels), set from the marks it shows. */
class TopicKlineLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private var minHeight = 0
    private var maxHeight = Int.MAX_VALUE

    fun setKlineViewMinHeight(height: Int) {
        minHeight = height
        requestLayout()
    }

    fun setKlineViewMaxHeight(height: Int) {
        maxHeight = height
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // When the greatest is below the least, the least wins: least 200 and greatest 150 give
        // exactly 200. Least 100, greatest 300, content 500 gives 300.
        val height = measuredHeight.coerceIn(minHeight, maxOf(minHeight, maxHeight))
        // Measures a second time only when clamping changed the height, with the clamped value
        // made exact so children lay out to it.
        if (height != measuredHeight) {
            super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        }
    }
}
