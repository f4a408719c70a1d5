package com.melritec.market.mvvm.ui.widget

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

/**
 * A title row of a stock's key factors: its text in the size and colour given, medium or not,
 * centred or not, on a background (resource, else colour), with the paddings and a right icon of
 * the size given; a tap calls the listener.
 */
class DeepDataKeyFactorOutlineTitleView(context: Context) : AppCompatTextView(context) {
    var gravityCenterHorizontal = false
    var contentPaddingLeft = 0
    var contentPaddingTop = 0
    var contentPaddingRight = 0
    var contentPaddingBottom = 0
    var bgResId = 0
    var bgColor = 0
    var rightDrawableId = 0
    var drawableSize = 0
    var medium = false
    var itemClickListener: OnClickListener? = null

    fun afterPropsSet() {
        setPadding(contentPaddingLeft, contentPaddingTop, contentPaddingRight, contentPaddingBottom)
        if (bgResId != 0) setBackgroundResource(bgResId) else setBackgroundColor(bgColor)
        val icon = if (rightDrawableId != 0) ContextCompat.getDrawable(context, rightDrawableId) else null
        icon?.setBounds(0, 0, drawableSize, drawableSize)
        setCompoundDrawables(null, null, icon, null)
        typeface = if (medium) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        gravity = if (gravityCenterHorizontal) Gravity.CENTER else Gravity.CENTER_VERTICAL or Gravity.START
        setOnClickListener(itemClickListener)
        isClickable = itemClickListener != null
    }
}
