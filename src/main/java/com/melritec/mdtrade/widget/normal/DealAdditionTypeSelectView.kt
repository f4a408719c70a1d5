package com.melritec.mdtrade.widget.normal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckBox
import com.melritec.trade.R

/**
 * The attached orders the member picks for an order: take-profit, stop-loss, or both. The pick is
 * reported to the ticket as the attached type (0 none, 1 take-profit, 2 stop-loss, 3 both).
 */
class DealAdditionTypeSelectView(context: Context, attrs: AttributeSet?) : DealStockBaseView(context, attrs) {
    private val cbProfit: CheckBox
    private val cbLoss: CheckBox
    private var settingType = false

    init {
        LayoutInflater.from(context).inflate(R.layout.deal_view_addition_type_select, this, true)
        cbProfit = findViewById(R.id.cb_addition_profit)
        cbLoss = findViewById(R.id.cb_addition_loss)
        cbProfit.setOnCheckedChangeListener { _, _ -> if (!settingType) report() }
        cbLoss.setOnCheckedChangeListener { _, _ -> if (!settingType) report() }
    }

    /** Shows the attached type given and reports it. */
    fun setAdditionType(type: Int) {
        settingType = true
        cbProfit.isChecked = type == 1 || type == 3
        cbLoss.isChecked = type == 2 || type == 3
        settingType = false
        report()
    }

    fun resetType() = setAdditionType(0)

    private fun report() {
        dealInputCallback?.onAdditionTypeChanged((if (cbProfit.isChecked) 1 else 0) + (if (cbLoss.isChecked) 2 else 0))
    }
}
