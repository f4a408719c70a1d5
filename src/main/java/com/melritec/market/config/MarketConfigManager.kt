/*
 * Keeps one market configuration in memory and answers quote-display questions from it: exchange
 * codes, trading-day tables, chart axis labels, status text, price steps and depth levels.
 * fetchConfig sends the last stored version hash to the server and writes updated content to a
 * local file; otherwise the configuration is read back from that file or from a bundled asset.
 * Every getter sees whichever parse finished last. Push connection info is kept on the manager and
 * copied into each freshly parsed configuration. Most lookups fall back to QuoteCenterUtils or
 * StockTimesChartUtils defaults when the configuration or a table entry is missing or sums to
 * zero.
 */
package com.melritec.market.config

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Base64
import android.util.SparseArray
import androidx.fragment.app.FragmentManager
import com.melritec.android.mdmarket.export.entity.MarketConfigure
import com.melritec.common.R
import com.melritec.common.base.SimpleActivityLifecycleCallbacks
import com.melritec.common.global.constant.CommonConst
import com.melritec.common.global.entity.re.ReMarketConfig
import com.melritec.common.kotlin.extends_.debugLog
import com.melritec.common.kotlin.extends_.joinToText
import com.melritec.common.kotlin.extends_.toSafeInt
import com.melritec.common.manager.AppLifecycleWatcher
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.TradeService
import com.melritec.common.utils.AssetUtils
import com.melritec.core.concurrent.ThreadUtils
import com.melritec.core.uitls.CollectionUtils2
import com.melritec.core.uitls.DateUtils
import com.melritec.core.uitls.FileUtils
import com.melritec.core.uitls.JsonUtils
import com.melritec.core.uitls.LogUtils
import com.melritec.core.uitls.NumberUtils
import com.melritec.market.R as MarketR
import com.melritec.market.mvp.ui.fragment.DealStockSelectDialogFragment2
import com.melritec.market.mvp.ui.widget.stockDetail.utils.StockTimesChartUtils
import com.melritec.quote.QuotePushManager.PushQuotePacket
import db.PreferenceKeys
import app.api.AppApi
import callback.RequestCallback2
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.util.ArrayList
import java.util.Calendar
import org.json.JSONObject

class MarketConfigManager {
    /**
     * Preference key for the hash of the configuration last written to disk. fetchConfig sends it
     * as the version, and it is cleared whenever the local file cannot be used.
     */
    val configVersionKey = "market_configure_version"
    val configFileName = "app_market_configure.json"
    private var marketConfigure: MarketConfigure? = null
    /**
     * Held on the manager as well as on the configuration, because each parse in loadConfig or
     * fetchConfig creates a new MarketConfigure that must have it copied in again.
     */
    private var authInfo: PushQuotePacket? = null
    /**
     * Stays false until the first onActivityStarted, so that first start relies on the fetchConfig
     * already made by init.
     */
    private var activityStarted: Boolean = false
    val config: MarketConfigure?
        get() = marketConfigure

    val interestRate: Float
        get() {
            marketConfigure?.run {
                return getInterestRate()
            }
            // Returned only while no configuration has been parsed.
            return 0.01f
        }
    val holidayDateNumbers: List<Int>?
        get() = holidayDates

    var holidays: List<String>? = null
        private set
    /**
     * Integer forms of holidays built by fetchHolidays; null until that request succeeds.
     */
    private var holidayDates: List<Int>? = null
    var avgRate: String? = null
        private set

    /**
     * Reads the file saved by fetchConfig from the configure directory. If reading throws or
     * yields empty text, the version hash is cleared and the bundled asset is parsed instead. The
     * parsed object replaces marketConfigure and then receives the stored authInfo.
     */
    private fun loadConfig() {
        var configMsg: String? = ""
        try {
            val config =
                FileUtils.getDirPath("configure") + File.separator + configFileName
            configMsg = FileUtils.readFile(config)
        } catch (e: Exception) {
            PreferenceKeys.putPrefixedString(configVersionKey, "")
            e.printStackTrace()
        }
        if (TextUtils.isEmpty(configMsg)) {
            PreferenceKeys.putPrefixedString(configVersionKey, "")
            configMsg = AssetUtils.readAsset(configFileName)
        }
        marketConfigure =
            JsonUtils.fromJson(configMsg, MarketConfigure::class.java)
        marketConfigure?.apply {
            authInfo = this@MarketConfigManager.authInfo
        }
    }

