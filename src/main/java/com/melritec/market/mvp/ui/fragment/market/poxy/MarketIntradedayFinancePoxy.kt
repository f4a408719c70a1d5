/*
 * Shows the three column titles of a list header: the three nullable fields hold the texts, and
 * afterPropsSet copies them into the views.
 */
package com.melritec.market.mvp.ui.fragment.market.poxy

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.melritec.market.R

/** The column titles of the intraday finance list (market_intradeday_header). */
class MarketIntradedayFinancePoxy @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    var titleName1: String? = null
    var titleName2: String? = null
    var titleName3: String? = null

    /**
     * Nothing here inflates children, so the three title ids must come from the view's layout. Run
     * this after the fields are set, because it reads them only at that moment.
     */
    fun afterPropsSet() {
        findViewById<TextView>(R.id.tv_title_1).text = titleName1
        findViewById<TextView>(R.id.tv_title_2).text = titleName2
        findViewById<TextView>(R.id.tv_title_3).text = titleName3
    }
}
