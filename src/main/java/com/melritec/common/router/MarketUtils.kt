package com.melritec.common.router

/** Which sub-tab of the market tab to show for a market asked for from outside it (MarketTabRouter). */
class MarketUtils private constructor() {

    /** The index of key among the tab keys while a market is asked for; -1 when none is. */
    fun findTabIndex(keys: List<String>, key: String): Int {
        if (MarketTabRouter.getInstance().getSelectedMarket().value.isNullOrEmpty()) {
            return -1
        }
        return keys.indexOf(key)
    }

    companion object {
        private val utils by lazy { MarketUtils() }

        fun getInstance(): MarketUtils = utils
    }
}
