package com.melritec.mdtrade.utils

import appcontext.AppContextHolder
import com.melritec.trade.R
import java.math.BigDecimal

/** Tips of the fee preview about how an order is paid. */
object OptionStrategyHelper {

    /** A buy (not a strategy) of more than the cash buys: the rest is paid with financing; null otherwise. */
    @JvmStatic
    fun getStrategyTip(isStrategy: Boolean, orderAction: Int, qty: String?, cashCanBuyCount: String?, currencyName: String?): String? {
        val quantity = qty?.toBigDecimalOrNull() ?: return null
        val cashQty = cashCanBuyCount?.toBigDecimalOrNull() ?: return null
        if (isStrategy || orderAction != 1 || quantity <= cashQty.max(BigDecimal.ZERO)) return null
        return AppContextHolder.getContext().getString(R.string.trade2_money_financing_tip, cashQty.stripTrailingZeros().toPlainString(), currencyName.orEmpty())
    }
}
