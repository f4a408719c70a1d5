package com.melritec.common.router

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Which market the market tab should show: set from outside the tab (a launch intent naming a
 * market), observed by the tab.
 */
class MarketTabRouter private constructor() {

    private val selectedMarket = MutableLiveData<String>()

    fun selectMarket(market: String) {
        selectedMarket.postValue(market)
    }

    fun getSelectedMarket(): LiveData<String> = selectedMarket

    companion object {
        private val router by lazy { MarketTabRouter() }

        @JvmStatic
        fun getInstance(): MarketTabRouter = router
    }
}
