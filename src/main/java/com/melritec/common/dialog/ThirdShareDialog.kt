package com.melritec.common.dialog

import com.melritec.common.uiLib.listener.ScreenCapListener
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.melritec.common.R
import share.ShareContent

/** The share panel for a link or page. */
class ThirdShareDialog : CommonShareNewDialog() {

    private var communityShown = false
    private var posterShown = false
    private var onCommunityClick: View.OnClickListener? = null
    private var onPosterClick: View.OnClickListener? = null
    private var cardShown = false
    private var onCardClick: View.OnClickListener? = null
    private var extraChannels: List<Int> = emptyList()
    private var onViewCreated: Runnable? = null

    /** The panel's content (the share targets), once its view is made. */
    var contentLayout: LinearLayout? = null
        private set

    fun setOnCommunityClickListener(listener: View.OnClickListener?) {
        onCommunityClick = listener
    }

    fun setOnPosterClickListener(listener: View.OnClickListener?) {
        onPosterClick = listener
    }

    /** Run once the panel's content is on screen (to add to or lay out contentLayout). */
    fun setOnViewCreated(callback: Runnable?) {
        onViewCreated = callback
    }

    override fun onStart() {
        super.onStart()
        onViewCreated?.run()
        onViewCreated = null
    }

    fun show(activity: Activity) {
        show((activity as FragmentActivity).supportFragmentManager)
    }

    fun setOnCardClickListener(listener: View.OnClickListener?) {
        onCardClick = listener
    }

    /** Share channels offered besides the panel's own, by channel number (shown as the share target "channel_N"). */
    fun setExtraChannels(channels: List<Int>) {
        extraChannels = channels
    }

    override fun targets(): List<Pair<String, Int>> =
        super.targets() + extraChannels.map { "channel_$it" to R.string.share_target_more }

    /** Told where the content was shared and when the panel closed. */
    fun setShareListener(listener: ScreenCapListener?) {
        screenCapListener = listener
    }

    /** The share targets, with sharing into the community and making a poster when offered. */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = super.onCreateView(inflater, container, savedInstanceState) as LinearLayout
        contentLayout = root
        if (communityShown) {
            root.addView(Button(inflater.context).apply {
                setText(R.string.share_target_community)
                setOnClickListener { onCommunityClick?.onClick(it) }
            })
        }
        if (posterShown) {
            root.addView(Button(inflater.context).apply {
                setText(R.string.share_target_poster)
                setOnClickListener { onPosterClick?.onClick(it) }
            })
        }
        if (cardShown) {
            root.addView(Button(inflater.context).apply {
                setText(R.string.share_target_card)
                setOnClickListener { onCardClick?.onClick(it) }
            })
        }
        return root
    }

    companion object {
        @JvmStatic
        fun newInstance(content: ShareContent?): ThirdShareDialog = ThirdShareDialog().apply { shareContent = content }

        @JvmStatic
        fun newInstance(content: ShareContent?, withCommunity: Boolean, withPoster: Boolean): ThirdShareDialog =
            newInstance(content).apply {
                communityShown = withCommunity
                posterShown = withPoster
            }

        /** As above, with the share card offered when withCard (withLinkOnly is not told apart here). */
        @JvmStatic
        fun newInstance(content: ShareContent?, withCommunity: Boolean, withPoster: Boolean, withLinkOnly: Boolean, withCard: Boolean): ThirdShareDialog =
            newInstance(content, withCommunity, withPoster).apply { cardShown = withCard }
    }
}
