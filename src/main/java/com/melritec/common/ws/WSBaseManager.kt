/*
 * Drives a subclass's socket lifecycle from network connectivity: construction registers a
 * NetworkStateManager listener that acts only on type 0 events that change the connected state,
 * calling tryReconnect on connect and closeConnect on loss.
 */
package com.melritec.common.ws

import com.apm.insight.log.VLog
import com.melritec.common.manager.NetworkStateManager

abstract class WSBaseManager {

    private val netChangeCallback = object : NetworkStateManager.NetStateListener {

        // Starts false, so a first connected event triggers tryReconnect while a first
        // disconnected event is ignored.
        private var lastConnected = false

        override fun onNetStateChanged(isConnected: Boolean, type: Int) {
            VLog.d("WSBaseManager", "onNetStateChanged: isConnected:$isConnected lastConnected:$lastConnected type:$type")
            if (type != 0) return
            if (isConnected == lastConnected) return
            lastConnected = isConnected
            if (isConnected) {
                tryReconnect()
            } else {
                closeConnect()
            }
        }
    }

    init {
        NetworkStateManager.getInstance().addListener(netChangeCallback)
    }

    abstract fun closeConnect()
    abstract fun tryReconnect()
}
