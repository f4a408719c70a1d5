package com.melritec.market.api;

import com.melritec.common.global.entity.FPageResult;
import com.melritec.common.global.entity.Stock;
import com.melritec.core.network.ApiCall;
import com.melritec.core.network.NetworkManager;
import com.melritec.core.network.annotation.GET;
import com.melritec.core.network.annotation.POST;
import com.melritec.core.network.annotation.Param;
import com.melritec.core.network.annotation.ParamArray;
import com.melritec.core.network.annotation.ParamEncrypt;
import com.melritec.core.network.annotation.ParamMap;
import com.melritec.common.global.entity.re.ReTradeToken;
import com.melritec.market.config.entity.AllIndicatorInfoNew;
import com.melritec.market.config.entity.IndicatorConfig;
import com.melritec.quote.market.SubMarketInfo;

import java.util.Map;

/**
 * Market endpoints: chart indicators and the user's indicator settings.
 */
public interface MarketApi {

    MarketApi service = NetworkManager.getInstance().create(MarketApi.class);

    /** The indicator catalogue for a chart type and scene. */
    @GET("/v1/quote/indicators")
    ApiCall<AllIndicatorInfoNew> getAllIndicators(@Param("type") String type, @Param("scene") String scene);

    /** The user's settings stored under the keys (indicator ids and the sort and selection keys). */
    @POST("/v1/quote/indicators/user-config")
    ApiCall<IndicatorConfig> getIndicatorConfig(@ParamArray("keys") String[] keys, @Param("account_id") String accountId);

    /** Stores value (a JSON object string) as the user's data under the key. */
    @POST("/v1/quote/indicators/user-config/save")
    ApiCall<String> saveIndicatorConfig(@Param("key") String key, @Param("account_id") String accountId, @Param("value") String value);

    /**
     * The counter's operating statements (StockDetailOperatingStatementView, through
     * StockDetailDataViewModel); StockApi, still excluded, declares the same call.
     */
    @GET("/v2/stock-info/operatinglist")
    ApiCall<com.melritec.market.mvvm.entity.StockOperatingStatementData> getOperatingListV2(
            @Param("counter_id") String counterId, @Param("report") String reportType);

    /**
     * The security's company actions (CompanyActListActivity). StockApi, still excluded, declares
     * the same call (getCompanyActions); the page moves there when StockApi comes in.
     */
    @GET("/v2/stock-info/companyact")
    ApiCall<com.melritec.market.mvp.model.entity.CompanyActItemList> getCompanyActions(
            @Param("counter_id") String counterId, @Param("req_type") int reqType, @Param("version") String version);

    /** The configuration of each sub-market (MarketConfigManager2). */
    @GET("/v1/quote/sub_markets")
    ApiCall<java.util.List<SubMarketInfo>> getSubMarkets();

    /** The trade token once the authenticator app's code (the trade's second factor) is checked. */
    @POST("/v3/member/trade/auth/totp")
    ApiCall<ReTradeToken> authTotpTwoFactors(@Param("code") String code);

    /** The same with the code of the member's trusted-device authenticator. */
    @POST("/v3/member/trade/auth/device_totp")
    ApiCall<ReTradeToken> authDeviceTotpTwoFactors(@Param("code") String code);

    /** The trade token after the second factor: the captcha's answer or the second password (code). */
    @POST("/v3/member/trade/auth/2fa")
    ApiCall<ReTradeToken> authTradeTwoFactors(@Param("token") String token, @ParamMap("captcha") Map<String, Map<String, Object>> captcha,
                                              @ParamEncrypt("trade_password") String password, @Param("code") String code);

    /** The markets the security of the counter is listed in. */
    @GET("/v1/quote/listings")
    ApiCall<com.melritec.market.mvp.model.entity.re.ReStockIndustry> getIndustryMarketInfo(@Param("counter_id") String counterId);

    /** Securities whose code or name holds the keyword. */
    /** A market's stocks for the lite market grid (`LiteMarketFragment`); path and parameter names assumed. */
    @GET("/v1/quote/topic/stocks")
    ApiCall<com.melritec.market.mvp.model.entity.StockSubject> getTopicStocks(@Param("page") int page,
            @Param("level_zero") String levelZero, @Param("type") int type, @Param("market") String market);

    @GET("/v1/quote/search")
    ApiCall<FPageResult<Stock>> searchStocks(@Param("keyword") String keyword);

    /** Words recommended for a search keyword (path assumed: no endpoint of the first commit serves them). */
    @GET("/v1/quote/search/recommend_words")
    ApiCall<FPageResult<String>> getSearchRecommendWords(@Param("keyword") String keyword);

    /** The member's market tools of a page position (4: the Discover page) for the account channel, by group. */
    @GET("/v1/quote/menus/mine")
    ApiCall<FPageResult<com.melritec.market.mvp.ui.fragment.market.entity.MarketShortCut>> getMineMenuList(@Param("position") int position, @Param("account_channel") String accountChannel);

    /** The industry chains of the securities (the popular ones when none is named). */
    @POST("/v1/quote/industrial_chains")
    ApiCall<com.melritec.market.mvvm.entity.StockIndustryChainData> postIndustrialChainByCounters(@ParamArray("counter_ids") String[] counterIds);

    /** The market's temperature. */
    @GET("/v1/quote/market_temperature")
    ApiCall<com.melritec.market.mvvm.entity.TemperatureMarketDataItem> getMarketTemperature(@Param("market") String market);

    /** The latest unusual option changes of the alert types named (comma-separated), at most size (path assumed). */
    @GET("/v1/quote/options/changes")
    ApiCall<FPageResult<com.melritec.market.mvp.model.entity.QuoteChange>> getOptionsChanges(@Param("alert_types") String alertTypes, @Param("size") int size);

