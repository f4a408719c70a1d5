package com.melritec.libcomment.util

import com.melritec.android.mdcomment.export.entity.Article
import com.melritec.android.mdcomment.export.entity.TopicVoteDisRunWrapper

/** Applies a submitted vote to the post it belongs to. */
object TopicVoteUtil {
    /** A new list where the post with the wrapper's topic_id carries the new vote; others stay. */
    fun applyVote(articles: List<Article>, wrapper: TopicVoteDisRunWrapper): List<Article> {
        return articles.map { if (it.id == wrapper.topic_id) it.copy(vote = wrapper.vote) else it }
    }
}
