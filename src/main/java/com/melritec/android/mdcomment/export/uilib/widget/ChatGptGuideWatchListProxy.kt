package com.melritec.android.mdcomment.export.uilib.widget

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import chatguide.ChatGptGuideHelper

/**
 * The AI assistant entry of the watchlist news drawer: its icons show while the tenant offers the
 * assistant; the guide bubble shows while the guide is due and the drawer is closed, and a tap on
 * it (or the icon) marks the guide seen.
 */
class ChatGptGuideWatchListProxy(
    private val fragment: Fragment,
    containerView: FrameLayout?,
    private val barIconView: ChatGptIconView?,
    private val iconView: ChatGptIconView?,
    private val bubbleView: View?,
    private val shouldShowGuide: () -> Boolean,
) {
    private var drawerOpen = false
    private var destroyed = false

    init {
        listOfNotNull(barIconView, iconView, bubbleView).forEach { view ->
            view.setOnClickListener {
                ChatGptGuideHelper.markSeen()
                dismiss()
            }
        }
        ChatGptIconView.instance.bindClickHandler { offered ->
            val show = if (offered) View.VISIBLE else View.GONE
            barIconView?.visibility = show
            iconView?.visibility = show
        }
        reload()
    }

    /** Another group is shown: the bubble is decided again. */
    fun onGroupIdChanged(groupId: String?) {
        reload()
    }

    fun setDrawerOpen(open: Boolean?) {
        drawerOpen = open == true
        reload()
    }

    /** Shows or hides the bubble for the state now. */
    fun reload() {
        if (destroyed || !fragment.isAdded) return
        bubbleView?.visibility = if (!drawerOpen && shouldShowGuide()) View.VISIBLE else View.GONE
    }

    fun dismiss() {
        bubbleView?.visibility = View.GONE
    }

    fun destroy() {
        destroyed = true
        dismiss()
    }
}
