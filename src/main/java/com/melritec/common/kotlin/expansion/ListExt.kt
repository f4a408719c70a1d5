package com.melritec.common.kotlin.expansion

/** List helpers for Java callers. */
object ListExt {
    /**
     * Sorts the list in place by the key, descending or (descending false) ascending: the trades list
     * (TransactionViewModel, false) is oldest first, its newest trades appended at the end.
     */
    @JvmStatic
    fun <T> sortBy(list: MutableList<T>, descending: Boolean, selector: (T) -> Double) {
        if (descending) list.sortByDescending(selector) else list.sortBy(selector)
    }
}
