package com.melritec.android.libui.relativelayout

import android.content.Context
import android.view.Gravity
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/** The pull-down header of a list that loads earlier items: a spinner on the primary colour. */
class TopRefreshHeader(context: Context) : SimpleComponent(context, null, 0), RefreshHeader {
    init {
        gravity = Gravity.CENTER
        val size = (context.resources.displayMetrics.density * 24).toInt()
        addView(ProgressBar(context), RelativeLayout.LayoutParams(size, size).apply { addRule(CENTER_IN_PARENT) })
        minimumHeight = size * 2
    }

    fun setPrimaryColor(color: Int) {
        setBackgroundColor(color)
    }
}
