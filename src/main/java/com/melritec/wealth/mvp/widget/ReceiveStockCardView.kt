package com.melritec.wealth.mvp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * The open-account page's card of the stocks a new member receives (tenant switch
 * assets_receive_stock). Neither its layout nor where its stocks come from is in the first commit,
 * so loading leaves it hidden.
 */
class ReceiveStockCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    fun loadData() {
        visibility = View.GONE
    }
}
