package com.melritec.common.manager.net

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import appcontext.AppContextHolder
import com.melritec.common.manager.NetworkStateManager
import com.melritec.core.uitls.LogUtils

/**
 * Watches the device's network: each time a network becomes the default one the app's region is
 * asked for again (it follows the network), and a lost network is logged.
 */
object NetStateMonitor {

    private var started = false

    @Synchronized
    fun start() {
        if (started) return
        val manager = AppContextHolder.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return
        manager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                NetworkStateManager.getInstance().refreshRegion()
            }

            override fun onLost(network: Network) {
                LogUtils.i("NetStateMonitor", "network lost")
            }
        })
        started = true
    }
}
