package com.melritec.android.mdmarket.export.api

import com.melritec.android.mdmarket.export.entity.MarketGuideTypeV2
import com.melritec.android.mdmarket.export.entity.MarketTimeBean
import com.melritec.android.mdmarket.export.entity.QuarterSanKeyList
import com.melritec.core.network.ApiCall
import com.melritec.core.network.NetworkManager
import com.melritec.core.network.annotation.GET
import com.melritec.core.network.annotation.Param

/** The market API other parts call: the quarterly revenue chart keys of a security. */
object MarketApiClient {

    private interface Api {
        @GET("/v1/quote/financial/sankey_keys")
        fun getQuarterSanKeys(@Param("counter_id") counterId: String, @Param("report_time") rptTime: String): ApiCall<QuarterSanKeyList>

        @GET("/v1/quote/market_time")
        fun marketTime(): ApiCall<MarketTimeBean>

        @GET("/v1/trade/account/risks")
        fun getAccountRisks(@Param("account_id") accountId: String?, @Param("currencies") currencies: String):
            ApiCall<com.melritec.common.global.entity.FPageResult<com.melritec.common.global.entity.AccountRisk>>

        @GET("/v1/trade/margin_ratio")
        fun getStockMarginRatio(@Param("counter_id") counterId: String?): ApiCall<com.melritec.android.mdmarket.export.entity.StockMarginRatio>

        @GET("/v1/quote/market_guide")
        fun getMarketGuideInfo(@Param("counter_id") counterId: String, @Param("market") market: String, @Param("scene") scene: String): ApiCall<MarketGuideTypeV2>
    }

    private val api: Api by lazy { NetworkManager.instance.create(Api::class.java) }

    @JvmStatic
    fun getQuarterSanKeys(counterId: String, rptTime: String): ApiCall<QuarterSanKeyList> = api.getQuarterSanKeys(counterId, rptTime)

    /** The quote upgrade guides of a counter's order book (path assumed, not served by the stand-in). */
    fun getMarketGuideInfo(counterId: String, market: String, scene: String): ApiCall<MarketGuideTypeV2> =
        api.getMarketGuideInfo(counterId, market, scene)

    @JvmStatic
    fun marketTime(): ApiCall<MarketTimeBean> = api.marketTime()

    /** The account's margin figures in each of the currencies (the fee preview; path assumed). */
    @JvmStatic
    fun getAccountRisks(accountId: String?, currencies: Array<String>) = api.getAccountRisks(accountId, currencies.joinToString(","))

    /** The counter's long and short margin factors (the fee preview; path assumed). */
    @JvmStatic
    fun getStockMarginRatio(counterId: String?) = api.getStockMarginRatio(counterId)
}
