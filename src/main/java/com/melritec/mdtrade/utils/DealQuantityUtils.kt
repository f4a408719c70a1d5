package com.melritec.mdtrade.utils

import appcontext.AppContextHolder
import com.melritec.trade.R

/** The quantity input's rules. */
object DealQuantityUtils {

    /** The tip of a buy beyond what the cash buys. */
    @JvmStatic
    fun getOverBuyLimitTip(): String = AppContextHolder.getContext().getString(R.string.trade3_over_buy_limit)

}
