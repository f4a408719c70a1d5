package com.melritec.watchlist.ui.widget

import com.melritec.android.mdaccount.export.entity.WatchListHeaderData
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.AccountService
import com.melritec.core.uitls.NumberUtils

/** The member's rise, flat and fall colours (AccountService.getChangeColor) for a change shown in a watchlist column. */
object TrendColors {

    fun colorByValue(value: Double, header: WatchListHeaderData, isVAHK: Boolean): Int =
        RouteTable.instance.getAccountService().navigate().get().getChangeColor(value)

    /** As colorByValue, for the change a column shows as text ("+1.25%", "-0.30"; a placeholder is flat). */
    fun colorByText(text: String?, header: WatchListHeaderData, isVAHK: Boolean): Int =
        colorByValue(NumberUtils.parseDouble(text?.replace(Regex("[+%]"), "")), header, isVAHK)
}
