package com.melritec.market.mvvm.entity

// Answers of StockApi (com.melritec.market.api). A class here with no body has no reader in the build yet.

class AnalysisContainerEntity
class CompanyImgTxtData
class CompanyInvestRelationData
class CompanyOneWordData
class CompanySeniorExecutiveData
class CompanySeniorExecutiveDataV2
class CompanyShareHolderData
class CompanyShareHolderData2
class CompanyShareHolderDataV2
class ConceptTagInfo
class ConceptsInfo {
    var news: List<ConceptNews>? = null
}
class CustomModule
class FinancialReportModel
class IndicatorTips
class IndustryBriefInfo
class IndustryDetailData
class IndustryIndicatorList
class IndustryRank
class LargeMarketSupply
class MarketSupply
class NoQuoteStock
class OptionGuideConfig
class OptionGuideSearchItem
class PanoramaBean
class RecommendStockListData
class StatementEntity
class StockETFDecInfo
class StockFundBaseInfoData
class StockGradeRankLatestData
class StockHistoryIncomeData
class StockHistoryIncomeDataV2
class StockHistoryRatingData
class StockIPOBaseInfoData
class StockLabelData
class StockPerformanceForecastData
class StockRatingIndicatorEntry
class StockRelatedConcept
class StockRelatedConceptList
/** A counter's revenue by business segment (StockApi.getStockRevenue): the report period and each segment's share. */
class StockRevenue {
    var date: String? = null
    var items: List<StockRevenueItem>? = null
}
class StockScoreAgreementData
class StockScoreAgreementUpdate
class StockScoreDetailData
class StockScoreIndustryRatingData
class StockSupplyData
class StockTopNewsData
class StockValuationIndustryRankData
class SuppliersTabData

/** A counter's supply chain (MarketApi.getSupplyChain): its links, each a chain of its own. */
class SupplyChainCommonBean {
    var items: List<SupplyChainCommonBean?>? = null
}

/** A business segment: its name and its share of the revenue (0.52 for 52%). */
class StockRevenueItem {
    var name: String? = null
    var percent: Double = 0.0
}

/** A hot news item of a concept: its title and time. */
class ConceptNews {
    var title: String? = null
    var time: String? = null
}

/** A counter's prices over a range, oldest first (MarketApi.getConceptTrend). */
class ConceptPriceLine {
    var counter_id: String? = null
    var prices: List<Float>? = null
}
