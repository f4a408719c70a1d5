/*
 * Quantity input with its own layout and 16 dp side padding that keeps the parent's view model
 * syncing, tracking and odd-quantity tip.
 */
package com.melritec.mdtrade.widget.normal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.melritec.common.kotlin.extends_.dpToPx
import com.melritec.trade.R

class DealQuantityInputView3(
        context: Context,
        attributeSet: AttributeSet?
) : DealQuantityInputView2(context, attributeSet) {


    override fun inflateContentView(context: Context?): View {
        return LayoutInflater.from(context).inflate(R.layout.market_view_deal_input_qty3, this@DealQuantityInputView3, true)
    }

    // This input shows no buy limit tip
    override fun checkOddQtyTip() {
    }

    override fun initViews() {
        super.initViews()
        val dimens16 = 16.dpToPx().toInt()
        setPadding(dimens16, 0, dimens16, 0)
    }
}
