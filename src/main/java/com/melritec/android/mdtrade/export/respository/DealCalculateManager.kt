package com.melritec.android.mdtrade.export.respository

import com.melritec.android.mdtrade.export.entity.DealInfoBean
import com.melritec.android.mdtrade.export.entity.OptionStrategyLeg
import com.melritec.android.mdtrade.export.entity.OrderStockInfo
import com.melritec.android.mdtrade.export.util.FeeCalculator
import java.math.BigDecimal

/** The ticket's quantities worked out on the device from the account's money (CashCanBuyLoader). */
open class DealCalculateManager {

    /**
     * The quantity the cash buys at the price after the order's commission and third-party fees,
     * in whole lots; null before the price and the counter's trading info are known. What financing
     * adds is the server's buy limit's part (StockDealViewModel.requestBuyLimit).
     */
    open fun calculateCashCanBuyQuantity(dealInfo: DealInfoBean, stockInfo: OrderStockInfo?, price: String?, buyingPower: Double,
                                         maxFinancing: BigDecimal, cash: Double, commission: String, third: String,
                                         leg: OptionStrategyLeg?): BigDecimal? {
        val p = price?.toDoubleOrNull() ?: return null
        if (stockInfo == null) return null
        val money = cash - (commission.toDoubleOrNull() ?: 0.0) - (third.toDoubleOrNull() ?: 0.0)
        return FeeCalculator.calcMarginMaxQty(dealInfo.counterId, dealInfo.optionUnitNum, dealInfo.dealType, p, dealInfo.quantityStep.toInt(), money)
    }
}
