package com.melritec.android.mdtrade.export.respository

import com.melritec.android.mdtrade.export.entity.BaseQuoteDetail
import com.melritec.android.mdtrade.export.entity.OptionProfitLoss
import com.melritec.android.mdtrade.export.entity.OrderStockInfo

/** An option ticket's repository that follows the option's greeks and works out the order's outcome (OptionDealRepository). */
interface ProfitLossRepository {
    fun subscribeGreeks(counterId: String?, listener: OnChangeListener)

    /** The order's outcome at expiry (most profit, break-even, most loss); null when it can't be worked out. */
    fun calculateProfitLoss(info: OrderStockInfo?, quantity: String, orderAction: Int, detail: BaseQuoteDetail?,
                            dealType: String?, price: String, accountType: String?, multiplier: Int): OptionProfitLoss?

    interface OnChangeListener {
        fun onChange(delta: Float?, theta: Float?)
    }
}
