/*
 * Declares the stock-detail HTTP endpoints as one annotated interface, covering quotes, options,
 * financial reports, valuation, ratings, industry and concept rankings, supply chains,
 * shareholders, dividends and recommendations. Each method binds one server path through @GET or
 * @POST, and each argument becomes a named request field through @Param, or @ParamArray for arrays
 * and lists. Every method returns a typed ApiCall rather than the data itself. Callers reach the
 * endpoints through the shared service instance that NetworkManager builds from this interface.
 * Some endpoints also carry @Cacheable with a validity in milliseconds, @IsTrade, or a
 * @CacheKeySuffix argument alongside their request parameters.
 */
package com.melritec.market.api;

import com.alibaba.fastjson.JSONObject;
import com.melritec.android.mdcomment.export.entity.HotRedEntity;
import com.melritec.common.global.entity.FPageResult;
import com.melritec.common.global.entity.OptionChainDataList;
import com.melritec.common.global.entity.OptionChainDataListV4;
import com.melritec.common.global.entity.OptionChainInfoByDay;
import com.melritec.common.global.entity.OptionChainInfoByDayV4;
import com.melritec.common.global.entity.StockDetail;
import com.melritec.common.global.entity.StockDlc;
import com.melritec.common.global.entity.StockProfile;
import com.melritec.common.global.entity.TradeStateData;
import com.melritec.common.global.entity.VirtualInfo;
import com.melritec.core.network.ApiCall;
import com.melritec.core.network.annotation.CacheKeySuffix;
import com.melritec.core.network.annotation.Cacheable;
import com.melritec.core.network.annotation.GET;
import com.melritec.core.network.annotation.IsTrade;
import com.melritec.core.network.annotation.POST;
import com.melritec.core.network.annotation.Param;
import com.melritec.core.network.annotation.ParamArray;
import com.melritec.core.network.NetworkManager;
import com.melritec.market.mvp.model.ConceptListModel;
import com.melritec.market.mvp.model.ConceptOverviewHistoricalModel;
import com.melritec.market.mvp.model.ConceptOverviewModel;
import com.melritec.market.mvp.model.FilterIndicatorsBody;
import com.melritec.market.mvp.model.FinancialNewDetailedReportModel;
import com.melritec.market.mvp.model.SupplyRecommendModel;
import com.melritec.market.mvp.model.data.bean.OptionQuoteExtendData;
import com.melritec.market.mvp.model.entity.BaseCombineData;
import com.melritec.market.mvp.model.entity.CompanyActItemList;
import com.melritec.market.mvp.model.entity.DividendDetailList;
import com.melritec.market.mvp.model.entity.DividendInfo;
import com.melritec.market.mvp.model.entity.IPOTimelineList;
import com.melritec.market.mvp.model.entity.IndustryComparesEntry;
import com.melritec.market.mvp.model.entity.IndustryRankWrapEntity;
import com.melritec.market.mvp.model.entity.InstitutionalViewEntity;
import com.melritec.market.mvp.model.entity.OptionVolumeStats;
import com.melritec.market.mvp.model.entity.RecommendStock;
import com.melritec.market.mvp.model.entity.RecommendationEntry;
import com.melritec.market.mvp.model.entity.ReportModel;
import com.melritec.market.mvp.model.entity.ScreenerResult;
import com.melritec.market.mvp.model.entity.StockABRandList;
import com.melritec.market.mvp.model.entity.StockDescription;
import com.melritec.market.mvp.model.entity.StockDescriptionCover;
import com.melritec.market.mvp.model.entity.StockEstimate;
import com.melritec.market.mvp.model.entity.StockFinancialData;
import com.melritec.market.mvp.model.entity.StockFinancialRecentReport;
import com.melritec.market.mvp.model.entity.StockFinancialRecentReportCalendarLive;
import com.melritec.market.mvp.model.entity.StockFinancialReportListData;
import com.melritec.market.mvp.model.entity.StockMainBusinesses;
import com.melritec.market.mvp.model.entity.StockMainBusinessesOuterModel;
import com.melritec.market.mvp.model.entity.ValuationEntry;
import com.melritec.market.mvp.model.entity.ValuationV2Entry;
import com.melritec.market.mvp.model.entity.re.ReIndustries;
import com.melritec.market.mvp.model.entity.re.ReSupplyChains;
import com.melritec.market.mvvm.entity.AnalysisContainerEntity;
import com.melritec.market.mvvm.entity.CompanyImgTxtData;
import com.melritec.market.mvvm.entity.CompanyInvestRelationData;
import com.melritec.market.mvvm.entity.CompanyOneWordData;
import com.melritec.market.mvvm.entity.CompanySeniorExecutiveData;
import com.melritec.market.mvvm.entity.CompanySeniorExecutiveDataV2;
import com.melritec.market.mvvm.entity.CompanyShareHolderData;
import com.melritec.market.mvvm.entity.CompanyShareHolderData2;
import com.melritec.market.mvvm.entity.CompanyShareHolderDataV2;
import com.melritec.market.mvvm.entity.ConceptTagInfo;
import com.melritec.market.mvvm.entity.ConceptsInfo;
import com.melritec.market.mvvm.entity.CustomModule;
import com.melritec.market.mvvm.entity.FinancialReportModel;
import com.melritec.market.mvvm.entity.IndicatorTips;
import com.melritec.market.mvvm.entity.IndustryBriefInfo;
import com.melritec.market.mvvm.entity.IndustryDetailData;
import com.melritec.market.mvvm.entity.IndustryIndicatorList;
import com.melritec.market.mvvm.entity.IndustryRank;
import com.melritec.market.mvvm.entity.LargeMarketSupply;
import com.melritec.market.mvvm.entity.MarketSupply;
import com.melritec.market.mvvm.entity.NoQuoteStock;
import com.melritec.market.mvvm.entity.OptionGuideConfig;
import com.melritec.market.mvvm.entity.OptionGuideSearchItem;
import com.melritec.market.mvvm.entity.PanoramaBean;
import com.melritec.market.mvvm.entity.RecommendStockListData;
import com.melritec.market.mvvm.entity.StatementEntity;
import com.melritec.market.mvvm.entity.StockETFDecInfo;
import com.melritec.market.mvvm.entity.StockFundBaseInfoData;
import com.melritec.market.mvvm.entity.StockGradeRankLatestData;
import com.melritec.market.mvvm.entity.StockHistoryIncomeData;
import com.melritec.market.mvvm.entity.StockHistoryIncomeDataV2;
import com.melritec.market.mvvm.entity.StockHistoryRatingData;
import com.melritec.market.mvvm.entity.StockIPOBaseInfoData;
import com.melritec.market.mvvm.entity.StockLabelData;
import com.melritec.market.mvvm.entity.StockOperatingStatementData;
import com.melritec.market.mvvm.entity.StockPerformanceForecastData;
import com.melritec.market.mvvm.entity.StockRatingIndicatorEntry;
import com.melritec.market.mvvm.entity.StockRelatedConcept;
import com.melritec.market.mvvm.entity.StockRelatedConceptList;
import com.melritec.market.mvvm.entity.StockRevenue;
import com.melritec.market.mvvm.entity.StockScoreAgreementData;
import com.melritec.market.mvvm.entity.StockScoreAgreementUpdate;
import com.melritec.market.mvvm.entity.StockScoreDetailData;
import com.melritec.market.mvvm.entity.StockScoreIndustryRatingData;
import com.melritec.market.mvvm.entity.StockSupplyData;
import com.melritec.market.mvvm.entity.StockTopNewsData;
import com.melritec.market.mvvm.entity.StockValuationIndustryRankData;
import com.melritec.market.mvvm.entity.SuppliersTabData;
import com.melritec.market.mvvm.entity.UnQuoteDetail;

