/*
 * Stores new cash in the view model, calls onCashChanged, computes the cash-can-buy quantity from
 * the current deal state and applies it on the main dispatcher.
 */
package com.melritec.android.mdtrade.export.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.math.BigDecimal

internal class CashCanBuyLoader(private val cash: Double?,
                                private val viewModel: StockDealViewModel,
                                private val commission: String,
                                private val third: String) {


    suspend fun load() {

        // A null cash returns here, before onCashChanged and the calculation.
        cash?.let { viewModel.getCash().value = cash } ?: return

        viewModel.onCashChanged()

        // A null calculate manager yields null, which the updater ignores; a missing max financing
        // value counts as zero.
        val  cashCanBuyQuantity = viewModel.getDealCalculateManager()?.calculateCashCanBuyQuantity(
                viewModel.getDealInfoBean(),
                viewModel.getOrderStockInfoLiveData().value,
                viewModel.getInputPrice(),
                viewModel.getCashBalance(),
                viewModel.getMaxFinancingBuy().value ?: BigDecimal.ZERO,
                cash, commission, third, viewModel.getSelectedLeg())

        withContext(Dispatchers.Main) {
            CashCanBuyCountUpdater(cashCanBuyQuantity, viewModel).update()
        }
    }
}
