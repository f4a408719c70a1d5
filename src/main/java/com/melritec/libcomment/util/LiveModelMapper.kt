package com.melritec.libcomment.util

import com.melritec.android.mdcomment.export.entity.TopicTarget
import com.melritec.common.global.entity.LiveModel

/** Turns a live target of the activity feed into the LiveModel the live item shows. */
object LiveModelMapper {
    fun toLiveModel(target: TopicTarget?): LiveModel? {
        if (target?.id.isNullOrEmpty()) return null
        return LiveModel(target!!.id, target.title, target.cover, target.start_at, target.end_at, target.status, target.detail_url)
    }
}