import java.util.List;
import java.util.Map;

/**
 * 股票详情接口
 */
public interface StockApi {
    /**
     * 接口版本
     */
    String apiVersion = "3";

    /**
     * As an interface field this is implicitly public static final. It is set once, when the
     * interface is first initialized, from whatever NetworkManager.getInstance() returns at that
     * moment, and it is then reused by every caller. Reading apiVersion does not trigger that
     * initialization, because a String constant is inlined at compile time. The first access to
     * service does. Calls are made as StockApi.service.getValuation(id) and similar.
     */
    StockApi service = NetworkManager.getInstance().create(StockApi.class);

    /**
     * 右下角十字 成交情况
     *
     * @param counterId
     * @param timestamp
     * @param lineNum
     * @param direction
     * @return
     */
    @GET("/v1/quote/option/volume_stats_daily")
    ApiCall<TradeStateData> getVolumeStatsDaily(@Param("counter_id") String counterId, @Param("timestamp") String timestamp, @Param("line_num") String lineNum, @Param("direction") String direction);

    /**
     * 期权交易量统计概览
     *
     * @param underlyingCounterId
     * @return
     */
    @GET("/v1/quote/option/volume_stats")
    ApiCall<OptionVolumeStats> getOptionVolumeStats(@Param("underlying_counter_id") String underlyingCounterId);


    /**
     * 报表
     *
     * @param counterId
     * @param kind
     * @param report
     * @return
     */
    @GET("/v2/stock-info/statement")
    ApiCall<StatementEntity> getStatement(@Param("counter_id") String counterId, @Param("kind") String kind, @Param("report") String report);

    /**
     * 公司业务(历史)
     *
     * @param counterId
     * @return
     */
    @Cacheable(value = true, cacheValidity = 7 * 24 * 60 * 60 * 1000L)
    @GET("/v1/stock-info/business-historical")
    ApiCall<StockMainBusinessesOuterModel> getBusinessHistorical(@Param("counter_id") String counterId);

    /**
     * 期权日期列表
     *
     * @param underlyingCounterId
     * @return
     */
    @GET("/v3/gemini/optionchain-date-list")
    ApiCall<OptionChainDataList> getOptionChainDates(@Param("underlying_counter_id") String underlyingCounterId);

    /**
     * 行业简介
     *
     * @param counterId
     * @return
     */
    @GET("/v1/stock-info/industry-intro")
    ApiCall<IndustryBriefInfo> getIndustryIntro(@Param("counter_id") String counterId);

