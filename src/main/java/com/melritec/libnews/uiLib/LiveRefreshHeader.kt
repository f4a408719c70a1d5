/*
 * Shows a pull-to-refresh header made of one progress spinner centred in the header, with no text.
 */
package com.melritec.libnews.uiLib

import android.content.Context
import android.view.Gravity
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/** The pull-to-refresh header of the live panels: a spinner while the list reloads. */
class LiveRefreshHeader(context: Context?) : SimpleComponent(context, null, 0), RefreshHeader {
    init {
        gravity = Gravity.CENTER
        // 24 dp in pixels: at density 2.0 the spinner is 48 px square and the header is at least
        // 96 px tall.
        val size = (24 * resources.displayMetrics.density).toInt()
        addView(ProgressBar(context), RelativeLayout.LayoutParams(size, size).apply { addRule(CENTER_IN_PARENT) })
        minimumHeight = size * 2
    }
}
