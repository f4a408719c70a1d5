/*
 * Sends community analytics events through SensorTracker.track, with string properties in which
 * any missing value becomes "".
 */
package com.melritec.common.utils.track

import com.melritec.common.global.entity.User
import com.melritec.common.utils.trackdata.SensorTracker

/** The community's analytics events: follows and actions on posts. */
object CommunityTracker {
    fun trackFollow(user: User) {
        // Falls back from member_id to id and then to "", so a user with no member_id and id "7"
        // is sent as "7".
        SensorTracker.track("community_follow", mapOf("member_id" to (user.member_id ?: user.id ?: "")))
    }

    fun trackTopicAction(topicId: String?, page: String, action: String) {
        SensorTracker.track("community_topic_action", mapOf("topic_id" to (topicId ?: ""), "page" to page, "action" to action))
    }
}
