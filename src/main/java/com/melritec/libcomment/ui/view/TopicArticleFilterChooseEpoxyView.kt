package com.melritec.libcomment.ui.view

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.melritec.common.global.entity.PopupListItemBean

/** The post filter choices, one line each: a tap selects a filter and confirms it. */
class TopicArticleFilterChooseEpoxyView(context: Context) : LinearLayout(context) {
    var filters: List<@JvmWildcard PopupListItemBean>? = null
    var selectedPosition = 0
    var onSelectedChangeListener: ((Int) -> Unit)? = null
    var onConfirmListener: ((Int) -> Unit)? = null

    init {
        orientation = VERTICAL
    }

    /** Shows the props once the model has set them all. */
    fun afterPropsSet() {
        removeAllViews()
        filters.orEmpty().forEachIndexed { index, filter ->
            addView(TextView(context).apply {
                text = filter.text
                isSelected = index == selectedPosition
                setOnClickListener {
                    onSelectedChangeListener?.invoke(index)
                    onConfirmListener?.invoke(index)
                }
            })
        }
    }
}
