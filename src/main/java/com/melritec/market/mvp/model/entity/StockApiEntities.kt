package com.melritec.market.mvp.model.entity

// Answers of StockApi (com.melritec.market.api). A class here with no body has no reader in the build yet.

class BaseCombineData
class DividendDetailList
class DividendInfo
class IPOTimelineList
class IndustryComparesEntry
class IndustryRankWrapEntity
class InstitutionalViewEntity
class OptionVolumeStats
class RecommendStock
class RecommendationEntry
class ReportModel
class ScreenerResult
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
