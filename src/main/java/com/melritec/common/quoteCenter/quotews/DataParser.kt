package com.melritec.common.quoteCenter.quotews

import uniffi.engine_uniffi.PushEvent

/** Reads what a binary websocket receives: pushes, answers to requests, and failed requests. */
interface DataParser {
    fun onPush(evt: PushEvent)

    fun onResponse(requestId: Int, bytes: ByteArray, command: Int)

    fun onError(requestId: Int, code: Int, msg: String?)
}
