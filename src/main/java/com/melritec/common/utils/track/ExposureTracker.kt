package com.melritec.common.utils.track

/**
 * Exposure (impression) events of a list: a task added when its item comes into view runs once
 * the item has stayed in view for [delayMs]; removed earlier, it does not run. The companion
 * keeps the page and position that the events carry.
 */
class ExposureTracker(private val delayMs: Long = 1000L) {
    private val handler = android.os.Handler(android.os.Looper.getMainLooper())
    private val pending = HashMap<String, Runnable>()
    private val done = HashSet<String>()

    fun add(task: ExposureTask) {
        if (task.key in done || task.key in pending) return
        val run = Runnable {
            pending.remove(task.key)
            done.add(task.key)
            task.action()
        }
        pending[task.key] = run
        handler.postDelayed(run, delayMs)
    }

    fun remove(key: String) {
        pending.remove(key)?.let { handler.removeCallbacks(it) }
    }

    companion object {
        private var currentPage: String? = null
        private var currentPosition: String? = null

        val page: String? get() = currentPage
        val position: String? get() = currentPosition

        @JvmStatic
        fun setPage(page: String?) {
            currentPage = page
        }

        @JvmStatic
        fun setPosition(position: String?) {
            currentPosition = position
        }

        @JvmStatic
        fun reset() {
            currentPage = null
            currentPosition = null
        }
    }
}

/** What an exposure runs, under the key of its item. */
class ExposureTask(val key: String, val action: () -> Unit)
