/*
 * Holds one page of feed activities and the tail_mark that asks for the next page. Each activity's
 * target is typed only as the BaseTopicActivityTarget interface. Custom readers are therefore
 * named on the field for both fastjson and fastjson2.
 */
package com.melritec.android.mdcomment.export.entity

import com.alibaba.fastjson.annotation.JSONField
import com.melritec.common.global.entity.BaseTopicActivityTarget
import com.melritec.libcomment.util.TopicActivityDeserializer
import com.melritec.libcomment.util.TopicActivityReader

/** One page of the activity feed; each activity's target is picked by its "_type". */
data class TopicActivityFeaturedWrapper(
    var activities: List<Activity>? = null,
    var tail_mark: String? = null,
) {
    /**
     * Both annotations sit on the backing field, so either JSON library uses its own named reader
     * for target.
     */
    data class Activity(
        var id: String? = null,
        var action: String? = null,
        @field:JSONField(deserializeUsing = TopicActivityDeserializer::class)
        @field:com.alibaba.fastjson2.annotation.JSONField(deserializeUsing = TopicActivityReader::class)
        var target: BaseTopicActivityTarget? = null,
    )
}
