package com.melritec.performance.cpu.data

/**
 * One thread's line of /proc/<pid>/task/<tid>/stat: its id, name and CPU ticks (user + system),
 * and its CPU share over the last sample (set by ThreadsSnapshot). Entries are pooled: reset clears one.
 */
class ThreadStatInfo {
    var tid: Int = 0
    var name: String = ""
    var cpuTicks: Long = 0
    var cpuUsagePercent: Float = 0f
    var valid: Boolean = false

    fun reset() {
        tid = 0
        name = ""
        cpuTicks = 0
        cpuUsagePercent = 0f
        valid = false
    }

    companion object {
        /** Parses a stat line into reuse (or a new entry); a line it can't read gives an invalid entry. */
        fun parseStatString(stat: String, reuse: ThreadStatInfo?): ThreadStatInfo {
            val info = reuse ?: ThreadStatInfo()
            info.reset()
            val open = stat.indexOf('(')
            val close = stat.lastIndexOf(')')
            if (open <= 0 || close < open) return info
            // after the name: state (field 3) ... utime (field 14) and stime (field 15)
            val fields = stat.substring(close + 1).trim().split(' ')
            if (fields.size < 13) return info
            info.tid = stat.substring(0, open).trim().toIntOrNull() ?: return info
            info.name = stat.substring(open + 1, close)
            info.cpuTicks = (fields[11].toLongOrNull() ?: return info) + (fields[12].toLongOrNull() ?: return info)
            info.valid = true
            return info
        }
    }
}
