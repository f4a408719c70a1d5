package com.melritec.performance.cpu.data

import androidx.collection.SparseArrayCompat

/** The process's threads at one sample time, by thread id. */
class ThreadsSnapshot(val time: Long) {
    val threadStatInfos = SparseArrayCompat<ThreadStatInfo>()

    fun addThreadStatInfo(info: ThreadStatInfo) {
        threadStatInfos.put(info.tid, info)
    }

    /**
     * Each thread's share of cpuTime (the process's CPU milliseconds since last): its ticks since
     * last times jiffyMillis, over cpuTime. A thread new since last counts all its ticks.
     */
    fun calculateCpuUsage(last: ThreadsSnapshot, jiffyMillis: Long, cpuTime: Long) {
        if (cpuTime <= 0) return
        for (i in 0 until threadStatInfos.size()) {
            val info = threadStatInfos.valueAt(i)
            val before = last.threadStatInfos.get(info.tid)?.cpuTicks ?: 0
            info.cpuUsagePercent = (info.cpuTicks - before).coerceAtLeast(0) * jiffyMillis / cpuTime.toFloat()
        }
    }
}
