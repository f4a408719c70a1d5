/*
 * Holds a topic collection and its user; either may be null.
 */
package com.melritec.android.mdcomment.export.entity

import com.melritec.common.global.entity.User

data class CollectionDetailWrapper(
    var topic_collection: CollectionInfo? = null,
    var user: User? = null,
)
