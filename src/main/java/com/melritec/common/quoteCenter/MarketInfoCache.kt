/*
 * Builds a map from market code to market details once, on first use, by reading parallel string
 * arrays from the app resources, then answers lookups of currency, English name and color by code.
 * Entries at the same index across the arrays describe one market. Each lookup uppercases the
 * given code before searching, so a market whose resource code is not uppercase can never be
 * found.
 */
package com.melritec.common.quoteCenter

import android.text.TextUtils
import appcontext.AppContextHolder
import com.melritec.common.R
import com.melritec.core.uitls.StringUtils

/**
 * 市场信息缓存类
 */
object MarketInfoCache {

    /**
     * 市场信息映射表
     * Key: 市场代码 (如 "HK", "US")
     * Value: 市场信息对象
     */
    private val markets: Map<String, MarketInfo> by lazy {
        // LinkedHashMap keeps the markets in resource order; if a code appears twice, the later
        // entry replaces the earlier one.
        val infoMap = LinkedHashMap<String, MarketInfo>()
        val context = AppContextHolder.getContext()
        // 从资源文件读取各个数组数据
        val currencies = context.resources.getStringArray(R.array.array_market_currency)
        val namesEn = context.resources.getStringArray(R.array.array_market_name_en)
        val namesCn = context.resources.getStringArray(R.array.array_market_name_cn)
        val namesHk = context.resources.getStringArray(R.array.array_market_name_hk)
        val colors = context.resources.getStringArray(R.array.array_market_color)


        // Every other array must have at least as many entries as the code array, because each is
        // read at the code's index.
        context.resources.getStringArray(R.array.array_market_code).forEachIndexed { index, code ->
            val info = MarketInfo(
                code = code,
                currency = StringUtils.trim(currencies[index]),
                nameEn = namesEn[index],
                nameCn = namesCn[index],
                nameHk = namesHk[index],
                color = StringUtils.trim(colors[index])
            )
            infoMap[code] = info
        }
        infoMap
    }

    /**
     * 根据市场代码获取交易货币
     * @param areaCode 市场代码 (如 "HK", "US")
     * @return 对应的交易货币 (如 "HKD", "USD")，去除首尾空白；市场代码为空时返回空字符串
     */
    fun getCurrency(areaCode: String?): String {
        // Null or empty codes return an empty string without touching the map; a lowercase code
        // such as "hk" is looked up as "HK".
        if (TextUtils.isEmpty(areaCode)) return ""
        val key = areaCode?.uppercase()
        val marketInfo = markets[key]
        return StringUtils.trim(marketInfo?.currency)
    }

    /**
     * 获取市场代码对应的英文名称
     * @param areaCode 市场代码
     * @return 英文名称，如果找不到或为空白则返回 null
     */
    fun getNameEn(areaCode: String?): String? {
        if (TextUtils.isEmpty(areaCode)) return null
        val key = areaCode?.uppercase()
        // A stored name that is blank is returned as null, the same as a missing market.
        return markets[key]?.nameEn?.takeIf { it.isNotBlank() }
    }


    /**
     * 获取市场对应的颜色
     * @param areaCode 市场代码
     * @return 颜色代码，如果找不到则返回空字符串
     */
    fun getColor(areaCode: String?): String {
        if (TextUtils.isEmpty(areaCode)) return ""
        val key = areaCode?.uppercase()
        return markets[key]?.color ?: ""
    }

    /**
     * 获取所有市场代码
     * @return 所有市场代码的集合
     */
    fun getAllCodes(): Set<String> {
        // Returns a new set, so callers cannot change the cached map, but the resource order is
        // not kept.
        return markets.keys.toHashSet()
    }
}
