/*
 * Writes one earnings entry into the row's text views each time afterPropsSet runs, and sets the
 * tap handler: the given clickListener if there is one, otherwise a handler that opens the
 * security.
 */
package com.melritec.market.mvp.ui.fragment.market.viewmodel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.router.RouteTable
import com.melritec.market.R
import com.melritec.market.mvp.ui.fragment.market.entity.MarketFinancialReportItem

/** A row of the upcoming earnings card: the security, its code, the period and when; a tap opens the security. */
class MarketFinancialReportItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    var refreshFlagByScreen: String? = null
    /**
     * When set, it replaces the default tap that opens the security.
     */
    var clickListener: View.OnClickListener? = null
    var financialReportData: MarketFinancialReportItem? = null

    fun afterPropsSet() {
        val item = financialReportData
        findViewById<TextView>(R.id.tv_name).text = item?.name
        // Joins the code and the market that QuoteCenterUtils derives from counter_id with a dot;
        // a null counter_id clears the text.
        findViewById<TextView>(R.id.tv_code).text = item?.counter_id?.let { QuoteCenterUtils.getCode(it) + "." + QuoteCenterUtils.getMarket(it) }
        findViewById<TextView>(R.id.tv_period).text = item?.period
        findViewById<TextView>(R.id.tv_time).text = item?.report_time
        // The fallback captures item, so it opens the entry bound by this call.
        setOnClickListener(clickListener ?: OnClickListener {
            item?.counter_id?.let { RouteTable.instance.showStockDetailBasic(0, arrayListOf(it)).navigate() }
        })
    }
}
