package com.melritec.common.uiLib

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** An image view whose picture fills it, cropped at the bottom ([FitMode.FIT_TOP]) or at the top ([FitMode.FIT_BOTTOM]). */
class ExImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {

    enum class FitMode { FIT_TOP, FIT_BOTTOM }

    var fitMode = FitMode.FIT_TOP
        set(value) {
            field = value
            requestLayout()
        }

    init {
        scaleType = ScaleType.MATRIX
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        alignImageMatrix(fitMode)
    }
}
