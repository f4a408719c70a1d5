/*
 * A row whose three text views are built once in the constructor and filled by afterPropsSet from
 * the properties set before it. The click listener reads market and tabIndicator when tapped, so
 * it uses the latest values without being set again. The change colour comes from
 * MarketHeatMapView.changeColor, so rows and heat map tiles colour a change the same way.
 */
package com.melritec.market.mvp.ui.fragment.market.poxy

import android.content.Context
import android.graphics.Color
import android.widget.LinearLayout
import android.widget.TextView
import com.melritec.common.kotlin.extends_.dp
import com.melritec.market.mvp.ui.activity.NewMarketIndustryActivity
import com.melritec.market.mvvm.entity.IndustryChildItem

/** An industry's row of a ranking: its name, change and the ranking's value; a tap opens the market's industries by that ranking. */
class MarketIndustryItem(context: Context) : LinearLayout(context) {
    var index = 0
    var market: String? = null
    var industryChildData: IndustryChildItem? = null
    var mIndicator = 0
    var tabIndicator = 0
    var greenUpRedDown = false
    var language: String? = null
    private val name = TextView(context)
    private val change = TextView(context)
    private val value = TextView(context)

    init {
        orientation = HORIZONTAL
        setPadding(0, 8.dp(), 0, 8.dp())
        // Weights 2:1:1 give the name half the width, and the change and value a quarter each.
        addView(name, LayoutParams(0, LayoutParams.WRAP_CONTENT, 2f))
        addView(change, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(value, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        name.setTextColor(Color.BLACK)
        value.setTextColor(Color.GRAY)
        // tabIndicator is passed as its decimal string, e.g. 3 as "3".
        setOnClickListener { NewMarketIndustryActivity.start(context, market, tabIndicator.toString(), "industry") }
    }

    /** Shows the industry once all properties are set. */
    fun afterPropsSet() {
        val item = industryChildData
        // The English name is used only when the language starts with "en" and that name is
        // present. A null item leaves the name empty.
        name.text = if (language?.startsWith("en") == true && !item?.name_en.isNullOrEmpty()) item?.name_en else item?.name
        // A null change leaves the text empty; otherwise a percent sign is appended, e.g. "-0.8"
        // shows "-0.8%".
        change.text = item?.chg?.let { "$it%" }
        change.setTextColor(MarketHeatMapView.changeColor(item?.chg, greenUpRedDown))
        value.text = item?.value
    }
}