    /** The option rankings of the market page: each tab with its columns and top options (path assumed). */
    @GET("/v1/quote/options/rank")
    ApiCall<FPageResult<com.melritec.market.mvp.ui.fragment.market.entity.MarketOptionsListIndexItem>> getOptionsRankList();

    /** The upcoming earnings of the Discover page: its tabs (days) and each one's reports (path assumed). */
    @GET("/v1/quote/financial_reports/upcoming")
    ApiCall<com.melritec.market.mvp.ui.fragment.market.entity.MarketFinancialReportList> getUpcomingFinancialReports();

    /** The market's rankings, each with its columns and top securities (path assumed). */
    @GET("/v1/quote/market/ranks")
    ApiCall<FPageResult<com.melritec.market.mvp.ui.fragment.market.entity.MarketRankSecTag>> getMarketRanks(@Param("market") String market);

    /** The most active options expiring today (path assumed). */
    @GET("/v1/quote/options/expiring")
    ApiCall<FPageResult<com.melritec.market.mvp.ui.fragment.market.entity.ExpireOptionItem>> getActiveExpiringOptions();

    /** The securities members also watch, with how many watch each (path assumed). */
    @GET("/v1/quote/also_like")
    ApiCall<FPageResult<com.melritec.market.mvp.model.entity.MarketShowLike>> getAlsoLike();

    /** The coming economic releases (path assumed). */
    @GET("/v1/quote/economic/calendar")
    ApiCall<com.melritec.market.mvp.model.entity.MarketEconomicEntity> getEconomicCalendar();

    /** The market's unusual changes of its securities (path assumed). */
    @GET("/v1/quote/changes")
    ApiCall<FPageResult<com.melritec.market.mvp.model.entity.QuoteChange>> getQuoteChanges(@Param("market") String market);

    /** The market's hot list of a kind (active, watched) (path assumed). */
    @GET("/v1/quote/hot_list")
    ApiCall<com.melritec.market.mvp.model.entity.HotListBean> getHotList(@Param("market") String market, @Param("type") String type);

    /** The stock screeners the member can run (path assumed). */
    @GET("/v1/quote/screeners")
    ApiCall<FPageResult<com.melritec.market.mvp.model.entity.UserScreener>> getUserScreeners();

    /** The market's industries for its heat map (path assumed). */
    @GET("/v1/quote/industries/heat_map")
    ApiCall<FPageResult<com.melritec.market.mvvm.entity.GlobalIndustryData>> getGlobalIndustries(@Param("market") String market);

    /** A page of the market's industries ranked by an indicator (path assumed). */
    @GET("/v1/quote/industries/rank")
    ApiCall<FPageResult<com.melritec.market.mvvm.entity.IndustryParentItem>> getIndustryParents(@Param("market") String market,
            @Param("indicator") int indicator, @Param("offset") int offset, @Param("size") int size);

    /** The price lines of the counters (a concept board and its compare index) over the range (-1 minutes, 0 one month, 1 three months, 2 one year; path assumed). */
    @GET("/v1/quote/concept/trend")
    ApiCall<java.util.List<com.melritec.market.mvvm.entity.ConceptPriceLine>> getConceptTrend(@Param("counter_ids") String counterIds, @Param("type") int type);

    /** A counter's supply chain (SupplyDetailViewModel; path assumed: StockApi.getSupplyChains's). */
    @GET("/v2/stock-info/supply_chains")
    ApiCall<com.melritec.market.mvvm.entity.SupplyChainCommonBean> getSupplyChain(@Param("counter_id") String counterId);

    /** The market's industries with their change, market cap and net inflow, for the industry page (path assumed). */
    @GET("/v1/quote/industries/chart")
    ApiCall<FPageResult<com.melritec.market.mvvm.entity.GlobalIndustryData>> getGlobalIndustryChart(@Param("market") String market);

    /** The markets with industry rankings and their indicators (path assumed). */
    @GET("/v1/quote/industries/markets")
    ApiCall<FPageResult<com.melritec.market.mvvm.entity.IndustryMarketItem>> getIndustryMarkets();

    /** The latest hot-stock events of the kinds named, at most size, after the tail mark, filtered. */
    @POST("/v1/quote/stock_events")
    ApiCall<com.melritec.market.mvp.model.entity.StockHotInfo> postStockEvents(@Param("size") int size, @Param("tail_mark") String tailMark,
            @ParamMap("filters") Map<String, Object> filters, @ParamArray("event_types") String[] eventTypes);

    /** Quote-socket command of a counter's trades page (number assumed; GetTradesRequest/Response). */
    int CMD_QUOTE_TRADES = 12;

    /** A page of the counter's trades after a sequence id, asked on the quote socket. */
    @com.melritec.core.network.annotation.Cmd(CMD_QUOTE_TRADES)
    com.melritec.common.quoteCenter.quotews.WebSocketCall<lb.quote.gateway.GetTradesResponseOuterClass.GetTradesResponse> getQuoteTrades(
            @com.melritec.core.network.annotation.PBParam lb.quote.gateway.GetTradesRequestOuterClass.GetTradesRequest request);

    /** The counter's trade statistics (volume bought, sold, neutral) for an exchange session. */
    @GET("/v1/quote/trades/statistics")
    ApiCall<com.melritec.market.mvvm.entity.StatisticsDetailData> getTopTradeStatistics(@Param("counter_id") String counterId,
            @Param("date") String date, @Param("timezone") String timeZone, @Param("exchange_id") String exchangeId);
}
