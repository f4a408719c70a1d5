package com.melritec.performance.monitor

import android.os.Process
import android.os.SystemClock
import com.melritec.core.uitls.LogUtils

/**
 * Measures the app's start: times are milliseconds since the process started. Steps of the start
 * are added as sub-tasks; buildAppStartupData logs them with the websocket's start and first
 * connection.
 */
object AppStartMonitor {

    private val subTasks = LinkedHashMap<String, Pair<Long, Long>>()
    private var wsStartInitTime = 0L
    private var wsFirstConnectTime = 0L

    fun getTimeFromStart(): Long = SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime()

    @Synchronized
    fun addSubTask(name: String, start: Long, end: Long) {
        subTasks[name] = start to end
    }

    @Synchronized
    fun getSubTasks(): Map<String, Pair<Long, Long>> = LinkedHashMap(subTasks)

    /** When the quote websocket started connecting (wall clock). */
    @JvmStatic
    fun setWSStartInitTime(time: Long) {
        synchronized(this) { wsStartInitTime = time }
    }

    /** When the quote websocket first connected (wall clock); the first call counts. */
    @JvmStatic
    fun firstWSConnectFinish(time: Long) {
        synchronized(this) {
            if (wsFirstConnectTime == 0L) {
                wsFirstConnectTime = time
            }
        }
    }

    @Synchronized
    fun buildAppStartupData(): String {
        val data = StringBuilder()
        subTasks.forEach { (name, span) -> data.append(name).append('=').append(span.second - span.first).append("ms;") }
        if (wsStartInitTime > 0 && wsFirstConnectTime >= wsStartInitTime) {
            data.append("ws_connect=").append(wsFirstConnectTime - wsStartInitTime).append("ms;")
        }
        LogUtils.i("AppStartMonitor", data.toString())
        return data.toString()
    }
}
