package com.melritec.mdtrade.widget.normal

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.melritec.trade.R

/** The ticket's choice button: the chosen value with an arrow while it can be changed, a lock when it is fixed. */
class MarketSelectRoundButton(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    fun setContent(textRes: Int) {
        setText(textRes)
    }

    fun setSelectEnable(enable: Boolean) {
        isEnabled = enable
        setCompoundDrawablesWithIntrinsicBounds(0, 0, if (enable) R.mipmap.trade_down_small else 0, 0)
    }

    fun showLocked() {
        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.trade3_lock_small, 0)
    }
}
