package com.melritec.android.mdcomment.export.util

import com.melritec.common.utils.track.TrackUtils

/** Exposure and clicks of the community's ad popups, written to the track log. */
object AdPopupLogger {
    fun logExposure(mode_name: String?, position_name: String?, id: String?, title: String?) {
        TrackUtils.trackEvent("ad_popup_exposure", mode_name, position_name, id, title)
    }

    fun logClick(mode_name: String?, position_name: String?, id: String?, title: String?) {
        TrackUtils.trackEvent("ad_popup_click", mode_name, position_name, id, title)
    }
}
