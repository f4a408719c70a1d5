package com.melritec.libcomment.util

import java.util.Collections

/** The posts deleted in this run of the app, which lists skip until they reload. */
object DeletedTopicCache {
    private val ids: MutableSet<String> = Collections.synchronizedSet(LinkedHashSet())

    @JvmStatic
    fun add(id: String) {
        ids.add(id)
    }

    @JvmStatic
    fun contains(id: String?): Boolean = id != null && ids.contains(id)
}
