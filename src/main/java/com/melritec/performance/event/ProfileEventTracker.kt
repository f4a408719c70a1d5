package com.melritec.performance.event

import com.apm.insight.log.VLog
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Records performance events of the app (a name and the time it happened) in the app log; a chain
 * of events (a start, its child events with their parameters, its stop) is logged with its elapsed
 * time under one chain id.
 */
class ProfileEventTracker private constructor() {

    private class Chain(val name: String, val start: Long = System.currentTimeMillis())

    private val chains = ConcurrentHashMap<String, Chain>()

    /** Whether events are recorded (always: they go to the app log). */
    val isEnable: Boolean = true

    @JvmOverloads
    fun addSingleEvent(name: String, params: Map<String, String> = emptyMap()) {
        VLog.d(TAG, "$name ${System.currentTimeMillis()} $params")
    }

    /** Opens a chain named [name]; the returned id names it to the other calls. */
    fun startEventChain(name: String): String {
        val id = UUID.randomUUID().toString()
        chains[id] = Chain(name)
        VLog.d(TAG, "$name start $id")
        return id
    }

    fun addChildEvent(chainId: String, name: String, params: Map<String, String>) {
        val chain = chains[chainId] ?: return
        VLog.d(TAG, "${chain.name} > $name +${System.currentTimeMillis() - chain.start}ms $params")
    }

    @JvmOverloads
    fun stopEventChain(chainId: String, params: Map<String, String> = emptyMap()) {
        val chain = chains.remove(chainId) ?: return
        VLog.d(TAG, "${chain.name} stop ${System.currentTimeMillis() - chain.start}ms $params")
    }

    companion object {
        private const val TAG = "ProfileEvent"
        private val instance = ProfileEventTracker()

        @JvmStatic
        fun getInstance(): ProfileEventTracker = instance
    }
}
