/*
 * Reacts to network broadcasts by rechecking connectivity and pushing the result into
 * NetworkStateManager; when online, it starts an IP ping check whose result is applied to the
 * environment. Two separate actions, each debounced over 2,000 ms, feed one routine: checkNetwork,
 * used by the receiver, and triggerCheck, which also asks AppConfigManager to reload the quote
 * config. Broadcasts are ignored while the app is in the background, unless WebViewGate reports a
 * visible web view.
 */
package com.melritec.common.manager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import appcontext.AppContextHolder
import com.apm.insight.log.VLog
import com.melritec.common.kotlin.extends_.CoroutineUtils
import com.melritec.common.utils.IpCheckUtil
import com.melritec.common.utils.webview.WebViewGate
import com.melritec.core.uitls.NetworkUtils
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import kotlinx.coroutines.GlobalScope

/**
 * 仅网络变化用于更新网络状态和刷新 ipBase
 */
class NetWorkChangReceiver : BroadcastReceiver() {
    companion object {
        const val TAG = "NetWorkChangReceiver"

        /** Whether a check that is not forced looks up the network (off once the app's configs load at the foreground). */
        var checkEnabled = true
        private val netCheckAction =
            CoroutineUtils.debounce<Boolean>(2_000L, GlobalScope) {
                checkNetStateAndRefresh(
                    it, false
                )
            }
        private val refreshCheckAction =
            CoroutineUtils.debounce<Boolean>(2_000L, GlobalScope) {
                checkNetStateAndRefresh(
                    it, true
                )
            }

        private fun checkNetStateAndRefresh(
            forceCheck: Boolean, refreshQuoteConfig: Boolean
        ) {
            val isConnected = NetworkUtils.isConnected(AppContextHolder.getContext())
            // Runs on every check, online or not, so a lost connection is still reported even
            // though nothing else follows.
            NetworkStateManager.getInstance().updateWsStatus(isConnected, NetworkStateManager.NetStateFlags.STATE_OFF)
            VLog.d(TAG, "checkNetStateAndIpBase: isConnected:$isConnected")
            if (isConnected) {
                // 刷新行情配置
                if (refreshQuoteConfig) {
                    AppConfigManager.getInstance().requestReQuoteConfig()
                }
                VLog.d(TAG, "checkNetStateAndIpBase: isConnected = true")
                // checkEnabled only gates unforced checks; onReceive always forces, so only
                // triggerCheck(false) or checkNetwork(false) can be skipped by it.
                if (forceCheck || checkEnabled) IpCheckUtil.checkPingNetState(
                    forceCheck, NetworkStateManager.ResultListener(::applyIpConfig)
                )
            }
        }

        private fun applyIpConfig(updated: Boolean) {
            IpCheckUtil.applyEnvironment(
                updated, fromNet = true
            )
        }

        /**
         * Entry for callers outside the receiver; it passes forceCheck through and also refreshes
         * the quote config once connected.
         */
        fun triggerCheck(forceCheck: Boolean) = refreshCheckAction(forceCheck)
    }

    override fun onReceive(
        context: Context?, intent: Intent?
    ) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        VLog.d(
            TAG, "onReceive: isFront:${AppLifecycleWatcher.appInForeground} action = ${intent?.action}"
        )
        if (!AppLifecycleWatcher.appInForeground && !WebViewGate.isVisible(true)) {
            return
        }
        checkNetwork(true)
    }

    fun checkNetwork(forceCheck: Boolean) = netCheckAction(forceCheck)
}
