package com.melritec.android.mdcomment.export.entity

import com.melritec.common.global.entity.BaseTopicActivityTarget
import com.melritec.common.global.entity.User

/** A comment on a post; parent_id "0" marks a top-level comment, else the comment it replies to. */
data class Comment(
    var id: String? = null,
    var parent_id: String? = null,
    var target_id: String? = null,
    var target_type: String? = null,
    var body: String? = null,
    var user: User? = null,
    var liked: Boolean = false,
    var likes_count: Int = 0,
    var isFolded: Boolean = false,
    var comments: List<Comment>? = null,
    var created_at: String? = null,
    /** The translation of body, shown instead of it while isShowTranslate. */
    var translated_body: String? = null,
    var isShowTranslate: Boolean = false,
) : BaseTopicActivityTarget {
    /** How many of its replies the list shows under it (2 at first, more as the member asks). */
    @Transient
    var showChildCommentCount: Int = 2
}
