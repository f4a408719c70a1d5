/*
 * Shows a centred line saying there is nothing earlier to load, as the header of a pull-down list.
 */
package com.melritec.libcomment.ui.widget

import android.content.Context
import android.widget.RelativeLayout
import android.widget.TextView
import com.melritec.libcomment.R
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/** The pull-down header of a list with nothing earlier to load: says so. */
class TopNoMoreHeader(context: Context) : SimpleComponent(context, null, 0), RefreshHeader {
    init {
        // Converts 16 dp to pixels; at density 2.0 that is 32 px on each side.
        val padding = (context.resources.displayMetrics.density * 16).toInt()
        addView(TextView(context).apply {
            setText(R.string.topic_stock_no_previous)
            setPadding(padding, padding, padding, padding)
        }, RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { addRule(CENTER_IN_PARENT) })
    }
}
