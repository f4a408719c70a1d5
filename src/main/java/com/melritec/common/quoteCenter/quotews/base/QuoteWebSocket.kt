/*
 * Defines the operations a quote websocket must offer: opening, closing and reconnecting the
 * connection, authenticating, reacting to auth success and logout, and sending, cancelling and
 * timing out requests keyed by request id. Implementers must provide every member except the
 * defaulted no-op hooks.
 */
package com.melritec.common.quoteCenter.quotews.base

import com.melritec.common.quoteCenter.quotews.QuoteWsCall
import authevent.AuthSuccessEvent
import accountevent.LogoutEvent

interface QuoteWebSocket {
    fun closeConnect()

    fun onAuthSuccess(eventAuthSuccess: AuthSuccessEvent?)

    fun isOpen(): Boolean

    fun isValid(): Boolean

    fun quitWs()

    fun setWsUrl(wsUrl: String?)

    fun sendAuth()

    /**
     * onQuit, tryReconnect, destroy, connect and the request timeout checks are no-ops unless an
     * implementation overrides them.
     */
    fun onQuit() {}

    fun connect() {}

    fun addCheckTimeout(requestId: Int) {}

    fun removeCheckTimeout(requestId: Int) {}

    fun requestTimeout() {}

    fun addSendTask(wsCall: QuoteWsCall<*>)

    fun removeWsCall(wsCall: QuoteWsCall<*>)

    fun sendMessage(cmd: Int, reqId: Int, byteBufferMsg: ByteArray?)

    fun removeRequest(reqId: Int)

    fun cancelRequest(reqId: Int)

    fun getWsUrl(): String

    fun onLogout(event: LogoutEvent?)

    fun tryReconnect() {}

    fun destroy() {}

    fun ping()

    companion object {
        const val CODE_70001 = "70001"
        const val CODE_70002 = "70002"
    }
}
