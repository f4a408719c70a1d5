/*
 * refresh recomputes both visibility and text from the current DealInfoBean. It runs on setup, on
 * a stock change and on any deal data change, so the row follows whichever counter the ticket
 * holds.
 */
package com.melritec.mdtrade.widget.normal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import bf.DealInputCallback
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.trade.R

/** The contract row of an option ticket (its size); hidden for other counters. */
class DealOptionInfoView(context: Context, attrs: AttributeSet?) : DealStockBaseView(context, attrs),
    DealInputCallback {
    private val tvInfo: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.trade_deal_option_info, this, true)
        tvInfo = findViewById(R.id.tv_deal_option_info)
    }

    override fun initViews() = refresh()

    override fun onStockChanged(counterId: String?, stockName: String?, direction: String?) = refresh()

    override fun onDealDataChanged() = refresh()

    private fun refresh() {
        val bean = getDealInfoBean()
        // With no bean the row is gone; the row shows only for a counter that
        // QuoteCenterUtils.isOption accepts.
        visibility = if (bean != null && QuoteCenterUtils.isOption(bean.counterId)) View.VISIBLE else View.GONE
        // A missing optionUnitNum shows as 1; with a null bean the text is still formatted with 1
        // while the row stays hidden.
        tvInfo.text = context.getString(R.string.trade4_deal_option_unit, bean?.optionUnitNum ?: 1)
    }
}
