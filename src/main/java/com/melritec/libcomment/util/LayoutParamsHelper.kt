package com.melritec.libcomment.util

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melritec.libcomment.entity.event.CommentDialogStatusChangeEvent

/**
 * Keeps the comment being replied to in view while the input's keyboard is open: the container
 * gets a bottom margin as high as the keyboard takes, and the list scrolls the comment to its top.
 * The container's own layout params are restored when the keyboard closes.
 */
class LayoutParamsHelper(private val original: FrameLayout.LayoutParams) {
    private val bottomMargin = original.bottomMargin

    fun adjustLayout(event: CommentDialogStatusChangeEvent, container: View, list: RecyclerView, position: Int) {
        val params = container.layoutParams as? FrameLayout.LayoutParams ?: original
        params.bottomMargin = if (event.isKeyboardOpened) bottomMargin + container.height / 2 else bottomMargin
        container.layoutParams = params
        if (event.isKeyboardOpened) {
            (list.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
        }
    }
}
