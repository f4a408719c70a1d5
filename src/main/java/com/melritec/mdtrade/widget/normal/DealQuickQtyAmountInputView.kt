/*
 * Amount input for the quick order ticket: all behaviour comes from DealQuantityAmountInputView,
 * and only the inflated layout differs.
 */
package com.melritec.mdtrade.widget.normal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.melritec.trade.R

class DealQuickQtyAmountInputView(
    context: Context,
    attributeSet: AttributeSet?
) : DealQuantityAmountInputView(context, attributeSet) {

    override fun inflateContentView(context: Context?): View {
        return LayoutInflater.from(context).inflate(R.layout.market_view_deal_quick_input_qty, this@DealQuickQtyAmountInputView, true)
    }
}
