/*
 * Shows a grey, centred text with an icon drawn above it, both given as resource ids. The colour
 * and gravity are set once, at construction.
 */
package com.melritec.market.mvvm.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/** A list's empty state: an icon over a text. */
class ListEmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    init {
        gravity = Gravity.CENTER
        setTextColor(Color.GRAY)
    }

    /**
     * The icon goes into the top compound slot at its intrinsic size, so it sits above the text;
     * an id of 0 leaves that slot empty.
     */
    fun setEmptyInfo(iconRes: Int, textRes: Int) {
        setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0)
        setText(textRes)
    }
}
