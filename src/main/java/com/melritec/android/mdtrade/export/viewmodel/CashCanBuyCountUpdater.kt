/*
 * Applies a computed cash-can-buy quantity to the view model: its text goes to the deal info bean,
 * the number to LiveData, and the result is logged.
 */
package com.melritec.android.mdtrade.export.viewmodel

import com.melritec.common.kotlin.extends_.LiveDataUtils
import com.melritec.core.uitls.LogUtils
import java.math.BigDecimal

internal class CashCanBuyCountUpdater(private val cashCanBuyQuantity: BigDecimal?,
        private val viewModel: StockDealViewModel) {

    suspend fun update() {

        // A null quantity leaves the bean, the LiveData and the log untouched.
        val cashCanBuyCount = cashCanBuyQuantity ?: return

        viewModel.getDealInfoBean().cashCanBuyCount = cashCanBuyCount.toString()
        LiveDataUtils.setValue(viewModel.getCashCanBuyCount(), cashCanBuyCount)
        LogUtils.log("devtrace", "mCashCanBuyCount："+viewModel.getCashCanBuyCount().value.toString())
    }
}
