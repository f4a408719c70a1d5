package com.melritec.wealth.service.wealthdata

import com.melritec.wealth.service.PortfolioDetailInterface

/**
 * The one portfolio data manager of the app: the main screen and the wealth pages ask it to
 * refresh the account's portfolio. No portfolio data source is set up in it yet (the
 * engine-backed PortfolioDataEngine is not in the build), so a refresh reports that no portfolio
 * was found.
 */
class WealthDataManager private constructor() {
    companion object {
        @JvmField
        val instance = WealthDataManager()

        @JvmStatic
        fun getInstance(): WealthDataManager = instance
    }

    fun refresh(listener: PortfolioDetailInterface?) {
        listener?.onFailure()
    }

    /** Drops the portfolio kept from the last refresh (none is kept while no data source is set up). */
    fun clearCache() {
    }
}
