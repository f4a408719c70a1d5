package com.melritec.common.quoteCenter.quotews

import com.melritec.common.quoteCenter.quotews.trade.QuoteWSResponseParser
import uniffi.engine_uniffi.PushEvent

/** Pushes and answers read by [QuoteWSResponseParser]: push packets go to the subscribers, answers to their callbacks. */
open class DefaultDataParser : DataParser {
    override fun onPush(evt: PushEvent) = QuoteWSResponseParser.parsePushData(evt.body, evt.command.toInt())

    override fun onResponse(requestId: Int, bytes: ByteArray, command: Int) =
        QuoteWSResponseParser.onRequestSuccess(requestId, bytes, command)

    override fun onError(requestId: Int, code: Int, msg: String?) = QuoteWSResponseParser.onRequestFail(requestId, code, msg)
}
