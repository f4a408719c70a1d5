/*
 * Samples per-thread CPU usage of the current process by reading every /proc/<pid>/task/<tid>/stat
 * file into a new ThreadsSnapshot. Each sample call asks the new snapshot to compute usage against
 * the previous one, using the tick length and the caller's cpuTime. It then returns the previous
 * snapshot's entries to a bounded pool for reuse. getThreadInfo reads the latest snapshot under
 * the same lock that guards that calculation, and returns null until a sample has stored a
 * snapshot.
 */
package com.melritec.performance.cpu.monitor

import android.os.Process
import android.system.Os
import android.system.OsConstants
import androidx.collection.valueIterator
import com.melritec.performance.cpu.data.ThreadStatInfo
import com.melritec.performance.cpu.data.ThreadsSnapshot
import com.melritec.performance.model.ThreadInfo
import java.io.File
import java.io.FileReader
import java.io.Reader
import java.util.concurrent.LinkedBlockingQueue

class ThreadsCpuSampleMonitor {

    /**
     * Pool of recycled entries holding at most 256; poll yields null when it is empty, and offer
     * drops entries once it is full.
     */
    private val statInfoCache = LinkedBlockingQueue<ThreadStatInfo>(256)
    private var lastSampleSnapshot: ThreadsSnapshot? = null
    private val sb = StringBuilder()
    private val buffer = CharArray(1024)
    private val lock = Any()
    private var taskDir: File? = null
    // milliseconds per clock tick
    private val mJiffyMillis = 1000 / Os.sysconf(OsConstants._SC_CLK_TCK)
    private var mPid: Int = 0
    private var taskDirPath: String

    init {
        this.mPid = Process.myPid()
        taskDirPath = "/proc/$mPid/task"
        this.taskDir = File(taskDirPath)
    }

    fun getThreadInfo(): List<ThreadInfo>? {
        if (lastSampleSnapshot == null) return null
        val list = mutableListOf<ThreadInfo>()

        synchronized(lock) {
            lastSampleSnapshot!!.threadStatInfos.valueIterator().forEach {
                list.add(
                    ThreadInfo.create(
                        it.name, it.tid, false, it.cpuUsagePercent * 100
                    )
                )
            }
        }
        return list
    }

    fun sample(cpuTime: Long) {
        // The pid is re-read on every sample, and the task directory is repointed when it differs
        // from the cached one.
        val pid = Process.myPid()
        if (pid != mPid) {
            mPid = pid
            taskDirPath = "/proc/$mPid/task"
            this.taskDir = File(taskDirPath)
        }
        // When the directory cannot be listed, list() gives null and the sample does nothing.
        taskDir?.list()?.let { files ->
            if (files.isEmpty()) return
            val currentTimeMillis = System.currentTimeMillis()

            val currSnapshot = ThreadsSnapshot(currentTimeMillis)
            val it = files.iterator()
            while (it.hasNext()) {
                val name = it.next()

                val filePath = taskDirPath + File.separator + name + File.separator + "stat"
                val file = File(filePath)
                // A thread may exit between listing and reading, so its file can vanish.
                if (!file.exists()) {
                    continue
                }
                var input: Reader? = null
                try {
                    // sb and buffer are shared by every read, so sb is cleared first.
                    sb.setLength(0)
                    input = FileReader(file)
                    var n: Int
                    while ((input.read(buffer).also { n = it }) != -1) {
                        sb.append(buffer, 0, n)
                    }
                    // Passes a pooled entry, or null when the pool is empty.
                    val threadStatInfo = ThreadStatInfo.parseStatString(sb.toString(), statInfoCache.poll())
                    if (threadStatInfo.valid) {
                        currSnapshot.addThreadStatInfo(threadStatInfo)
                    }
                } catch (ignore: Exception) {
                } finally {
                    try {
                        input?.close()
                    } catch (e: Exception) {
                    }
                }
            }

            // On the first sample no usage is computed, and this snapshot only becomes the
            // baseline.
            lastSampleSnapshot?.let { last ->
                synchronized(lock) {
                    currSnapshot.calculateCpuUsage(last, mJiffyMillis, cpuTime)
                    // recycle the previous snapshot's entries for reuse when parsing
                    last.threadStatInfos.valueIterator().forEach {
                        it.reset()
                        statInfoCache.offer(it)
                    }
                    // Clearing the old snapshot's entries makes it drop its references to the
                    // recycled entries.
                    last.threadStatInfos.clear()
                }
            }

            lastSampleSnapshot = currSnapshot
        }
    }
}
