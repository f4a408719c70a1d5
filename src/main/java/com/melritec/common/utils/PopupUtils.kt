package com.melritec.common.utils

import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

object PopupUtils {
    /** Shows the view in a popup under the anchor, yOffset pixels below it; a touch outside closes it. */
    @JvmStatic
    fun showPopup(anchor: View, content: View, yOffset: Int): PopupWindow =
        PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            isOutsideTouchable = true
            showAsDropDown(anchor, 0, yOffset)
        }
}
