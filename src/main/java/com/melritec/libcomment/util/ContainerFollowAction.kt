/*
 * Toggles a container's star on the server by requesting the opposite of is_star, where null
 * counts as not starred. On success it broadcasts the unchanged container as "container_follow";
 * failures end silently.
 */
package com.melritec.libcomment.util

import com.melritec.android.mdcomment.export.entity.Container
import com.melritec.common.kotlin.extends_.isSuccess
import com.melritec.common.utils.LiveEventBusUtils
import comment.api.SocialApi

suspend fun ContainerFollowAction(container: Container) {
    val response = SocialApi.api.starSubject(
        container.id,
        container.is_star != true,
        container.hashtag_id
    ).executeWithCoroutine()
    if (!response.isSuccess()) {
        return
    } else {
        LiveEventBusUtils.postEvent("container_follow", container)
    }
}
