package com.melritec.wealth

import java.util.concurrent.ConcurrentHashMap

/** The held counters of an account (key: WealthDataManager.buildCacheKey) and their underlyings, as the portfolio last listed them. */
object WealthCounterCache {
    private val counterIds = ConcurrentHashMap<String, Set<String>>()
    private val underlyingIds = ConcurrentHashMap<String, Set<String>>()

    @JvmStatic
    fun setCounterIds(key: String, ids: Set<String>) {
        counterIds[key] = ids
    }

    @JvmStatic
    fun setUnderlyingCounterIds(key: String, ids: Set<String>) {
        underlyingIds[key] = ids
    }
}
