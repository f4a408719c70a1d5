package com.melritec.android.mdcomment.export.entity

import com.melritec.common.global.entity.User

/** A member's topic collection. */
data class CollectionInfo(
    var id: String? = null,
    var name: String? = null,
    var topics_count: Int = 0,
    var user: User? = null,
)
