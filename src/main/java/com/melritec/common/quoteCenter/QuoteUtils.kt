package com.melritec.common.quoteCenter

import com.melritec.common.manager.TenantConfigManager
import com.melritec.common.router.RouteTable

/** Counter ids (TYPE/MARKET/CODE, e.g. ST/US/AAPL) and markets as the trade rules read them. */
object QuoteUtils {

    /** The instrument type of the counter (ST, OP, TN ...). */
    @JvmStatic
    fun getCounterType(counterId: String?): String = counterId?.split("/", limit = 3)?.takeIf { it.size == 3 }?.get(0) ?: ""

    @JvmStatic
    fun getMarket(counterId: String?): String = QuoteCenterUtils.getMarket(counterId)

    @JvmStatic
    fun isOption(counterId: String?): Boolean = QuoteCenterUtils.isOption(counterId)

    /** The market in upper case, SH and SZ as CN. */
    @JvmStatic
    fun normalizeMarket(market: String?): String = QuoteCenterUtils.getMarketType(market)

    @JvmStatic
    fun isUSMarket(market: String?): Boolean = normalizeMarket(market) == "US"

    @JvmStatic
    fun isSGMarket(market: String?): Boolean = normalizeMarket(market) == "SG"

    @JvmStatic
    fun isJPMarket(market: String?): Boolean = normalizeMarket(market) == "JP"

    @JvmStatic
    fun isCryptoMarket(market: String?): Boolean = normalizeMarket(market) == "CRYPTO"

    @JvmStatic
    fun isUSCounter(counterId: String?): Boolean = isUSMarket(getMarket(counterId))

    @JvmStatic
    fun isHKCounter(counterId: String?): Boolean = normalizeMarket(getMarket(counterId)) == "HK"

    @JvmStatic
    fun isSGCounter(counterId: String?): Boolean = isSGMarket(getMarket(counterId))

    @JvmStatic
    fun isJPCounter(counterId: String?): Boolean = isJPMarket(getMarket(counterId))

    @JvmStatic
    fun isCryptoCounter(counterId: String?): Boolean = isCryptoMarket(getMarket(counterId))

    /** A security's own trade status: 0 is normal trading (others are halted, suspended, delisted ...). */
    @JvmStatic
    fun isTradeStatusNormal(tradeStatus: Int): Boolean = tradeStatus == 0

    /** The markets the member keeps in the watchlist. */
    @JvmStatic
    fun getUserMarkets(): MutableList<String> =
        ArrayList(RouteTable.instance.getAccountService().navigate().get()?.getWatchlistMarkets().orEmpty())

    /** The markets the tenant has enabled. */
    @JvmStatic
    fun getDefaultMarkets(): List<String> = TenantConfigManager.getInstance().getEnabledMarkets()
}
