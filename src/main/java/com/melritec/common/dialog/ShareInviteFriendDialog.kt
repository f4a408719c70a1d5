/*
 * Adds one extra button to the common share panel, and only when the factory was given at least
 * one poster. Tapping it closes the panel and then runs the invite listener. The factory sets the
 * shared content and the posters, and a null poster list becomes empty.
 */
package com.melritec.common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import com.melritec.common.R
import com.melritec.common.global.entity.PosterShare
import share.ShareContent

/** Shares the invitation link, with an entry to share it as a poster instead. */
class ShareInviteFriendDialog : CommonShareNewDialog() {

    private var posters: List<PosterShare> = emptyList()
    private var onInviteClick: Runnable? = null

    fun setOnInviteClickListener(listener: Runnable?) {
        onInviteClick = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The cast needs the parent's root view to be a LinearLayout, since the button is appended
        // after its existing children.
        val root = super.onCreateView(inflater, container, savedInstanceState) as LinearLayout
        if (posters.isNotEmpty()) {
            root.addView(Button(inflater.context).apply {
                setText(R.string.share_invite_friend)
                setOnClickListener {
                    // The panel is dismissed before the listener runs; with no listener set, the
                    // tap only closes the panel.
                    dismissAllowingStateLoss()
                    onInviteClick?.run()
                }
            })
        }
        return root
    }

    companion object {
        @JvmStatic
        fun newInstance(content: ShareContent?, posters: List<PosterShare>?): ShareInviteFriendDialog =
            ShareInviteFriendDialog().apply {
                shareContent = content
                this.posters = posters.orEmpty()
            }
    }
}
