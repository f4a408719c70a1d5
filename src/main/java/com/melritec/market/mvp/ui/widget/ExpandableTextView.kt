package com.melritec.market.mvp.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text that shows at most [maxLinesOnShrink] lines while shrunk (state 0) and all of it while
 * expanded (state 1).
 */
class ExpandableTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    var maxLinesOnShrink: Int = 3
        set(value) {
            field = value
            setExpandState(expandState)
        }
    var expandState: Int = STATE_SHRINK
        private set

    init {
        setExpandState(expandState)
    }

    fun setExpandState(state: Int) {
        expandState = state
        maxLines = if (state == STATE_SHRINK) maxLinesOnShrink else Int.MAX_VALUE
    }

    companion object {
        const val STATE_SHRINK = 0
        const val STATE_EXPAND = 1
    }
}
