package com.melritec.core.network

import okhttp3.Call
import okhttp3.EventListener
import java.util.Collections
import java.util.WeakHashMap

/**
 * What the client records per call: the event listener it made for the call, and the ids
 * (request_id, uber_trace_id) of the request it sent.
 */
object CallRecordManager {
    private val listeners = Collections.synchronizedMap(WeakHashMap<Call, EventListener>())
    private val records = Collections.synchronizedMap(WeakHashMap<Call, MutableMap<String, String>>())

    @JvmStatic
    fun putEventListener(call: Call, listener: EventListener) {
        listeners[call] = listener
    }

    @JvmStatic
    fun getEventListener(call: Call?): EventListener? = call?.let { listeners[it] }

    @JvmStatic
    fun putRequestRecordId(call: Call, key: String, id: String) {
        records.getOrPut(call) { mutableMapOf() }[key] = id
    }

    @JvmStatic
    fun getRequestRecordId(call: Call?, key: String): String? = call?.let { records[it]?.get(key) }

    @JvmStatic
    fun remove(call: Call?) {
        if (call != null) listeners.remove(call)
    }

    @JvmStatic
    fun removeRequestRecord(call: Call?) {
        if (call != null) records.remove(call)
    }
}
