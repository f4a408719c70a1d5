package com.melritec.common.global.entity

/** A hashtag or subject a post can be filed under; feature_type tells which ("Hashtag", "Subject"). */
data class HashTag(
    var id: String? = null,
    var name: String? = null,
    var feature_type: String? = null,
)
