package com.melritec.common.utils.track

/** What a share event reports: where it was started, the kind of content and its id. */
data class ShareTrack(val source: String, val contentType: String, val contentId: String?)

object ShareTrackUtils {
    fun build(source: String, contentType: String, contentId: String?) = ShareTrack(source, contentType, contentId)
}
