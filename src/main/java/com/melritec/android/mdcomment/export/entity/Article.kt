package com.melritec.android.mdcomment.export.entity

import com.melritec.common.global.entity.BaseTopicActivityTarget
import com.melritec.common.global.entity.User

/**
 * A community post: a short tweet or a long post (topic_type 1), as the social API sends it.
 * media_payload is raw JSON; MediaPayloadResolver parses it into media_payload_data by media_kind.
 */
data class Article(
    var id: String? = null,
    var title: String? = null,
    var description: String? = null,
    var description_html: String? = null,
    var member_id: String? = null,
    var author: User? = null,
    var user: User? = null,
    var topic_type: Int = 0,
    var kind: String? = null,
    var private: Int = 0,
    var liked: Boolean = false,
    var likes_count: Int = 0,
    var comments_count: Int = 0,
    var bookmarked: Boolean = false,
    var bookmarkes_count: Int = 0,
    var shares_count: Int = 0,
    var published_at: String? = null,
    var detail_url: String? = null,
    var media_kind: Int = 0,
    var media_payload: String? = null,
    var media_payload_data: Any? = null,
    var vote: TopicVote? = null,
    /** Non-zero for content carried from elsewhere; with a source_url it is shown as that page. */
    /** The article's body (HTML). */
    var content: String? = null,
    var content_via: Int = 0,
    var sourceUrl: String? = null,
    var url: String? = null,
    var sourceName: String? = null,
    var isCommentOpen: Boolean = true,
    var isSelf: Boolean = false,
    var isOutLink: Boolean = false,
    var isPostFlashNews: Boolean = false,
    var isDeleted: Boolean = false,
    /** The languages the article can be read in; null when it offers no translation. */
    var locale_option: List<String>? = null,
    var originalLang: String? = null,
    /** What the reader did to it (liked, bookmarked). */
    var scopes: ArticleScopes? = null,
    /** The local copy of the post's page, preferred over detail_url when set. */
    var offline_url: String? = null,
) : BaseTopicActivityTarget {

    /** The writer's member id: the article's own, else its author's. */
    val memberId: String?
        get() = member_id ?: author?.member_id

    val isTopicPost: Boolean
        get() = topic_type == 1

    val isTopicTweet: Boolean
        get() = topic_type != 1

    fun isPost(): Boolean = kind == "post"

    /** Its kind as a number: 1 a post (news, ArticleJumpHelper.TYPE_NEWS), 3 an event, 0 a topic. */
    val type: Int
        get() = when (kind) {
            "post" -> 1
            "event" -> 3
            else -> 0
        }

    val isPostNews: Boolean
        get() = isPost()

    fun isArticlePrivate(): Boolean = private == 1
}

/** A reader's own marks on an article. */
data class ArticleScopes(var isLiked: Boolean = false, var isBookmarked: Boolean = false)
