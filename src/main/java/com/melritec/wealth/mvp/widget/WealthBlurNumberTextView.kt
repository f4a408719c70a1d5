package com.melritec.wealth.mvp.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.melritec.wealth.service.BlurPageStore

/**
 * A figure of the wealth pages: shown as set, or as asterisks in the blur colour while the member
 * hides amounts (BlurPageStore).
 */
class WealthBlurNumberTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    private var blurTextColor: Int? = null

    private var shownTextColors: ColorStateList? = null

    private var blurPageKey: String? = null

    /** The page whose hide-amounts switch this figure follows (the portfolio card's groups). */
    val pageKey: String? get() = blurPageKey

    fun setPageKey(key: String?) {
        blurPageKey = key
    }

    fun setBlurTextColor(color: Int) {
        blurTextColor = color
    }

    private var maxSizeInSp = 14
    private var minSizeInSp = 6

    /** The text shrinks from maxSizeInSp down to minSizeInSp to fit the view's width. */
    fun setMaxSizeInSp(size: Int) {
        maxSizeInSp = size
        androidx.core.widget.TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, minSizeInSp, maxSizeInSp, 1, android.util.TypedValue.COMPLEX_UNIT_SP)
    }

    fun setMinSizeInSp(size: Int) {
        minSizeInSp = size
        setMaxSizeInSp(maxSizeInSp)
    }

    fun setMaxWidthInDp(width: Int) {
        maxWidth = (width * resources.displayMetrics.density).toInt()
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        val hidden = text != null && !BlurPageStore.isShowAmount()
        super.setText(if (hidden) "****" else text, type)
        if (hidden) blurTextColor?.let {
            if (shownTextColors == null) shownTextColors = textColors
            setTextColor(it)
        } else shownTextColors?.let {
            shownTextColors = null
            setTextColor(it)
        }
    }
}