    /**
     * 行业指标排名
     *
     * @param counterId
     * @param fcounterId
     * @param currency
     * @param code
     * @param page
     * @param size
     * @return
     */
    @GET("/stock-info/ranking-indicator-details-in-industry")
    ApiCall<IndustryIndicatorList> getRankingIndicatorDetailsInIndustry(@Param("counter_id") String counterId,
                                                                        @Param("fcounter_id") String fcounterId,
                                                                        @Param("currency") String currency,
                                                                        @Param("code") String code,
                                                                        @Param("page") int page,
                                                                        @Param("size") int size);

    /**
     * 一照看懂
     *
     * @param counterId
     * @return
     */
    @GET("/v1/stock-info/ticker-imgtxt")
    ApiCall<CompanyImgTxtData> getTickerImgTxt(@Param("counter_id") String counterId);

    /**
     * @param counterIds
     * @param location
     * @return
     * @description 标签
     */
    @GET("/v1/stock/lables")
    ApiCall<StockLabelData> getStockLabels(@Param("counter_ids") String counterIds, @Param("location") String location);

    /**
     * 期权日标签列表
     *
     * @param underlyingCounterId
     * @param expireDate
     * @return
     */
    @GET("/v2/gemini/option-list")
    ApiCall<OptionChainInfoByDay> getOptionChainByDay(@Param("underlying_counter_id") String underlyingCounterId,
                                                      @Param("expire_date") String expireDate);

    /**
     * 机构分析
     *
     * @param counterId
     * @return
     */
    @Cacheable(value = true, cacheValidity = 7 * 24 * 60 * 60 * 1000L)
    @GET("/stock-info/institutional-views")
    ApiCall<InstitutionalViewEntity> getInstitutionalViews(@Param("counter_id") String counterId);

    /**
     * 行业供应链主题列表
     *
     * @param market
     * @param pageNo
     * @param pageSize
     * @return
     */
    @GET("/stock-info/supply-chains-top-list")
    ApiCall<FPageResult<MarketSupply>> getSupplyChainsTopList(@Param("market") String market,
                                                              @Param("page") Integer pageNo,
                                                              @Param("size") Integer pageSize);

    /**
     * 财务简报-最新
     *
     * @param counterId
     * @return
     */
    @Cacheable(value = true, cacheValidity = 7 * 24 * 60 * 60 * 1000L)
    @GET("/v2/stock-info/latest-financial-report")
    ApiCall<FinancialNewDetailedReportModel> getLatestFinancialReportDetailed(@Param("counter_id") String counterId);

    /**
     * 区间
     *
     * @return
     */
    @GET("/v1/stock-info/indicator-tips")
    ApiCall<IndicatorTips> getIndicatorTips();

    /**
     * 估值
     *
     * @param counterId
     * @return
     */
    @Cacheable(value = true, cacheValidity = 30 * 24 * 60 * 60 * 1000L)
    @IsTrade(true)
    @GET("/v1/stock-info/valuation")
    ApiCall<ValuationEntry> getValuation(@Param("counter_id") String counterId);

    /**
     * 财务数据-最新版本
     *
     * @param counterId
     * @return
     */
    @Cacheable(value = true, cacheValidity = 7 * 24 * 60 * 60 * 1000L)
    @GET("v4/stock-info/latest-financial-report")
    ApiCall<StockFinancialData> getLatestFinancialReportV4(@Param("counter_id") String counterId);

    /**
     * 分析师评级
     *
     * @param counterId
     * @return
     */
    @Cacheable(value = true, cacheValidity = 7 * 24 * 60 * 60 * 1000L)
    @GET("/v3/fa/institution-rating-latest")
    ApiCall<StockGradeRankLatestData> getInstitutionRatingLatest(@Param("counter_id") String counterId);

    /**
     * 股友还关注（相关股票）
     *
     * @param counterId
     * @param lastId
     * @return
     */
    @POST("/v1/recommend/get_stock_by_stock")
    ApiCall<FPageResult<RecommendStock>> getRecommendStocks(@Param("counter_id") String counterId, @Param("last_id") String lastId);


    /**
     * 财报快讯
     *
     * @param counterId
     * @param type
     * @return
     */
    @Cacheable(value = true, cacheValidity = 7 * 24 * 60 * 60 * 1000L)
    @GET("/stock-info/latest-fin-view")
    ApiCall<StockFinancialRecentReport> getLatestFinView(@Param("counter_id") String counterId, @Param("report") String type);


    /**
     * 财富号评级
     *
     * @param counterId
     * @return
     */
    @Cacheable(value = true, cacheValidity = 7 * 24 * 60 * 60 * 1000L)
    @GET("/v2/stock-info/security-ratings")
    ApiCall<StockScoreDetailData> getSecurityRatings(@Param("counter_id") String counterId);

    /**
     * 叠加建议
     */
    @POST("/v1/watchlist/superimposition")
    ApiCall<Object> querySuperimposition(@Param("counter_id") String stockCounterId, @ParamArray("counter_ids") String[] groupIds, @Param("json_data") JSONObject jsonObject);

