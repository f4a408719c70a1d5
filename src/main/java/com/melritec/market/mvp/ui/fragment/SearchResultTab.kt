/*
 * Describes one search result tab as a type key plus a display name, and builds the tab list for
 * the search result page. createTabs fixes the order and leaves out tabs whose tenant feature
 * switch is off, so the same position can mean different tabs under different configurations. The
 * position-based helpers read such a list and return an empty string when the position is out of
 * range.
 */
package com.melritec.market.mvp.ui.fragment

import com.melritec.common.manager.TenantConfigManager
import com.melritec.market.R
import appcontext.AppContextHolder

data class SearchResultTab(val tabType: String, val tabName: String) {

    companion object  {
        const val  TAB_TYPE_ALL = "all"//搜索全部入口
        const val  TAB_TYPE_STOCK = "stock"//搜索股票入口
        const val  TAB_TYPE_NEWS = "news"//搜索新闻入口
        const val  TAB_TYPE_CONTENT = "content"//搜索社区入口
        const val  TAB_TYPE_HELP = "help"//搜索帮助入口
        const val  TAB_TYPE_SHARELIST ="sharelist"//搜索股单入口
        const val  TAB_TYPE_USER = "user" //搜索用户入口
        const val  TAB_TYPE_INSTITUTION = "institution" //搜索机构追踪入口

        /**
         * Returns the resource-based name set in createTabs, for example position 9 on an 8-tab
         * list gives "".
         */
        fun getTabNameAt(tabs: List<SearchResultTab>, position: Int): String {
            return tabs.getOrNull(position)?.tabName
                    ?: ""
        }

        /**
         * Maps the tab's type to a fixed Chinese title rather than its stored name, so string
         * resources are not consulted; an unknown type or missing position yields "".
         */
        fun getLocalizedTitleAt(tabs: List<SearchResultTab>, position: Int): String {
            return when (tabs.getOrNull(position)?.tabType
                    ?: ""){
                TAB_TYPE_ALL-> "全部"
                TAB_TYPE_STOCK->"股票"
                TAB_TYPE_NEWS->"资讯"
                TAB_TYPE_CONTENT->"社区"
                TAB_TYPE_HELP->"帮助"
                TAB_TYPE_SHARELIST->"股单"
                TAB_TYPE_USER->"用户"
                TAB_TYPE_INSTITUTION->"机构追踪"
                else -> ""
            }
        }

        fun getTabTypeAt(tabs: List<SearchResultTab>, position: Int): String {
            return tabs.getOrNull(position)?.tabType
                    ?: ""
        }
        /**按功能开关生成搜索结果页的标签列表*/
        fun createTabs(): List<SearchResultTab> {
            val tabs = arrayListOf<SearchResultTab>()

            tabs.add(SearchResultTab(TAB_TYPE_ALL, AppContextHolder.getApp().getString(R.string.common_all)))
            tabs.add(SearchResultTab(TAB_TYPE_STOCK, AppContextHolder.getApp().getString(R.string.common_stock_quote)))
            // With every switch on there are 8 tabs (all 0, stock 1, news 2, community 3, help 4,
            // sharelist 5, user 6, institution 7); with news off, community moves to 2, so
            // positions must be resolved against this same list.
            if (TenantConfigManager.getInstance().isFeatureEnabled("mainsearch_news")) {
                tabs.add(SearchResultTab(TAB_TYPE_NEWS, AppContextHolder.getApp().getString(R.string.market_information)))
            }
            if (TenantConfigManager.getInstance().isFeatureEnabled("mainsearch_community")) {
                tabs.add(SearchResultTab(TAB_TYPE_CONTENT, AppContextHolder.getApp().getString(R.string.common_community)))
            }
            // Help, like all, stock and institution, is added whatever the feature switches say.
            tabs.add(SearchResultTab(TAB_TYPE_HELP, AppContextHolder.getApp().getString(R.string.market_params_help)))

            if (TenantConfigManager.getInstance().isFeatureEnabled("search_main_stocklist")) {
                tabs.add(SearchResultTab(TAB_TYPE_SHARELIST, AppContextHolder.getApp().getString(R.string.follow_tab_stock_list_title)))
            }
            if (TenantConfigManager.getInstance().isFeatureEnabled("mainsearch_users")) {
                tabs.add(SearchResultTab(TAB_TYPE_USER, AppContextHolder.getApp().getString(R.string.common_user)))
            }
            tabs.add(SearchResultTab(TAB_TYPE_INSTITUTION, AppContextHolder.getApp().getString(R.string.common_insititution)))
            return tabs
        }

    }
}
