package com.melritec.common.tracker

import com.melritec.common.utils.trackdata.SensorTracker

/**
 * A session is the time the app spends in the foreground: it starts on entering the foreground
 * and is tracked ("app_session", with its duration in ms) on leaving it.
 */
object SessionTracker {

    private var startedAt = 0L

    @Synchronized
    fun onForeground() {
        startedAt = System.currentTimeMillis()
    }

    @Synchronized
    fun onBackground() {
        if (startedAt == 0L) return
        SensorTracker.track("app_session", mapOf("duration" to (System.currentTimeMillis() - startedAt).toString()))
        startedAt = 0L
    }
}
