/*
 * Runs a block on every call, but records timestamps only the first time each
 * caller-class-and-prefix key is seen, keeping that state in a process-wide singleton with no
 * synchronization. splitTabs is a separate helper that splits comma-separated tab names.
 */
package com.melritec.market.mvp.ui.utils

object PageTimeTracker {

    private var lastCallTime = 0L
    private var firstCallTime = 0L

    private const val CONSUME_TIME_TAG = "consume_time"

    private val executedKeys = HashSet<String>()

    fun splitTabs(tabs: String?): List<String> {
        if (tabs.isNullOrEmpty()) return listOf()
        // "financial" is renamed before splitting, so "quote,financial" gives [quote, finance].
        return tabs.replace("financial", "finance").split(",")
    }

    fun runOnce(self: Any, prefix: String, block: () -> Unit) {
        // The key uses the runtime simple class name, so all instances of one class with the same
        // prefix share a single key.
        val fullKey = "${self::class.java.simpleName}_$prefix"

        // 已记录过的 key 直接执行，不再记录时间
        if (executedKeys.contains(fullKey)) {
            block()
            return
        }

        val startTime = System.currentTimeMillis()
        if (lastCallTime == 0L) {
            firstCallTime = startTime
            lastCallTime = startTime
        }
        block()

        val endTime = System.currentTimeMillis()

        executedKeys.add(fullKey)
        lastCallTime = endTime
    }

}
