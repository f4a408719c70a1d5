package com.melritec.android.mdtrade.export.util

import com.melritec.android.mdtrade.export.entity.DealInfoBean
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The order ticket's money sums: what an order costs, and how much a buying power buys.
 */
object FeeCalculator {

    /** What the order is worth: price times quantity times the contract's unit (1 for a stock). */
    @JvmStatic
    fun estimateAmount(dealInfo: DealInfoBean?, price: String?, qty: String?): Double {
        val p = price?.toBigDecimalOrNull() ?: return 0.0
        val q = qty?.toBigDecimalOrNull() ?: return 0.0
        return p.multiply(q).multiply(BigDecimal.valueOf(maxOf(dealInfo?.optionUnitNum ?: 1, 1).toLong())).toDouble()
    }

    /** The most a buying power buys at the price, in whole lots. */
    @JvmStatic
    fun calcMarginMaxQty(counterId: String?, optionUnitNum: Int, dealType: String?, price: Double, lotSize: Int, buyingPower: Double): BigDecimal =
        wholeLots(BigDecimal.valueOf(buyingPower), price, optionUnitNum, lotSize, 0.0)

    /** The fee rate of an order (none is known on the device): the base rate given. */
    @JvmStatic
    fun calcFeeRate(counterId: String?, tradeCurrency: String?, currency: String?, baseRate: Double): Double = baseRate

    /** The most the cash buys with its fees: the margin quantity's worth less the fee rate, in whole lots. */
    @JvmStatic
    fun calcCashMaxQty(counterId: String?, optionUnitNum: Int, dealType: String?, lotSize: Int, price: Double, marginQty: BigDecimal, feeRate: Double): BigDecimal {
        val worth = marginQty.multiply(BigDecimal.valueOf(price)).multiply(BigDecimal.valueOf(maxOf(optionUnitNum, 1).toLong()))
        return wholeLots(worth, price, optionUnitNum, lotSize, feeRate)
    }

    private fun wholeLots(money: BigDecimal, price: Double, unit: Int, lotSize: Int, feeRate: Double): BigDecimal {
        if (price <= 0 || money.signum() <= 0) return BigDecimal.ZERO
        val perShare = BigDecimal.valueOf(price * maxOf(unit, 1) * (1 + maxOf(feeRate, 0.0)))
        val lot = BigDecimal.valueOf(maxOf(lotSize, 1).toLong())
        return money.divide(perShare, 8, RoundingMode.DOWN).divide(lot, 0, RoundingMode.DOWN).multiply(lot)
    }
}
