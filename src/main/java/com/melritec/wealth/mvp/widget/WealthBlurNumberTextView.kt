package com.melritec.wealth.mvp.widget

import android.content.Context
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

    fun setBlurTextColor(color: Int) {
        blurTextColor = color
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        val hidden = text != null && !BlurPageStore.isShowAmount()
        super.setText(if (hidden) "****" else text, type)
        if (hidden) blurTextColor?.let { setTextColor(it) }
    }
}
