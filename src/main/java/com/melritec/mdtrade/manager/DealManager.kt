package com.melritec.mdtrade.manager

import intraday.IntradaySettingManager

/** What the trade panels share across counters. */
object DealManager {

    /**
     * A touch on the trade panel counts as use: an unlocked day-trade panel with auto lock on
     * starts its wait again.
     */
    @JvmStatic
    fun onUserTouch() {
        if (!TradeManager.isLocked() && IntradaySettingManager.getSettings().auto_lock) {
            TradeManager.startAutoLock()
        }
    }
}
