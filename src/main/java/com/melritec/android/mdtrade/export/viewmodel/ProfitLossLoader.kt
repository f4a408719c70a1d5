/*
 * Computes option profit and loss through the repository held in the shared reference, from the
 * view model's current order, quantity, quote, price and deal settings, and publishes any non-null
 * result.
 */
package com.melritec.android.mdtrade.export.viewmodel

import com.melritec.android.mdtrade.export.respository.BuyLimitRequester
import com.melritec.android.mdtrade.export.respository.ProfitLossRepository
import kotlin.jvm.internal.Ref

internal class ProfitLossLoader(private val dealRepository: Ref.ObjectRef<BuyLimitRequester>,
        private val viewModel: StockDealViewModel) {

    suspend fun update() {

        // The referenced requester must be a ProfitLossRepository, or this cast throws
        // ClassCastException.
        val profitLoss = (dealRepository.element as ProfitLossRepository).calculateProfitLoss(
                viewModel.getOrderStockInfoLiveData().value,
                viewModel.quantityLiveData.value.toString(),
                viewModel.getDealInfoBean().orderAction,
                viewModel.getQuoteDetailLiveData().value,
                viewModel.getDealInfoBean().dealType,
                viewModel.getInputPrice().toString(),
                viewModel.getAccountType(),
                viewModel.getDealInfoBean().optionUnitNum)
        // A null result keeps the previous profit-loss value.
        profitLoss?.let { viewModel.getOptionProfitLoss().value = it }
    }
}
