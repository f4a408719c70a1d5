package com.melritec.common.ws.base

/** A push (text) socket as WSManager drives it. */
interface IWSStrategy {
    fun setWsUrl(wsUrl: String?)

    fun getWsUrl(): String

    fun connect()

    fun closeConnect()

    /** Closes the socket for good and stops its timer. */
    fun quitWs()

    fun sendMessage(message: String?)

    fun ping()

    /** A new id for a message sent on the socket. */
    fun getRequestId(): String

    /** The next open counts as the app's first connection. */
    fun setIsFirstConnect()

    /** Starts the heartbeat. */
    fun startTimer()

    fun stopTimer()
}
