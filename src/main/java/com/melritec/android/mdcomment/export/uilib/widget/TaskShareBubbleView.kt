package com.melritec.android.mdcomment.export.uilib.widget

import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import com.melritec.android.mdcomment.export.R
import db.LocalStorage

/**
 * The bubble over a share button telling that sharing completes a reward task; shown once per
 * install, below the anchor at the given offsets (its arrow inset by arrowOffset).
 */
object TaskShareBubbleView {
    private const val KEY_SHOWN = "task_share_bubble_shown"

    @JvmStatic
    fun show(anchor: View, arrowOffset: Int, xOffset: Int, yOffset: Int) {
        if (LocalStorage.DEFAULT.getBoolean(KEY_SHOWN, false)) return
        anchor.post {
            if (anchor.windowToken == null) return@post
            val bubble = TextView(anchor.context).apply {
                setText(R.string.comment_task_share_bubble)
                setPadding(arrowOffset, arrowOffset / 2, arrowOffset, arrowOffset / 2)
            }
            val popup = PopupWindow(bubble, -2, -2, false)
            bubble.setOnClickListener { popup.dismiss() }
            popup.showAsDropDown(anchor, xOffset, yOffset)
            LocalStorage.DEFAULT.putBoolean(KEY_SHOWN, true)
        }
    }
}
