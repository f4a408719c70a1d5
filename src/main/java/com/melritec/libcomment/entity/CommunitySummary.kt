/*
 * A fastjson model of one page of community notifications, with the tail_mark string sent
 * alongside the list. CommunityTargetDeserializer builds each Notification's target instead of
 * fastjson's default mapping. That is why target is typed Any, and readers must check which target
 * class they got.
 */
package com.melritec.libcomment.entity

import com.alibaba.fastjson.annotation.JSONField
import com.melritec.libcomment.entity.community.CommunityUser
import com.melritec.libcomment.util.CommunityTargetDeserializer

/** One page of community notifications; each target is picked by its "_type". */
data class CommunitySummary(
    var notifications: List<Notification>? = null,
    var tail_mark: String? = null,
) {
    data class Notification(
        var id: String? = null,
        var kind: Int = 0,
        var actor: CommunityUser? = null,
        @field:JSONField(deserializeUsing = CommunityTargetDeserializer::class)
        var target: Any? = null,
    )
}
