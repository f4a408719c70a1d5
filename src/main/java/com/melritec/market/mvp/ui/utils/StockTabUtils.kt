package com.melritec.market.mvp.ui.utils

/** The detail page's tabs under which the bottom operation bar shows: its own pages, not the drawer's. */
object StockTabUtils {
    private val operationTabs = setOf("quote", "overview", "finance", "wiki", "ipo", "industry")

    @JvmStatic
    fun isOperationTab(tab: String?) = tab in operationTabs
}
