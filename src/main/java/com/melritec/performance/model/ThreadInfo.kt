package com.melritec.performance.model

/** A thread as the performance reports list it: name, id, whether it is the main thread, CPU usage in percent. */
class ThreadInfo(val name: String, val tid: Int, val isMain: Boolean, val cpuUsage: Float) {
    companion object {
        @JvmStatic
        fun create(name: String, tid: Int, isMain: Boolean, cpuUsage: Float) = ThreadInfo(name, tid, isMain, cpuUsage)
    }
}
