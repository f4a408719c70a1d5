package com.melritec.android.mdtrade.export.manger

import android.text.TextUtils
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.WealthService
import com.melritec.core.uitls.NumberUtils

/**
 * The account's positions as the trade side reads them.
 */
object PositionManager {

    /** The quantity held of one counter, summed over its holdings; 0 when none. */
    @JvmStatic
    fun getHoldQuantity(counterId: String?): Double {
        if (TextUtils.isEmpty(counterId)) return 0.0
        val wealthService = RouteTable.instance.getWealthService().navigate().get() as WealthService? ?: return 0.0
        return wealthService.getStockHolds(counterId, true, false)
            ?.sumOf { NumberUtils.parseDouble(it.quantity) } ?: 0.0
    }
}
