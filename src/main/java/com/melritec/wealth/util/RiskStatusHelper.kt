package com.melritec.wealth.util

import android.widget.TextView
import com.melritec.core.uitls.NumberFormatUtils
import com.melritec.wealth.service.wealthdata.WealthDataManager

object RiskStatusHelper {
    /** The account's risk level as the portfolio's leverage gives it, "--" while there is none. */
    @JvmStatic
    fun apply(view: TextView) {
        val level = WealthDataManager.getInstance().portfolio?.leverage?.risk_level
        view.text = if (level.isNullOrEmpty()) NumberFormatUtils.PLACEHOLDER else level
    }
}
