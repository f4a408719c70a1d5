/*
 * Periodically writes a log dump of every live thread: its name, its state, details of its thread
 * group and its stack frames. startPrinting schedules printAllThreads on a one-thread scheduler
 * whose worker, built by createThread, is named after the log tag. The dump therefore also
 * includes that worker thread. Each call to startPrinting adds another repeating task, and all of
 * these tasks share the one worker.
 */
package com.melritec.common.utils

import com.melritec.core.uitls.LogUtils
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

object ThreadDumpUtil {

    private val scheduler = ScheduledThreadPoolExecutor(1) { runnable -> createThread(runnable) }
    private val threadPrintTag = "ThreadPrintUtil"

    @JvmStatic
    fun startPrinting() {
        // 立即开始循环任务，然后每隔2秒执行一次
        scheduler.scheduleWithFixedDelay({ printThreadDumpTask() }, 0, 2, TimeUnit.SECONDS)
    }

    private fun printThreadDumpTask() {
        printAllThreads()
    }

    private fun printAllThreads() {
        // A snapshot taken at one moment. Threads may finish afterwards, and a finished thread's
        // threadGroup is null, which is why each group field falls back to the text "null".
        val allStackTraces = Thread.getAllStackTraces()
        val size = allStackTraces.size
        if (size == 0) {
            return
        }
        val threadSet = allStackTraces.keys

        for (thread in threadSet) {
            val stackTraceElements: Array<StackTraceElement>? = allStackTraces[thread]

            LogUtils.log(threadPrintTag, "----------------------Thread---------------------------")
            LogUtils.log(threadPrintTag, "Thread's name: " + thread.name)
            LogUtils.log(threadPrintTag, "Thread's state: " + thread.state)
            val threadGroup = thread.threadGroup?.name ?: "null"
            LogUtils.log(threadPrintTag, "Thread's threadGroup name: $threadGroup")
            LogUtils.log(threadPrintTag,
                    "Thread's threadGroup isDaemon: " + (thread.threadGroup?.isDaemon ?: "null"))
            LogUtils.log(threadPrintTag,
                    "Thread's threadGroup isDestroyed: " + (thread.threadGroup?.isDestroyed ?: "null"))
            LogUtils.log(threadPrintTag,
                    "Thread's threadGroup activeCount: " + (thread.threadGroup?.activeCount() ?: "null"))
            LogUtils.log(threadPrintTag,
                    "Thread's threadGroup activeGroupCount: " + (thread.threadGroup?.activeGroupCount() ?: "null"))
            LogUtils.log(threadPrintTag, "Thread's StackTraceElement[] length: " + stackTraceElements?.size)

            if (stackTraceElements != null) {
                // A thread that has not started or has already terminated reports a zero-length
                // trace, which is logged as a single notice.
                if (stackTraceElements.isNotEmpty()) {

                    for (stackTraceElement in stackTraceElements) {
                        LogUtils.log(threadPrintTag,
                                stackTraceElement.className + "#" + stackTraceElement.methodName + "(" + stackTraceElement.fileName + ":" + stackTraceElement.lineNumber + ")")
                    }
                } else {
                    LogUtils.log(threadPrintTag,
                            " 没有 StackTraceElement[] 信息,因为线程" + thread.name + " StackTraceElement[] length = 0"
                    )
                }
            }

        }
    }

    private fun createThread(runnable: Runnable): Thread {
        val thread = Thread(runnable)
        thread.name = threadPrintTag
        return thread
    }

}
