package com.melritec.android.mdmarket.export.market

/** A market the market tab has a page of; key is the market code its modules are kept under. */
enum class MarketModule(val key: String) {
    CN("CN"), HK("HK"), SG("SG"), US("US"), CNHK("CNHK")
}

/** The sections of a market's page, each shown by the view model class its service names. */
enum class MarketModuleType {
    INDEX, TEMPERATURE, RANK, INDUSTRY, OPTIONS_CHANGE, OPTIONS_LIST, EXPIRING_OPTIONS, QUOTE_CHANGE, HOT_LIST
}

/** The sections of the discover page. */
enum class DiscoverModule {
    HOT_STOCK_THING, TOOLS, FINANCIAL_REPORT, ECONOMIC, INDUSTRY_CHAIN, NEW_STOCK, ALSO_LIKE, STOCK_FILTER
}

/** Each market's sections in the order its page shows them. */
val mAllModule: Map<String, List<MarketModuleType>> = mapOf(
    MarketModule.US.key to listOf(MarketModuleType.INDEX, MarketModuleType.TEMPERATURE, MarketModuleType.RANK, MarketModuleType.QUOTE_CHANGE, MarketModuleType.HOT_LIST, MarketModuleType.OPTIONS_CHANGE, MarketModuleType.OPTIONS_LIST, MarketModuleType.EXPIRING_OPTIONS, MarketModuleType.INDUSTRY),
    MarketModule.HK.key to listOf(MarketModuleType.INDEX, MarketModuleType.TEMPERATURE, MarketModuleType.RANK, MarketModuleType.QUOTE_CHANGE, MarketModuleType.HOT_LIST, MarketModuleType.INDUSTRY),
    MarketModule.CN.key to listOf(MarketModuleType.INDEX, MarketModuleType.TEMPERATURE, MarketModuleType.RANK, MarketModuleType.INDUSTRY),
    MarketModule.SG.key to listOf(MarketModuleType.INDEX, MarketModuleType.RANK, MarketModuleType.INDUSTRY),
)

/**
 * The module order of a market's page when the member has saved none: the names of
 * mAllModule's entry for the market, empty for a market it has no entry for.
 */
fun getMarketModuleString(market: String): List<String> = mAllModule[market.uppercase()].orEmpty().mapTo(ArrayList()) { it.name }
