package com.melritec.wealth.util

import androidx.core.content.ContextCompat
import appcontext.AppContextHolder
import com.melritec.wealth.R

/** The colour of an account's risk state (its text res): the middle state, split by level (1 to 3) when asked. */
object RiskLevelUtils {
    @JvmStatic
    fun resolveRiskLevel(status: Int, level: Int, middleSplit: Boolean): Int {
        val color = when (status) {
            R.string.wealth_account_risk_safe -> R.color.wealth_fund_status_safe
            R.string.wealth_account_risk_middle -> if (!middleSplit) R.color.wealth_risk_middle2 else when (level) {
                3 -> R.color.wealth_risk_middle3
                2 -> R.color.wealth_risk_middle2
                else -> R.color.wealth_risk_middle1
            }
            else -> R.color.wealth_fund_status_risk
        }
        return ContextCompat.getColor(AppContextHolder.appContext(), color)
    }
}
