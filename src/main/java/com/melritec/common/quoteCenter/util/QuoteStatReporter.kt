package com.melritec.common.quoteCenter.util

import com.melritec.common.tracker.LbTrackerManager

/**
 * Statistics of the quote websocket (connect and reconnect times, requests sent, request times and
 * errors), reported to the tracker under page "quote_ws".
 */
class QuoteStatReporter private constructor() {

    var connectTime: String = ""
    var reconnectTime: Long = 0L
    var sendCount: Int = 0

    fun onConnected() {
        LbTrackerManager.trackEvent(PAGE, 1, connectTime, mapOf("send_count" to sendCount.toString()))
    }

    fun onAuthSuccess() {
        LbTrackerManager.trackEvent(PAGE, 2, System.currentTimeMillis().toString())
    }

    fun reportRequestTime(cmdCode: Int, requestId: Int, time: String, statusCode: Int) {
        LbTrackerManager.trackEvent(PAGE, 3, time,
            mapOf("cmd" to cmdCode.toString(), "request_id" to requestId.toString(), "status" to statusCode.toString()))
    }

    /** An error of the socket: code and message, three counters and whether a request failed. */
    fun reportError(code: Int, msg: String?, first: Int, second: Int, third: Int, request: Boolean) {
        LbTrackerManager.trackEvent(PAGE, code, msg.orEmpty(),
            mapOf("counts" to "$first,$second,$third", "request" to request.toString(),
                "reconnect_time" to reconnectTime.toString()))
    }

    companion object {
        private const val PAGE = "quote_ws"
        private val instance = QuoteStatReporter()

        @JvmStatic
        fun getInstance(): QuoteStatReporter = instance
    }
}
