package com.melritec.android.mdcomment.export.entity

/** Result of a block toggle on a member, posted as "user_block". */
data class BlockToggleResultWrapper(
    var userId: String? = null,
    var isBlocked: Boolean = false,
)
