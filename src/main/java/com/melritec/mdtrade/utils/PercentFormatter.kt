package com.melritec.mdtrade.utils

import appcontext.AppContextHolder
import com.melritec.trade.R

object PercentFormatter {

    // "1" stands for the whole position; anything else is shown as a fraction.
    fun formatPercent(percent: String): String {
        return if ("1" == percent) {
            AppContextHolder.get().getString(R.string.all_warehose)
        } else "1/$percent"

    }
}
