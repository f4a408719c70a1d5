package com.melritec.market.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import callback.RequestCallback2
import com.melritec.market.api.MarketApi
import com.melritec.market.mvvm.entity.TemperatureMarketDataItem

/** The markets' temperatures, by market, as the server last gave them; whether to show them at all. */
class TemperatureViewModel : ViewModel() {
    private val temperatures = MutableLiveData<Map<String, TemperatureMarketDataItem>>()
    private val show = MutableLiveData<Boolean>()

    fun temperatureData(): LiveData<Map<String, TemperatureMarketDataItem>> = temperatures

    /** False once the server has said it measures no temperature for the markets. */
    fun showTemperature(): LiveData<Boolean> = show

    fun fetchTemperature(market: String) {
        MarketApi.service.getMarketTemperature(market).enqueue(object : RequestCallback2<TemperatureMarketDataItem> {
            override fun onReqSuccess(result: TemperatureMarketDataItem?) {
                if (result == null) return
                temperatures.value = (temperatures.value ?: emptyMap()) + (market to result)
                show.value = true
            }

            override fun onReqFailed(code: Int, message: String?) {
                if (code == NOT_MEASURED) show.value = false
            }
        })
    }

    companion object {
        /** The server's answer for a market it measures no temperature of. */
        const val NOT_MEASURED = 404
    }
}
