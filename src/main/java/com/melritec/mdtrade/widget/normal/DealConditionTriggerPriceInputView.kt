package com.melritec.mdtrade.widget.normal

import android.content.Context
import android.util.AttributeSet
import com.melritec.trade.R

/**
 * The trigger price on the condition part of the ticket: a price input (steps by the counter's
 * price rule); an edit is reported to the ticket. Filled by DealConditionView.setConditionPrices.
 */
class DealConditionTriggerPriceInputView(context: Context, attrs: AttributeSet?) : DealPriceInputView(context, attrs) {

    override fun initViews() {
        super.initViews()
        setTitle(context.getString(R.string.trade2_condition_trigger_price))
        setTextWatcherEnabled(true)
    }

    override fun onInputChanged(text: String?) {
        dealInputCallback?.onInputChanged()
    }
}
