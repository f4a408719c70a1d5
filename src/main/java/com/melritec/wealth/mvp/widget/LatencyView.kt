package com.melritec.wealth.mvp.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.melritec.wealth.R
import com.melritec.wealth.service.wealthdata.WealthDataManager

/** The notice that the figures are not current yet: shown until the first portfolio view has come. */
class LatencyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    init {
        setText(R.string.wealth_data_latency)
    }

    fun checkVisible() {
        visibility = if (WealthDataManager.getInstance().portfolio == null) VISIBLE else GONE
    }
}
