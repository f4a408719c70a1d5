package com.melritec.market.mvp.ui.fragment.market.poxy

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.melritec.market.R

/** A market list with no securities: a line saying there is no data. */
class MarketStockEmptyView(context: Context) : AppCompatTextView(context) {

    fun afterPropsSet() {
        gravity = Gravity.CENTER
        setText(R.string.market_common_data_empty)
    }
}
