/*
 * Inflated layout for a top-level comment: setComment fills the user, body and like views by id,
 * so the layout must contain them. The tap and long-press listeners are installed once after
 * inflation and read the action fields when the event happens, so later setters take effect
 * without reinstalling them. onVisibilityStateChanged calls the visible listener with the stored
 * comment and position.
 */
package com.melritec.libcomment.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.epoxy.VisibilityState
import com.melritec.android.mdcomment.export.entity.Comment
import com.melritec.libcomment.R
import listener.CommonVisibleListener
import unnamed.setVisible

/**
 * A top-level comment of a post: author, text and likes. A tap replies to it, a long press
 * offers its actions; it tells the visible listener once when first bound.
 */
class CommentItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private var comment: Comment? = null
    private var position: Int? = null
    private var needAnim = false
    private var replyClickAction: (() -> Unit)? = null
    private var longClickListener: ((Comment) -> Unit)? = null
    private var visibleListener: CommonVisibleListener<Comment>? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        setOnClickListener { replyClickAction?.invoke() }
        // The long press counts as handled only when there is both a comment and a listener.
        setOnLongClickListener { comment?.let { longClickListener?.invoke(it) }; comment != null && longClickListener != null }
    }

    fun setComment(comment: Comment?) {
        this.comment = comment
        findViewById<TextView>(R.id.tv_comment_user).text = comment?.user?.name
        findViewById<TextView>(R.id.tv_comment_body).text =
            if (comment?.isShowTranslate == true && comment.translated_body != null) comment.translated_body else comment?.body
        // A null like count shows 0; the like view is selected only when liked is true.
        findViewById<TextView>(R.id.tv_comment_like).text = (comment?.likes_count ?: 0).toString()
        findViewById<TextView>(R.id.tv_comment_like).isSelected = comment?.liked == true
    }

    /** Epoxy's visibility tracker: the listener is told when the comment comes fully into view. */
    fun onVisibilityStateChanged(state: Int) {
        if (state == VisibilityState.FULL_IMPRESSION_VISIBLE) {
            // A null position is reported as 0.
            comment?.let { visibleListener?.onVisible(it, position ?: 0) }
        }
    }

    fun afterPropsSet() {
        // Without a listener the view is not long-clickable at all.
        isLongClickable = longClickListener != null
    }

    fun setNeedAnim(needAnim: Boolean) {
        this.needAnim = needAnim
        if (needAnim) {
            alpha = 0f
            // Each call with true restarts a 300 ms fade-in from transparent; false leaves the
            // alpha unchanged.
            animate().alpha(1f).setDuration(300).start()
        }
    }

    fun setHideDivider(hide: Boolean) {
        findViewById<View>(R.id.v_comment_divider).setVisible(!hide)
    }

    fun setPosition(position: Int?) {
        this.position = position
    }

    fun setReplyClickAction(action: (() -> Unit)?) {
        replyClickAction = action
    }

    fun setLongClickListener(listener: ((Comment) -> Unit)?) {
        longClickListener = listener
    }

    fun setVisibleListener(listener: CommonVisibleListener<Comment>?) {
        visibleListener = listener
    }
}
