package com.melritec.market.mvp.ui.widget.stockDetail.base

import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.AccountService
import com.melritec.common.router.service.TradeService

/** The account and trade services as the detail widgets read them. */
val accountService: AccountService
    get() = RouteTable.instance.getAccountService().navigate().get() as AccountService

val tradeService: TradeService
    get() = RouteTable.instance.getMarketTradeService().navigate().get() as TradeService
