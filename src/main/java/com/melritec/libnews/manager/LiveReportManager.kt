package com.melritec.libnews.manager

import androidx.lifecycle.LifecycleOwner
import callback.RequestCallback2
import comment.api.SocialApi

/** Sends reports of lives: the reason, what the member wrote and the picture they added. */
object LiveReportManager {

    fun reportLive(
        owner: LifecycleOwner,
        reason: Int,
        targetType: String,
        targetId: String?,
        content: String,
        imageUrl: String?,
        callback: RequestCallback2<String>
    ) {
        SocialApi.api.reportWithDetail(reason, targetType, targetId, content, imageUrl)
            .enqueueWithCallback(callback)
            .bindLifecycle(owner)
    }
}
