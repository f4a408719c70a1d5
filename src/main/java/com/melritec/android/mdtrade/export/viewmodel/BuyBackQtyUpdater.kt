/*
 * Sets the view model's buy-back quantity LiveData and mirrors it as text in the deal info bean.
 */
package com.melritec.android.mdtrade.export.viewmodel

import com.melritec.common.kotlin.extends_.LiveDataUtils
import java.math.BigDecimal

internal class BuyBackQtyUpdater(private val viewModel: StockDealViewModel,
                                 private val buyBackQty: BigDecimal) {
    suspend fun update() {
        LiveDataUtils.setValue(viewModel.getBuyBackQty(), buyBackQty)
        // Reads the LiveData back, so it must run after the set.
        viewModel.getDealInfoBean().buyBackQty = viewModel.getBuyBackQty().value.toString()
    }
}