    /**
     * 行业估值排名
     *
     * @param counterId      当前股票id
     * @param valuationType  估值指标
     * @param page           页码
     * @param size           条数
     */
    @GET("/fa/valuation-in-industry")
    ApiCall<StockValuationIndustryRankData> getValuationInIndustry(@Param("counter_id") String counterId,
                                                                  @Param("valuation_type") String valuationType,
                                                                  @Param("page") int page,
                                                                  @Param("size") int size);

    /**
     * 涨跌幅异动检查
     *
     * @param counterIds
     * @return
     */
    @POST("/v1/quote/change/list/exist")
    ApiCall<Map<String, List<String>>> checkChangeListExist(@Param("counter_ids") String counterIds);


    /**
     * 供应链
     *
     * @param counterId
     * @param relType
     * @return
     */
    @GET("/v3/stock-info/supply-chains-detail")
    ApiCall<StockSupplyData> getSupplyChainsDetail(@Param("counter_id") String counterId, @Param("rel_type") String relType);

    /**
     * 暗盘数据
     *
     * @param counterId
     * @return
     */
    @GET("/stock-info/unquoted")
    ApiCall<UnQuoteDetail> getUnquotedDetail(@Param("counter_id") String counterId);

    /**
     * 期权攻略配置
     *
     * @param stockId
     * @param statInStyle
     * @return
     */
    @GET("/v2/calc/op/guide/config")
    ApiCall<OptionGuideConfig> getOptionGuideConfig(@Param("counter_id") String stockId, @Param("quote_color") int statInStyle);

    /**
     * 分析师信息
     *
     * @param counterId
     * @param accountChannel
     * @return
     */
    @Cacheable(value = true, cacheValidity = 7 * 24 * 60 * 60 * 1000L)
    @GET("/v1/stock-info/analysis-container")
    ApiCall<AnalysisContainerEntity> getAnalysisContainer(@Param("counter_id") String counterId,
                                                          @Param("account_channel") String accountChannel);

    /**
     * 查询a/b榜
     *
     * @param counterId
     * @param showType
     * @return
     */
    @Cacheable(value = true, cacheValidity = 24 * 60 * 60 * 1000L)
    @GET("/ranklist/top/tags")
    ApiCall<StockABRandList> getTopTags(@Param("counter_id") String counterId,
                                        @Param("show_type") int showType);

    /**
     * 行业内排名
     *
     * @param counterId
     * @return
     */
    @GET("/stock-info/ranking-in-industry")
    ApiCall<IndustryRank> getRankingInIndustry(@Param("counter_id") String counterId);

    /**
     * 公司一句话
     *
     * @param counterId
     * @return
     */
    @GET("/v1/stock-info/basicinfo")
    ApiCall<CompanyOneWordData> getBasicInfo(@Param("counter_id") String counterId);

    /**
     * 关联资讯
     *
     * @param counterId
     * @param pageNo
     * @return
     */
    @GET("/stock-info/descriptions")
    ApiCall<FPageResult<StockDescription>> getDescriptions(@Param("counter_id") String counterId, @Param("type") int pageNo);

    /**
     * 期权日期列表
     *
     * @param underlyingCounterId
     * @param expire_date
     * @return
     */
    @GET("/v4/gemini/optionchain-date-list")
    ApiCall<OptionChainDataListV4> getOptionChainDatesV4(@Param("underlying_counter_id") String underlyingCounterId,
                                                         @Param("expire_date") String expire_date,
                                                         @Param("standard_attr") String standardAttr);


    /**
     * 财务简报-最新
     *
     * @param counterId
     * @return
     */
    @Cacheable(value = true, cacheValidity = 7 * 24 * 60 * 60 * 1000L)
    @GET("/stock-info/latest-financial-report")
    ApiCall<ReportModel> getLatestFinancialReport(@Param("counter_id") String counterId);

    /**
     * 供应链
     *
     * @param counterId
     * @return
     */
    @GET("/v3/stock-info/supply-chains-detail")
    ApiCall<SupplyRecommendModel> getSupplyRecommendDetail(@Param("counter_id") String counterId);

    /**
     * 详情的业务与地区板块 revenue
     *
     * @param counterId
     * @return
     */
    @Cacheable(value = true, cacheValidity = 7 * 24 * 60 * 60 * 1000L)
    @GET("/v3/stock-info/business")
    ApiCall<StockRevenue> getStockRevenue(@Param("counter_id") String counterId);

    /**
     * 行业排名
     *
     * @param counterId
     * @param pageNo
     * @param size
     * @return
     */
    @Cacheable(value = true, cacheValidity = 7 * 24 * 60 * 60 * 1000L)
    @GET("/stock-info/security-industry-ratings")
    ApiCall<StockScoreIndustryRatingData> getSecurityIndustryRatings(@Param("counter_id") String counterId,
                                                                     @Param("page") int pageNo,
                                                                     @Param("size") int size);

    /**
     * 查询该业绩报告的细节
     *
     * @param id
     * @return
     */
    @GET("/stock/comp_act/report_detail")
    ApiCall<StockFinancialRecentReportCalendarLive> getReportDetail(@Param("id") String id);