    /**
     * 获取交易所代码
     */
    fun getExchangeCode(key:Int):String{
        // Empty string when no configuration is loaded or it has no code for key.
        return marketConfigure?.getExchangeCode(key)?:"";
    }

    /**
     * 获取档位优先级
     */
    fun getLevelPriority(key: Int): Int {
        // 0 when no configuration is loaded or it has no priority for key.
        return marketConfigure?.getLevelPriority(key) ?: 0
    }
    /**
     * 获取行情来源简写标签
     *
     * @param key 来源 id
     */
    fun getQuoteSourceAbbr(key:Int)=marketConfigure?.getQuoteSourceAbbr(key)?:"";

    /**
     * 获取美债收益率
     */
    fun fetchAvgRate(callback: (() -> Unit)? = null) {
        val today = Calendar.getInstance()
        // Calendar months start at zero, hence the + 1 to send the month number.
        AppApi.api.getBondYieldRate(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1).enqueue(
            object : RequestCallback2<String> {
                override fun onReqSuccess(result: String?) {
                    debugLog("测试美债", result.toString())
                    val json = JSONObject(result ?: "")
                    // The callback runs only after avg_rate is stored. A failed request leaves
                    // avgRate as it was, so a still-empty value makes init's lifecycle hook
                    // request it again.
                    avgRate = json.getString("avg_rate")
                    callback?.invoke()
                }

                override fun onReqFailed(code: Int, message: String?) {
                    debugLog("测试美债", message.toString())
                }
            }
        )
    }

    fun fetchConfig() {
        // An empty stored version, as left by loadConfig, gives the server no known hash to
        // compare.
        val configVersion = PreferenceKeys.getStringWithPrefix(configVersionKey, "")
        AppApi.api.getMarketConfig(configVersion).enqueue(
            object : RequestCallback2<ReMarketConfig> {
                override fun onReqSuccess(result: ReMarketConfig) {
                    // Decoding, file writing and parsing run on the shared executor, not on the
                    // callback thread.
                    ThreadUtils.EXECUTOR.submit {
                        // New content is used only when the server sends data and flags an update.
                        // Otherwise the saved file, or the bundled asset, is reloaded.
                        if (!TextUtils.isEmpty(result.file_data) && result.has_update) {
                            // The hash is stored before the file is written, so the next fetch
                            // reports this version.
                            PreferenceKeys.putPrefixedString(
                                configVersionKey,
                                result.hash_code
                            )
                            val content = Base64.decode(result.file_data.toByteArray(), Base64.DEFAULT)
                            FileUtils.writeFile(
                                (FileUtils.getDirPath("configure")
                                        ).toString() + File.separator + configFileName,
                                String(content), false
                            )
                            // Parsed straight from the decoded text instead of re-reading the file
                            // just written.
                            marketConfigure = JsonUtils.fromJson(
                                String(content),
                                MarketConfigure::class.java
                            )
                            marketConfigure?.apply {
                                authInfo = this@MarketConfigManager.authInfo
                            }
                        } else {
                            loadConfig()
                        }
                    }
                }

                override fun onReqFailed(code: Int, message: String) {
                    LogUtils.info("dev", "onReqFailed message is $message")
                    // A failed request reloads the local file or asset directly on the callback
                    // thread.
                    loadConfig()
                }
            }
        )
    }

    /**
     * 设置推送连接信息
     */
    fun setAuthInfo(authInfo: PushQuotePacket) {
        // Stored on the manager so later reloads reapply it, and also pushed into the current
        // configuration if one exists.
        this.authInfo = authInfo
        marketConfigure?.run {
            this.authInfo = authInfo
        }
    }

    fun fetchHolidays() {
        AppApi.api.getMarketHolidays().enqueue(object : RequestCallback2<String> {
            override fun onReqSuccess(result: String?) {
                // Dashes in each holiday string become dots for holidays. holidayDates then strips
                // those dots and converts the digits with toSafeInt, so both lists keep the same
                // order and length. A failed request leaves both lists unchanged.
                val json = JSONObject(result ?: "")
                val holidaysArr = json.getJSONArray("holidays")
                holidays = mutableListOf<String>().apply {
                    for (i in 0 until holidaysArr.length()) {
                        add(holidaysArr.getString(i).replace("-", "."))
                    }
                }
                holidayDates = holidays?.map {
                    it.replace(".", "").toSafeInt()
                }
                debugLog("测试美股期权节假日", holidays.joinToText())
            }

            override fun onReqFailed(code: Int, message: String?) {
            }
        })
    }

