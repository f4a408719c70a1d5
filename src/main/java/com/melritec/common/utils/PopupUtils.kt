package com.melritec.common.utils

import android.view.View
import android.view.ViewGroup
import global.longbridge.libpierui.popup.RelativePopupWindow

object PopupUtils {
    /** Shows the view in a popup under the anchor, yOffset pixels below it; a touch outside closes it. */
    @JvmStatic
    @JvmOverloads
    fun showPopup(anchor: View, content: View, yOffset: Int = 0): RelativePopupWindow =
        RelativePopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            isOutsideTouchable = true
            showAsDropDown(anchor, 0, yOffset)
        }
}
