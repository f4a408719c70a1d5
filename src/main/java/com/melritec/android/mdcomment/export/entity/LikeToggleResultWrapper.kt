package com.melritec.android.mdcomment.export.entity

/** Result of a like toggle on a post or comment, posted as "article_like" / "comment_like". */
data class LikeToggleResultWrapper(
    var target_id: String? = null,
    var target_type: String? = null,
    var isLiked: Boolean = false,
    var likes_count: Int = 0,
) {
    fun likeCount(): Int = likes_count
}
