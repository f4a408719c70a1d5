package com.melritec.market.mvp.model.entity

// Answers of StockApi (com.melritec.market.api). A class here with no body has no reader in the build yet.

class BaseCombineData
class DividendDetailList
class DividendInfo
/** The IPOs of a market (StockApi.getIpoTimeline), for the IPO page. */
class IPOTimelineList {
    var list: List<IPOTimelineItem>? = null
}

/** An IPO: its counter, name, stage (1 subscribing, 2 waiting to list, 3 listed), offer price and the date of that stage. */
class IPOTimelineItem {
    var counter_id: String? = null
    var name: String? = null
    var stage: Int = 0
    var price: String? = null
    var date: String? = null
}
class IndustryComparesEntry
class IndustryRankWrapEntity
class InstitutionalViewEntity
class OptionVolumeStats
class RecommendStock
class RecommendationEntry
class ReportModel
/** A screen's result (StockApi.screenStocks): its columns and the stocks found. */
class ScreenerResult {
    var indicators: List<ScreenerResultItemIndicator>? = null
    var list: List<ScreenerResultItem>? = null
}
class StockABRandList
class StockDescription
class StockDescriptionCover
class StockEstimate
class StockFinancialData
class StockFinancialRecentReport
class StockFinancialRecentReportCalendarLive
class StockFinancialReportListData
/** The business lines (read for emptiness only), their report date (yyyy-MM-dd) and currency. */
class StockMainBusinesses {
    var business: List<Any>? = null
    var date: String? = null
    var currency: String? = null
}
class StockMainBusinessesOuterModel
class ValuationEntry
class ValuationV2Entry

// The supply chain detail's rows (SupplyDetailViewModel): declared, no reader yet.
class SupplyDetailModel
class SupplyDetailItemModel
class SupplyCompanyItemModel
