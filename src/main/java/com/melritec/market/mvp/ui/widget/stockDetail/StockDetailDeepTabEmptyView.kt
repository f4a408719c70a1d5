package com.melritec.market.mvp.ui.widget.stockDetail

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The deep-data tab's empty state: an image, a description and a button (its tap given by the model),
 * at the height asked (0: as its content needs).
 */
class StockDetailDeepTabEmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val image = ImageView(context)
    private val desc = TextView(context)
    private val button = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(image)
        addView(desc)
        addView(button)
    }

    fun setImage(resId: Int) {
        if (resId == 0) image.setImageDrawable(null) else image.setImageResource(resId)
    }

    fun setHeight(height: Int) {
        minimumHeight = height
    }

    fun setDesc(text: CharSequence?) {
        desc.text = text
    }

    fun setShowButtonClick(listener: View.OnClickListener?) {
        button.setOnClickListener(listener)
        button.visibility = if (listener == null) GONE else VISIBLE
    }
}
