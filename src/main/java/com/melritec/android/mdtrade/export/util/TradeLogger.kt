/*
 * Writes trade log lines through LogUtils, with the event in the tag.
 */
package com.melritec.android.mdtrade.export.util

import com.melritec.core.uitls.LogUtils

/** The trade module's log lines, by event. */
object TradeLogger {
    @JvmStatic
    fun getQuickTradeEvent() = "quick_trade"

    @JvmStatic
    fun getTradeHallEvent() = "trade_hall"

    @JvmStatic
    fun log(event: String, message: String) {
        // For example, the event quick_trade logs under the tag Trade-quick_trade.
        LogUtils.info("Trade-$event", message)
    }
}
