/*
 * Inflates a title bar layout and fills its three text views from itemData each time afterPropsSet
 * is called, so callers set the properties first.
 */
package com.melritec.market.mvp.ui.fragment.market.viewmodel

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.melritec.core.uitls.DateUtils
import com.melritec.core.uitls.NumberUtils
import com.melritec.market.R
import com.melritec.market.mvvm.entity.TemperatureMarketDataItem

/** The market page's title bar with the market's temperature: its value, its word and when it was measured. */
class MarketTemperatureAndTitleBarView(context: Context) : LinearLayout(context) {
    var itemData: TemperatureMarketDataItem? = null
    var market: String? = null

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.market_temperature_title_bar_view, this, true)
    }

    fun afterPropsSet() {
        val item = itemData
        // With no itemData the value shows the placeholder string, and the description and time
        // are set to null.
        findViewById<TextView>(R.id.temperature_value).text =
            if (item == null) context.getString(R.string.market_text_placeholder) else context.getString(R.string.market_temperature_value, item.temperature)
        findViewById<TextView>(R.id.temperature_desc).text = item?.description
        // updated_at is parsed as a number of seconds and multiplied by 1000 for the millisecond
        // formatter, e.g. 60 becomes 60000.
        findViewById<TextView>(R.id.temperature_time).text =
            item?.updated_at?.let { DateUtils.formatDateTime(NumberUtils.parseLong(it) * 1000L) }
    }
}
