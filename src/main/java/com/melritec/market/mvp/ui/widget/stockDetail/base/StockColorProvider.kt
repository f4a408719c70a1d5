package com.melritec.market.mvp.ui.widget.stockDetail.base

import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.AccountService

/**
 * The rise, fall and flat colours of the stock detail widgets, as the member set them; colour type
 * 1 asks the colours shown over the page's top background.
 */
object StockColorProvider {
    private val accountService: AccountService
        get() = RouteTable.instance.getAccountService().navigate().get() as AccountService

    @JvmStatic
    fun getFlatColor(): Int = accountService.getFlatColor()

    @JvmStatic
    fun getUpColor(colorType: Int): Int = accountService.getUpColor(colorType == 1)

    @JvmStatic
    fun getDownColor(colorType: Int): Int = accountService.getDownColor(colorType == 1)
}
