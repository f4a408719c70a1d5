/*
 * Shows one market's breadth line from public props that its model sets. afterPropsSet reads them
 * and fills the inflated market label and counts text.
 */
package com.melritec.market.mvp.ui.fragment.market.poxy

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.melritec.market.R
import com.melritec.market.mvp.model.entity.IndexStaticsInfo

/** A market's breadth: the market, then how many rose, fell and stayed flat (the counts shown when showChange). */
class GlobalPurchaseChgView(context: Context) : LinearLayout(context) {
    var market = ""
    var indexStatics: IndexStaticsInfo? = null
    var showChange = false

    init {
        LayoutInflater.from(context).inflate(R.layout.market_global_purchase_chg, this, true)
    }

    fun afterPropsSet() {
        findViewById<TextView>(R.id.tv_market).text = market
        val counts = findViewById<TextView>(R.id.tv_counts)
        // The counts show only when both the flag is on and statistics are present.
        counts.isVisible = showChange && indexStatics != null
        // The text is still filled while hidden, so turning the flag on later needs only this
        // method to run again.
        indexStatics?.let { counts.text = context.getString(R.string.market_global_purchase_counts, it.rise, it.fall, it.flat) }
    }
}
