package com.melritec.common.utils

import java.io.Closeable
import java.util.concurrent.CopyOnWriteArrayList

/** What an order ticket holds while its page is open (its quote subscription), closed when the page goes. */
object ResourceHolder {
    private val held = CopyOnWriteArrayList<Closeable>()

    @JvmStatic
    fun hold(resource: Closeable) {
        if (!held.contains(resource)) held.add(resource)
    }

    @JvmStatic
    fun release() {
        held.forEach { it.close() }
        held.clear()
    }
}
