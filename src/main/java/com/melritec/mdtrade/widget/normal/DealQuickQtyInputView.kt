package com.melritec.mdtrade.widget.normal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.melritec.trade.R

class DealQuickQtyInputView(context: Context, attrs: AttributeSet?) : DealQuantityInputView2(context, attrs) {
    /** How the quick ticket shows the title: "0" shown, "1" hidden in its place, else none (set by the host before the ticket). */
    var quickQtyType: String? = null

    override fun inflateContentView(context: Context?): View {
        return LayoutInflater.from(context).inflate(R.layout.market_view_deal_quick_input_qty,this,true)
    }

    override fun initViews() {
        super.initViews()
        val flTitle = findViewById<FrameLayout>(R.id.fl_title)
        // quickQtyType "0" shows the title and "1" hides it but keeps its space. Any other value,
        // null included, removes it from the layout.
        flTitle.visibility = when{
            "0".equals(quickQtyType,true) -> View.VISIBLE
            "1".equals(quickQtyType,true) -> View.INVISIBLE
            else -> View.GONE
        }
    }
}
