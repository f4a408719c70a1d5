package com.melritec.market.mvp.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.flexbox.FlexboxLayout

/** A wrapping row of tags shown in at most a number of lines (-1: all), with a "more" view for the cut ones. */
class FlexMoreLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FlexboxLayout(context, attrs) {
    var moreView: View? = null
        private set

    init {
        flexWrap = com.google.android.flexbox.FlexWrap.WRAP
    }

    fun setMoreView(view: View?) {
        moreView = view
    }

    fun setMaxLineShow(lines: Int) {
        maxLine = if (lines < 0) FlexboxLayout.NOT_SET else lines
    }
}
