/*
 * Epoxy model for the row that loads earlier comments. buildView creates the row view in code at
 * full width with a fixed label string, and bind passes it the click listener stored through the
 * chainable loadPreListener.
 */
package com.melritec.libcomment.ui.view

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.melritec.libcomment.R

/** The row above a post's comments, opened at a comment, that loads the comments before it. */
class LoadPreCommentsModel : EpoxyModel<TopicCommentMoreView>() {
    private var listener: View.OnClickListener? = null

    fun loadPreListener(listener: View.OnClickListener?) = apply { this.listener = listener }

    override fun getDefaultLayout(): Int = 0

    override fun buildView(parent: ViewGroup) = TopicCommentMoreView(parent.context).apply {
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setText(R.string.comment_load_pre)
    }

    /**
     * Only the listener is rebound; the label stays as set at build time.
     */
    override fun bind(view: TopicCommentMoreView) {
        view.setOnMoreClickListener(listener)
    }
}
