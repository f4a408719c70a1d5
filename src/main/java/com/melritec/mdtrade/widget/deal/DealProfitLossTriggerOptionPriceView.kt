package com.melritec.mdtrade.widget.deal

import android.content.Context
import android.util.AttributeSet
import com.melritec.mdtrade.widget.normal.DealBaseInputView

/** The trigger price field of an option's take-profit (type 1) or stop-loss (type 2); its keyboard bar offers offsets from the price. */
class DealProfitLossTriggerOptionPriceView(context: Context, attrs: AttributeSet?) : DealBaseInputView(context, attrs) {
    var type: Int = 1
}
