/*
 * Builds the time labels for a market's trading-time axis, choosing the branch by TimeRangeType.
 * For today it returns a fixed triple of open, midday and close times picked by the counter's
 * market. For a multi-day range it returns the start and end dates formatted for the market
 * resolved from the counter id or the market id.
 */
package com.melritec.market.mvp.ui.utils

import com.melritec.android.mdmarket.export.util.MarketDateUtils
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.quoteCenter.QuoteUtils

object TradingTimeProvider {

    enum class TimeRangeType {
        /**
         * 今日
         */
        TYPE_TODAY,

        /**
         * 多日
         */
        TYPE_MULTI_DAY,
    }

    private fun buildTradingTimeRange(
        counterId: String?,
        marketId: String? = null, // 可为市场编码
        startTime: Long = 0,
        endTime: Long = 0,
        timeRangeType: TimeRangeType = TimeRangeType.TYPE_TODAY,
    ): Array<String> {
        // Markets are tested in the order HK, US, CN, then SG. The middle label shows the lunch
        // break as "close/reopen", while the US entry uses a single midday time. Unknown counters
        // get blank ends and a "--:--" middle.
        if (timeRangeType == TimeRangeType.TYPE_TODAY) {
            val timeRange: Array<String> = when {
                QuoteCenterUtils.isHkMarket(counterId) -> {
                    arrayOf("09:30", "12:00/13:00", "16:00")
                }
                QuoteCenterUtils.isUsMarket(counterId) -> {
                    arrayOf("09:30", "12:00", "16:00")
                }
                QuoteCenterUtils.isCnMarket(counterId) -> {
                    arrayOf("09:30", "11:30/13:00", "15:00")
                }
                QuoteUtils.isSGCounter(counterId) -> {
                    arrayOf("09:00", "12:00/13:00", "17:00")
                }
                else -> {
                    arrayOf("", "--:--", "")
                }
            }
            return timeRange
        } else {
            // The counter id decides the market when it is given; marketId is used only when
            // counterId is null or empty.
            val countryCode = if (counterId.isNullOrEmpty()) {
                marketId
            } else {
                QuoteCenterUtils.getMarket(counterId)
            }
            // 起止时间：秒转毫秒后格式化为 yyyy.MM.dd
            val startStr = MarketDateUtils.formatDateTime(
                startTime * 1000,
                countryCode,
                "yyyy.MM.dd",
                false
            )
            val endStr = MarketDateUtils.formatDateTime(
                endTime * 1000,
                countryCode,
                "yyyy.MM.dd",
                false
            )
            // This branch returns two elements, unlike the three of the today branch, so callers
            // have to read the array according to the range type they asked for.
            return arrayOf(startStr, endStr)
        }
    }
}
