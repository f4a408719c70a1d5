package com.melritec.android.mdtrade.export.viewmodel

import com.melritec.android.mdtrade.export.respository.BuyLimitRequester
import com.melritec.android.mdtrade.export.respository.ProfitLossRepository
import kotlin.jvm.internal.Ref

internal class ProfitLossLoader(private val dealRepository: Ref.ObjectRef<BuyLimitRequester>,
        private val viewModel: StockDealViewModel) {

    suspend fun update() {

        // The repository held in the ref must be a ProfitLossRepository, or the cast throws.
        // Quantity and price are passed as strings.
        val profitLossR = (dealRepository.element as ProfitLossRepository).calculateProfitLoss(
                viewModel.getOrderStockInfo().value,
                viewModel.getDealQuantity().value.toString(),
                viewModel.getOrderSide(),
                viewModel.getQuoteDetail().value,
                viewModel.getOrderType(),
                viewModel.getDealPrice().toString(),
                viewModel.getAccountType(),
                viewModel.getContractMultiplier())
        // A null result keeps the previous profit/loss value.
        profitLossR?.let { viewModel.getOptionProfitLoss().value = it }
    }
}
