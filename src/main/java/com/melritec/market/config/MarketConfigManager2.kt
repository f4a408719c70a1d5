package com.melritec.market.config

import android.view.View
import androidx.fragment.app.FragmentActivity
import callback.RequestCallback2
import com.melritec.common.uiLib.dialog.CommonDialog
import com.melritec.market.R
import com.melritec.core.uitls.JsonUtils
import com.melritec.market.api.MarketApi
import com.melritec.quote.market.SubMarketInfo
import db.PreferenceKeys
import java.util.concurrent.ConcurrentHashMap

/**
 * The market configuration by sub-market (the second half of the market configuration, beside
 * MarketConfigManager's file): fetched at start by load(), kept for the next start and restored
 * from there by MarketConfigLoader before the answer comes.
 */
class MarketConfigManager2 {

    private val subMarkets = ConcurrentHashMap<String, SubMarketInfo>()

    /** Fetches the sub-markets; a good answer replaces the held ones and is kept. */
    fun load() {
        MarketApi.service.getSubMarkets().enqueue(object : RequestCallback2<List<SubMarketInfo>> {
            override fun onReqSuccess(result: List<SubMarketInfo>?) {
                result ?: return
                setSubMarkets(result)
                PreferenceKeys.putPrefixedString(CACHE_KEY, JsonUtils.toJson(result))
            }
        })
    }

    /** Puts back the sub-markets the last load kept. */
    fun restore() {
        JsonUtils.parseArray(PreferenceKeys.getStringWithPrefix(CACHE_KEY, ""), SubMarketInfo::class.java)
            ?.let { setSubMarkets(it) }
    }

    private fun setSubMarkets(list: List<SubMarketInfo>) {
        subMarkets.clear()
        list.forEach { info -> info.subMarket?.let { subMarkets[it] = info } }
    }

    /** The sub-market's configuration, null when the configuration does not name it. */
    fun getSubMarketInfo(subMarket: String?): SubMarketInfo? = subMarket?.let { subMarkets[it] }

    fun supportExtendedHours(subMarket: String?): Boolean = getSubMarketInfo(subMarket)?.extendedHours == true

    fun supportOvernight(subMarket: String?): Boolean = getSubMarketInfo(subMarket)?.overnight == true

    /** The sub-market has a depth book (its full order book, pushed as 109). */
    fun supportsDepthBook(subMarket: String?): Boolean = getSubMarketInfo(subMarket)?.depthBook == true

    /** The landscape order book shows only while the sub-market trades (its tradingOnlyBook setting). */
    fun isTradingOnlySubMarket(subMarket: String?): Boolean = getSubMarketInfo(subMarket)?.tradingOnlyBook == true

    /** The landscape chart's tick-by-tick panel: for the sub-markets the server lists. */
    fun isTransactionSupported(subMarket: String?): Boolean = getSubMarketInfo(subMarket) != null

    fun supportRefresh(subMarket: String?): Boolean = getSubMarketInfo(subMarket)?.refresh == true

    /** Whether the member's quotes of the sub-market were taken over by another device. */
    fun isQuoteKickedOff(subMarket: String?): Boolean = getSubMarketInfo(subMarket)?.kickedOff == true

    /** Tells that the quotes cannot be shown here (taken over by another device); its button runs onClose. */
    fun showUnavailableDialog(activity: FragmentActivity, onClose: View.OnClickListener) {
        CommonDialog.newInstance(R.string.comm_tips_title, R.string.stock_detail_quote_unavailable, false)
            .setRightBtn(R.string.detail_no_exist_close, onClose)
            .show(activity.supportFragmentManager)
    }

    companion object {
        private const val CACHE_KEY = "market_sub_market_config"
        private val instance = MarketConfigManager2()

        @JvmStatic
        fun getInstance(): MarketConfigManager2 = instance
    }
}
