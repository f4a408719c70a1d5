package com.melritec.mdtrade.widget.normal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckBox
import bf.DealInputCallback
import com.melritec.android.mdtrade.export.util.TradeRules
import com.melritec.trade.R

/**
 * The long-term switch of the ticket: on, the order stays until cancelled (time in force 1); off,
 * it has the market's own time in force.
 */
class DealLongTermView(context: Context, attrs: AttributeSet?) : DealStockBaseView(context, attrs),
    DealInputCallback {
    private val cbLongTerm: CheckBox

    init {
        LayoutInflater.from(context).inflate(R.layout.trade_deal_long_term, this, true)
        cbLongTerm = findViewById(R.id.cb_deal_long_term)
        cbLongTerm.setOnCheckedChangeListener { _, checked ->
            val bean = getDealInfoBean() ?: return@setOnCheckedChangeListener
            bean.time_in_force = if (checked) 1 else TradeRules.getMarketFlag(bean.counterId)
        }
    }

    override fun initViews() = refresh()

    override fun onStockChanged(counterId: String?, stockName: String?, direction: String?) = refresh()

    private fun refresh() {
        cbLongTerm.isChecked = getDealInfoBean()?.time_in_force == 1
    }
}