    /**
     * 除权相关
     */
    @GET("/v1/stock-info/dlcinfo")
    ApiCall<StockDlc> getDlcInfo(@Param("counter_id") String counterId);

    /**
     * 个股覆盖(自选股/持仓)
     *
     * @param counterId
     * @return
     */
    @GET("/v1/stock/custom_module/index")
    ApiCall<CustomModule> getCustomModuleIndex(@Param("target_id") String counterId);

    /**
     * 财务数据-最新(区分市场)
     *
     * @param counterId
     * @return
     */
    @GET("/v3/stock-info/latest-financial-report")
    ApiCall<FinancialReportModel> getLatestFinancialReportV3(@Param("counter_id") String counterId);

    /**
     * 经营数据-历史
     *
     * @param counterId
     * @param reportType
     * @return
     */
    @Cacheable(value = true, cacheValidity = 7 * 24 * 60 * 60 * 1000L)
    @GET("/v2/stock-info/operatinglist")
    ApiCall<StockOperatingStatementData> getOperatingListV2(@Param("counter_id") String counterId, @Param("report") String reportType);

    /**
     * 相关热点
     *
     * @param index
     * @return
     */
    @GET("/market/concept_hot_news")
    ApiCall<ConceptsInfo> getConceptHotNews(@Param("concept_index") String index);

    /**
     * 行业真相
     *
     * @param counterId
     * @return
     */
    @GET("/v1/stock-info/industry-stock-recommendation")
    ApiCall<RecommendationEntry> getIndustryStockRecommendation(@Param("counter_id") String counterId);

    /**
     * ipo时间表
     *
     * @param counterId
     * @param market
     * @param accountChannel
     * @param flag
     * @return
     */
    @GET("/stock-info/ipo-timeline")
    ApiCall<IPOTimelineList> getIpoTimeline(@Param("counter_id") String counterId, @Param("market") String market, @Param("account_channel") String accountChannel, @Param("flag") String flag);

    /**
     * etf-概况
     *
     * @param counterId
     * @return
     */
    @POST("/v1/stock-info/etf/panorama")
    ApiCall<StockETFDecInfo> postEtfPanorama(@Param("counter_id") String counterId);

    /**
     * 期权标的列表
     *
     * @param underlyingCounterId
     * @param expire_date
     * @return
     */
    @GET("/v4/gemini/option-list")
    ApiCall<OptionChainInfoByDayV4> getOptionListV4(@Param("underlying_counter_id") String underlyingCounterId,
                                                    @Param("expire_date") String expire_date,
                                                    @Param("standard_attr") String standardAttr);

    /**
     * 股评获取弹框协议状态
     *
     * @param accountChannel
     * @return
     */
    @GET("/fa/agreement")
    ApiCall<StockScoreAgreementData> getAgreement(@Param("account_channel") String accountChannel);

    /**
     * 营收历史
     *
     * @param counterId
     * @return
     */
    @GET("/fa/history-revenues")
    ApiCall<StockHistoryIncomeData> getHistoryRevenues(@Param("counter_id") String counterId);

    /**
     * 高管
     *
     * @param counterId
     * @return
     */
    @GET("/stock-info/company-professionals")
    ApiCall<CompanySeniorExecutiveDataV2> getCompanyProfessionals(@Param("counter_ids") String counterId);

    /**
     * 更新股评彈框
     *
     * @param accountChannel
     * @param enable
     * @return
     */
    @POST("/fa/agreement")
    ApiCall<StockScoreAgreementUpdate> updateAgreement(@Param("account_channel") String accountChannel,
                                                       @Param("enable") boolean enable);

    /**
     * 指标排名
     *
     * @param counterId
     * @return
     */
    @GET("/fa/rating-indicators-history")
    ApiCall<StockRatingIndicatorEntry> getRatingIndicatorsHistory(@Param("counter_id") String counterId,
                                                                  @Param("rating_indicator") String ratingIndicator);


    /**
     * 概念列表
     */
    @GET("/stock-info/concept-list")
    ApiCall<ConceptListModel> getConceptList(@Param("id") String conceptId,
                                             @Param("order_by") String sortType,
                                             @Param("currency") String currency,
                                             @Param("page") int pageIndex,
                                             @Param("limit") int pageSize);

    /**
     * 二级评级
     *
     * @param counterId
     * @param item
     * @return
     */
    @GET("/v1/stock-info/estimate")
    ApiCall<StockEstimate> getEstimate(@Param("counter_id") String counterId,
                                       @Param("item") String item);

    /**
     * 地区
     *
     * @param counterId
     * @return
     */
    @GET("/stock-info/industry-channels")
    ApiCall<ReIndustries> getIndustryChannels(@Param("counter_id") String counterId);

    /**
     * 股息摘要
     *
     * @param counterId
     * @return
     */
    @Cacheable(value = true, cacheValidity = 7 * 24 * 60 * 60 * 1000L)
    @GET("/stockfeed/dividend")
    ApiCall<DividendInfo> getDividend(@Param("counter_id") String counterId,
                                      @Param("size") Integer size);

