package com.melritec.common.kotlin.expansion

/** List helpers for Java callers. */
object ListExt {
    /** Sorts the list in place by the key, ascending or (ascending false) descending. */
    @JvmStatic
    fun <T> sortBy(list: MutableList<T>, ascending: Boolean, selector: (T) -> Double) {
        if (ascending) list.sortBy(selector) else list.sortByDescending(selector)
    }
}
