package com.melritec.market.mvp.ui.widget.option.strategy

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.MarketService
import com.melritec.market.api.StockApi
import com.melritec.market.mvp.model.data.bean.OptionQuoteExtendData
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/** The option entries of a counter's pages: whether the counter has options to trade. */
class OptionStrategyViewModel : ViewModel() {

    /** Asks the market service off the main thread; false when there is no market service. */
    suspend fun loadOptionSupport(counterId: String): Boolean = withContext(Dispatchers.IO) {
        (RouteTable.instance.getMarketService().navigate().get() as MarketService?)?.isOptionSupported(counterId) ?: false
    }

    /** The underlying's option extras (the delayed quote button) from the server, asked off the main thread. */
    fun fetchQuoteExtendDataAsync(counterId: String): Deferred<OptionQuoteExtendData?> = viewModelScope.async(Dispatchers.IO) {
        StockApi.service.getOptionExtendSupport(counterId).executeSuspend().body
    }
}
