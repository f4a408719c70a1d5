package com.melritec.market.mvp.ui.utils

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.melritec.core.uitls.DensityUtils

/**
 * A guide bubble under an anchor view of a page: its text, closed by a tap; then onClosed runs
 * once. Shared by the stock detail page's guides.
 */
class GuidePopup(private val activity: Activity, private val anchor: View, private val textRes: Int) {

    fun show(onClosed: Runnable) {
        val text = TextView(activity).apply {
            setText(textRes)
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.parseColor("#E6202020"))
            val padding = DensityUtils.dp2px(10)
            setPadding(padding, padding, padding, padding)
        }
        val popup = PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        text.setOnClickListener { popup.dismiss() }
        popup.setOnDismissListener { onClosed.run() }
        if (activity.isFinishing || anchor.windowToken == null) {
            onClosed.run()
            return
        }
        popup.showAsDropDown(anchor)
    }
}
