package com.melritec.common.utils.track

import com.melritec.common.global.entity.User

/** Exposures of members (post authors) in lists, written to the track log. */
object UserTrack {
    fun trackUserExposure(user: User, position: Int) {
        TrackUtils.trackEvent("user_exposure", ExposureTracker.page, user.member_id, position.toString(), null)
    }
}