    /**
     * True only when tradeDay exactly matches an entry in half_trade_days. A null config, a null
     * list or no match gives false.
     */
    fun isHalfTradeDay(tradedayConfig: MarketConfigure.TradedayConfig?, tradeDay: String?): Boolean {
        return tradedayConfig?.half_trade_days?.any {
            TextUtils.equals(tradeDay, it)
        } ?: false
    }

    /**
     * 获取交易时常
     */
    fun getHalfDayTradeCount(market: String?, subMarket: String?, tradeStatus: Int, tradeSession: Int): Int {
        // Sums the count of every half_day trading segment, so segments of 120 and 90 give 210. A
        // missing configuration throws into the catch, and both that and a zero sum return
        // computeTimeIndex with 0.
        var tradeCount = 0
        try {
            val tradedayConfig = getTradedayConfig(market, subMarket) ?: throw Exception(
                "No Suitable Configure with market $market submarket $subMarket"
            )
            tradedayConfig.half_day?.get("trading")?.apply {
                forEach { eachTradeInfo -> tradeCount += eachTradeInfo.count }
            }
        } catch (e: Exception) {
            return StockTimesChartUtils.computeTimeIndex(0, market, tradeStatus, tradeSession)
        }
        if (tradeCount == 0) {
            return StockTimesChartUtils.computeTimeIndex(0, market, tradeStatus, tradeSession)
        }
        return tradeCount
    }

    /**
     * Same as getHalfDayTradeCount, but sums the all_day trading segments and falls back to
     * computeTimeInterval, which takes no session.
     */
    fun getAllDayTradeCount(market: String?, subMarket: String?, tradeStatus: Int): Int {
        var tradeCount = 0
        try {
            val tradedayConfig = getTradedayConfig(market, subMarket) ?: throw Exception(
                "No Suitable Configure with market $market submarket $subMarket"
            )
            tradedayConfig.all_day?.get("trading")?.apply {
                forEach { eachTradeCount -> tradeCount += eachTradeCount.count }
            }
        } catch (e: Exception) {
            return StockTimesChartUtils.computeTimeInterval(0, market, tradeStatus)
        }
        if (tradeCount == 0) {
            return StockTimesChartUtils.computeTimeInterval(0, market, tradeStatus)
        }
        return tradeCount
    }

    /**
     * Sums the all_day trading segments like getAllDayTradeCount, but falls back to the
     * session-aware computeTimeIndex.
     */
    fun getAllDayTradeCountWithSession(market: String?, subMarket: String?, tradeStatus: Int, tradeSession: Int): Int {
        var tradeCount = 0
        try {
            val tradedayConfig = getTradedayConfig(market, subMarket) ?: throw Exception(
                "No Suitable Configure with market $market submarket $subMarket"
            )
            tradedayConfig.all_day?.get("trading")?.apply {
                forEach { eachTradeInfo -> tradeCount += eachTradeInfo.count }
            }
        } catch (e: Exception) {
            return StockTimesChartUtils.computeTimeIndex(0, market, tradeStatus, tradeSession)
        }
        if (tradeCount == 0) {
            return StockTimesChartUtils.computeTimeIndex(0, market, tradeStatus, tradeSession)
        }
        return tradeCount
    }

    /**
     * A null list counts as zero.
     */
    private fun sumCounts(tradeInfos: List<MarketConfigure.TradeInfo>?): Int {
        var count = 0
        tradeInfos?.forEach { count += it.count }
        return count
    }

