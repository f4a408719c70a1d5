package com.melritec.performance.monitor

/** The frame rate monitor of the profiler: it counts frames only while the app is in the foreground. */
object FrameRateMonitor {

    @Volatile
    var paused = false
        private set

    fun setBackground(background: Boolean) {
        paused = background
    }
}
