package com.melritec.performance.event

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import uniffi.engine_uniffi.PushEvent

/** Counts the websocket pushes the app received, by command. */
object WsEventStatistics {
    private val counts = ConcurrentHashMap<UInt, AtomicLong>()

    fun recordEvent(evt: PushEvent) {
        counts.getOrPut(evt.command) { AtomicLong() }.incrementAndGet()
    }
}
