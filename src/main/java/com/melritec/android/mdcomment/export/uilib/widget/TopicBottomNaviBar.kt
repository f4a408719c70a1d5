package com.melritec.android.mdcomment.export.uilib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.melritec.android.mdcomment.export.R

/**
 * The bar under a post: comment box, comments, like, bookmark and share, with their counts.
 * Taps go to the action listener: the box to onCollapse, the comment icon to onReplyClick (or
 * onMoreClick when the comments are in view, to go back up), like to setPraised, bookmark to
 * setFavorited, share to onAvatarClick.
 */
class TopicBottomNaviBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private var listener: CommentActionListener? = null
    private var praised = false
    private var favorite = false
    private var commentsInView = false
    private val tvInput: TextView
    private val tvComment: TextView
    private val tvPraise: TextView
    private val tvFavorite: TextView
    private val tvShare: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.comment_topic_bottom_navi_bar, this, true)
        tvInput = findViewById(R.id.tv_bottom_input)
        tvComment = findViewById(R.id.tv_bottom_comment)
        tvPraise = findViewById(R.id.tv_bottom_praise)
        tvFavorite = findViewById(R.id.tv_bottom_favorite)
        tvShare = findViewById(R.id.tv_bottom_share)
        tvInput.setOnClickListener { listener?.onCollapse() }
        tvComment.setOnClickListener { if (commentsInView) listener?.onMoreClick() else listener?.onReplyClick() }
        tvPraise.setOnClickListener { listener?.setPraised(it, !praised) }
        tvFavorite.setOnClickListener { listener?.setFavorited(it, !favorite) }
        tvShare.setOnClickListener { listener?.onAvatarClick(it) }
    }

    fun setActionListener(listener: CommentActionListener?) {
        this.listener = listener
    }

    /** Whether the comments are in view (the comment icon then leads back to the post). */
    fun switchCommentIcon(commentsInView: Boolean) {
        this.commentsInView = commentsInView
        tvComment.isSelected = commentsInView
    }

    fun setCommentNum(count: Int) {
        tvComment.text = count.toString()
    }

    fun setPraise(praised: Boolean) {
        this.praised = praised
        tvPraise.isSelected = praised
    }

    fun setPraiseNum(count: Int) {
        tvPraise.text = count.toString()
    }

    fun setFavorite(favorite: Boolean) {
        this.favorite = favorite
        tvFavorite.isSelected = favorite
    }

    fun setFavoriteNum(count: Int) {
        tvFavorite.text = count.toString()
    }

    fun setShareNum(count: Int) {
        tvShare.text = count.toString()
    }
}
