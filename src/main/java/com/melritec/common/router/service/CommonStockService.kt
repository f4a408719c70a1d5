/*
 * ARouter provider contract that derives a stock's name, market, market code and trade status from
 * a counter string, a Stock or a StockDetail. Every receiver is nullable, so implementations must
 * accept null.
 */
package com.melritec.common.router.service

import com.alibaba.android.arouter.facade.template.IProvider
import com.melritec.common.global.entity.Stock
import com.melritec.common.global.entity.StockDetail

interface CommonStockService : IProvider {

    /**
     * These are member extensions, so callers need the service in scope, e.g. with(service) {
     * counterId.getNameByCounter() }.
     */
    fun String?.getNameByCounter(): String

    fun String?.getSubMarketByCounter(): String

    fun String?.getMarketCodeByCounter(): String

    fun Stock?.getStockMarketCode(): Int

    fun StockDetail?.getDetailMarketCode(): Int

    fun Stock?.getStockTradeStatus(): Int

    fun StockDetail?.getDetailTradeStatus(): Int

    fun String?.resolveMarketStatus(tradeStatus: Int, timestamp: Long, subMarket: String): Int

    fun String?.resolveStatusByTime(tradeStatus: Int, timestamp: Long): Int
}
