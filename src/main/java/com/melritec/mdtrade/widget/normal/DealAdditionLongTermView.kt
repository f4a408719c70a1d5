/*
 * A checkbox bound to the order's additionTimeInForce. Checking it writes 1 and unchecking writes
 * 0, and initViews shows the stored value.
 */
package com.melritec.mdtrade.widget.normal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckBox
import com.melritec.trade.R

/**
 * The attached orders' time in force: on, they stay until cancelled (1); off, for the day (0)
 * (DealInfoBean.additionTimeInForce).
 */
class DealAdditionLongTermView(context: Context, attrs: AttributeSet?) : DealStockBaseView(context, attrs) {
    private val cbLongTerm: CheckBox

    init {
        LayoutInflater.from(context).inflate(R.layout.deal_view_addition_long_term, this, true)
        cbLongTerm = findViewById(R.id.cb_addition_long_term)
        // The listener writes on every change of the box. When resetInput or initViews flips the
        // box, the bean is therefore updated too.
        cbLongTerm.setOnCheckedChangeListener { _, checked ->
            getDealInfoBean()?.additionTimeInForce = if (checked) 1 else 0
        }
    }

    override fun initViews() {
        cbLongTerm.isChecked = getDealInfoBean()?.additionTimeInForce == 1
    }

    fun resetInput() {
        cbLongTerm.isChecked = false
    }
}
