package com.melritec.mdtrade.widget.normal

import android.content.Context
import android.util.AttributeSet

/** The order price of an attached take-profit (type 1) or stop-loss (type 2) order; its keyboard bar offers offsets from the trigger price. */
class DealAdditionStopProfitEntrustPriceInputView(context: Context, attrs: AttributeSet?) : DealStopLossPriceInputView(context, attrs) {
    var type: Int = 1
}
