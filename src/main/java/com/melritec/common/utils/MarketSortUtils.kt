package com.melritec.common.utils

import com.melritec.common.manager.AppConfigManager
import com.melritec.common.manager.TenantConfigManager
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.core.uitls.CollectionUtils2

/**
 * Market 排序工具类
 * 用于根据当前时间和市场列表进行排序
 */
class MarketSortUtils {

    companion object {

        /**
         * Written by sortMarkets and read by both comparators, so it must be set before sorting.
         */
        private var marketList: List<String> = mutableListOf()

        /**
         * 获取市场排序列表
         * 优先从 TenantConfig 读取，如果返回为 null 或 size 为 0，则使用默认值
         *
         * @return 市场排序列表
         */
        fun getMarketSortList(): List<String> {
            // 从 TenantConfig 获取配置的值
            val configValue = TenantConfigManager.getInstance().getStringList("market_sort_list_APAC")

            // 如果配置返回为 null 或 size 为 0，使用默认值
            return if (configValue == null || configValue.size == 0) {
                // Default order used when the config list is null or empty.
                mutableListOf("HKCN", "HK", "CN", "SG")
            } else {
                configValue
            }
        }

        /**
         * 获取以 US 市场打头的市场排序列表
         * 格式：["US"] + getMarketSortList()
         *
         * @return 以 US 打头的市场排序列表
         */
        fun getSortedMarketsWithUs(): List<String> {
            val result = mutableListOf<String>()
            // 首先添加 US 市场
            result.add("US")
            // 然后添加配置的市场列表
            result.addAll(getMarketSortList())
            return result
        }

        /**
         * 对市场列表进行排序
         *
         * @param oldMarketList 待排序的市场列表
         * @return 排序后的市场列表，交易时段内的优先，组内按照 marketList 排列
         */
        fun sortMarkets(oldMarketList: List<String>): List<String> {
            // 为空直接返回
            if (CollectionUtils2.isEmpty(oldMarketList)) {
                // Returns the same list instance, not a copy.
                return oldMarketList
            }
            MarketSortUtils.marketList = MarketSortUtils.getMarketSortList()
            if (MarketSortUtils.marketList.size == 0) {
                MarketSortUtils.marketList = mutableListOf("HK", "CN", "SG")
            }

            val result = mutableListOf<String>()
            // lastActiveTime is the time used to decide whether each market is open.
            val serverTime = AppConfigManager.getInstance().lastActiveTime

            // 先分离出交易中的市场和已收盘市场
            val someMarketOpen = mutableListOf<String>()
            val allMarketClose = mutableListOf<String>()

            for (market in oldMarketList) {
                // Open markets come first in the result, then closed ones, each group sorted on
                // its own.
                if (QuoteCenterUtils.isMarketOpen(serverTime,market)) {
                    someMarketOpen.add(market)
                } else {
                    allMarketClose.add(market)
                }
            }


            val apacComparator =
                Comparator<String> { market1, market2 ->  compareApacMarkets(market1, market2) }
            val otherComparator =
                Comparator<String> { market1, market2 ->  compareOtherMarkets(market1, market2) }
            // sortWith is stable, so markets that compare as 0 keep their input order.
            someMarketOpen.sortWith(apacComparator)
            allMarketClose.sortWith(otherComparator)

            result.addAll(someMarketOpen)
            result.addAll(allMarketClose)

            return result
        }

        /**
         * 比较 交易中 市场 的排序
         * 按照 [marketList] 排列
         */
        private fun compareApacMarkets(
            market1: String,
            market2: String
        ): Int {
            // Both markets listed: the index difference decides. For example, with [HKCN, HK, CN,
            // SG], HK vs SG gives 1 - 3 = -2, so HK comes first.
            return if (MarketSortUtils.marketList.contains(market1) && MarketSortUtils.marketList.contains(market2)) {
                // 按照 marketList 排列
                MarketSortUtils.marketList.indexOf(market1) - MarketSortUtils.marketList.indexOf(market2)
            } else {
                compareUnlisted(market1, market2)
            }
        }

        /**
         * 比较 其他 市场 的排序
         * 按照 [marketList] 排列
         */
        private fun compareOtherMarkets(
            market1: String,
            market2: String
        ): Int {
            return if (MarketSortUtils.marketList.contains(market1) && MarketSortUtils.marketList.contains(market2)) {
                // 按照 marketList 排列
                MarketSortUtils.marketList.indexOf(market1) - MarketSortUtils.marketList.indexOf(market2)
            } else {
                compareUnlisted(market1, market2)
            }
        }

        /**
         * Orders two markets when at least one is not in [marketList]: an unlisted market is placed
         * after every listed market, and two unlisted markets compare as equal.
         */
        private fun compareUnlisted(market1: String, market2: String): Int = when {
            MarketSortUtils.marketList.contains(market1) -> -1
            MarketSortUtils.marketList.contains(market2) -> 1
            else -> 0
        }
    }
}
