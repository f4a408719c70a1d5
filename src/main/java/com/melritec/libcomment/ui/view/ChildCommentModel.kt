/*
 * Epoxy model that builds a CommentDetailChildItemView in code and binds one reply to it. The
 * setters for the reply, its position and its start padding call onMutation first, and those props
 * decide equality. The tap and long-press handlers are stored without onMutation and are left out
 * of equals. On bind the view gets the padding, the comment text and both handlers.
 */
package com.melritec.libcomment.ui.view

import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.melritec.android.mdcomment.export.entity.Comment

/**
 * A reply under a comment ("name: text"), indented by horizontalDividerHeight. A tap replies to
 * it, a long press offers its actions.
 */
class ChildCommentModel : EpoxyModel<CommentDetailChildItemView>(), VisibleCommentModel {
    var comment: Comment? = null
        private set
    private var position = 0
    private var indent = 0
    private var targetId: String? = null
    private var parentId: String? = null
    private var retry: (() -> Unit)? = null
    private var longClick: ((Comment) -> Unit)? = null

    override val commentId: String?
        get() = comment?.id

    fun position(position: Int) = apply { onMutation(); this.position = position }

    fun horizontalDividerHeight(px: Int) = apply { onMutation(); indent = px }

    fun targetId(id: String?) = apply { onMutation(); targetId = id }

    fun parentId(id: String?) = apply { onMutation(); parentId = id }

    fun comment(comment: Comment) = apply { onMutation(); this.comment = comment }

    fun onRetry(action: () -> Unit) = apply { retry = action }

    fun onLongClick(listener: ((Comment) -> Unit)?) = apply { longClick = listener }

    override fun getDefaultLayout(): Int = 0

    override fun buildView(parent: ViewGroup) = CommentDetailChildItemView(parent.context).apply {
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun bind(view: CommentDetailChildItemView) {
        view.setPaddingRelative(indent, 0, 0, 0)
        view.setComment(comment)
        view.setOnClickListener { retry?.invoke() }
        // The long press is reported as handled whenever a long-click listener is set, even if
        // there is no comment to pass it.
        view.setOnLongClickListener { comment?.let { c -> longClick?.invoke(c) }; longClick != null }
    }

    override fun equals(other: Any?) = other is ChildCommentModel && super.equals(other) && comment == other.comment &&
        position == other.position && indent == other.indent

    /**
     * Only the comment is hashed; models equal under equals share a comment, so their hashes still
     * match.
     */
    override fun hashCode() = 31 * super.hashCode() + (comment?.hashCode() ?: 0)
}
