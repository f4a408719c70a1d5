/*
 * Fills one ranking row from rankBean and rankTag on each afterPropsSet. It sets the name, a code
 * joined from the counter id's code and market parts, and two indicator cells. The formatter
 * derives each cell's text and colour from the matching value and column. A tap passes the row's
 * counter id to clickItemCallback.
 */
package com.melritec.market.mvp.ui.fragment.market.poxy

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.melritec.common.kotlin.extends_.safeGet
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.market.R
import com.melritec.market.mvp.ui.fragment.market.entity.MarketRankItemData
import com.melritec.market.mvp.ui.fragment.market.entity.MarketRankSecTag
import com.melritec.market.mvp.ui.utils.MarketRankFormatter

/**
 * A security of a market ranking (item_market_rank_data): its name and code and its two values as
 * the ranking's columns write them; a tap hands its counter id to the click callback.
 */
class MarketRankDataItemPoxy @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    var rankBean: MarketRankItemData? = null
    var rankTag: MarketRankSecTag? = null
    var counterIds: ArrayList<String>? = null
    var position = 0
    var clickItemCallback: ((String) -> Unit)? = null
    private val formatter = MarketRankFormatter(context)

    fun afterPropsSet() {
        val item = rankBean
        findViewById<TextView>(R.id.tv_name).text = item?.name
        // A null bean or a null counter id leaves the code empty; otherwise the code and market
        // parts are joined by a dot.
        findViewById<TextView>(R.id.tv_code).text = item?.counter_id?.let { QuoteCenterUtils.getCode(it) + "." + QuoteCenterUtils.getMarket(it) }
        listOf(R.id.tv_first_indicator, R.id.tv_second_indicator).forEachIndexed { i, id ->
            val value = item?.indicators.safeGet(i)
            val indicator = rankTag?.indicators.safeGet(i)
            findViewById<TextView>(id).apply {
                text = formatter.formatText(value, indicator)
                setTextColor(formatter.textColor(value, indicator))
            }
        }
        // The listener captures item as it was at this call, and does nothing when the bean or its
        // counter id is null.
        setOnClickListener { item?.counter_id?.let { clickItemCallback?.invoke(it) } }
    }
}
