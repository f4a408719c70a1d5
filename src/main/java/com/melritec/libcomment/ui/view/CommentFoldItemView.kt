package com.melritec.libcomment.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.melritec.android.mdcomment.export.entity.Comment

/** A folded comment in the folded-comments list ("name: text"); a tap replies to it, a long press offers its actions. */
class CommentFoldItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    var comment: Comment? = null
    var position: Int? = null
    var replyClickAction: (() -> Unit)? = null
    var longClickListener: ((Comment) -> Unit)? = null

    init {
        val padding = (resources.displayMetrics.density * 16).toInt()
        setPadding(padding, padding / 2, padding, padding / 2)
    }

    /** Shows the comment and wires the tap and long press, once the model has set all of them. */
    fun afterPropsSet() {
        text = comment?.let { "${it.user?.name ?: ""}: ${it.body ?: ""}" }
        setOnClickListener { replyClickAction?.invoke() }
        setOnLongClickListener { comment?.let { c -> longClickListener?.invoke(c) }; true }
    }
}
