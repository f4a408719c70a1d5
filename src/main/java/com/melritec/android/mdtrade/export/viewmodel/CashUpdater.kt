/*
 * Sets the view model's cash LiveData when cash is non-null; a null cash leaves it unchanged.
 */
package com.melritec.android.mdtrade.export.viewmodel

internal class CashUpdater(private val cash: Double?,
                                        private val viewModel: StockDealViewModel) {
    suspend fun update() {

        cash?.let { viewModel.getCash().value = cash } ?: return
    }
}
