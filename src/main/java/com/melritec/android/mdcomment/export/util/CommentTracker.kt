package com.melritec.android.mdcomment.export.util

import com.melritec.common.utils.track.TrackUtils

/** Clicks on AI content of the community, written to the track log. */
object CommentTracker {
    fun trackContentClick(content_id: String? = null, content_type: String? = null, click_type: String? = null, select_info: String? = null) {
        TrackUtils.trackEvent("portai_content_click", content_type, content_id, click_type, select_info)
    }
}
