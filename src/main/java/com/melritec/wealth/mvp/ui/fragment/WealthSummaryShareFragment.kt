/*
 * A plain class, not a Fragment. It keeps one market and opens the share sheet with a text of that
 * market's value and P/L figures.
 */
package com.melritec.wealth.mvp.ui.fragment

import androidx.fragment.app.FragmentManager
import com.melritec.common.dialog.ThirdShareDialog
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.utils.AmountFormatter
import com.melritec.wealth.R
import com.melritec.wealth.service.wealthdata.WealthDataManager
import appcontext.AppContextHolder
import share.ShareContent

/** Shares a market's holdings summary (its market value, today's and holding P/L) through the app's share sheet; not in the first commit. */
class WealthSummaryShareFragment private constructor(private val market: String) {

    fun show(manager: FragmentManager?) {
        // With no manager, nothing is shown.
        manager ?: return
        val data = WealthDataManager.getInstance()
        ThirdShareDialog.newInstance(ShareContent().apply {
            title = QuoteCenterUtils.getMarketName(market)
            // Uses the application context, so the text can be built without an activity. The
            // market value goes through formatAmount and both P/L figures through formatProfit.
            text = AppContextHolder.getContext().getString(R.string.wealth_summary_share,
                AmountFormatter.formatAmount(data.getMarketValue(market)),
                AmountFormatter.formatProfit(data.getTodayIncome(market)),
                AmountFormatter.formatProfit(data.getTotalIncome(market)))
        }).show(manager)
    }

    companion object {
        @JvmStatic
        fun newInstance(market: String) = WealthSummaryShareFragment(market)
    }
}
