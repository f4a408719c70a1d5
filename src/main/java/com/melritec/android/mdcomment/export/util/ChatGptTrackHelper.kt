package com.melritec.android.mdcomment.export.util

import com.melritec.common.utils.track.TrackUtils

/** Taps and views of the AI assistant's entries (by entry name and security), written to the track log. */
object ChatGptTrackHelper {
    fun trackClick(entry: String, targetId: String?, extra: String?) {
        TrackUtils.trackEvent("portai_entry_click", entry, targetId, "click", extra)
    }

    fun trackExposure(entry: String, targetId: String?, extra: String?) {
        TrackUtils.trackEvent("portai_entry_exposure", entry, targetId, "exposure", extra)
    }
}
