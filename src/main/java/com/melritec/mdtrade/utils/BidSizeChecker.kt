package com.melritec.mdtrade.utils

import appcontext.AppContextHolder
import com.melritec.android.mdtrade.export.entity.BidSize
import com.melritec.trade.R
import java.math.BigDecimal

/**
 * The order check's warnings about an order's price and quantity.
 */
object BidSizeChecker {

    /** How far (as a share of the last price) a limit price may stray before it is warned about. */
    private val WARN_DEVIATION = BigDecimal("0.1")

    private fun decimal(value: String?): BigDecimal? = value?.trim()?.toBigDecimalOrNull()

    /** A price beyond the day's up or down limit; null when there is none or no price (market orders). */
    @JvmStatic
    fun getBidSizeErrorTip(counterId: String?, orderAction: Int, buyOnePrice: String?, sellOnePrice: String?,
                           lastDone: String?, price: String?, bidSizes: List<BidSize>?, upLimit: String?,
                           lowLimit: String?, isLatency: Boolean, dealType: String?): String? {
        val priceValue = decimal(price) ?: return null
        val up = decimal(upLimit)
        val low = decimal(lowLimit)
        val context = AppContextHolder.getContext()
        return when {
            up != null && up.signum() > 0 && priceValue > up -> context.getString(R.string.trade_price_above_up_limit, upLimit)
            low != null && low.signum() > 0 && priceValue < low -> context.getString(R.string.trade_price_below_low_limit, lowLimit)
            else -> null
        }
    }

    /**
     * A buy priced well above the last price or a sell well below it (more than a tenth away);
     * null otherwise.
     */
    @JvmStatic
    fun getBidSizeWarnTip(counterId: String?, bidSizes: List<BidSize>?, orderAction: Int, buyOnePrice: String?,
                          sellOnePrice: String?, lastDone: String?, price: String?, dealType: String?): String? {
        val priceValue = decimal(price) ?: return null
        val last = decimal(lastDone)?.takeIf { it.signum() > 0 } ?: return null
        val limit = last.multiply(WARN_DEVIATION)
        val far = if (orderAction == 1) priceValue - last > limit else last - priceValue > limit
        return if (far) AppContextHolder.getContext().getString(R.string.trade_price_far_from_last, lastDone) else null
    }

    /** A price typed while the market is closed: the order waits for the next session; null otherwise. */
    @JvmStatic
    fun getTradeStatusTip(counterId: String?, price: String?, tradeStatus: Int?, supportOvernight: Boolean): String? {
        if (decimal(price) == null || tradeStatus == null || supportOvernight) return null
        return if (com.melritec.common.quoteCenter.QuoteCenterUtils.isClosedStatus(tradeStatus))
            AppContextHolder.getContext().getString(R.string.trade3_market_closed_tip) else null
    }

    /** A buy of more than the cash buys: the rest is bought on margin. Null for sells and within the cash. */
    @JvmStatic
    fun getEstimatedQtyText(isOption: Boolean, orderAction: Int, quantity: String?, cashMaxQty: String?,
                            currencyName: String?): String? {
        if (orderAction != 1) return null
        val qty = decimal(quantity) ?: return null
        val cash = decimal(cashMaxQty) ?: return null
        if (qty <= cash) return null
        return AppContextHolder.getContext().getString(R.string.trade_qty_above_cash, currencyName.orEmpty(), cash.toPlainString())
    }

    /** A quantity that is not a whole number of lots, outside an odd-lot order. */
    @JvmStatic
    fun needShowOddQty(quantity: String?, dealType: String?, quantityStep: Double): Boolean {
        if ("ODD".equals(dealType, ignoreCase = true) || quantityStep <= 0) return false
        val qty = decimal(quantity) ?: return false
        return qty.remainder(BigDecimal.valueOf(quantityStep)).signum() != 0
    }
}
