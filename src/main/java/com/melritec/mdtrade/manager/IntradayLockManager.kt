package com.melritec.mdtrade.manager

/** The lock button of the quick ticket's day-trade mode. */
object IntradayLockManager {

    /** The lock button locks the day-trade panel now (it is unlocked again by sliding). */
    @JvmStatic
    fun handleLockClick() {
        TradeManager.lock()
    }
}
