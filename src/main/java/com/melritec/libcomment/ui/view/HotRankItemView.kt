package com.melritec.libcomment.ui.view

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import com.melritec.android.mdcomment.export.entity.Article
import com.melritec.android.mdcomment.export.inter.HotRankItemListener

/** A row of the hot rank: its place and the post's title; a tap opens the post, a long press follows it. */
class HotRankItemView(context: Context) : AppCompatTextView(context) {
    var article: Article? = null
    var position = 0
    var followed = false
    var listener: HotRankItemListener? = null
    var onItemClick: ((Article) -> Unit)? = null

    /** Shows the props once the model has set them all. */
    fun afterPropsSet() {
        text = "${position + 1} ${article?.title.orEmpty()}"
        setOnClickListener { article?.let { onItemClick?.invoke(it) } }
        setOnLongClickListener { listener?.onFollowClick(article, !followed); listener != null }
    }
}
