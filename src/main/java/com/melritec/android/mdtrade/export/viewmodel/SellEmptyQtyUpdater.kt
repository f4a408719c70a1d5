/*
 * For options whose side LiveData holds 2, computes the sell-empty quantity from order stock info,
 * calculated purchase and strike price, then stores it as text in the deal info and as a number in
 * LiveData.
 */
package com.melritec.android.mdtrade.export.viewmodel

import com.melritec.android.mdtrade.export.respository.BaseOptionDealCalculateManger
import com.melritec.common.kotlin.extends_.LiveDataUtils

internal class SellEmptyQtyUpdater(private val isOptions: Boolean,
                                            private val viewModel: StockDealViewModel) {
    suspend fun update() {
        if (isOptions && viewModel.getOptionSide().value == 2) {
            // Missing order stock info aborts with nothing updated.
            val securitiesMargin = viewModel.getOrderStockInfo().value ?: return

            // An absent purchase value falls back to 0.0 and an absent strike price to "0".
            val sellObligatoryMarchain = viewModel.getCalculatePurchase().value ?: 0.0
            val oneSideOptionStrikePrice = viewModel.getQuoteDetail().value?.strikePrice ?: "0"
            val sellEmptyQty = (viewModel.getDealCalculateManager() as BaseOptionDealCalculateManger).calculateSellEmptyQty(viewModel.getDealInfo(),
                    securitiesMargin, sellObligatoryMarchain, oneSideOptionStrikePrice, viewModel.getOptionCalculateData())
            viewModel.getDealInfo().sellEmptyQty = sellEmptyQty.toString()
            LiveDataUtils.setValue(viewModel.getSellEmptyQty(), sellEmptyQty)
        }
    }
}
