/*
 * Records the calculated purchase value and, when present, the maximum financing buy quantity in
 * both the deal info bean and LiveData, logging the latter.
 */
package com.melritec.android.mdtrade.export.viewmodel

import com.melritec.common.kotlin.extends_.LiveDataUtils
import com.melritec.core.uitls.LogUtils
import java.math.BigDecimal

internal class MaxFinancingUpdater(private val viewModel: StockDealViewModel,
                                   private val calculatePurchase: Double,
                                   private val maxFinancingBuy: BigDecimal?) {

    suspend fun update() {

        // This is set before the null check, so it updates even without a financing quantity.
        viewModel.getCalculatePurchase().value = calculatePurchase

        val maxFinancing = maxFinancingBuy ?: return

        viewModel.getDealInfoBean().maxCanBuyCount = maxFinancing.toString()
        LiveDataUtils.setValue(viewModel.getMaxFinancingBuy(), maxFinancing)
        LogUtils.log("devtrace","mMaxFinancingBuy"+viewModel.getMaxFinancingBuy().value.toString())
    }

}
