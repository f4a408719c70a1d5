package com.melritec.market.mvp.ui.widget.option.strategy

import androidx.lifecycle.ViewModel
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.MarketService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The option entries of a counter's pages: whether the counter has options to trade. */
class OptionStrategyViewModel : ViewModel() {

    /** Asks the market service off the main thread; false when there is no market service. */
    suspend fun loadOptionSupport(counterId: String): Boolean = withContext(Dispatchers.IO) {
        (RouteTable.instance.getMarketService().navigate().get() as MarketService?)?.isOptionSupported(counterId) ?: false
    }
}