    /**
     * 行业相关（直接返回某个股票的所有行业分类）
     *
     * @param counterId
     * @return
     */
    @GET("/newmarket/industry/stock_belonged_industry")
    ApiCall<StockRelatedConcept> getBelongedIndustry(@Param("counter_id") String counterId);

    /**
     * 财务报表
     *
     * @param counterId
     * @param reportKind
     * @return
     */
    @GET("/stock-info/financial-reports")
    ApiCall<FPageResult<BaseCombineData>> getFinancialReports(@Param("counter_id") String counterId,
                                                              @Param("report") String reportKind);

    /**
     * 供应链
     *
     * @param counterId
     * @return
     */
    @Cacheable(value = true, cacheValidity = 7 * 24 * 60 * 60 * 1000L)
    @GET("/v2/stock-info/supply_chains")
    ApiCall<ReSupplyChains> getSupplyChains(@Param("counter_id") String counterId);

    /**
     * 股票持股人
     *
     * @param counterId
     * @return
     */
    @POST("/v1/kg/get_share_holder_by_stock")
    ApiCall<CompanyShareHolderData> getShareHolders(@Param("stock_id") String counterId);

    /**
     * 公司投资关系
     *
     * @param counterId
     * @param count
     * @return
     */
    @GET("/v2/stock-info/company-invest-relations")
    ApiCall<CompanyInvestRelationData> getCompanyInvestRelations(@Param("counter_id") String counterId, @Param("count") int count);

    /**
     * 公司概况
     *
     * @param counterId
     * @return
     */
    @GET("/v1/stock-info/virtual-info")
    ApiCall<VirtualInfo> getVirtualInfo(@Param("counter_id") String counterId);

    /**
     * 指数详情
     *
     * @param stockId
     * @return
     */
    @GET(value = "/v1/quote/index/detail")
    ApiCall<StockDetail> getIndexDetail(@Param("counter_id") String stockId);

    /**
     * 获取 概念标签相关信息
     */
    @GET("/v2/market/concept_tags")
    ApiCall<ConceptTagInfo> getConceptTags(@Param("counter_id") String counterId);

    /**
     * 估值(新估值)
     *
     * @param counterId
     * @return
     */
    @Cacheable(value = true, cacheValidity = 30 * 24 * 60 * 60 * 1000L)
    @IsTrade(false)
    @GET("/v7/stock-info/valuation")
    ApiCall<ValuationV2Entry> getValuationV7(@Param("counter_id") String counterId, @Param("kind") String showType,
                                             @Param("start_date") String startDate, @Param("end_date") String endDate, @CacheKeySuffix("lb_cache_suffix") String cacheKeySuffix);

    /**
     * 获取叠加信息
     *
     * @param stockId
     * @return
     */
    @GET("/v1/watchlist/superimposition")
    ApiCall<String> getSuperimposition(@Param("counter_id") String stockId);

    /**
     * 自选股供应链
     */
    @POST("/v2/stock-info/supply-chains-stock-screener")
    ApiCall<FPageResult<LargeMarketSupply>> screenSupplyChains(@Param("page") int page,
                                                               @Param("size") int size,
                                                               @Param("sort_by") int sort_by,
                                                               @Param("sort_order") String sort_order,
                                                               @Param("market") String market,
                                                               @Param("industry") int industry,
                                                               @ParamArray("filters") List<FilterIndicatorsBody> filters);


    /**
     * 业务与地区 - 公司简介
     *
     * @param stockId
     * @return
     */
    @GET("/stock-info/description_cover")
    ApiCall<StockDescriptionCover> getDescriptionCover(@Param("counter_id") String stockId);

    /**
     * ipo信息
     *
     * @param counterId
     * @return
     */
    @GET("/v1/stock-info/ipobasic")
    ApiCall<StockIPOBaseInfoData> getIpoBasicInfo(@Param("counter_id") String counterId);

    /**
     * 公司业务(最新)
     *
     * @param counterId
     * @return
     */
    @Cacheable(value = true, cacheValidity = 7 * 24 * 60 * 60 * 1000L)
    @GET("/v1/stock-info/business")
    ApiCall<StockMainBusinesses> getBusinessMain(@Param("counter_id") String counterId);


    /**
     * 关联影响/维基百科
     * @param counterId
     * @return
     */
    @GET("/stock-info/company-wiki-agg")
    ApiCall<String> getCompanyWikiAgg(@Param("counter_id") String counterId);

    /**
     * 供应链 main tab
     *
     * @return
     */
    @Cacheable(value = true, cacheValidity = 7 * 24 * 60 * 60 * 1000L)
    @GET("/stock-info/supply-chains-top-config")
    ApiCall<SuppliersTabData> getSupplyChainsTopConfig();

    /**
     * 营收历史
     * @param counterId
     * @param startDate
     * @param endDate
     * @return
     */
    @Cacheable(value = true, cacheValidity = 7 * 24 * 60 * 60 * 1000L)
    @GET("/v3/fa/history-revenues")
    ApiCall<StockHistoryIncomeDataV2> getHistoryRevenuesV3(@Param("counter_id") String counterId,
                                                           @Param("start_date") String startDate,
                                                           @Param("end_date") String endDate);

