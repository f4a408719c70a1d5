package com.melritec.common.tracker

import android.os.SystemClock

/** The moment (uptime, ms) the app last started cold or came back hot, to time launches from. */
object LaunchTimeRecorder {

    @Volatile
    var coldLaunchTime = 0L
        private set

    @Volatile
    var hotLaunchTime = 0L
        private set

    fun setAppColdLaunchTime() {
        coldLaunchTime = SystemClock.uptimeMillis()
    }

    fun setAppHotLaunchTime() {
        hotLaunchTime = SystemClock.uptimeMillis()
    }
}
