/*
 * Ties each caller-chosen event type to the chain id that ProfileEventTracker returns on start, so
 * child events and the stop call can reach that chain by type alone. Child and stop calls for a
 * type with no stored id do nothing, and stopping drops the entry.
 */
package com.melritec.watchlist.export.manager

import com.melritec.core.uitls.Logger
import com.melritec.performance.event.ProfileEventTracker
import java.util.HashMap

object WatchListProfileTracker {
    const val TAG = "WatchListProfileEventTracker"
    const val START_EVENT_NAME = "watchlist_start"
    private val eventChainIds = HashMap<String, String>()


    /**
     * Starting a type that already has a chain overwrites its stored id without stopping the older
     * chain.
     */
    fun startEventChain(eventType: String, eventName: String): String {
        Logger.i(
            TAG,
            "startEventChain: eventType = ${eventType}, eventName = $eventName"
        )
        val chainId = ProfileEventTracker.getInstance().startEventChain(eventName)
        eventChainIds[eventType] = chainId
        return chainId
    }

    fun stopEventChain(eventType: String) {
        eventChainIds[eventType]?.let {
            Logger.i(TAG, "stopEventChain: eventType = $eventType")
            ProfileEventTracker.getInstance().stopEventChain(it)
            eventChainIds.remove(eventType)
        }
    }

    fun addChildEvent(eventType: String, childEventName: String, groupName: String?, duration: Long? = 0L) {
        eventChainIds[eventType]?.let {
            Logger.i(TAG, "addChildEvent: eventType = $eventType  childEventName = $childEventName  $groupName  $duration")
            val params = HashMap<String, String>()
            params["groupName"] = groupName ?: ""
            // The default 0 leaves out the duration key; null stores an empty string; any other
            // value stores its text, so 1500 gives "1500".
            if (duration == null || duration != 0L) {
                params["duration"] = duration?.toString() ?: ""
            }
            ProfileEventTracker.getInstance().addChildEvent(it, childEventName, params)
        }
    }
}
