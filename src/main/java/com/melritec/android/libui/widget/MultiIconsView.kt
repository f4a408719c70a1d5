package com.melritec.android.libui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.melritec.core.image.ImageLoader

/** One icon of a MultiIconsView: a drawable resource or an image url. */
data class StockIconItem(val res: Int = 0, val icon: String? = null)

/** A row of small icons beside a security's name or code. */
class MultiIconsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    fun setIcons(vararg icons: StockIconItem) {
        removeAllViews()
        icons.forEach { item ->
            addView(ImageView(context).apply {
                if (item.res != 0) setImageResource(item.res) else ImageLoader.load(this, item.icon)
            })
        }
    }
}
