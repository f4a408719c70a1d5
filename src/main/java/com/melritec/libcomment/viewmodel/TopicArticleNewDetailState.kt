package com.melritec.libcomment.viewmodel

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.melritec.android.mdcomment.export.entity.Article
import com.melritec.android.mdcomment.export.entity.Comment

/**
 * The post page's state: the post (and the JSON its web page renders), its comments page by page
 * (opened at replyTo when given), and which loads have finished.
 */
data class TopicArticleNewDetailState(
    val articleId: String? = null,
    val replyTo: String? = null,
    val loadRequest: Async<Article> = Uninitialized,
    val article: Article? = null,
    val dataString: String? = null,
    val shareExtra: String? = null,
    val comments: List<Comment> = emptyList(),
    val commentCount: Int = 0,
    val commentPage: Int = 0,
    /** 0 top comments first, 1 newest first. */
    val commentSort: Int = 0,
    val has_next: Boolean? = null,
    val hasFoldedComments: Boolean = false,
    /** The comment just written, drawn with an animation until it has run. */
    val newCommentId: String? = null,
    val toCommentsTop: Boolean = false,
    val actionPosition: Int = 0,
    val webViewHeightChanged: Boolean = false,
    val loadArticleDetailFinish: Boolean = false,
    val loadCommentsFinish: Boolean = false,
    // This page loads no recommended posts, ads or member lists: those loads count as finished.
    val loadRecommendArticlesFinish: Boolean = true,
    val loadSocialAdFinish: Boolean = true,
    val loadUsersFinish: Boolean = true,
) : MavericksState
