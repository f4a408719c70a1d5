package com.melritec.mdtrade.data.entity

import com.melritec.android.mdmarket.export.viewmodel.StockActionViewModel

/**
 * The order book the day-trade panel prices from: that of its counter, as the stock page's action
 * view model holds it. Levels count from 1; a missing level has no price.
 */
class QuoteDepth {
    private var counterId: String? = null
    private var stockActionViewModel: StockActionViewModel? = null

    fun setCounterId(counterId: String?) {
        this.counterId = counterId
    }

    fun setStockActionViewModel(viewModel: StockActionViewModel?) {
        stockActionViewModel = viewModel
    }

    private fun depth() = stockActionViewModel?.depth?.value?.takeIf { it.counterId == counterId }

    fun getBidPrice(level: Int): String? = depth()?.bidDepthsList?.getOrNull(level - 1)?.price

    fun getAskPrice(level: Int): String? = depth()?.askDepthsList?.getOrNull(level - 1)?.price
}
