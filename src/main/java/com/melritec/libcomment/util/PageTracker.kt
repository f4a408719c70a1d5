package com.melritec.libcomment.util

import com.melritec.common.utils.track.TrackUtils

/** Page views of the community screens, written to the app's track log. */
object PageTracker {
    @JvmStatic
    fun trackPage(title: String?, page: String) {
        TrackUtils.trackEvent("page_view", page, title, "view", null)
    }
}
