package com.melritec.android.mdcomment.export.inter

import com.melritec.android.mdcomment.export.entity.Article

/** Told when the follow mark of a hot rank row is tapped: the row's post and whether it is followed now. */
fun interface HotRankItemListener {
    fun onFollowClick(article: Article?, followed: Boolean)
}
