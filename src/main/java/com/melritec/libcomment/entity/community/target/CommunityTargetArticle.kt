package com.melritec.libcomment.entity.community.target

/** The target of a community notification when its "_type" names a Article. */
data class CommunityTargetArticle(
    var id: String? = null,
    var title: String? = null,
)
