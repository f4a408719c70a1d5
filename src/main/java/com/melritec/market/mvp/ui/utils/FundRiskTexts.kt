/*
 * Maps a fund risk level from 1 to 5 to a localized string, either as a full label or as an
 * abbreviated one, with each form kept in its own set of resources.
 */
package com.melritec.market.mvp.ui.utils

import android.content.Context
import com.melritec.market.R
import com.melritec.market.mvp.model.entity.FundOrderValidate

class FundRiskTexts {

    companion object {
        /**
         * Any level outside 1..5, such as 0 or a negative value, returns an empty string instead
         * of failing, so callers show nothing for it.
         */
        fun riskLabel(context: Context, @FundOrderValidate.FundRiskLevel riskLevel: Int): String {
            return when (riskLevel) {
                1 -> context.getString(R.string.market_find_fund_risk_1)
                2 -> context.getString(R.string.market_find_fund_risk_2)
                3 -> context.getString(R.string.market_find_fund_risk_3)
                4 -> context.getString(R.string.market_find_fund_risk_4)
                5 -> context.getString(R.string.market_find_fund_risk_5)
                else -> ""
            }
        }

        /**
         * Uses the same 1..5 scale as riskLabel but reads the short resource set; out-of-range
         * levels also give an empty string.
         */
        fun riskAbbrevLabel(context: Context, @FundOrderValidate.FundRiskLevel riskLevel: Int): String {
            return when (riskLevel) {
                1 -> context.getString(R.string.fund_risk_a1)
                2 -> context.getString(R.string.fund_risk_a2)
                3 -> context.getString(R.string.fund_risk_a3)
                4 -> context.getString(R.string.fund_risk_a4)
                5 -> context.getString(R.string.fund_risk_a5)
                else -> ""
            }
        }
    }
}
