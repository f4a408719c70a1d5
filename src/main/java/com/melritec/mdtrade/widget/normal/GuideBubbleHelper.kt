package com.melritec.mdtrade.widget.normal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.melritec.trade.R

/** A guide bubble with a text next to a view of the option ticket. */
object GuideBubbleHelper {
    /**
     * Shows the bubble layout (its text view tv_guide_bubble) above the anchor when above, else
     * below it, moved by xOffset; a tap anywhere closes it when dismissOnTouch. Null when the
     * anchor is not on screen.
     */
    @JvmStatic
    fun showBubble(anchor: View, text: String, above: Boolean, xOffset: Int, layoutRes: Int, dismissOnTouch: Boolean): PopupWindow? {
        if (anchor.windowToken == null) return null
        val content = LayoutInflater.from(anchor.context).inflate(layoutRes, null)
        content.findViewById<TextView>(R.id.tv_guide_bubble)?.text = text
        val popup = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
        popup.isOutsideTouchable = dismissOnTouch
        content.setOnClickListener { popup.dismiss() }
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val yOffset = if (above) -(anchor.height + content.measuredHeight) else 0
        popup.showAsDropDown(anchor, xOffset, yOffset)
        return popup
    }
}