    /**
     * 查询a/b榜是否存在
     *
     * @param ids
     * @return
     */
    @POST("/ranklist/top/tags/exist")
    ApiCall<Map<String, List<String>>> checkTopTagsExist(@Param("counter_ids") String ids);


    /**
     * 期权攻略-根据配置和用户已选条件查询的期权攻略列表
     */
    @POST("/v2/calc/op/guide/search")
    ApiCall<FPageResult<OptionGuideSearchItem>> searchOptionGuide(@Param("counter_id") String stockId,
                                                                  @Param("expire_date") int expire_date,
                                                                  @Param("price") String price,
                                                                  @Param("tendency") int tendency,
                                                                  @Param("sort") int sort,
                                                                  @Param("leverage") int leverage,
                                                                  @Param("filter") int filter,
                                                                  @Param("offset") int offset,
                                                                  @Param("limit") int limit);

    /**
     * 概念详情
     * @param counterId
     * @param type
     * @return
     */
    @GET("/stock-info/concept-overview-historical")
    ApiCall<ConceptOverviewHistoricalModel> getConceptOverviewHistorical(@Param("counter_id") String counterId, @Param("currency") String type);

    /**
     * 概念相关
     * @param counterId
     * @return
     */
    @GET("/newmarket/concept/stock_related_concepts")
    ApiCall<StockRelatedConceptList> getStockRelatedConcepts(@Param("counter_id") String counterId);

    /**
     * 公司股东
     * @param id
     * @param position
     * @param range
     * @param sortField
     * @param sortOrder
     */
    @GET("/v2/stock-info/company-shareholders")
    ApiCall<CompanyShareHolderData2> getCompanyShareholders(@Param("counter_id") String id,
                                                            @Param("position") String position,
                                                            @Param("range") String range,
                                                            @Param("sort_field") String sortField,
                                                            @Param("sort_order") String sortOrder);

    /**
     * 高管
     *
     * @param stockIdList
     * @return
     */
    @POST("/v1/kg/get_senior_executive_by_stock")
    ApiCall<CompanySeniorExecutiveData> getSeniorExecutives(@ParamArray("stock_id_list") String[] stockIdList);

    /**
     * 除权除息
     * @param page
     * @param size
     * @param counterId
     * @return
     */
    @GET("/v1/stock-info/dividend/details")
    ApiCall<DividendDetailList> getDividendDetails(@Param("page") int page,
                                                   @Param("size") int size,
                                                   @Param("counter_id") String counterId);

    /**
     * 公司简介 详情
     * @param stockId
     * @return
     */
    @GET("/v2/stock-info/profile")
    ApiCall<StockProfile> getProfile(@Param("counter_id") String stockId);

    /**
     * 股票动态
     * @param counterId
     * @return
     */
    @GET("/content/stock/latest-releases")
    ApiCall<HotRedEntity> getLatestReleases(@Param("counter_id") String counterId);

    /**
     * 经营数据--历史
     * @param counterId
     * @param reportType
     * @return
     */
    @Cacheable(value = true, cacheValidity = 7 * 24 * 60 * 60 * 1000L)
    @GET("/stock-info/operatinglist")
    ApiCall<StockOperatingStatementData> getOperatingList(@Param("counter_id") String counterId, @Param("report") String reportType, @Param("latest") boolean latest);

    /**
     * 历史评级
     *
     * @param counterId
     * @return
     */
    @Cacheable(value = true, cacheValidity = 7 * 24 * 60 * 60 * 1000L)
    @GET("/stock-info/security-rating-history")
    ApiCall<StockHistoryRatingData> getSecurityRatingHistory(@Param("counter_id") String counterId);

    /**
     * 估值
     *
     * @param counterId
     * @return
     */
    @Cacheable(value = true, cacheValidity = 30 * 24 * 60 * 60 * 1000L)
    @IsTrade(false)
    @GET("/stock-info/valuation-rank")
    ApiCall<IndustryRankWrapEntity> getValuationRank(@Param("counter_id") String counterId,
                                                     @Param("start_date") String startDate,
                                                     @Param("end_date") String endDate,
                                                     @CacheKeySuffix("lb_cache_suffix") String cacheKeySuffix);

    /**
     * 自选股-供应链筛选股票
     *
     * @return
     */
    @POST("/stock-info/supply-chains-stock-screener")
    ApiCall<ScreenerResult> screenStocks(@Param("page") int page,
                                         @Param("size") int size,
                                         @Param("sort_by") int sort_by,
                                         @Param("sort_order") String sort_order,
                                         @Param("market") String market,
                                         @Param("industry") int industry,
                                         @ParamArray("filters") List<FilterIndicatorsBody> indicatorsList);

    /**
     * 盈利预测
     * @param counter_id
     * @return
     */
    @Cacheable(value = true, cacheValidity = 7 * 24 * 60 * 60 * 1000L)
    @GET("/fa/forecast-eps")
    ApiCall<StockPerformanceForecastData> getForecastEps(@Param("counter_id") String counter_id);

