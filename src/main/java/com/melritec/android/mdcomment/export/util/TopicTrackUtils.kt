package com.melritec.android.mdcomment.export.util

import com.melritec.android.mdcomment.export.entity.Article

/** The content type analytics report for a post: a long post or a short one (with or without media). */
object TopicTrackUtils {
    @JvmStatic
    fun getContentType(article: Article): String = when {
        article.isTopicPost -> "long_post"
        article.media_kind != 0 -> "short_post_media"
        else -> "short_post"
    }
}
