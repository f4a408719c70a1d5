package com.melritec.libcomment.ui.view

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.melritec.common.global.entity.PopupListItemBean

/** The trend filter choices in a row: a tap selects one. */
class TopicTrendFilterChooseEpoxyView(context: Context) : LinearLayout(context) {
    var items: List<@JvmWildcard PopupListItemBean>? = null
    var selectedIndex = 0
    var onSelectedIndexChanged: ((Int) -> Unit)? = null

    /** Shows the props once the model has set them all. */
    fun afterPropsSet() {
        removeAllViews()
        items.orEmpty().forEachIndexed { index, item ->
            addView(TextView(context).apply {
                text = item.text
                isSelected = index == selectedIndex
                setOnClickListener { onSelectedIndexChanged?.invoke(index) }
            })
        }
    }
}
