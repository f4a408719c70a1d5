package com.melritec.mdtrade.widget.normal

import android.content.Context
import android.util.AttributeSet
import com.melritec.trade.R

/**
 * The monitor price on the condition part of the ticket (DealInfoBean.monitorPrice, which the order
 * check shows for a conditional order): a price input; an edit is reported to the ticket.
 */
class DealConditionMonitorPriceInputView(context: Context, attrs: AttributeSet?) : DealPriceInputView(context, attrs) {

    override fun initViews() {
        super.initViews()
        setTitle(context.getString(R.string.trade2_condition_monitor_price))
        setTextWatcherEnabled(true)
    }

    override fun onInputChanged(text: String?) {
        dealInfoBean?.monitorPrice = text
        dealInputCallback?.onInputChanged()
    }
}
