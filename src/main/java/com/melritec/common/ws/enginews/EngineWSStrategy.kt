/*
 * Wraps one engine WsTextClient, built lazily inside RustEngineManager.runIfReady and reused until
 * quitWs destroys it. Client callbacks parse JSON pushes and forward them to WSManager. Each OPEN
 * state resubscribes every topic bound in WSApi. A synchronized daemon Timer drives the heartbeat.
 */
package com.melritec.common.ws.enginews

import com.melritec.common.rust.RustEngineManager
import com.melritec.common.ws.WSApi
import com.melritec.common.ws.WSManager
import com.melritec.common.ws.base.IWSStrategy
import com.melritec.core.rust.RustEngine
import com.melritec.core.uitls.LogUtils
import com.melritec.performance.monitor.AppStartMonitor
import java.nio.charset.StandardCharsets
import java.util.Timer
import java.util.concurrent.atomic.AtomicLong
import kotlin.concurrent.schedule
import org.json.JSONObject
import uniffi.engine_uniffi.PushEvent
import uniffi.engine_uniffi.ReadyState
import uniffi.engine_uniffi.WsCallback
import uniffi.engine_uniffi.WsTextClient

/**
 * The push socket on the engine's text client: pushes {"t": topic, "ct": content type, "d": data}
 * are handed to WSManager by topic; the timer pings every 30 s.
 */
class EngineWSStrategy : IWSStrategy {

    @Volatile
    private var client: WsTextClient? = null
    private var wsUrl = ""
    @Volatile
    private var isFirstConnect = true
    private val requestId = AtomicLong()
    private var timer: Timer? = null

    private val callback = object : WsCallback {
        override fun onPush(evt: PushEvent) {
            // Bodies that are not UTF-8 JSON objects are dropped.
            val message = runCatching { JSONObject(String(evt.body, StandardCharsets.UTF_8)) }.getOrNull() ?: return
            val topic = message.optString("t")
            val data = message.optString("d")
            // optString gives an empty string for a missing key, so pushes without topic or data
            // are ignored.
            if (topic.isEmpty() || data.isEmpty()) return
            WSManager.dispatchMessage(topic, message.optString("ct"), false, data)
        }

        override fun onState(state: ReadyState) {
            LogUtils.d(TAG, state.name)
            // Runs on reconnects too, restoring server-side subscriptions.
            if (state == ReadyState.OPEN) WSApi.resubscribe()
            if (state == ReadyState.OPEN && isFirstConnect) {
                isFirstConnect = false
                AppStartMonitor.firstWSConnectFinish(System.currentTimeMillis())
            }
        }
    }

    override fun setWsUrl(wsUrl: String?) {
        this.wsUrl = wsUrl.orEmpty()
    }

    override fun getWsUrl(): String = wsUrl

    override fun connect() {
        val current = client
        if (current != null) {
            // Reconnects only a CLOSED client, so calls while connecting or open do nothing.
            if (current.readyState() == ReadyState.CLOSED) current.reconnect()
            return
        }
        if (wsUrl.isEmpty()) return
        RustEngineManager.runIfReady {
            // If the engine yields no HTTP client, client stays null and a later connect tries
            // again.
            RustEngine.instance.getHttpClient()?.let { client = WsTextClient(wsUrl, it, HashMap(), HashMap(), callback) }
        }
    }

    override fun closeConnect() {
        client?.closeConn()
    }

    override fun quitWs() {
        stopTimer()
        client?.destroy()
        // Cleared so the next connect builds a new client instead of reconnecting a destroyed one.
        client = null
    }

    override fun sendMessage(message: String?) {
        if (message.isNullOrEmpty()) return
        try {
            client?.sendMessage(message)
        } catch (e: Exception) {
            LogUtils.e(TAG, "sendMessage ${e.message}")
        }
    }

    override fun ping() {
        client?.ping()
    }

    override fun getRequestId(): String = requestId.incrementAndGet().toString()

    override fun setIsFirstConnect() {
        isFirstConnect = true
    }

    @Synchronized
    override fun startTimer() {
        // A second start keeps the running timer, so only one heartbeat exists.
        if (timer != null) return
        timer = Timer("EngineWSHeartbeat", true).also { it.schedule(HEARTBEAT_MS, HEARTBEAT_MS) { ping() } }
    }

    @Synchronized
    override fun stopTimer() {
        timer?.cancel()
        timer = null
    }

    fun getWsTextClient(): WsTextClient? = client

    companion object {
        private const val TAG = "EngineWSStrategy"
        private const val HEARTBEAT_MS = 30_000L
    }
}
