package com.melritec.mdtrade.utils

import com.melritec.android.mdtrade.export.entity.BaseQuoteDetail
import com.melritec.android.mdtrade.export.entity.DealInfoBean
import com.melritec.common.manager.AppConfigManager
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.mdtrade.data.entity.QuoteDepth

import com.melritec.core.uitls.JsonUtils
import com.melritec.mdtrade.data.entity.IntradayCounterSetting
import com.melritec.mdtrade.data.entity.IntradayDirectionSetting
import com.melritec.mdtrade.data.entity.IntradaySetting

/**
 * Reads the day-trade settings for one counter: its own settings when it has them, else the
 * normal ones.
 */
object CounterSettingMapper {

    /** The normal settings (those every counter starts from), kept inside the settings. */
    fun toCounterSetting(setting: IntradaySetting): IntradayCounterSetting =
        setting.normal_setting ?: IntradayCounterSetting().also { setting.normal_setting = it }

    /** The counter's own settings, or null. */
    fun findSetting(setting: IntradaySetting?, counterId: String?): IntradayCounterSetting? {
        if (setting == null || counterId.isNullOrEmpty()) return null
        return setting.counter_settings?.firstOrNull { it.counter_id == counterId }
    }

    fun hasSetting(setting: IntradaySetting?, counterId: String?): Boolean = findSetting(setting, counterId) != null

    /** No own settings, or own settings that trade like the normal ones. */
    fun isDefaultSetting(counterSetting: IntradayCounterSetting?): Boolean {
        if (counterSetting == null) return true
        val normal = toCounterSetting(intraday.IntradaySettingStore.getSettings())
        return same(counterSetting.buySetting, normal.buySetting) &&
            same(counterSetting.sellSetting, normal.sellSetting) &&
            same(counterSetting.clearSetting, normal.clearSetting)
    }

    /** Whether the day-trade panel is on for the counter. */
    fun isEnabled(setting: IntradaySetting?, counterId: String?): Boolean {
        if (setting == null) return false
        return (findSetting(setting, counterId) ?: setting.normal_setting)?.enabled == true
    }

    /** The counter's day-trade panel uses the lock: it is on for the counter, with auto lock on. */
    fun isCounterLocked(setting: IntradaySetting?, counterId: String?): Boolean =
        setting != null && setting.auto_lock && isEnabled(setting, counterId)

    fun isLatestPrice(setting: IntradayDirectionSetting): Boolean =
        (setting.price_tag ?: IntradayDirectionSetting.PRICE_LATEST) == IntradayDirectionSetting.PRICE_LATEST

    /** Prices taken from the order book (bid or ask levels). */
    fun isDepthPrice(setting: IntradayDirectionSetting): Boolean = when (setting.price_tag) {
        IntradayDirectionSetting.PRICE_BID_1, IntradayDirectionSetting.PRICE_ASK_1,
        IntradayDirectionSetting.PRICE_BID_2, IntradayDirectionSetting.PRICE_ASK_2 -> true
        else -> false
    }

    /** Level-2 prices need the level-2 quote of the counter's market; the others are always there. */
    fun isQuoteLevelValid(setting: IntradayDirectionSetting, quoteDetail: BaseQuoteDetail?): Boolean = when (setting.price_tag) {
        IntradayDirectionSetting.PRICE_BID_2, IntradayDirectionSetting.PRICE_ASK_2 ->
            AppConfigManager.getInstance().getMarketQuoteLevel(QuoteCenterUtils.getMarket(quoteDetail?.counter_id)) >= 2
        else -> true
    }

    /** A market order for the market price, else a limit order. */
    fun getDealType(setting: IntradayDirectionSetting, counterId: String?): String =
        if (setting.price_tag == IntradayDirectionSetting.PRICE_MARKET) "MO" else "LO"

    /**
     * The price of the side: the latest price (also the reference of a market order), or the bid /
     * ask of the order book level the setting names; null when the book has no such level.
     */
    fun getPrice(setting: IntradayDirectionSetting, dealInfo: DealInfoBean?, depth: QuoteDepth): String? = when (setting.price_tag) {
        IntradayDirectionSetting.PRICE_BID_1 -> depth.getBidPrice(1) ?: dealInfo?.buyOnePrice
        IntradayDirectionSetting.PRICE_ASK_1 -> depth.getAskPrice(1) ?: dealInfo?.sellOnePrice
        IntradayDirectionSetting.PRICE_BID_2 -> depth.getBidPrice(2)
        IntradayDirectionSetting.PRICE_ASK_2 -> depth.getAskPrice(2)
        else -> dealInfo?.price
    }

    private fun same(a: IntradayDirectionSetting?, b: IntradayDirectionSetting?): Boolean =
        JsonUtils.toJson(a) == JsonUtils.toJson(b)
}
