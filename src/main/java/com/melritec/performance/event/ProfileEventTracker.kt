package com.melritec.performance.event

import com.apm.insight.log.VLog

/** Records performance events of the app (a name and the time it happened) in the app log. */
class ProfileEventTracker private constructor() {

    fun addSingleEvent(name: String) {
        VLog.d(TAG, "$name ${System.currentTimeMillis()}")
    }

    companion object {
        private const val TAG = "ProfileEvent"
        private val instance = ProfileEventTracker()

        @JvmStatic
        fun getInstance(): ProfileEventTracker = instance
    }
}
