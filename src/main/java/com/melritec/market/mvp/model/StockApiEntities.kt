package com.melritec.market.mvp.model

// Answers of StockApi (com.melritec.market.api). A class here with no body has no reader in the build yet.

class ConceptListModel
class ConceptOverviewHistoricalModel
class ConceptOverviewModel
class FilterIndicatorsBody
class FinancialNewDetailedReportModel
class SupplyRecommendModel
