package com.melritec.android.mdmarket.export.market

/**
 * The module order of a market's page when the member has saved none. No order is kept here: the
 * page then shows its modules in the order the market module registry gives them, as for a market
 * missing from the saved order.
 */
fun getMarketModuleString(market: String): List<String> = ArrayList()