    /**
     * Picks the half_day or all_day table by whether tradeDay is a half trade day. It then sums
     * the session's segments: 2 reads pre_trading, 3 reads post_trading and any other value reads
     * trading. With 100, segments of 330, 390 and 240 add up to 960. A zero total or any
     * exception, including a missing configuration, returns computeTimeIndex with 0.
     */
    fun getSessionTradeCountByDay(market: String?, subMarket: String?, tradeStatus: Int, tradeDay: String?, tradeSession: Int): Int {
        try {
            val tradedayConfig = getTradedayConfig(market, subMarket) ?: throw Exception("No Suitable Configure with market $market submarket $subMarket")
            var tradeCount = 0
            val isHalfTradeDay = isHalfTradeDay(tradedayConfig, tradeDay)
            val tradeInfoStatus = if (isHalfTradeDay) tradedayConfig.half_day else tradedayConfig.all_day
            // 100：盘前、盘中、盘后全部时段
            if (tradeSession == 100) {
                tradeCount += sumCounts(tradeInfoStatus?.get("pre_trading"))
                tradeCount += sumCounts(tradeInfoStatus?.get("trading"))
                tradeCount += sumCounts(tradeInfoStatus?.get("post_trading"))
            } else {
                tradeCount += sumCounts(when (tradeSession) {
                    2 -> tradeInfoStatus?.get("pre_trading")
                    3 -> tradeInfoStatus?.get("post_trading")
                    else -> tradeInfoStatus?.get("trading")
                })
            }
            return when (tradeCount) {
                0 -> StockTimesChartUtils.computeTimeIndex(0, market, tradeStatus, tradeSession)
                else -> tradeCount
            }
        } catch (e: Exception) {
            return StockTimesChartUtils.computeTimeIndex(0, market, tradeStatus, tradeSession)
        }
    }

    // 复制刻度后，在首个或末个刻度文案后拼接图片标记
    private fun withImageMarker(tradeInfoStatus: List<MarketConfigure.AxisInfo>?, imgId: Int, isFirst: Boolean): ArrayList<MarketConfigure.AxisInfo> {
        // Working on copies keeps the marker out of the shared configuration objects, so repeated
        // calls do not stack markers. A null or empty input returns an empty list. For example, a
        // last value of 16:00 with isFirst false becomes 16:00img followed by the resource id.
        val tradeInfos = ArrayList<MarketConfigure.AxisInfo>()
        tradeInfoStatus.takeIf { !it.isNullOrEmpty() }?.run {
            copyAxisInfos(tradeInfos, this)
            val targetAxisInfo = tradeInfos[if (isFirst) 0 else tradeInfos.size-1]
            targetAxisInfo.value = targetAxisInfo.value + "img$imgId"
        }
        return tradeInfos
    }

    /**
     * Copies only index and value into new AxisInfo objects, appended in source order.
     */
    private fun copyAxisInfos(tradeInfos: ArrayList<MarketConfigure.AxisInfo>, tradeInfoStatus: List<MarketConfigure.AxisInfo>) {
        for (i in tradeInfoStatus.indices) {
            val input = tradeInfoStatus[i]
            val data = MarketConfigure.AxisInfo()
            data.index = input.index
            data.value = input.value
            tradeInfos.add(data)
        }
    }

    /**
     * Writes one session's axis labels into an empty array with no shift. For US markets the
     * pre-trading labels get the moon marker on their first label; post-trading and regular labels
     * are used as they are.
     */
    private fun fillSessionLabels(tradeInfosMap: Map<String, List<MarketConfigure.AxisInfo>>?, timelineLabels: SparseArray<String>, isUsMarket: Boolean, tradeSession: Int) {
        var axisInfos = when(tradeSession) {
            2 -> tradeInfosMap?.get("pre_trading").let {
                if (isUsMarket) withImageMarker(it, R.mipmap.market_moon_img, true) else it
            }
            3 -> tradeInfosMap?.get("post_trading")
            else -> tradeInfosMap?.get("trading")
        }
        putLabels(axisInfos, timelineLabels, 0)
    }

    /**
     * Lays the three sessions end to end in call order, each placed after the last key already
     * present. Trading and post-trading start from their second label (startRange 1). US markets
     * get the sun marker on the last pre-trading label and the moon marker on the last trading
     * label.
     */
    private fun fillTimelineLabels(tradeInfosMap: Map<String, List<MarketConfigure.AxisInfo>>?, timelineLabels: SparseArray<String>, isUsMarket: Boolean) {
        tradeInfosMap?.get("pre_trading").run {
            val axisInfos = if(isUsMarket) withImageMarker(this, R.mipmap.market_sun_img, false) else this
            putLabels(axisInfos, timelineLabels, 0)
        }
        tradeInfosMap?.get("trading").run {
            val axisInfos = if(isUsMarket) withImageMarker(this, R.mipmap.market_moon_img, false) else this
            putLabels(axisInfos, timelineLabels, 1)
        }
        tradeInfosMap?.get("post_trading").run {
            putLabels(this, timelineLabels, 1)
        }
    }

