package com.melritec.common.ws.base

import com.melritec.common.quoteCenter.quotews.BinaryWsManager
import com.melritec.common.quoteCenter.quotews.base.QuoteWebSocket
import com.melritec.common.ws.enginews.EngineWSStrategy

/**
 * Makes the sockets for a mode (1: the engine's websockets are switched on). The app has one client
 * of each kind, the engine's: the push socket is [EngineWSStrategy] and the quote socket
 * [BinaryWsManager] in every mode; the mode decides whether WSQuoteManager makes a trade socket.
 */
object WSStrategyFactory {
    fun getStrategy(mode: Int): IWSStrategy = EngineWSStrategy()

    fun getQuoteWSStrategy(mode: Int): QuoteWebSocket = BinaryWsManager()
}
