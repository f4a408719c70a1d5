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

    /** What the picked commission card takes off the order's commission: all of it, where the commission may be paid by card. */
    @JvmStatic
    fun calcCardDeduction(commission: String?, thirdFee: String?, supportCommission: Boolean, dealInfo: DealInfoBean): BigDecimal =
        if (supportCommission && !dealInfo.comm_card_id.isNullOrEmpty()) num(commission).max(BigDecimal.ZERO) else BigDecimal.ZERO

    /** What a buy's cash deduction card takes off: its remaining value in the trade currency, at most the order's amount. */
    @JvmStatic
    fun calcDeduction(orderAction: Int, remain: String?, remainCurrency: String?, tradeCurrency: String?, amount: Double): BigDecimal {
        if (orderAction != 1) return BigDecimal.ZERO
        val value = com.melritec.common.manager.CurrencyManager.getInstance().convertAmount(num(remain), remainCurrency, tradeCurrency)
        return value.min(BigDecimal.valueOf(amount)).max(BigDecimal.ZERO)
    }

    /** The order's fees: the total the estimate gives, else commission, platform and third-party fees. */
    @JvmStatic
    fun calcEstimatedFee(commission: String?, platformFee: String?, thirdFee: String?, totalFee: String?, deduction: String?): Double =
        if (!totalFee.isNullOrEmpty()) num(totalFee).toDouble()
        else num(commission).add(num(platformFee)).add(num(thirdFee)).toDouble()

    /** What the order costs (a buy: amount and fees less the deduction) or brings (a sell: amount less fees), in the trade currency. */
    @JvmStatic
    fun calcEstimatedTotal(counterId: String?, currency: String?, tradeCurrency: String?, orderAction: Int, amount: Double,
                           commission: String?, platformFee: String?, thirdFee: String?, totalFee: String?, deduction: String?): Double {
        val worth = if (com.melritec.common.quoteCenter.QuoteCenterUtils.isQuotedInCents(counterId, currency, tradeCurrency)) 0.01 * amount else amount
        val fee = calcEstimatedFee(commission, platformFee, thirdFee, totalFee, deduction)
        return if (orderAction == 1) worth + fee - num(deduction).toDouble() else worth - fee
    }

    /** The trade currency's cash once the order is done: less the total for a buy, plus it for a sell. */
    @JvmStatic
    fun calcCashAfterTrade(orderAction: Int, tradeCurrency: String?, estimatedTotal: Double): Double {
        val cash = com.melritec.android.mdtrade.export.manger.CurrencyBalance.getCash(tradeCurrency)
        return when (orderAction) {
            1 -> cash - estimatedTotal
            2 -> cash + estimatedTotal
            else -> cash
        }
    }

    private fun num(value: String?): BigDecimal = value?.replace(",", "")?.trim()?.toBigDecimalOrNull() ?: BigDecimal.ZERO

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