    /**
     * 判断美股期权是否有延时行情
     *
     * @param underlyingCounterId
     * @return
     */
    @GET("/v1/newmarket/option/extend/support")
    ApiCall<OptionQuoteExtendData> getOptionExtendSupport(@Param("underlying_counter_id") String underlyingCounterId);

    /**
     * 置顶活动
     */
    @GET("/stock/pinned_activities")
    ApiCall<StockTopNewsData> getPinnedActivities(@Param("counter_id") String counter_id,
                                                  @Param("omit_actions") String omit_actions);

    /**
     * 基金分析-图标
     * @param counterId
     * @return
     */
    @Cacheable(value = true, cacheValidity = 7 * 24 * 60 * 60 * 1000L)
    @GET("/v1/stock-info/panorama")
    ApiCall<PanoramaBean> getPanorama(@Param("counter_id") String counterId);

    /**
     * 基金 基金分析
     * @param counterId
     * @return
     */
    @GET("/v1/stock-info/etf-info")
    ApiCall<StockFundBaseInfoData> getEtfInfo(@Param("counter_id") String counterId);

    /**
     * The one-day validity is 24*60*60*1000 = 86,400,000 ms. That is shorter than the
     * 7*24*60*60*1000 = 604,800,000 ms used by most cached endpoints here and matches the A/B
     * rank-tag lookup. The L suffix keeps these products in long arithmetic. It matters for the
     * 30-day valuation entries, whose 2,592,000,000 ms would overflow int, which tops out at
     * 2,147,483,647. Here the value is simply fetched by counter_id and returned as a paged list
     * of plain strings.
     */
    @Cacheable(value = true, cacheValidity = 24 * 60 * 60 * 1000L)
    @GET("/stock-info/supplychain-tab")
    ApiCall<FPageResult<String>> getSupplyChainTab(@Param("counter_id") String counterId);

    /**
     * 公司股东--v2版本
     * @param counterId
     * @return
     */
    @GET("stock-info/company-shareholders")
    ApiCall<CompanyShareHolderDataV2> getCompanyShareholdersV2(@Param("counter_id") String counterId);

    /**
     * Pages through the securities attached to one tag, returning entries as NoQuoteStock items
     * inside FPageResult. page and size are primitive ints, so both are always sent, and a caller
     * cannot omit them the way a null Integer could be passed to getSupplyChainsTopList. No cache
     * annotation is attached, unlike the supply-chain tab lookup just above.
     */
    @GET("/stock-info/tag-securities")
    ApiCall<FPageResult<NoQuoteStock>> getTagSecurities(@Param("tag_id") String tagId,
                                                        @Param("page") int page,
                                                        @Param("size") int size);
    /**
     * 行业-排名
     * @param counterId
     * @param fcounterId
     * @param currency
     * @return
     */
    @GET("/stock-info/ranking-details-in-industry")
    ApiCall<IndustryDetailData> getRankingDetailsInIndustry(@Param("counter_id") String counterId,
                                                            @Param("fcounter_id") String fcounterId,
                                                            @Param("currency") String currency);

    /**
     * 拉取最新财报
     * @param type
     * @param page
     * @return
     */
    @GET("/v1/stock-info/latest-report-list")
    ApiCall<StockFinancialReportListData> getLatestReportList(@Param("market") String type,
                                                              @Param("page") int page);

    /**
     * 投资风格推荐
     * @param id
     * @param lastId
     * @param limit
     * @return
     */
    @Cacheable(value = true, cacheValidity = 7 * 24 * 60 * 60 * 1000L)
    @GET("/newmarket/invest_style/recommend")
    ApiCall<RecommendStockListData> getInvestStyleRecommend(@Param("counter_id") String id,
                                                            @Param("last_id") int lastId,
                                                            @Param("limit") int limit);

    @GET("/stock-info/concept-overview")
    ApiCall<ConceptOverviewModel> getConceptOverview(@Param("id") String conceptId, @Param("order_by") String sortType, @Param("currency") String currency,
                                                     @Param("counter_id") String counterId);

    /**
     * 股友还关注（相关股票）
     *
     * @param counterId
     * @param lastId
     * @return
     */
    @POST("/v2/recommend/get_stock_by_stock")
    ApiCall<FPageResult<RecommendStock>> getRecommendStocksV2(@Param("counter_id") String counterId, @Param("last_id") String lastId);

    /**
     * 行业估值对比
     * @param id
     * @param list
     * @param currency
     * @return
     */
    @GET("/v1/stock-info/industry-valuation-comparison")
    ApiCall<IndustryComparesEntry> getIndustryValuationComparison(@Param("counter_id") String id,
                                                                  @Param("comparison_counter_ids") List<String> list,
                                                                  @Param("currency") String currency);
    /**
     * 公司行动
     *
     * @param stockCode
     * @param page
     * @param version
     * @return
     */
    @GET("/v2/stock-info/companyact")
    ApiCall<CompanyActItemList> getCompanyActions(
            @Param("counter_id") String stockCode,
            @Param("req_type") int page,
            @Param("version") String version
    );


}
