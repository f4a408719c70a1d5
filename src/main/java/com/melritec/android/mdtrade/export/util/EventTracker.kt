package com.melritec.android.mdtrade.export.util

import appcontext.AppContextHolder
import com.melritec.common.utils.track.TrackUtils

/**
 * The trade screens' analytics events: a page (the screen on top) and what was done there.
 */
object EventTracker {

    /** The name of the screen on top, the page an event belongs to. */
    @JvmStatic
    fun getPageName(): String = AppContextHolder.getTopActivity()?.javaClass?.simpleName ?: ""

    @JvmStatic
    fun trackEvent(page: String?, element: String?) = TrackUtils.trackPageEvent(page, element, "")

    @JvmStatic
    fun trackEvent(event: String?, page: String?, element: String?, action: String?, extra: String?) =
        TrackUtils.trackEvent(event, page, element, action, extra)
}