    /**
     * Keys are shifted by the last key already present minus one, so index 1 of a new session
     * lands on the previous session's final key. For example, with a last key of 331, an entry
     * with index 391 is stored at 721. An empty array means no shift, and SparseArray keeps keys
     * sorted, so keyAt(size - 1) is the largest.
     */
    private fun putLabels(tradeInfo: List<MarketConfigure.AxisInfo>?, timelineLabels: SparseArray<String>, startRange: Int) {
        tradeInfo?.run {
            var tradeMinuteOffset = 0
            if (timelineLabels.size() > 0) {
                tradeMinuteOffset = timelineLabels.keyAt(timelineLabels.size() - 1) - 1
            }
            for (i in startRange until size) {
                val input = tradeInfo[i]
                timelineLabels.put(tradeMinuteOffset + input.index, input.value)
            }
        }
    }

    /**
     * Chooses the regular or half-day axis table by tradeDay, then fills either all sessions or
     * only the requested one. Any exception, including a missing configuration, returns
     * QuoteCenterUtils.getMinuteTimeLabels, and so does an empty result.
     */
    fun getTimelineLabels(market: String?, subMarket: String?, tradeStatus: Int, tradeDay: String?, tradeSession: Int): SparseArray<String> {
        var timelineLabels = SparseArray<String>()
        try {
            val tradedayConfig = getTradedayConfig(market, subMarket) ?: throw Exception("No Suitable Configure with market $market submarket $subMarket")
            val tradeInfosMap =
                if (!isHalfTradeDay(tradedayConfig, tradeDay))
                    tradedayConfig.axisData.valueMap
                else
                    tradedayConfig.halfday_axisData.valueMap
            val isUsMarket = QuoteCenterUtils.isUsMarket(market)
            // 100：盘前、盘中、盘后全部时段
            if (tradeSession == 100) {
                fillTimelineLabels(tradeInfosMap, timelineLabels, isUsMarket)
            } else {
                fillSessionLabels(tradeInfosMap, timelineLabels, isUsMarket, tradeSession)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return QuoteCenterUtils.getMinuteTimeLabels(
                market,
                tradeStatus,
                tradeSession
            )
        }
        if (timelineLabels.size() == 0) {
            timelineLabels = QuoteCenterUtils.getMinuteTimeLabels(
                market,
                tradeStatus,
                tradeSession
            )
        }
        return timelineLabels
    }

    /**
     * Lookup order is the subMarket key first, then the shared CN entry when market is a CN
     * market, then market itself. Returns null when both arguments are empty or no configuration
     * is loaded.
     */
    fun getTradedayConfig(market: String?, subMarket: String?): MarketConfigure.TradedayConfig? {
        if (TextUtils.isEmpty(market) && TextUtils.isEmpty(subMarket)) {
            return null
        }
        val tradedayConfig: MarketConfigure.TradedayConfig? = marketConfigure?.getTradedayConfigMap()?.get(subMarket)
        if (null != tradedayConfig) {
            return tradedayConfig
        }
        if (QuoteCenterUtils.isCnMarket(market)) {
            val cnTradedayConfig: MarketConfigure.TradedayConfig? = marketConfigure?.getTradedayConfigMap()?.get("CN")
            if (null != cnTradedayConfig) {
                return cnTradedayConfig
            }
        }
        return marketConfigure?.getTradedayConfigMap()?.get(market)
    }

    /**
     * 获取状态对应的文案描述
     */
    fun getStatusText(context: Context, tradeStatus: Int, subStatus: Int): String? {
        // Without a configuration the built-in string resource for tradeStatus is used. A valid
        // subStatus tries the sub-status text, then the main status text. Otherwise only the main
        // text is tried, and each path ends at the resource when the text is empty.
        if (null == marketConfigure) {
            return context.resources.getString(CommonConst.getTradeStatusStringRes(tradeStatus))
        }
        var statusText: String? = null
        if (CommonConst.isSubStatusValid(subStatus)) {
            statusText = marketConfigure?.getSubStatusString(tradeStatus.toString(), subStatus.toString())
            if (!TextUtils.isEmpty(statusText)) {
                return statusText
            }
            statusText = marketConfigure?.getMainStatusString(tradeStatus.toString())
            if (!TextUtils.isEmpty(statusText)) {
                return statusText
            }
            return context.resources.getString(CommonConst.getTradeStatusStringRes(tradeStatus))
        }
        statusText = marketConfigure?.getMainStatusString(tradeStatus.toString())
        if (!TextUtils.isEmpty(statusText)) {
            return statusText
        }
        return context.resources.getString(CommonConst.getTradeStatusStringRes(tradeStatus))
    }

    /**
     * 获取行情指令码
     */
    fun getQuoteCmdCode(key: String): Int {
        // -1 when no configuration is loaded or the key has no code.
        return marketConfigure?.getQuoteCmdCode(key) ?: -1
    }

    /**
     * 获取价格变动系数
     */
    fun getPriceStep(market: String?, price: String?, priceType: String?, isBuy: Boolean?): Float {
        // The step comes from the quote_rule entry for market, applied to the parsed price and
        // priceType, with a null isBuy treated as false. A missing configuration, an empty market
        // or priceType, or no rule for market returns -0.01f.
        if (marketConfigure != null && !TextUtils.isEmpty(market) && !TextUtils.isEmpty(priceType)) {
            val result = marketConfigure?.quote_rule?.get(market)?.getStep(
                NumberUtils.parseDouble(price),
                priceType,
                isBuy ?: false
            ) ?: -0.01f
            return result
        }
        return -0.01f
    }

    fun getRegionName(counterId: String?): String {
        val market = QuoteCenterUtils.getMarket(counterId)
        // Maps counterId to its market and delegates to getRegionTitle.
        return getRegionTitle(market)
    }

    fun getRegionTitle(market: String?): String {
        // The region map is keyed by market type, not by the market string. The title is resolved
        // from the timezone's title_map through MarketConfigure.getLanguageByMap, and each missing
        // level returns an empty string.
        val marketType = QuoteCenterUtils.getMarketType(market)
        if (marketConfigure == null || marketConfigure?.region == null) {
            return ""
        }
        val region = marketConfigure?.region ?: return ""
        if (!region.containsKey(marketType)) {
            return ""
        }
        val marketRegion = region[marketType] ?: return ""
        val tzMap = marketRegion.timezone ?: return ""
        return MarketConfigure.getLanguageByMap(tzMap["title_map"])
    }

    fun getUsTradeMinutes(tradeStatus: Int, tradeDay: String?): Int {
        // Looks up the US trading-day table and chooses its half-day or full-day variant by
        // tradeDay. It reads pre_trading for a pre-trade status and post_trading for any other
        // status. A missing table, an exception or a zero sum gives
        // QuoteCenterUtils.getUSBAMinutes.
        var tradeCount = 0
        try {
            val config = getTradedayConfig("US", "") ?: throw Exception("No Suitable Configure with market us tradeStatus is $tradeStatus")
            val isHalfTradeDay = isHalfTradeDay(config, tradeDay)
            val trade = if (QuoteCenterUtils.isPreTradeStatus(tradeStatus)) {
                "pre_trading"
            } else {
                "post_trading"
            }
            val actually = if (isHalfTradeDay) {
                config.half_day
            } else {
                config.all_day
            }
            actually?.get(trade)?.apply {
                tradeCount = sumCounts(this)
            }
        } catch (e: Exception) {
            return QuoteCenterUtils.getUSBAMinutes(tradeStatus)
        }
        if (tradeCount == 0) {
            tradeCount = QuoteCenterUtils.getUSBAMinutes(tradeStatus)
        }
        return tradeCount
    }

    fun getUsTimelineLabels(tradeStatus: Int, tradeDay: String?): SparseArray<String> {
        // Uses the same table and session choice as getUsTradeMinutes, but builds two-point
        // labels. Each segment puts its formatted start at key 1 and its formatted end at the key
        // equal to its count, so a 240-minute segment labels keys 1 and 240. Exceptions and an
        // empty result fall back to getUSBAMinuteTimeLabels.
        var timelineLabels = SparseArray<String>()
        try {
            val config = getTradedayConfig("US", "") ?: throw Exception("No Suitable Configure with market us tradeStatus is $tradeStatus")
            val isHalfTradeDay = isHalfTradeDay(config, tradeDay)
            val trade = if (QuoteCenterUtils.isPreTradeStatus(tradeStatus)) {
                "pre_trading"
            } else {
                "post_trading"
            }
            val actually = if (isHalfTradeDay) {
                config.half_day
            } else {
                config.all_day
            }
            actually?.get(trade)?.run {
                for (i in 0 until this.size) {
                    val tradeInfo = this[i]
                    timelineLabels.put(1, DateUtils.formatTime(tradeInfo.start))
                    val axisValue = tradeInfo.count
                    val timeRange = DateUtils.formatTime(tradeInfo.end)
                    timelineLabels.put(axisValue, timeRange)
                }
            }
        } catch (e: Exception) {
            return QuoteCenterUtils.getUSBAMinuteTimeLabels(tradeStatus)
        }
        if (timelineLabels.size() == 0) {
            timelineLabels = QuoteCenterUtils.getUSBAMinuteTimeLabels(tradeStatus)
        }
        return timelineLabels
    }

    fun readGitInfo(context: Context): String? {
        val inputStream = context.resources.openRawResource(MarketR.raw.git_info)
        val bufferedReader = BufferedReader(InputStreamReader(inputStream))
        // Each line of the raw resource is appended with a trailing newline. An IOException is
        // printed, and the text read so far is still returned.
        val result = StringBuilder()
        try {
            bufferedReader.use {
                it.lineSequence().forEach { line ->
                    result.append(line).append("\n")
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return result.toString()
    }

    companion object {

        /**
         * Created lazily on first access to instance.
         */
        @SuppressLint("StaticFieldLeak")
        private var sInstance: MarketConfigManager? = null

        val instance: MarketConfigManager
            get() = createInstance()!!

        private fun createInstance(): MarketConfigManager? {
            if (sInstance == null) {
                sInstance = MarketConfigManager()
            }
            return sInstance
        }
    }

    fun init(context: Context?) {
        // Starts both fetches and registers a lifecycle hook. On every activity start after the
        // first, the configuration is fetched again, and the bond yield is requested until avgRate
        // is non-empty.
        fetchConfig()
        fetchAvgRate()
        AppLifecycleWatcher.addLifecycleCallbacks(object : SimpleActivityLifecycleCallbacks() {
            override fun onActivityStarted(activity: Activity) {
                if (activityStarted) {
                    fetchConfig()
                }
                if (avgRate.isNullOrEmpty()) {
                    fetchAvgRate()
                }
                activityStarted = true
            }
        })
    }

    fun showStockSelectDialog(fragmentManager: FragmentManager, switchType: Int, search_src: String, onStockSelectListener: TradeService.StockSelectListener?) {
        // The routed fragment is cast to DealStockSelectDialogFragment2 and shown under the tag
        // orderChooseStock. It then receives a DealStockSelectCallback that forwards events to
        // onStockSelectListener and dismisses the fragment after a selection or close.
        val fragment = RouteTable.instance.getStockChooseSheetSimple(switchType, search_src).build().navigation() as DealStockSelectDialogFragment2
        fragment.show(fragmentManager, "orderChooseStock")
        val stockSelectCallback = DealStockSelectCallback(onStockSelectListener, fragment)
        fragment.setStockSelectListener(stockSelectCallback)
    }

    /**
     * 获取可选的盘口档位，只保留 5、10、20、40 档；无配置时返回全部四档
     */
    fun getQuoteLevels(subMarket: String?): MutableList<Int> {
        // Filters the configured array in its own order, keeping duplicates and dropping any other
        // values. A non-empty array with none of the allowed values yields an empty list, not the
        // four defaults.
        val selectedList = mutableListOf<Int>()
        val list = instance.getDepthSelectArray(subMarket)
        if (CollectionUtils2.isEmpty(list)) {
            selectedList.apply {
                add(5)
                add(10)
                add(20)
                add(40)
            }
            return selectedList
        }
        list!!.forEach {
            if (it == 5 || it == 10 || it == 20 || it == 40) {
                selectedList.add(it)
            }
        }
        return selectedList
    }

    fun getDepthSelectArray(subMarket: String?): MutableList<Int>? {
        // The per-subMarket array is used whenever its key exists, even if it maps to null.
        // Otherwise depth_select_array_default is returned, or null when no configuration is
        // loaded.
        return if (marketConfigure?.quote_level_config?.depth_select_array?.containsKey(subMarket) == true) {
            marketConfigure?.quote_level_config?.depth_select_array!!.get(subMarket)
        } else {
            marketConfigure?.quote_level_config?.depth_select_array_default
        }
    }
}
