package com.melritec.mdtrade.utils

import appcontext.AppContextHolder
import com.melritec.trade.R
import java.math.BigDecimal

/** The quantity input's rules. */
object DealQuantityUtils {

    /** The tip of a buy beyond what the cash buys. */
    @JvmStatic
    fun getOverBuyLimitTip(): String = AppContextHolder.getContext().getString(R.string.trade3_over_buy_limit)

    /** A quantity that is not a whole number of lots, in an order that is not an odd-lot order. */
    @JvmStatic
    fun isOddQuantity(quantity: String?, dealType: String?, lotSize: Double): Boolean {
        val qty = quantity?.toBigDecimalOrNull() ?: return false
        if ("ODD" == dealType || lotSize <= 0 || qty.signum() <= 0) return false
        return qty.remainder(BigDecimal.valueOf(lotSize)).signum() != 0
    }
}
