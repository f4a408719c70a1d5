package com.melritec.wealth.util

import com.melritec.common.tracker.LbTrackerManager

/** Taps on the wealth pages: the area and what was tapped. */
object WealthTracker {
    private const val PAGE = "wealth"

    @JvmStatic
    fun track(area: String, name: String) = LbTrackerManager.trackEvent(PAGE, area, name)
}
