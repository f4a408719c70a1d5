/*
 * Keeps two small maps keyed by a runnable's toString(): one from runnable to URL, one from
 * runnable to enqueue time. Each record call adds an entry, and each take call removes the entry
 * and returns it, so a value can be read once.
 */
package com.melritec.core.network

import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

/**
 * Maps runnable toString keys to URLs and tracks enqueue times.
 */
internal object RunnableTracker {
    private val urlByRunnable = ConcurrentHashMap<String, String>()
    private val enqueueTimeByRunnable = HashMap<String, Long>()

    fun recordUrl(runnable: Runnable, url: String) {
        urlByRunnable[runnable.toString()] = url
        // Past 50 entries, one entry is dropped: the first key the iterator yields. Hash map
        // iteration order is not insertion order, so the dropped entry is not always the oldest.
        if (urlByRunnable.size > 50) {
            urlByRunnable.remove(urlByRunnable.keys().iterator().next())
        }
    }

    fun takeUrl(runnableString: String): String? =
        urlByRunnable.remove(runnableString)

    fun recordEnqueueTime(runnable: Runnable, timeMillis: Long) {
        enqueueTimeByRunnable[runnable.toString()] = timeMillis
        if (enqueueTimeByRunnable.size > 50) {
            enqueueTimeByRunnable.remove(enqueueTimeByRunnable.keys.iterator().next())
        }
    }

    /**
     * Returns -1 when nothing is stored for the key, including when the key is null.
     */
    fun takeEnqueueTime(runnableString: String?): Long =
        enqueueTimeByRunnable.remove(runnableString) ?: -1L
}
